/*
 * Turns failure outcomes of an address delete into user feedback, reaching the fragment through
 * the delete observer it was built with.
 */
package app.address.dialog;

import app.util2.ToastUtils;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

public class AddressErrorCallback implements ErrorCallback {
    public final AddressDeleteObserver owner;

    public AddressErrorCallback(AddressDeleteObserver addressDeleteObserver) {
        this.owner = addressDeleteObserver;
    }

    @Override
    public void onFailed(String replyText) {
        ToastUtils.show(this.owner.owner.getString(R.string.problemExistMessage));
    }

    @Override
    public void onNetworkFailed(String message) {
        ToastUtils.show(this.owner.owner.getString(R.string.checkInternetConnectionText));
    }

    @Override
    public void onLoginRequire(String replyText) {
        // The activity is cast to MainActivity, so this fragment must be hosted by one; the user
        // is logged out after the expired-token message.
        ToastUtils.show(this.owner.owner.getString(R.string.tokenExpireMessage));
        ((MainActivity) this.owner.owner.activity).logout(false);
    }

    @Override
    public void onNotFound(String replyText) {
        // A not-found reply still drops the pending address from the list and the local database.
        AddressListFragment.removeAddress(this.owner.owner);
    }
}
