/*
 * Handles the location prompt's cancel button: the address dialog still opens, and then the prompt
 * closes.
 */
package app.store.basket;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final BuyBasketFragment fragment;

    public DismissDialogClickListener(BuyBasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BuyBasketFragment.showAddressDialog(fragment);
        fragment.locationDialog.dismiss();
    }
}
