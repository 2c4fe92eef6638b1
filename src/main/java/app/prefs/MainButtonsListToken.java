/*
 * Gson type token that keeps the element type of List<MainButtonsModel>, which erasure would
 * otherwise drop at runtime.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;

import java.util.List;

public final class MainButtonsListToken extends TypeToken<List<MainButtonsModel>> {
}
