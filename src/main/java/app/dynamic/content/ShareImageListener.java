/*
 * Receives the result of loading the share image and, once the bitmap is ready, opens a share
 * chooser with that image and a text summary of the detail model. The text is the title, then
 * either the fragment's complexText or the model's HTML content as plain text, then a discounted
 * price line for basket items, then the app name and a share link. A failed load only shows a
 * message asking for a connection, and the start and cancel events do nothing.
 */
package app.dynamic.content;
import androidx.core.text.HtmlCompat;

import app.util.AppUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.util2.ToastUtils;

public class ShareImageListener implements ImageLoadingListener {

    public final DynamicDetailFragment fragment;

    public ShareImageListener(DynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ToastUtils.showMessage(fragment.getString(R.string.connectInternetIfWantToShare));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // The bitmap is written into the media store so other apps can read it. The returned URI
        // string may be null, and in that case the share carries text only.
        String path = MediaStore.Images.Media.insertImage(this.fragment.activity.getContentResolver(), loadedImage, "shareImage", null);

        Intent shareIntent = new Intent("android.intent.action.SEND");

        StringBuilder shareText = new StringBuilder().append(this.fragment.detailModel.getTitle()).append("\n");

        if (fragment.complexMode) {
            shareText.append(fragment.complexText);
        } else {
            shareText.append(HtmlCompat.fromHtml(fragment.detailModel.getContent(), 63).toString());
        }


        shareText.append("\n");
        // The price line appears only when the detail was opened from the basket and the price is
        // set and above zero; the figure shown is the discounted price.
        if (fragment.fromBasket && fragment.detailModel.getPrice() != null && fragment.detailModel.getPrice() > 0) {
            shareText.append("قیمت: ").append(AppUtils.formatPrice(DynamicDetailFragment.getDiscountedPrice(fragment.detailModel))).append("\n");
        }
        shareText.append("نرم افزار کاربردی ").append(fragment.getString(R.string.base_app_name)).append("\n")
                .append(ToastUtils.getShareLink());
        shareIntent.putExtra("android.intent.extra.TEXT", shareText.toString());

        if (path != null) {
            shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(path));
        }
        // The type is set to image even when no stream was attached.
        shareIntent.setType("image/*");

        Intent chooser = Intent.createChooser(shareIntent, "به اشتراک گذاری با:");

        fragment.startActivity(chooser);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
