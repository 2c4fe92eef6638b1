/*
 * Records on the owning fetch task's fragment whether the image loader delivered the captcha
 * image: captchaLoaded becomes true on completion and false on failure, while start and
 * cancellation leave the flag as it was.
 */
package app.dortatro;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class CaptchaLoadingListener implements ImageLoadingListener {
    /**
     * Gives access to the fragment whose captchaLoaded flag these callbacks write.
     */
    public final DortaTroFragment.CaptchaFetchTask owner;

    public CaptchaLoadingListener(DortaTroFragment.CaptchaFetchTask captchaFetchTask) {
        this.owner = captchaFetchTask;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        owner.fragment.captchaLoaded = false;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        owner.fragment.captchaLoaded = true;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
