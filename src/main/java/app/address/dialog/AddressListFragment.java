/*
 * Shows the user's saved addresses in a list, lets each row be edited or deleted, and keeps the
 * local address database in step. Addresses arrive either from the current user through
 * loadAddresses or from the database through AddressListCallbackImpl, and both paths build an
 * AddressListAdapter wired to editCallback and deleteCallback. A delete first asks for
 * confirmation, records the row in pendingAddress and asks the view model to delete it.
 * AddressDeleteObserver then calls removeAddress, which uses pendingAddress to update the adapter
 * and the database. When the list is empty, showMessage shows an empty-state panel instead.
 */
package app.address.dialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import app.util.AppUtils;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.AddressListAdapter;
import app.base.BindingFragment;
import app.databinding.MessageBaseBinding2;
import app.util2.ToastUtils;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.AddressDatabaseHandler;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.AddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends BindingFragment {
    /**
     * Set by createViewModel and used both for delete requests and for the delete LiveData.
     */
    public AddressViewModel addressViewModel;
    public MessageBaseBinding2 formViews;
    public AddressListAdapter addressAdapter;
    /**
     * Address awaiting a server delete reply; set when a delete is confirmed and cleared by
     * removeAddress.
     */
    public AddressModel_Save pendingAddress;
    /**
     * Holds the delete confirmation dialog rather than a progress indicator, so its button
     * listeners can dismiss it.
     */
    public Dialog progressDialog;
    public List<AddressModel_Save> addresses = new ArrayList<>();
    /**
     * Opens the address dialog in edit mode, but only with a network connection; otherwise it
     * shows a toast.
     */
    public AddressCallback editCallback = new AddressCallback() {
        @Override
        public void onReceive(AddressModel_Save model) {
            if (AppUtils.isNetworkAvailable(AddressListFragment.this.activity)) {
                ((MainActivity) AddressListFragment.this.activity).showAddressDialog("edit", model);
            } else {
                ToastUtils.show("برای ویرایش آدرس باید به اینترنت متصل شوید");
            }
        }
    };
    public AddressCallback deleteCallback = new AddressCallback() {
        @Override
        public void onReceive(final AddressModel_Save model) {
            if (AppUtils.isNetworkAvailable(AddressListFragment.this.activity)) {
                AddressListFragment addressListFragment = AddressListFragment.this;
                // The first listener backs the no button and only dismisses; the second backs the
                // yes button and starts the delete.
                addressListFragment.progressDialog = AppUtils.createTwoButtonDialog(addressListFragment.activity, AddressListFragment.this.getString(R.string.deleteAddressDialogMessage), AddressListFragment.this.getString(R.string.noText), AddressListFragment.this.getString(R.string.yesText), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddressListFragment.this.progressDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddressListFragment addressListFragment = AddressListFragment.this;
                        AddressModel_Save addressModel_Save = model;
                        // Recorded before the request so the delete observer knows which row to
                        // remove when the reply arrives.
                        addressListFragment.pendingAddress = addressModel_Save;
                        addressListFragment.addressViewModel.deleteAddress(addressModel_Save.getId());
                        AddressListFragment.this.progressDialog.dismiss();
                    }
                }, true);
                AddressListFragment.this.progressDialog.show();
                return;
            }
            ToastUtils.show("برای حذف آدرس باید به اینترنت متصل شوید");
        }
    };

    /**
     * Drops pendingAddress from the adapter and the local database. A delete must have been
     * confirmed first; otherwise pendingAddress is null and nothing is removed.
     */
    public static void removeAddress(AddressListFragment fragment) {
        if (fragment.pendingAddress == null) {
            return;
        }
        AddressListAdapter adapter = fragment.addressAdapter;
        // itemPosition is read from the model and used as the adapter index, so it must match the
        // row's current place in adapter.addresses.
        int itemPosition = fragment.pendingAddress.itemPosition;
        adapter.addresses.remove(itemPosition);
        adapter.notifyDataSetChanged();
        // The local row is deleted by uuid, while the server request used the id.
        new AddressDatabaseHandler.deleteAddress(fragment.pendingAddress.getUuid()).execute(new Void[0]);
        // Cleared so a later delete reply without a new confirmation removes nothing.
        fragment.pendingAddress = null;
        if (fragment.addressAdapter.getItemCount() == 0) {
            fragment.showMessage(fragment.getResources().getString(R.string.noItemExist), R.drawable.empty_item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        this.addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        return this.addressViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        try {
            // The binding is assumed to be a MessageBaseBinding2; any exception during this setup
            // is only printed.
            this.formViews = (MessageBaseBinding2) this.binding;
            this.formViews.setFragment(this);
            // The delete observer is tied to the lifecycle of this fragment's view.
            this.addressViewModel.deleteAddressLiveData().observe(getViewLifecycleOwner(), new AddressDeleteObserver(this));
            this.formViews.executePendingBindings();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadAddresses(UserModel_Save currentUser) {
        this.addresses = currentUser.addresses;
        // A null or empty user address list shows the no-address message and leaves the adapter
        // and database untouched.
        if (this.addresses == null || currentUser.addresses.size() <= 0) {
            showMessage(getResources().getString(R.string.noAddressAddedMessage), R.drawable.empty_item);
            return;
        }
        if (this.formViews.messageLayout.getVisibility() == 0) {
            this.formViews.messageLayout.setVisibility(View.GONE);
        }
        this.addressAdapter = new AddressListAdapter(this.addresses, this.editCallback, this.deleteCallback);
        this.formViews.recycler.setAdapter(this.addressAdapter);
        // The user's addresses are written to the local database after they are displayed.
        new AddressDatabaseHandler.addAddresses(this.addresses).execute(new Void[0]);
    }

    public final void showMessage(String message, int img) {
        // The fade-in runs only when the panel is not already visible; the text and image are
        // updated every time.
        if (this.formViews.messageLayout.getVisibility() != 0) {
            this.formViews.messageLayout.setVisibility(View.VISIBLE);
            this.formViews.messageLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
        }
        ((TextView) this.formViews.messageLayout.findViewById(R.id.messageText)).setText(message);
        ((ImageView) this.formViews.messageLayout.findViewById(R.id.messageImage)).setImageResource(img);
    }
}
