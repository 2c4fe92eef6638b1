/*
 * Binds store items into logo rows, each showing an image, a title and an optional gray tint. The
 * adapter-wide type picks the card style: for any type other than "background", ignoring case, the
 * card is made transparent with no elevation. A click on a row hands its StoreItemsModel to the
 * callback.
 */
package app.ui.adapter;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreItemsModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.StoreItemCallback;

import app.databinding.ShopCircleRowBinding;
import app.prefs.PrefsHelper;
import app.ui.holder.BaseViewHolder;
import app.util.StringUtils;

import java.util.List;

public class StoreBannerAdapter extends RecyclerView.Adapter {

    public List<StoreItemsModel> items;
    public StoreItemCallback callback;
    public String type;

    public StoreBannerAdapter(String type, List<StoreItemsModel> items, StoreItemCallback callback) {
        this.items = items;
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
        ShopCircleRowBinding binding = ShopCircleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreBannerViewHolder(binding);
    }

    public class StoreBannerViewHolder extends BaseViewHolder {

        public ShopCircleRowBinding binding;

        public StoreBannerViewHolder(ShopCircleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // imgCard is checked for null before it is styled, and the style is applied only on
            // API 21 and above.
            if (!type.equalsIgnoreCase("background")){
                if (binding.imgCard != null) {
                    if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
                        binding.imgCard.setCardBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.full_transparent));
                        binding.imgCard.setElevation(0);
                    }
                }
            }

            // Only "1" adds the tint; other items clear it so recycled holders don't keep it.
            if (items.get(position).getGrayImage() != null && items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                if (PrefsHelper.isNightModeState()) {
                    binding.profileLogo.setColorFilter(StringUtils.getColor(binding.getRoot(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                } else {
                    binding.profileLogo.setColorFilter(StringUtils.getColor(binding.getRoot(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                binding.profileLogo.clearColorFilter();
            }

            // A null or empty title leaves shopName as it was.
            if (items.get(position).getTitle() != null && !items.get(position).getTitle().isEmpty()) {
                binding.shopName.setText(items.get(position).getTitle());
            }

            binding.shopProfileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at the bind-time position when the click happens.
                    callback.onReceive(items.get(position));
                }
            });
            // The image request is made after the tint is set or cleared, and fills profileLogo.
            ImageLoader.getInstance().displayImage(items.get(position).getImage(), binding.profileLogo);
            binding.executePendingBindings();
        }
    }
}
