/*
 * Gson type token carrying List<NameIdResponseObject>, so deserialization builds elements of that
 * class.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;

import java.util.List;

public final class NameIdListToken extends TypeToken<List<NameIdResponseObject>> {
}
