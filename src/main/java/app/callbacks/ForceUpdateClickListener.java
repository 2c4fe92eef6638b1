package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

/**
 * Button of the forced-update dialog: opens the app's store page, the way the drawer's rate item
 * does. The dialog stays up, since this version may no longer be used.
 */
public class ForceUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ForceUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
