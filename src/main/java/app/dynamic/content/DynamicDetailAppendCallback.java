/*
 * Handles a later page of detail items. It appends them to the fragment's post adapter, redraws
 * the whole list, and then saves the batch in the background under the selected category's uuid
 * and the fragment's current pageNumber.
 */
package app.dynamic.content;

import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.adapter.DynamicDetailAdapter;

import java.util.List;

public class DynamicDetailAppendCallback implements DynamicDetailListCallback {
    public final DynamicFragment holder;

    public DynamicDetailAppendCallback(DynamicFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {
        DynamicDetailAdapter postAdapter = holder.postAdapter;
        // Appends rather than replaces, so rows from earlier pages stay in place.
        postAdapter.items.addAll(result);
        postAdapter.notifyDataSetChanged();
        new DynamicDatabaseHandler.saveCategoriesPost(
                result,
                holder.selectedModel.getUuid(),
                holder.pageNumber).execute();
    }
}
