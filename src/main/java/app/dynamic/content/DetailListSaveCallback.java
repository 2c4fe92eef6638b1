/*
 * Handles the first page of detail items for the selected category and keeps it. A non-empty
 * result adds the category to the main adapter, opens the activity's detail view or a post list in
 * a style chosen from the category, then saves the page in the background. A null or empty result
 * only shows a fixed toast message.
 */
package app.dynamic.content;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.util2.ToastUtils;

import java.util.List;

public class DetailListSaveCallback implements DynamicDetailListCallback {

    public final DynamicFragment owner;

    public DetailListSaveCallback(DynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {

        if (result != null && result.size() > 0) {


            // Added before the page opens, so the category is in the main adapter whichever
            // display path follows.
            owner.mainAdapter.addItem(owner.selectedModel);

            //show category pages
            if (owner.selectedModel.getPreviewType() != null && !owner.selectedModel.getPreviewType().isEmpty()) {
                // Preview type wins over view type; POP_UP_SLIDER, matched in any letter case,
                // opens the detail view instead of a list.
                String previewType = owner.selectedModel.getPreviewType();
                if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) owner.activity).showDetailFragment(result, true, false, owner.selectedModel.getName());
                } else {
                    DynamicFragment.showPostList(owner, result, previewType, false);
                }
            } else {
                if (owner.selectedModel.getView_type() != null && !owner.selectedModel.getView_type().isEmpty()) {
                    // The view type passes through parseViewType before being compared, unlike the
                    // raw preview type above.
                    String previewType = owner.parseViewType(owner.selectedModel.getView_type());
                    if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                        ((MainActivity) owner.activity).showDetailFragment(result, true, false, owner.selectedModel.getName());
                    } else {
                        DynamicFragment.showPostList(owner, result, previewType, false);
                    }

                } else {
                    // With neither field set, the style falls back to parseViewType of LIST_TCP.
                    String previewType = owner.parseViewType("LIST_TCP");
                    DynamicFragment.showPostList(owner, result, previewType, false);

                }
            }
            // The first page is kept for the category, for reading without a connection.
            new DynamicDatabaseHandler.saveCategoriesPost(result, owner.selectedModel.getUuid(), owner.pageNumber).execute();


        } else {
            // In this case nothing is added to the main adapter and nothing is saved.
            ToastUtils.showMessage("برای دیدن محتوا به اینترنت متصل شوید");
        }

    }

}
