package app.callbacks;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velvelio.carfriend.activity.MainActivity;

/**
 * Answers the storage permission asked for a guest: a grant, or a permanent denial, opens the
 * vehicle and profile screen.
 */
public class MainPermissionListener implements PermissionListener
{
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response)
    {
        MainActivity.toggleVehicleFromActivity(activity, true);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
    {
        // Continues the request so that the system prompt is shown.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response)
    {
        // A denial that is not permanent leaves the screen as it is.
        if (response.isPermanentlyDenied()) {
            MainActivity.toggleVehicleFromActivity(activity, true);
        }
    }
}
