package app.store.basket;

import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;

/**
 * Runs when the address dialog opened from the basket has saved a new address: the list is
 * reloaded with that address chosen.
 */
public class AddAddressCallback implements AddressCallback {
    public final BuyBasketFragment fragment;

    public AddAddressCallback(BuyBasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(AddressModel_Save address) {
        BuyBasketFragment.loadAddresses(fragment, address);
    }
}
