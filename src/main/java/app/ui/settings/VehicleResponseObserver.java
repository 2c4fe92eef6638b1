/*
 * Counts down the dialog's pending vehicle delete requests: each response, whatever its content
 * and even null, lowers the owner's counter by one.
 */
package app.ui.settings;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;

import androidx.lifecycle.Observer;

import app.util2.ToastUtils;

public class VehicleResponseObserver implements Observer<VehicleResponseObject> {
    public final SettingFragment owner;

    public VehicleResponseObserver(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(VehicleResponseObject vehicleResponseObject) {
        // close the wait dialog once every pending request has answered
        owner.pendingDeleteCount--;
        // For example, with a count of 3, the third response brings it to 0, which dismisses the
        // wait dialog and shows the message once.
        if (owner.pendingDeleteCount < 1) {
            owner.waitDialog.dismiss();
            ToastUtils.showToast(owner.getString(R.string.exit_and_enter_msg));
        }
    }
}
