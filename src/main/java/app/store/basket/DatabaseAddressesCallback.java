package app.store.basket;

import android.view.View;

import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressListCallback;

import java.util.List;

import app.ui.adapter.AddressAdapter;

/**
 * Shows the addresses stored on the device in the basket's address list, with selected (when
 * given and present) as the chosen one; an empty list shows the no-address title instead.
 */
public class DatabaseAddressesCallback implements AddressListCallback {
    public final BuyBasketFragment fragment;
    public final AddressModel_Save selected;

    public DatabaseAddressesCallback(BuyBasketFragment fragment, AddressModel_Save selected) {
        this.fragment = fragment;
        this.selected = selected;
    }

    @Override
    public void onReceive(List<AddressModel_Save> addresses) {
        if (addresses != null && addresses.size() > 0) {
            fragment.binding3.titleText.setVisibility(View.GONE);
            fragment.addressAdapter = new AddressAdapter(addresses);
            if (selected != null) {
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i).getId() != null && addresses.get(i).getId().equals(selected.getId())) {
                        fragment.addressAdapter.selectedPosition = i;
                        break;
                    }
                }
            }
            fragment.binding3.addressList.setAdapter(fragment.addressAdapter);
        } else {
            fragment.binding3.titleText.setVisibility(View.VISIBLE);
        }
    }
}
