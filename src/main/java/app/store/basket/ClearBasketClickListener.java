package app.store.basket;

import android.view.View;

/**
 * clear basket click listener
 */
public class ClearBasketClickListener implements View.OnClickListener {
    public final StoreFragment holder;

    /**
     * The holder supplies the store fragment whose binding and view model are used on click.
     */
    public ClearBasketClickListener(StoreFragment clearBasketClickListener) {
        this.holder = clearBasketClickListener;
    }

    @Override
    public void onClick(View v) {
        // The failure message is hidden first so it is not visible while the store page reloads.
        if (holder.binding32.messageLayout.getVisibility() == View.VISIBLE)
            holder.binding32.messageLayout.setVisibility(View.GONE);

        // show please wait
        holder.binding32.loader.start();

        // clear the store page's containers
        holder.binding32.mainLinear.removeAllViews();

        // fetch store products from server
        holder.viewModel.getStorePage();
    }
}
