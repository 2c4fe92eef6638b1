package app.dynamic.content;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.util2.ToastUtils;

import java.util.List;

/**
 * Handles the category post list for the loader. The display mode comes from previewType, then the
 * parsed view_type, then "LIST_TCP". An empty or null result shows a connect-to-internet toast.
 */
public class DetailListSaveCallback implements DynamicDetailListCallback {

    public final DynamicDetailFragment.DynamicDetailLoader owner;

    public DetailListSaveCallback(DynamicDetailFragment.DynamicDetailLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {

        if (result != null && result.size() > 0) {


            // The category is marked selected before any content is shown, and only when there are
            // results.
            owner.fragment.mainAdapter.setSelectedCategory(owner.fragment.selectedModel);

            //show category pages
            if (owner.fragment.selectedModel.getPreviewType() != null && !owner.fragment.selectedModel.getPreviewType().isEmpty()) {
                String previewType = owner.fragment.selectedModel.getPreviewType();
                // POP_UP_SLIDER shows the posts in the activity's slider instead of the fragment
                // list.
                if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) owner.fragment.activity).showDetailFragment(result, true, false, owner.fragment.selectedModel.getName());
                } else {
                    DynamicDetailFragment.showPostList(owner.fragment, result, previewType, false);
                }
            } else {
                if (owner.fragment.selectedModel.getView_type() != null && !owner.fragment.selectedModel.getView_type().isEmpty()) {
                    String previewType = owner.fragment.parseViewType(owner.fragment.selectedModel.getView_type());
                    if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                        ((MainActivity) owner.fragment.activity).showDetailFragment(result, true, false, owner.fragment.selectedModel.getName());
                    } else {
                        DynamicDetailFragment.showPostList(owner.fragment, result, previewType, false);
                    }

                } else {
                    String previewType = owner.fragment.parseViewType("LIST_TCP");
                    DynamicDetailFragment.showPostList(owner.fragment, result, previewType, false);

                }
            }


        } else {
            ToastUtils.showMessage("برای دیدن محتوا به اینترنت متصل شوید");
        }

    }

}
