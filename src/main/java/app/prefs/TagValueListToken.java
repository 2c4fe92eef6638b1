/*
 * Gson type token for List<TagValueObject>, the same type that addTitleObject builds with an
 * anonymous token.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;

import java.util.List;

public final class TagValueListToken extends TypeToken<List<TagValueObject>> {
}
