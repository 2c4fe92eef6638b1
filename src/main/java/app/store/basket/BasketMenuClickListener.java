/*
 * Opens the store's popup menu next to the store fragment's more button and sends the chosen item
 * to a screen. The menu is rebuilt on every click with five items whose ids 1 to 5 follow their
 * display order. The click handler chooses the destination by id alone, so any change to the
 * labels must keep each id matched to its branch below.
 */
package app.store.basket;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

/**
 * Basket Menu click listener
 */
public class BasketMenuClickListener implements View.OnClickListener {
    public final StoreFragment storeFragment;

    public BasketMenuClickListener(StoreFragment storeFragment) {
        this.storeFragment = storeFragment;
    }

    @Override
    public void onClick(View v) {
        // store menu
        ContextThemeWrapper ctw = new ContextThemeWrapper(storeFragment.activity, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(ctw, storeFragment.binding32.moreButton);
        popup.getMenu().add(0, 1, 1, "دسته بندی ها");
        popup.getMenu().add(0, 2, 2, "علاقه مندی ها");
        popup.getMenu().add(0, 3, 3, "سبد خرید");
        popup.getMenu().add(0, 4, 4, "سفارشات");
        popup.getMenu().add(0, 5, 5, "راهنما");

        popup.show();
        // The listener is attached right after show(), but item clicks arrive later through the
        // main thread's event loop, so none is missed.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Item 1 passes the fragment's categories list and the sortUUID string resource to the
            // activity's list screen. Item 5 opens a vehicle fragment keyed by the
            // storeFavHelpUUID string resource.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Id 2 opens the liked products (favourites) and id 4 the orders list.
                if (item.getItemId() == 1)
                    ((MainActivity) storeFragment.activity).openVehicleFragmentWithList("دسته بندی", false, storeFragment.categories, storeFragment.getString(R.string.sortUUID), false, true);
                else if (item.getItemId() == 2)
                    StoreFragment.showCategoryFragment(storeFragment);
                else if (item.getItemId() == 4)
                    StoreFragment.showProductsFragment(storeFragment);
                else if (item.getItemId() == 3)
                    ((MainActivity) storeFragment.activity).showBasketFragment();
                else if (item.getItemId() == 5)
                    ((MainActivity) storeFragment.activity).openVehicleFragment("راهنمای علاقه مندی", false, storeFragment.getString(R.string.storeFavHelpUUID), false);

                // Returning false tells the popup that the click was not consumed. Each matched id
                // has already acted by this point, and any other id does nothing.
                return false;
            }
        });
    }
}
