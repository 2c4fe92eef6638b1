/*
 * Handles a first page of detail items for the selected category without storing it. A non-empty
 * result adds the category to the main adapter and then opens the activity's detail view or a post
 * list, chosen from the category's fields. A null or empty result only shows a fixed toast
 * message.
 */
package app.dynamic.content;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.util2.ToastUtils;

import java.util.List;

public class DetailListMessageCallback implements DynamicDetailListCallback {

    public final DynamicFragment worker;

    public DetailListMessageCallback(DynamicFragment worker) {
        this.worker = worker;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {

        if (result != null && result.size() > 0) {

            worker.mainAdapter.addItem(worker.selectedModel);

            //show category pages
            if (worker.selectedModel.getPreviewType() != null && !worker.selectedModel.getPreviewType().isEmpty()) {
                // An explicit preview type wins; POP_UP_SLIDER, matched in any letter case, goes
                // to the activity's detail view, and any other value is passed to showPostList as
                // given.
                String previewType = worker.selectedModel.getPreviewType();
                if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) worker.activity).showDetailFragment(result, true, false, worker.selectedModel.getName());
                } else {
                    DynamicFragment.showPostList(worker, result, previewType, false);
                }
            } else {
                if (worker.selectedModel.getView_type() != null && !worker.selectedModel.getView_type().isEmpty()) {
                    // The view type is used only when no preview type is set, and it first passes
                    // through parseViewType before the same POP_UP_SLIDER test.
                    String previewType = worker.parseViewType(worker.selectedModel.getView_type());
                    if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                        ((MainActivity) worker.activity).showDetailFragment(result, true, false, worker.selectedModel.getName());
                    } else {
                        DynamicFragment.showPostList(worker, result, previewType, false);
                    }

                } else {
                    // With neither field set, the list style is whatever parseViewType returns for
                    // LIST_TCP.
                    String previewType = worker.parseViewType("LIST_TCP");
                    DynamicFragment.showPostList(worker, result, previewType, false);

                }
            }


        } else {
            ToastUtils.showMessage("برای دیدن محتوا به اینترنت متصل شوید");
        }

    }

}
