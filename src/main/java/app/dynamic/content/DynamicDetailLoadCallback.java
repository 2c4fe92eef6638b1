package app.dynamic.content;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import java.util.List;

/**
 * Shows the first page of a category's posts and saves it for that category and page, or shows a
 * no-content message when there are none.
 */
public class DynamicDetailLoadCallback implements DynamicDetailListCallback {
    public final DynamicFragment.DynamicDetailLoader holder;

    public DynamicDetailLoadCallback(DynamicFragment.DynamicDetailLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {
        if (result != null && result.size() > 0) {

            // The preview type wins over the view type; if both are missing, the "LIST_TCP" layout
            // is used.
            if (holder.fragment.selectedModel.getPreviewType() != null && !holder.fragment.selectedModel.getPreviewType().isEmpty()) {
                String pviewType = holder.fragment.selectedModel.getPreviewType();
                // A "POP_UP_SLIDER" layout (any letter case) opens the posts in the activity's
                // popup slider instead of the list.
                if (pviewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) holder.fragment.activity).showDetailFragment(result, true, false, holder.fragment.selectedModel.getName());
                } else {
                    DynamicFragment.showPostList(holder.fragment, result, pviewType, true);
                }
            } else if (holder.fragment.selectedModel.getView_type() != null && !holder.fragment.selectedModel.getView_type().isEmpty()) {
                String processedViewType = holder.fragment.parseViewType(holder.fragment.selectedModel.getView_type());
                if (processedViewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) holder.fragment.activity).showDetailFragment(result, true, false, holder.fragment.selectedModel.getName());
                } else {
                    DynamicFragment.showPostList(holder.fragment, result, processedViewType, true);
                }
            } else {
                String fallbackLayout = holder.fragment.parseViewType("LIST_TCP");
                DynamicFragment.showPostList(holder.fragment, result, fallbackLayout, true);
            }

            // Only non-empty results are saved, keyed by category uuid and the current page
            // number.
            new DynamicDatabaseHandler.saveCategoriesPost(
                    result,
                    holder.fragment.selectedModel.getUuid(),
                    holder.fragment.pageNumber).execute();
        } else {
            // Clearing the adapter too keeps earlier posts from showing behind the message.
            holder.fragment.dynamicBinding.postList.removeAllViews();
            holder.fragment.dynamicBinding.postList.setAdapter(null);
            holder.fragment.dynamicBinding.messageText.setVisibility(View.VISIBLE);
            holder.fragment.dynamicBinding.messageText.setText(holder.fragment.getString(R.string.noContentExist));
        }
    }
}
