/*
 * Reacts to the permission requested at splash time. A grant continues startup through
 * SplashActivity.continueStartup; a denial or the rationale case sets startupDone to false on the
 * activity.
 */
package app.callbacks;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velvelio.carfriend.activity.SplashActivity;

public class SplashPermissionListener implements PermissionListener
{
    public final SplashActivity activity;

    public SplashPermissionListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response)
    {
        activity.startupDone = false;
        response.isPermanentlyDenied();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response)
    {
        SplashActivity.continueStartup(activity);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
    {
        activity.startupDone = false;
        // Lets the request go on without showing any rationale first.
        token.continuePermissionRequest();
    }
}
