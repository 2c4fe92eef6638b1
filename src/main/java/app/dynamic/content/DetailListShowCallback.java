/*
 * Shows a page of detail items for the selected category without touching the main adapter. A
 * non-empty result opens the activity's detail view or a post list, with the style chosen by
 * preview type, then view type, then LIST_TCP, and outside store mode the page is saved with the
 * category's UUID and page number. A null or empty result blanks the list and shows placeholder
 * text.
 */
package app.dynamic.content;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import java.util.List;

public class DetailListShowCallback implements DynamicDetailListCallback {

    public final DynamicFragment worker;

    public DetailListShowCallback(DynamicFragment worker) {
        this.worker = worker;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {

        if (result != null && result.size() > 0) {


            //show category detail pages
            if (worker.selectedModel.getPreviewType() != null && !worker.selectedModel.getPreviewType().isEmpty()) {
                String previewType = worker.selectedModel.getPreviewType();
                if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) worker.activity).showDetailFragment(result, true, false, worker.selectedModel.getName());
                } else {
                    // showPostList gets true as its last argument in this callback, while the
                    // message and save callbacks pass false.
                    DynamicFragment.showPostList(worker, result, previewType, true);
                }
            } else {
                if (worker.selectedModel.getView_type() != null && !worker.selectedModel.getView_type().isEmpty()) {
                    String previewType = worker.parseViewType(worker.selectedModel.getView_type());
                    if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                        ((MainActivity) worker.activity).showDetailFragment(result, true, false, worker.selectedModel.getName());
                    } else {
                        DynamicFragment.showPostList(worker, result, previewType, true);
                    }

                } else {
                    // With neither preview type nor view type set, the style falls back to
                    // parseViewType of LIST_TCP.
                    String previewType = worker.parseViewType("LIST_TCP");
                    DynamicFragment.showPostList(worker, result, previewType, true);

                }
            }

            // In store mode the page is shown but not written to the database.
            if (worker.isStoreMode == false) {
                //save categories with posts
                new DynamicDatabaseHandler.saveCategoriesPost(result, worker.selectedModel.getUuid(), worker.pageNumber).execute();
            }

        } else {
            //no post exist for selected category
            worker.binding.itemsRecycler.removeAllViews();
            // Detaching the adapter after the child views are removed keeps the list empty, so
            // only the placeholder text is seen.
            worker.binding.itemsRecycler.setAdapter(null);
            // The placeholder text comes from the noStoreItemExist string resource.
            worker.binding.placeholderView.setVisibility(View.VISIBLE);
            worker.binding.placeholderView.setText(worker.getString(R.string.noStoreItemExist));
        }

    }

}
