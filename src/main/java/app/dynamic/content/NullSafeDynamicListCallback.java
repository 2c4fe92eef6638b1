/*
 * Forwards loaded category models to the fragment's showList only when the result is non-null and
 * has at least one entry. A null or empty result leaves the current view as it is.
 */
package app.dynamic.content;

import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import java.util.List;

public class NullSafeDynamicListCallback implements DynamicListCallback {
    public final DynamicFragment holder;

    public NullSafeDynamicListCallback(DynamicFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> result) {
        if (result != null && result.size() > 0) {
            holder.showList(result);
        }
    }
}
