/*
 * Fills a grid of purchase options from a list of ShoppingItem, one row per item, showing the
 * item's title, a price line and an optional discount or recommendation label. getView reuses rows
 * through the ViewHolder kept in each row view's tag, and getItem and getPriceTag both read the
 * same list by position.
 */
package com.fenrezo.pricing.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.model.ShoppingItem;
import com.fenrezo.pricing.util.PriceFormatter;

import java.util.List;

public class PurchaseGridAdapter extends BaseAdapter {

    private Context context;

    /**
     * Stored as passed to the constructor; getCount, getView and getPriceTag all read this same
     * list.
     */
    private List<ShoppingItem> priceTags;

    @Override
    public Object getItem(int position) {
        return getPriceTag(position);
    }

    public PurchaseGridAdapter(Context context, List<ShoppingItem> priceTags) {
        this.context = context;
        this.priceTags = priceTags;
    }

    @Override
    public int getCount() {
        return priceTags.size();
    }

    @Override
    public long getItemId(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ShoppingItem pt = priceTags.get(position);
        // The layout is picked from the item's recommended flag only when a new row is inflated; a
        // recycled convertView keeps the layout it was first inflated with, and only its texts and
        // label visibility are updated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(pt.isRecommended() ? R.layout.adapter_price_tag_recommend : R.layout.adapter_price_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.detailTV.setText(pt.getTitle());
        SpannableStringBuilder priceText = new SpannableStringBuilder();
        priceText.append(context.getString(R.string.currency)).append(" ").append(PriceFormatter.format(pt.getPrice()));
        // When the discounted price differs from the price, the currency and original price are
        // struck through. SPAN_EXCLUSIVE_EXCLUSIVE keeps the newline and discounted price appended
        // afterwards outside the span. Example: price 200 and discount 150 give a struck first
        // line with 200 and a plain second line with 150.
        if (pt.getPrice() != pt.getDiscountPrice()) {
            priceText.setSpan(new StrikethroughSpan(), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.append("\n");
            // A discounted price of zero or less is shown as the free text and hides the label.
            // Otherwise the label is made visible; non-recommended items get the percentage text,
            // while recommended items get no label text set here.
            if (pt.getDiscountPrice() > 0) {
                priceText.append(PriceFormatter.format(pt.getDiscountPrice()));
                holder.discountOrRecommendTV.setVisibility(View.VISIBLE);
                if (!pt.isRecommended())
                    holder.discountOrRecommendTV.setText(context.getString(R.string.discount_value_percent, calculateDiscountPercent(pt.getDiscountPrice(), pt.getPrice())));
            } else {
                priceText.append(context.getString(R.string.free));
                holder.discountOrRecommendTV.setVisibility(View.GONE);
            }
        } else if(pt.isRecommended()) {
            holder.discountOrRecommendTV.setVisibility(View.VISIBLE);
            holder.discountOrRecommendTV.setText(context.getString(R.string.recommend));
        }else {
            holder.discountOrRecommendTV.setVisibility(View.GONE);
        }
        holder.priceTV.setText(priceText);
        return convertView;
    }

    /**
     * Gives the percentage saved, truncated by integer division: price 300 and discount 200 give
     * 100 * 100 / 300 = 33. getView calls it only when the two prices differ and the discount is
     * above zero.
     */
    private String calculateDiscountPercent(int discountPrice, int price) {

        return String.valueOf(100 * (price - discountPrice) / price);
    }

    public ShoppingItem getPriceTag(int position) {
        return priceTags.get(position);
    }

    class ViewHolder {
        @BindView(R.id.detailTV)
        TextView detailTV;
        @BindView(R.id.priceTV)
        TextView priceTV;
        @BindView(R.id.discountOrRecommendTV)
        TextView discountOrRecommendTV;

        /**
         * Binding fills the three annotated fields from view, so the holder must be built from a
         * row that contains those ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
