/*
 * Appends a received page of detail items to the fragment's post adapter and redraws the whole
 * list, so earlier pages stay in place.
 */
package app.dynamic.content;

import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.adapter.DynamicDetailAdapter;

import java.util.List;

public class DetailListAppendCallback implements DynamicDetailListCallback {

    public final DynamicFragment worker;

    public DetailListAppendCallback(DynamicFragment worker) {
        this.worker = worker;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {
        DynamicDetailAdapter adapter = worker.postAdapter;
        adapter.items.addAll(result);
        adapter.notifyDataSetChanged();

        // Outside store mode the page is also saved by a background task, keyed by the selected
        // category's UUID and the fragment's current page number.
        if (worker.isStoreMode == false) {
            new DynamicDatabaseHandler.saveCategoriesPost(result, worker.selectedModel.getUuid(), worker.pageNumber).execute();
        }
    }


}
