/*
 * Binds each car of one company into a card. The car and both callbacks go to the data-binding
 * layout, and the thumbnail or full image loads through Universal Image Loader. The two price
 * lines each choose between an averaged price, a raw price string inside the currency template, or
 * a bare string. An icon flags cars that carry properties or a tag. CompaniesCarAdapter creates
 * one of these per company row and passes its callbacks through.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;

import app.databinding.CompaniesCarItemBinding;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class CompanyItemAdapter extends RecyclerView.Adapter {
    public List<CompaniesCar_Save> cars;
    public CompaniesCarCallback onPrimaryClick;
    public CompaniesCarCallback onSecondaryClick;

    public class CompanyItemViewHolder extends BaseViewHolder {
        public CompaniesCarItemBinding binding;

        public CompanyItemViewHolder(CompaniesCarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            // Click handling lives in the layout's binding expressions: the primary callback is
            // bound as the detail callback and the secondary one as the car callback.
            binding.setCompaniesCar(cars.get(position));
            binding.setDetailCallback(onPrimaryClick);
            binding.setCarCallback(onSecondaryClick);

            // Options are rebuilt on every bind. A placeholder covers an empty URI or a failed
            // load, and the view is cleared before loading so a recycled card does not keep the
            // old picture. Results are cached in memory and on disk, and RGB_565 with power-of-two
            // down-sampling keeps decoded bitmaps small.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageForEmptyUri(R.drawable.kh_holder);
            builder.showImageOnFail(R.drawable.kh_holder);
            builder.resetViewBeforeLoading(true);
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
            DisplayImageOptions adviceOptions = builder.build();

            // The thumbnail is used when present; a null or empty thumbnail falls back to the full
            // image URL, and an empty URL then shows the placeholder.
            if (cars.get(position).getThumbnail() != null && !cars.get(position).getThumbnail().isEmpty()) {
                ImageLoader.getInstance().displayImage(cars.get(position).getThumbnail(), binding.actionIcon, adviceOptions);
            } else {
                ImageLoader.getInstance().displayImage(cars.get(position).getImg(), binding.actionIcon, adviceOptions);
            }

            // A positive bazaar fee uses the currency template, filled with the separated average
            // when that is positive too, else with the fee string. For example, fee 900 with
            // average 0 puts the fee string in the template. A null or non-positive fee shows the
            // fee string bare.
            if (cars.get(position).getFeeBazaar() != null && cars.get(position).getFeeBazaar() > 0) {
                if (cars.get(position).getAverageFeeBazaar() != null && cars.get(position).getAverageFeeBazaar() > 0) {
                    binding.primaryText.setText(binding.getRoot().getContext().getString(R.string.amountCurrencyText, AppUtils.formatBoxedLongWithSeparators(cars.get(position).getAverageFeeBazaar(), false)));
                } else {
                    binding.primaryText.setText(binding.getRoot().getContext().getString(R.string.amountCurrencyText, cars.get(position).getFeeBazaarStr()));
                }
            } else {
                binding.primaryText.setText(cars.get(position).getFeeBazaarStr());
            }
            // Same rule for the company fee and its average, written to the secondary line.
            if (cars.get(position).getFeeCompany() != null && cars.get(position).getFeeCompany() > 0) {
                if (cars.get(position).getAverageFeeCompany() != null && cars.get(position).getAverageFeeCompany() > 0) {
                    binding.secondaryText.setText(binding.getRoot().getContext().getString(R.string.amountCurrencyText, AppUtils.formatBoxedLongWithSeparators(cars.get(position).getAverageFeeCompany(), false)));
                } else {
                    binding.secondaryText.setText(binding.getRoot().getContext().getString(R.string.amountCurrencyText, cars.get(position).getFeeCompanyStr()));
                }
            } else {
                binding.secondaryText.setText(cars.get(position).getFeeCompanyStr());
            }

            // The icon shows when either the vehicle properties or the tag value is non-null, even
            // if that value is empty.
            if (cars.get(position).getVehicle_properties() != null || cars.get(position).getTag_value() != null) {
                binding.iconView.setVisibility(View.VISIBLE);
            } else {
                binding.iconView.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }
    }

    public CompanyItemAdapter(List<CompaniesCar_Save> cars, CompaniesCarCallback onPrimaryClick, CompaniesCarCallback onSecondaryClick) {
        this.cars = cars;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CompaniesCarItemBinding binding = CompaniesCarItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompanyItemViewHolder(binding);
    }
}
