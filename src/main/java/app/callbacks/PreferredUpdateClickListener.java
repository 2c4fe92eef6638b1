package app.callbacks;

import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

/**
 * Update button of the optional-update dialog: closes the dialog and opens the app's store page.
 */
public class PreferredUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PreferredUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        new ForceUpdateClickListener(activity).onClick(v);
    }
}
