/*
 * A Gson TypeToken subclass that keeps the full List<TagValueObject> type, so Gson builds
 * TagValueObject elements from a JSON array.
 */
package app.addcar;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;

import java.util.List;

public class TagValueListToken extends TypeToken<List<TagValueObject>> {
    public TagValueListToken(VehiclePriceFragment fragment) {
    }
}
