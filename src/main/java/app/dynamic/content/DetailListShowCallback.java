package app.dynamic.content;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import java.util.List;

/**
 * Shows the posts for the worker's category using the same display-mode fallback order as the
 * other list callbacks. Here showPostList gets true, and results are cached unless in store mode.
 */
public class DetailListShowCallback implements DynamicDetailListCallback {

    public final DynamicDetailFragment.DynamicDetailWorker worker;

    public DetailListShowCallback(DynamicDetailFragment.DynamicDetailWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {

        if (result != null && result.size() > 0) {


            //show category detail pages
            if (worker.fragment.selectedModel.getPreviewType() != null && !worker.fragment.selectedModel.getPreviewType().isEmpty()) {
                String previewType = worker.fragment.selectedModel.getPreviewType();
                if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) worker.fragment.activity).showDetailFragment(result, true, false, worker.fragment.selectedModel.getName());
                } else {
                    DynamicDetailFragment.showPostList(worker.fragment, result, previewType, true);
                }
            } else {
                if (worker.fragment.selectedModel.getView_type() != null && !worker.fragment.selectedModel.getView_type().isEmpty()) {
                    String previewType = worker.fragment.parseViewType(worker.fragment.selectedModel.getView_type());
                    if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                        ((MainActivity) worker.fragment.activity).showDetailFragment(result, true, false, worker.fragment.selectedModel.getName());
                    } else {
                        DynamicDetailFragment.showPostList(worker.fragment, result, previewType, true);
                    }

                } else {
                    String previewType = worker.fragment.parseViewType("LIST_TCP");
                    DynamicDetailFragment.showPostList(worker.fragment, result, previewType, true);

                }
            }

            // Store mode skips caching. Otherwise the page is saved under the category uuid and
            // the current page number.
            if (worker.fragment.isStoreMode == false) {
                //save categories with posts
                new DynamicDatabaseHandler.saveCategoriesPost(result, worker.fragment.selectedModel.getUuid(), worker.fragment.pageNumber).execute();
            }

        } else {
            //no post exist for selected category
            worker.fragment.binding19.postList.removeAllViews();
            worker.fragment.binding19.postList.setAdapter(null);
            worker.fragment.binding19.emptyText.setVisibility(View.VISIBLE);
            worker.fragment.binding19.emptyText.setText(worker.fragment.getString(R.string.noStoreItemExist));
        }

    }

}
