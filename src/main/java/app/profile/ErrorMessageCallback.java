/*
 * Turns profile request errors into feedback on the profile fragment: an expired login shows a
 * toast and logs the user out, a general failure shows a toast, and network failures or not-found
 * results produce no response.
 */
package app.profile;

import app.util2.ToastUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

public class ErrorMessageCallback implements ErrorCallback {
    public final UserProfileObserver parent;

    public ErrorMessageCallback(UserProfileObserver observer) {
        this.parent = observer;
    }

    @Override
    public void onNetworkFailed(String message) {
    }

    @Override
    public void onNotFound(String message) {
    }

    @Override
    public void onLoginRequire(String message) {
        ToastUtils.showToast(this.parent.profileFragment.getString(R.string.tokenExpireMessage));
        this.parent.profileFragment.logout(true);
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.showToast(this.parent.profileFragment.getString(R.string.problemExistMessage));
    }
}
