/*
 * Maps request errors from the main screen to actions. A not-found result deletes the selected
 * vehicle, a general failure shows a toast, and a login requirement logs the user out. Network
 * failures do nothing.
 */
package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import app.util2.ToastUtils;
import app.prefs.PrefsHelper;

public class MainErrorCallback implements ErrorCallback {
    public final MainActivity activityRef;

    public MainErrorCallback(MainActivity activity) {
        activityRef = activity;
    }

    @Override
    public void onNetworkFailed(String data) {
    }

    @Override
    public void onNotFound(String data) {
        MainActivity.deleteSelectedVehicle(activityRef);
    }

    @Override
    public void onFailed(String data) {
        ToastUtils.showToast(activityRef.getString(R.string.problemExistMessage));
    }

    @Override
    public void onLoginRequire(String data) {
        // The expiry toast appears only when a user uuid is stored, but logout runs in both cases.
        if (!PrefsHelper.getUserUuid().isEmpty())
            ToastUtils.showToast(activityRef.getString(R.string.tokenExpireMessage));
        activityRef.logout(false);
    }
}
