/*
 * Second Gson type token for List<NameIdResponseObject>, equal in type to NameIdListToken.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;

import java.util.List;

public final class NameIdResponseListToken extends TypeToken<List<NameIdResponseObject>> {
}
