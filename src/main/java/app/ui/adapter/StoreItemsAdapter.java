/*
 * Sizes banner cards in a row from itemWidth, the row width in pixels, and each item's
 * whole-number percentage width. With type "fix" the cards share the row with 6 dp gaps, using the
 * item's percentage or else an even split; with any other type a percentage is applied directly
 * and a missing one leaves the width as it is. Each card also shows an optional caption from
 * getOff, an optional title overlay and its image, and reports clicks to the callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreItemsModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.StoreItemCallback;

import app.databinding.ShopBannerRowBinding;
import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;

import java.util.List;

public class StoreItemsAdapter extends RecyclerView.Adapter {

    public List<StoreItemsModel> items;
    public StoreItemCallback callback;
    public int itemWidth;
    public String type;

    public StoreItemsAdapter(String type, int itemWidth, List<StoreItemsModel> items, StoreItemCallback callback) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShopBannerRowBinding binding = ShopBannerRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreItemViewHolder(binding);
    }

    public class StoreItemViewHolder extends BaseViewHolder {

        public ShopBannerRowBinding binding;

        public StoreItemViewHolder(ShopBannerRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            if (type.equalsIgnoreCase("fix")) {
                // The card's parent must be a FrameLayout, since the layout params are cast to
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();
                if (items.get(position).getWidth()!=null&&!items.get(position).getWidth().isEmpty()){
                    // The width must be an integer string or parseInt throws
                    // NumberFormatException. For example, with itemWidth 1000 px and 6 dp at 6 px,
                    // width "50" gives (1000 - 6) * 50 / 100 - 6 = 491.
                    layoutParams.width = (int) (((itemWidth - AppUtils.dpToPxFloat(6.0F)) * Integer.parseInt(items.get(position).getWidth())) / 100.0F - AppUtils.dpToPxFloat(6.0F));
                    if (items.size()==1){
                        // A lone card gets a right margin of half the leftover width: (1000 - 491)
                        // / 2 = 254 in the example above.
                        layoutParams.rightMargin=(int) (( itemWidth-layoutParams.width)/2);
                    }
                }else {
                    // Without a percentage the row is split evenly: for 2 items, (1000 - 6) / 2 -
                    // 6 = 491 with the same numbers.
                    layoutParams.width = (int) ((itemWidth - AppUtils.dpToPxFloat(6.0F)) / items.size() - AppUtils.dpToPxFloat(6.0F));
                }
            } else {
                if (items.get(position).getWidth()!=null&&!items.get(position).getWidth().isEmpty()){
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();
                    // Here the percentage applies to the full itemWidth with no gaps: "40" of 1000
                    // px gives 400.
                    layoutParams.width = (int) ((Integer.parseInt(items.get(position).getWidth()) * itemWidth) / 100.0F);
                }
            }

            // The caption container is hidden when there is no text, so a recycled card does not
            // keep an earlier caption.
            if (items.get(position).getOff()!=null&&!items.get(position).getOff().isEmpty()) {
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.captionText.setText(items.get(position).getOff());
            } else {
                binding.containerLayout.setVisibility(View.GONE);
            }
            if (items.get(position).getTitle()!=null&&!items.get(position).getTitle().isEmpty()) {
                binding.overlayView.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getTitle());
            } else {
                // The title is cleared as well as hidden so no earlier title stays in the view.
                binding.titleText.setText("");
                binding.overlayView.setVisibility(View.GONE);
            }

            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            ImageLoader.getInstance().displayImage(items.get(position).getImage(), binding.bannerImage);
            binding.executePendingBindings();
        }
    }
}
