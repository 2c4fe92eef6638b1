/*
 * Shows basket products as rows with a thumbnail, title, cleaned content text, discounted price
 * and an editable quantity. Each row's handlers capture the bind position and read the product
 * from the shared products list when they fire. Changes leave through three callbacks: typed
 * counts and the searchIcon increment go to quantityChangedCallback, the arrowIcon decrement to
 * decreaseCallback, and the clearIcon tap to itemClickCallback. A row click opens a
 * DynamicDetailFragment for the product on top of the host MainActivity's main frame.
 */
package app.ui.adapter;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.BasketProductCallback;

import app.databinding.StoreBasketRowBinding;
import app.dynamic.content.DynamicDetailFragment;
import app.prefs.PrefsHelper;
import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;
import app.util.StringUtils;
import app.util2.ToastUtils;

import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter {

    public List<BasketProductDetailModel> products;
    public BasketProductCallback quantityChangedCallback;
    public BasketProductCallback decreaseCallback;
    public BasketProductCallback itemClickCallback;

    /**
     * The callbacks map by order: callback to quantityChangedCallback, callback1 to
     * decreaseCallback, callback2 to itemClickCallback.
     */
    public BasketAdapter(List<BasketProductDetailModel> products, BasketProductCallback callback,BasketProductCallback callback1,BasketProductCallback callback2) {
        this.products = products;
        this.quantityChangedCallback = callback;
        this.decreaseCallback = callback1;
        this.itemClickCallback = callback2;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreBasketRowBinding binding = StoreBasketRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BasketViewHolder(binding);
    }

    public class BasketViewHolder extends BaseViewHolder {

        public StoreBasketRowBinding binding;
        /**
         * Watcher added to searchInput on the last bind, kept so the next bind can remove it.
         */
        private TextWatcher quantityWatcher;

        public BasketViewHolder(StoreBasketRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            products.get(position).itemPosition = position;

            // When product is null, the image, text and price steps are skipped and only the
            // listeners and the quantity below are bound.
            if (products.get(position).product != null) {
                ImageLoader.getInstance().displayImage(products.get(position).product.thumbnail, binding.thumbImage);
                binding.subtitleText.setText(products.get(position).product.getTitle());
                if (products.get(position).product.getContent() != null && !products.get(position).product.getContent().isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    String content = products.get(position).product.getContent();

                    // With a non-empty view type, or a View_type containing "complex", the HTML is
                    // reduced to plain text and the marked pieces are cut out; otherwise the
                    // styled result of fromHtml is kept.
                    if (products.get(position).product.getViewType() != null && !products.get(position).product.getViewType().isEmpty()) {
                        String htmlContent = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
                        // The "&%" and "%&" markers are removed first, then each piece
                        // getTextsBetween returned; for example, if it returns ["x"] for "a &%x%&
                        // b", the markers go to give "a x b" and then "x" goes to give "a  b".
                        // replace drops every occurrence of a piece, not only the marked one.
                        String[] textParsArr = ToastUtils.getTextsBetween(htmlContent, "&%", "%&");
                        String cleanedHtmlText = htmlContent.replace("%&", "").replace("&%", "");
                        if (textParsArr != null && textParsArr.length > 0) {
                            for (String s : textParsArr) {
                                cleanedHtmlText = cleanedHtmlText.replace(s, "");
                            }
                        }
                        binding.titleText.setText(cleanedHtmlText, TextView.BufferType.SPANNABLE);

                    } else if (products.get(position).product.getView_type() != null && products.get(position).product.getView_type().contains("complex")) {
                        // Same cleanup as the branch above, reached only when getViewType is null
                        // or empty.
                        String htmlContent = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
                        String[] textParsArr = ToastUtils.getTextsBetween(htmlContent, "&%", "%&");
                        String cleanedHtmlText = htmlContent.replace("%&", "").replace("&%", "");
                        if (textParsArr != null && textParsArr.length > 0) {
                            for (String s : textParsArr) {
                                cleanedHtmlText = cleanedHtmlText.replace(s, "");
                            }
                        }
                        binding.titleText.setText(cleanedHtmlText, TextView.BufferType.SPANNABLE);
                    } else {
                        // The Spanned value from fromHtml is passed as is, so its styling spans
                        // stay on the text.
                        binding.titleText.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
                    }

                    binding.titleText.setMaxLines(3);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
                ImageLoader.getInstance().displayImage(products.get(position).product.getThumbnail(), binding.thumbImage);
                binding.thumbImage.clearColorFilter();
                if (products.get(position).product.getGrayImage() != null && !products.get(position).product.getGrayImage().isEmpty()) {
                    // The tint is cleared before this check, so a recycled holder whose new item
                    // is not gray does not keep the filter.
                    if (products.get(position).product.getGrayImage().equalsIgnoreCase("1")) {
                        // The tint follows the night-mode preference, darkTextColor at night and
                        // lightTextColor otherwise; SRC_ATOP colours only the image's opaque
                        // pixels.
                        if (PrefsHelper.isNightModeState()) {
                            binding.thumbImage.setColorFilter(StringUtils.getColor(binding.getRoot(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            binding.thumbImage.setColorFilter(StringUtils.getColor(binding.getRoot(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                } else if (products.get(position).product.getPreview_type() != null && !products.get(position).product.getPreview_type().isEmpty() && products.get(position).product.getPreview_type().toLowerCase().contains("grayimage") &&
                        products.get(position).product.getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                    // Reached when grayImage is null or empty and the preview type, lowercased
                    // with spaces and "grayimage=" removed, equals "1;"; for example "GrayImage =
                    // 1;" becomes "1;" and is tinted, while "grayimage=1" without the semicolon
                    // becomes "1" and is not.
                    if (PrefsHelper.isNightModeState()) {
                        binding.thumbImage.setColorFilter(StringUtils.getColor(binding.getRoot(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        binding.thumbImage.setColorFilter(StringUtils.getColor(binding.getRoot(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                    }
                }
                // Shows the value from getDiscountedPrice, formatted with digit separators.
                binding.priceText.setText(AppUtils.formatLongWithSeparators(DynamicDetailFragment.getDiscountedPrice(products.get(position).getProduct()), true));
            }

            binding.clearIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the row's product to itemClickCallback; the adapter itself does not
                    // change the list.
                    itemClickCallback.onReceive(products.get(position));
                }
            });

            binding.searchInput.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The quantity input becomes focusable by touch after a long press; returning
                    // false leaves the long click unconsumed.
                    binding.searchInput.setFocusableInTouchMode(true);
                    binding.searchInput.requestFocus();
                    return false;
                }
            });

            binding.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's context must be a MainActivity, or this cast throws
                    // ClassCastException.
                    MainActivity activity = (MainActivity) binding.getRoot().getContext();
                    DynamicDetailModel_Save product = products.get(position).getProduct();
                    List<BasketProductDetailModel> productList = products;
                    // The fragment gets the whole basket list as well as the clicked product, and
                    // is kept in activity.cartFragment.
                    activity.cartFragment = DynamicDetailFragment.newInstance(productList, product, true);
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                    // add rather than replace leaves the current fragment in mainFrame under the
                    // new one.
                    transaction.add(R.id.mainFrame, activity.cartFragment);
                    transaction.commit();
                }
            });

            // The previous bind's watcher is removed before a new one is added, so a recycled
            // input runs only the watcher for its current row.
            if (quantityWatcher != null) {
                binding.searchInput.removeTextChangedListener(quantityWatcher);
            }
            quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        // Only edits made while the input has focus are stored and reported, so
                        // the setText calls from bind and from the empty-text reset below report
                        // nothing while the field is unfocused.
                        if (binding.searchInput.hasFocus()) {
                            // Text that is not a valid int, such as an overflowing number, is
                            // ignored.
                            try {
                                products.get(position).setCount(Integer.valueOf(binding.searchInput.getText().toString()));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            quantityChangedCallback.onReceive(products.get(position));
                        }
                    } else {
                        // Empty text is reset to "1"; that runs afterTextChanged again, which
                        // stores and reports 1 if the input has focus.
                        binding.searchInput.setText("1");
                    }
                }
            };
            binding.searchInput.addTextChangedListener(quantityWatcher);

            // The watcher is added before this setText, so it runs on the bind's own text; the
            // focus check above keeps that from counting as a user change.
            binding.searchInput.setText(String.valueOf(products.get(position).getCount()));

            binding.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increments the model's count and reports it; the input text is not changed
                    // here.
                    products.get(position).setCount(products.get(position).getCount() + 1);
                    quantityChangedCallback.onReceive(products.get(position));
                }
            });

            binding.arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decrease icon never takes the count below 1; at 1 it does nothing and no
                    // callback fires.
                    if (products.get(position).getCount() > 1) {
                        products.get(position).setCount(products.get(position).getCount() - 1);
                        decreaseCallback.onReceive(products.get(position));
                    }
                }
            });

            binding.executePendingBindings();
        }
    }
}
