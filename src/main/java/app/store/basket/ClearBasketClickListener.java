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
        // Hidden first so the old basket rows are not visible while the store page reloads.
        if (holder.binding32.basketRecycler.getVisibility() == View.VISIBLE)
            holder.binding32.basketRecycler.setVisibility(View.GONE);

        // show please wait
        holder.binding32.loader.start();

        // clear basket
        holder.binding32.basketContainer.removeAllViews();

        // fetch store products from server
        holder.viewModel.getStorePage();
    }
}
