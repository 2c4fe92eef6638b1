/*
 * Passes loaded category models to the fragment's showList when the list has at least one entry.
 * An empty list leaves the view unchanged, and the list itself is dereferenced directly, so it
 * must not be null.
 */
package app.dynamic.content;

import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import java.util.List;

public class DynamicListLoadCallback implements DynamicListCallback {
    public final DynamicFragment holder;

    public DynamicListLoadCallback(DynamicFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> result) {
        if (result.size() > 0) {
            holder.showList(result);
        }
    }
}
