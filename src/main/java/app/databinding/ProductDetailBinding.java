/*
 * Binds a product detail screen: a collapsing app bar with an image pager and page indicator,
 * like, favourite and share controls, a content card with a list, price, guarantee, provider and
 * delivery rows, and a buy area with quantity buttons. mapBindings fills 44 slots; 43 views go to
 * CollapsingPagerBinding, and slot 0, a LinearLayout, stays here as rootLayout. invalidateAll
 * marks bit 0x2 and requests a rebind, executeBindings clears the flags without touching a view,
 * and hasPendingBindings reports whether that clear is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rd.PageIndicatorView;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.utils.CustomViewPager;
import com.velvelio.carfriend.utils.uiUtil.CustomTextView;

public class ProductDetailBinding extends CollapsingPagerBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 43 follow listing order and slot 0 is the root. v7 and v1 (slots 22 and 23)
        // reach the base as Guidelines in reverse order, v1 first.
        sViewIdMap.put(R.id.favLoader, 1);
        sViewIdMap.put(R.id.likeImage, 2);
        sViewIdMap.put(R.id.likeCount, 3);
        sViewIdMap.put(R.id.favBtn, 4);
        sViewIdMap.put(R.id.shareBtn, 5);
        sViewIdMap.put(R.id.appBar, 6);
        sViewIdMap.put(R.id.collapseToolbar, 7);
        sViewIdMap.put(R.id.pager, 8);
        sViewIdMap.put(R.id.dlFrame, 9);
        sViewIdMap.put(R.id.dlLoader, 10);
        sViewIdMap.put(R.id.dlText, 11);
        sViewIdMap.put(R.id.dlLogo, 12);
        sViewIdMap.put(R.id.dlTitle, 13);
        sViewIdMap.put(R.id.labelCard, 14);
        sViewIdMap.put(R.id.lableText, 15);
        sViewIdMap.put(R.id.indicator, 16);
        sViewIdMap.put(R.id.contentCard, 17);
        sViewIdMap.put(R.id.loader, 18);
        sViewIdMap.put(R.id.contentTitle, 19);
        sViewIdMap.put(R.id.contentText, 20);
        sViewIdMap.put(R.id.contentRecycler, 21);
        sViewIdMap.put(R.id.v7, 22);
        sViewIdMap.put(R.id.v1, 23);
        sViewIdMap.put(R.id.detailLinear, 24);
        sViewIdMap.put(R.id.priceFrame, 25);
        sViewIdMap.put(R.id.currentPriceText, 26);
        sViewIdMap.put(R.id.lastPriceText, 27);
        sViewIdMap.put(R.id.offText, 28);
        sViewIdMap.put(R.id.guaranteeFrame, 29);
        sViewIdMap.put(R.id.guaranteeText, 30);
        sViewIdMap.put(R.id.providerFrame, 31);
        sViewIdMap.put(R.id.providerText, 32);
        sViewIdMap.put(R.id.deliveryFrame, 33);
        sViewIdMap.put(R.id.minDayText, 34);
        sViewIdMap.put(R.id.deliveryText, 35);
        sViewIdMap.put(R.id.buyLoader, 36);
        sViewIdMap.put(R.id.buyFrame, 37);
        sViewIdMap.put(R.id.buyBtn, 38);
        sViewIdMap.put(R.id.countUp, 39);
        sViewIdMap.put(R.id.countText, 40);
        sViewIdMap.put(R.id.countDown, 41);
        sViewIdMap.put(R.id.priceText, 42);
        sViewIdMap.put(R.id.oldPriceText, 43);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is one more than the highest mapped slot, 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives views in its own parameter order: appBar (6) first, then buyBtn (38),
        // buyFrame (37) and buyLoader (36), ending with shareBtn (5) and the two Guidelines.
        // favBtn, likeImage and shareBtn are cast to AppCompatImageView, lastPriceText and
        // oldPriceText to CustomTextView, and pager to CustomViewPager, so the layout must use
        // those classes.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (MaterialButton) bindings[38],
                (LinearLayout) bindings[37], (ProgressView) bindings[36], (CollapsingToolbarLayout) bindings[7],
                (MaterialCardView) bindings[17], (RecyclerView) bindings[21], (TextView) bindings[20],
                (TextView) bindings[19], (ImageView) bindings[41], (TextView) bindings[40], (ImageView) bindings[39],
                (TextView) bindings[26], (FrameLayout) bindings[33], (TextView) bindings[35],
                (LinearLayout) bindings[24], (FrameLayout) bindings[9], (ProgressView) bindings[10],
                (ImageView) bindings[12], (TextView) bindings[11], (TextView) bindings[13],
                (AppCompatImageView) bindings[4], (ProgressView) bindings[1], (FrameLayout) bindings[29],
                (TextView) bindings[30], (PageIndicatorView) bindings[16], (FrameLayout) bindings[14],
                (TextView) bindings[15], (CustomTextView) bindings[27], (TextView) bindings[3],
                (AppCompatImageView) bindings[2], (ProgressView) bindings[18], (TextView) bindings[34],
                (TextView) bindings[28], (CustomTextView) bindings[43], (CustomViewPager) bindings[8],
                (FrameLayout) bindings[25], (TextView) bindings[42], (FrameLayout) bindings[31],
                (TextView) bindings[32], (AppCompatImageView) bindings[5], (Guideline) bindings[23],
                (Guideline) bindings[22]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1. Only a non-zero value matters to hasPendingBindings, and
            // executeBindings clears every bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields exist, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use,
            // since a long write is not atomic across threads without it.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }
}
