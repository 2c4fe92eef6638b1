/*
 * Records on the owning fragment whether the captcha image loaded. A completed load sets
 * captchaLoaded to true and a failed one sets it to false. Start and cancel leave the flag
 * untouched, so a cancelled load keeps the previous value.
 */
package app.dortatro;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoadListener implements ImageLoadingListener {

    /**
     * Only holder.fragment is used, to reach the shared captchaLoaded flag.
     */
    public final ViolationInquiryFragment.ParseViolationsTask holder;

    public ImageLoadListener(ViolationInquiryFragment.ParseViolationsTask holder) {

        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        holder.fragment.captchaLoaded = false;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        holder.fragment.captchaLoaded = true;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
