/*
 * Another Gson type token for List<MainButtonsModel>, giving fromJson the full generic type.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;

import java.util.List;

public final class MainButtonsResponseListToken extends TypeToken<List<MainButtonsModel>> {
}
