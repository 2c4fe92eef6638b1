/*
 * Closes the delivery-time dialog and opens the prepayment step for the chosen body inside the
 * basket fragment's own frame.
 */
package app.store.basket;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.viewModel.callback.BasketBodyCallback;

import androidx.fragment.app.FragmentTransaction;

public class DeliverTimeCallback implements BasketBodyCallback {

    public final BuyBasketFragment fragment;

    public DeliverTimeCallback(BuyBasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(AddToBasketBody basket) {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        fragment.timeDialog.dismissAllowingStateLoss();
        // Stored on the fragment so that its onActivityResult can forward results to this child.
        fragment.childFragment = PrePayFragment.newInstance(basket);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.replace(R.id.buyBasketFrame, fragment.childFragment);
        transaction.commit();
    }
}
