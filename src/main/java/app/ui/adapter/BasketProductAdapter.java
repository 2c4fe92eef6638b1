/*
 * Shows the products of a basket as invoice rows, each with a thumbnail, title, up to two lines of
 * description, an optional gray tint, a discounted price and a count. The adapter keeps a
 * reference to the list it is given and reads it by position. Each bind also writes the row index
 * back into the item. If an item's product is null, the bind only flushes pending bindings and
 * changes none of the views.
 */
package app.ui.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;

import app.util.AppUtils;


import app.prefs.PrefsHelper;
import app.dynamic.content.DynamicDetailFragment;

import app.databinding.StoreInvoiceRowBinding;

import app.ui.holder.BaseViewHolder;

import java.util.List;
import androidx.core.text.HtmlCompat;
import androidx.core.content.ContextCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.util2.ToastUtils;

public class BasketProductAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as given, not copied, and is read again on every count and bind; a null
     * list makes getItemCount throw.
     */
    public List<BasketProductDetailModel> basketProducts;

    public BasketProductAdapter(List<BasketProductDetailModel> basketProducts) {
        this.basketProducts = basketProducts;
    }

    @Override
    public int getItemCount() {
        return basketProducts.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns BasketProductViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches the row view
        // itself.
        StoreInvoiceRowBinding binding = StoreInvoiceRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BasketProductViewHolder(binding);
    }


    public class BasketProductViewHolder extends BaseViewHolder {

        public StoreInvoiceRowBinding binding;


        public BasketProductViewHolder(@NonNull StoreInvoiceRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int itemPosition) {
            // The model itself records the row index, and each bind overwrites it.
            basketProducts.get(itemPosition).itemPosition = itemPosition;

            if(basketProducts.get(itemPosition).product != null)
            {
                ImageLoader.getInstance().displayImage(basketProducts.get(itemPosition).product.thumbnail ,binding.image);



                binding.lastText.setText(basketProducts.get(itemPosition).product.getTitle());

                // Description text is shown only when it is non-null and non-empty. Otherwise the
                // view is set to GONE so that it takes no space.
                if(basketProducts.get(itemPosition).product.getContent() != null && !basketProducts.get(itemPosition).product.getContent().isEmpty()){
                    binding.firstText.setVisibility(View.VISIBLE);
                    String content = basketProducts.get(itemPosition).product.getContent();
                    // There are two differently spelled view-type getters. Any non-empty
                    // getViewType, or a getView_type containing "complex", leads to marker
                    // stripping. Calling toString on the HTML result drops its spans, so those
                    // rows show plain text. Example: if parse is "Size &%x%& L" and extractBetween
                    // returns {"x"}, removing the markers gives "Size x L", and removing "x" then
                    // gives "Size  L".
                    if(basketProducts.get(itemPosition).product.getViewType() != null && !basketProducts.get(itemPosition).product.getViewType().isEmpty()){
                        // Drops the &% %& markers together with the text they enclose
                        String parse =HtmlCompat.fromHtml(content , 63).toString();
                        String[] setToRemove = ToastUtils.extractBetween(parse, "&%", "%&");
                        String result = parse.replace("%&", "").replace("&%", "");
                        if (setToRemove != null && setToRemove.length > 0) {
                            for (String s : setToRemove) {
                                result = result.replace(s, "");
                            }
                        }
                        binding.firstText.setText(result, TextView.BufferType.SPANNABLE);
                    }else {
                        if(basketProducts.get(itemPosition).product.getView_type() != null && basketProducts.get(itemPosition).product.getView_type().contains("complex") ){
                            String parse =HtmlCompat.fromHtml(content , 63).toString();
                            String[] setToRemove = ToastUtils.extractBetween(parse, "&%", "%&");
                            String result = parse.replace("%&", "").replace("&%", "");

                            if (setToRemove != null && setToRemove.length > 0) {
                                for (String s : setToRemove) {
                                    result = result.replace(s, "");
                                }
                            }

                            binding.firstText.setText(result, TextView.BufferType.SPANNABLE);
                        }else{
                            // Only this branch passes the Spanned result straight through, so any
                            // HTML styling survives.
                            binding.firstText.setText(HtmlCompat.fromHtml(content , 63), TextView.BufferType.SPANNABLE);
                        }
                    }
                    // The two-line limit is set only on the visible path, and every branch above
                    // reaches it.
                    binding.firstText.setMaxLines(2);

                }else {
                    binding.firstText.setVisibility(View.GONE);
                }
                ImageLoader.getInstance().displayImage(basketProducts.get(itemPosition).product.getThumbnail() ,binding.image);

                // Clearing the filter first ensures that a recycled holder does not keep the
                // previous row's tint when neither flag asks for one.
                binding.image.clearColorFilter();
                // getGrayImage takes precedence. getPreview_type is consulted only when grayImage
                // is null or empty.
                if(basketProducts.get(itemPosition).product.getGrayImage() != null && !basketProducts.get(itemPosition).product.getGrayImage().isEmpty()){
                    // A non-empty flag other than "1" leaves the image without a color
                    // filter.
                    if(basketProducts.get(itemPosition).product.getGrayImage().equalsIgnoreCase("1")){
                        // The tint color follows the night-mode preference. SRC_ATOP paints that
                        // color over the image's non-transparent pixels, so the image appears as a
                        // flat silhouette.
                        if (PrefsHelper.isNightModeState()) {
                            binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);

                        }else {
                            binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);

                        }
                    }
                }else{
                    if(basketProducts.get(itemPosition).product.getPreview_type() != null && !basketProducts.get(itemPosition).product.getPreview_type().isEmpty()){
                        if(basketProducts.get(itemPosition).product.getPreview_type().toLowerCase().contains("grayimage")){
                            // The preview type is lowercased, its spaces are removed, and
                            // "grayimage=" is stripped; the remainder must equal exactly "1;". For
                            // example, "GrayImage = 1;" becomes "1;" and is tinted, while
                            // "grayimage=1;size=2" becomes "1;size=2" and is not.
                            if(basketProducts.get(itemPosition).product.getPreview_type().toLowerCase().replace(" " , "").replace("grayimage=","").equals("1;")){
                                if (PrefsHelper.isNightModeState()) {
                                    binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);

                                }else {
                                    binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);

                                }
                            }
                        }
                    }
                }

                // The price comes from DynamicDetailFragment.getDiscountedPrice for this product
                // and is then formatted with digit separators.
                binding.thirdText.setText(AppUtils.formatLongWithSeparators(DynamicDetailFragment.getDiscountedPrice(basketProducts.get(itemPosition).getProduct()), true));
                // A null count leaves secondText unchanged. Otherwise a fixed label is appended to
                // the number.
                if(basketProducts.get(itemPosition).getCount() != null){
                    binding.secondText.setText(basketProducts.get(itemPosition).getCount() + " عدد");
                }
            }



            // Pending data-binding changes are applied immediately, within the bind, rather than
            // on the next frame.
            binding.executePendingBindings();
        }
    }

}
