/*
 * Shows the first page of detail items for the fragment's selected category and saves it, or shows
 * an empty placeholder. The layout string is chosen in this order: a non-empty preview type as
 * given, then a non-empty view type passed through parseViewType, then parseViewType of
 * "LIST_TCP". A POP_UP_SLIDER layout opens the items in MainActivity's detail screen instead of
 * the in-fragment list.
 */
package app.dynamic.content;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import java.util.List;

public class DynamicDetailLoadCallback implements DynamicDetailListCallback {
    public final DynamicFragment holder;

    public DynamicDetailLoadCallback(DynamicFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {
        if (result != null && result.size() > 0) {

            if (holder.selectedModel.getPreviewType() != null && !holder.selectedModel.getPreviewType().isEmpty()) {
                String pviewType = holder.selectedModel.getPreviewType();
                // The match ignores case, so "pop_up_slider" also opens the slider. Any other
                // value goes to showPostList as the list layout.
                if (pviewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) holder.activity).showDetailFragment(result, true, false, holder.selectedModel.getName());
                } else {
                    DynamicFragment.showPostList(holder, result, pviewType, true);
                }
            } else if (holder.selectedModel.getView_type() != null && !holder.selectedModel.getView_type().isEmpty()) {
                String processedViewType = holder.parseViewType(holder.selectedModel.getView_type());
                if (processedViewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) holder.activity).showDetailFragment(result, true, false, holder.selectedModel.getName());
                } else {
                    DynamicFragment.showPostList(holder, result, processedViewType, true);
                }
            } else {
                String fallbackLayout = holder.parseViewType("LIST_TCP");
                DynamicFragment.showPostList(holder, result, fallbackLayout, true);
            }

            // Only non-empty results are saved. They are keyed by the selected uuid and the
            // pageNumber in effect when this callback runs.
            new DynamicDatabaseHandler.saveCategoriesPost(
                    result,
                    holder.selectedModel.getUuid(),
                    holder.pageNumber).execute();
        } else {
            // For a null or empty result, the recycler's views and adapter are dropped so rows
            // from an earlier load do not remain under the placeholder.
            holder.binding.itemsRecycler.removeAllViews();
            holder.binding.itemsRecycler.setAdapter(null);
            holder.binding.placeholderView.setVisibility(View.VISIBLE);
            holder.binding.placeholderView.setText(holder.getString(R.string.noContentExist));
        }
    }
}
