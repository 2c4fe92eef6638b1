/*
 * Handles the help button on the favorites screen. It opens the vehicle fragment with a fixed
 * title and the uuid from the favHelpUUID string resource, passing false for both boolean flags.
 */
package app.dynamic.content;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

public class FavoriteHelpListener implements View.OnClickListener {

    public final FavoritesFragment fragment;

    public FavoriteHelpListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.activity).openVehicleFragment("راهنمای علاقه مندی", false, fragment.getString(R.string.favHelpUUID), false);
    }
}
