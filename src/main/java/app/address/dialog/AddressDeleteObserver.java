/*
 * Reacts to results of an address delete request: each reply is passed to
 * ToastUtils.handleResponse with an AddressErrorCallback for failure cases, and the fragment's
 * pending address is removed only when that call returns true.
 */
package app.address.dialog;
import androidx.lifecycle.Observer;

import app.util2.ToastUtils;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;

public class AddressDeleteObserver implements Observer {
    public final AddressListFragment owner;

    public AddressDeleteObserver(AddressListFragment addressListFragment) {
        this.owner = addressListFragment;
    }

    @Override
    public void onChanged(Object o) {
        AddressResponseObject data = (AddressResponseObject) o;
        if (data != null && ToastUtils.handleResponse(data.status, data.msg, data.showMsg, data.showMsgType, this.owner.activity, new AddressErrorCallback(this))) {
            AddressListFragment.removeAddress(this.owner);
        }
    }
}
