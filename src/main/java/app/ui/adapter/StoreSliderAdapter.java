/*
 * Binds store items as image slides with an optional discount badge and an optional title over a
 * gradient, and sends a clicked slide's item to the callback. When the list holds more than one
 * item, each card gets rounded corners, elevation and margins sized from the given width. With a
 * single item, the card keeps its layout defaults.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.mvvm.network.apiModel.StoreItemsModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.StoreItemCallback;

import app.util.AppUtils;


import app.databinding.ShopSliderBinding;

import app.ui.holder.BaseViewHolder;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StoreSliderAdapter extends RecyclerView.Adapter {


    public List<StoreItemsModel> sliderItems;
    public StoreItemCallback callback;
    /**
     * The full width from which a slide card's width is derived when there are several slides.
     */
    public int width;

    public StoreSliderAdapter(int width, List<StoreItemsModel> sliderItems, StoreItemCallback callback) {
        this.sliderItems = sliderItems;
        this.width = width;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShopSliderBinding sliderBinding = ShopSliderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);


        return new StoreSliderViewHolder(sliderBinding);
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    public class StoreSliderViewHolder extends BaseViewHolder {
        public ShopSliderBinding binding;

        public StoreSliderViewHolder(@NonNull ShopSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            // With more than one slide each card gets rounded corners, elevation and margins
            if (sliderItems.size() > 1) {
                // The radius and elevation are applied only here and are never reset, so a
                // single-slide card keeps whatever the layout defines.
                binding.mainSliderCard.setRadius(AppUtils.dpToPxFloat(8.0F));
                binding.mainSliderCard.setCardElevation(AppUtils.dpToPxFloat(3.0F));


                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.mainSliderCard.getLayoutParams();
                // Subtracting 8dp leaves room for the 4dp left and right margins. For example, if
                // 8dp were 16px, a width of 1080 gives a card of 1064 plus two 8px margins, which
                // totals 1080.
                layoutParams.width = (int) (width - AppUtils.dpToPxFloat(8.0F));
                layoutParams.leftMargin = (int) AppUtils.dpToPxFloat(4.0F);
                layoutParams.rightMargin = (int) AppUtils.dpToPxFloat(4.0F);
                layoutParams.bottomMargin = (int) AppUtils.dpToPxFloat(4.0F);

                // Setting the params back requests a new layout so the changed width and margins
                // take effect.
                binding.mainSliderCard.setLayoutParams(layoutParams);
            }


            // When there is no discount, the badge card is set to GONE, taking its text with it.
            if (sliderItems.get(position).getOff() != null && !sliderItems.get(position).getOff().isEmpty()) {
                binding.offCard.setVisibility(View.VISIBLE);
                binding.offText.setText(sliderItems.get(position).getOff());
            } else {
                binding.offCard.setVisibility(View.GONE);
            }


            if (sliderItems.get(position).getTitle() != null && !sliderItems.get(position).getTitle().isEmpty()) {
                binding.gradientView.setVisibility(View.VISIBLE);
                binding.sliderText.setText(sliderItems.get(position).getTitle());
            } else {
                // The text is cleared as well as the gradient hidden, so a recycled slide does not
                // carry over the previous title.
                binding.sliderText.setText("");
                binding.gradientView.setVisibility(View.GONE);

            }
            binding.mainSliderCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by the bound position when the click happens.
                    callback.onReceive(sliderItems.get(position));
                }
            });

            ImageLoader.getInstance().displayImage(sliderItems.get(position).getImage(),binding.sliderImage);

            // Data-binding changes are flushed immediately so that the slide is drawn with its new
            // values.
            binding.executePendingBindings();
        }
    }
}
