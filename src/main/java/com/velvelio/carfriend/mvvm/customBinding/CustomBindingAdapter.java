/*
 * Binding adapters that let layouts drive views through custom attributes; the data-binding
 * framework calls these static methods whenever a bound value changes. URL attributes go through
 * the shared Universal Image Loader. File and resource-id attributes go to the view's own setters,
 * and boolean attributes map to visibility or the enabled state.
 */
package com.velvelio.carfriend.mvvm.customBinding;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;

public class CustomBindingAdapter {

    /**
     * Texts containing any digit are formatted through the amount-with-currency string; others are
     * shown as they are. A null text is shown as empty.
     */
    @BindingAdapter("setText")
    public static void amountText(TextView view, String text) {
        // Texts containing a digit are shown as an amount with its currency
        if (text != null && text.matches(".*\\d.*")) {
            // The whole string must match and the dot does not cross line breaks, so any text with
            // a newline, such as "5\n", is shown plainly, while "1200" is passed into the
            // amount-with-currency string.
            view.setText(MainApp.getAppContext().getString(R.string.amountCurrencyText, text));
        } else {
            view.setText(text);
        }
    }

    @BindingAdapter({"srcCompat"})
    public static void setImageUrlFader(ImageView mView, String url) {
        // A null URL leaves whatever the view already shows, while an empty one shows the
        // placeholder through showImageForEmptyUri.
        if (url != null) {
            // Options are rebuilt on each bind. RGB_565 uses 2 bytes per pixel instead of 4 and
            // drops transparency, EXACTLY scales the image down to the view's size, and the bitmap
            // fades in over 500 ms.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.e_holder)
                    .showImageOnFail(R.drawable.e_holder)
                    .showImageForEmptyUri(R.drawable.e_holder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .displayer(new FadeInBitmapDisplayer(500))
                    .build();
            // The shared loader must already be initialised with a configuration, or displayImage
            // throws IllegalStateException.
            ImageLoader.getInstance().displayImage(url, mView, options);
        }
    }
    @BindingAdapter({"setImageFile"})
    public static void setImageFile(ImageView mView, File file) {
        // A missing file leaves the previous image in place; setImageURI decodes the file on the
        // UI thread.
        if (file != null && file.exists())
            mView.setImageURI(Uri.fromFile(file));
    }

    @BindingAdapter({"setImageUrl"})
    public static void setImageUrl(ImageView mView, String url) {
        if (url != null) {
            ImageLoader.getInstance().displayImage(url, mView);
        }
    }

    @BindingAdapter({"setImageUrlFade"})
    public static void setImageWFade(ImageView mView, String url) {
        if (url != null) {
            // Same options as srcCompat minus the fade-in displayer, so the image appears without
            // the 500 ms fade.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.e_holder)
                    .showImageOnFail(R.drawable.e_holder)
                    .showImageForEmptyUri(R.drawable.e_holder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            ImageLoader.getInstance().displayImage(url, mView, options);
        }
    }

    @BindingAdapter({"android:background"})
    public static void setBackgroundResource(View view, int colorId) {
        // colorId must be a resource id such as a color or drawable; 0 removes the background.
        view.setBackgroundResource(colorId);
    }

    @android.databinding.BindingAdapter({"imageTint"})
    public static void setTint(ImageView v, int d) {
        // d must be a color resource id; SRC_ATOP paints that color over the image only where the
        // image is opaque, keeping its shape.
        v.setColorFilter(v.getContext().getResources().getColor(d), PorterDuff.Mode.SRC_ATOP);
    }

    @android.databinding.BindingAdapter({"textColor"})
    public static void setTextColor(TextView v, int d) {
        v.setTextColor(v.getContext().getResources().getColor(d));
    }

    @android.databinding.BindingAdapter({"app:show"})
    public static void showHideFade(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        // The fade animation is loaded and started on each call, after the visibility has already
        // changed.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                (show ? android.R.anim.fade_in : android.R.anim.fade_out)));
    }

    @android.databinding.BindingAdapter({"app:show"})
    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @android.databinding.BindingAdapter({"app:show", "app:not"})
    public static void showHide2(View view, boolean show, boolean not) {
        // Visible only when both show and not are true; for example, show=true and not=false gives
        // GONE.
        if (!show)
            view.setVisibility(View.GONE);
        else {
            if (not)
                view.setVisibility(View.VISIBLE);
            else
                view.setVisibility(View.GONE);
        }
    }

    @android.databinding.BindingAdapter({"app:show"})
    public static void showHide(View view, View show) {
        // Copies another view's visibility, except that INVISIBLE on show becomes GONE here; show
        // must be non-null.
        if (show.getVisibility() == View.VISIBLE)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    @android.databinding.BindingAdapter({"app:enable"})
    public static void enableItem(View view, boolean show) {
        // show is used as the enabled flag; a disabled view does not fire its click listeners.
        view.setEnabled(show);
    }
}
