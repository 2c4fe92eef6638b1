/*
 * Receives addresses loaded from the local database and shows them in the fragment, either as a
 * list or as an empty-state message.
 */
package app.address.dialog;

import android.view.View;

import app.adapter.AddressListAdapter;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressListCallback;

import java.util.List;

public class AddressListCallbackImpl implements AddressListCallback {
    public final AddressListFragment owner;

    public AddressListCallbackImpl(AddressListFragment addressListFragment) {
        this.owner = addressListFragment;
    }

    @Override
    public void onReceive(List<AddressModel_Save> addresses) {
        List<AddressModel_Save> addresses2 = addresses;
        // Stored before the empty check, so the fragment's field also holds an empty or null
        // result.
        this.owner.addresses = addresses2;
        if (addresses2 == null || addresses2.size() <= 0) {
            this.owner.showMessage(this.owner.getResources().getString(R.string.noItemExist), R.drawable.empty_item);
            return;
        }
        // Visibility 0 is View.VISIBLE, so an empty message left from before is hidden once there
        // are items.
        if (this.owner.formViews.messageLayout.getVisibility() == 0) {
            this.owner.formViews.messageLayout.setVisibility(View.GONE);
        }
        // A fresh adapter is built on each delivery and wired to the fragment's edit and delete
        // callbacks.
        this.owner.addressAdapter = new AddressListAdapter(this.owner.addresses, this.owner.editCallback, this.owner.deleteCallback);
        this.owner.formViews.recycler.setAdapter(this.owner.addressAdapter);
    }
}
