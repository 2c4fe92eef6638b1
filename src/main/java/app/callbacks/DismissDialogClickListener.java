/*
 * Click handler that closes the owning MainActivity's update dialog whenever the view it is
 * attached to is clicked.
 */
package app.callbacks;

import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity owner;

    public DismissDialogClickListener(MainActivity dialogListener) {
        this.owner = dialogListener;
    }

    @Override
    public void onClick(View v) {
        owner.updateDialog.dismiss();
    }
}
