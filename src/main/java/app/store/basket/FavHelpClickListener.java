/*
 * Opens the favourites help screen through MainActivity.openVehicleFragment, with a fixed title
 * and the id held in the favHelpUUID string resource.
 */
package app.store.basket;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

public class FavHelpClickListener implements View.OnClickListener {

    public final StoreFavFragment fragment;

    public FavHelpClickListener(StoreFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.activity).openVehicleFragment("راهنمای علاقه مندی",
                false, fragment.getString(R.string.favHelpUUID), false);
    }
}
