/*
 * Keeps RequestToBuyDialog in step with its vehicle spinner. Choosing a vehicle updates
 * selectedVehicle and the details shown, while the extra last entry asks MainActivity to show the
 * add-vehicle screen.
 */
package app.store.basket;

import android.view.View;

import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.activity.MainActivity;

public class VehicleSpinnerListener implements Spinner.OnItemSelectedListener {

    public final RequestToBuyDialog requestDialog;

    public VehicleSpinnerListener(RequestToBuyDialog requestDialog) {

        this.requestDialog = requestDialog;
    }

    @Override
    public void onItemSelected(Spinner adapterView, View view, int position, long id) {
        // the extra last entry stands for a new vehicle
        if (position == requestDialog.vehicles.size()) {
            ((MainActivity) requestDialog.activity).showAddVehicle(false);
        } else {
            // Only this branch changes selectedVehicle, which BuyVehicleClickListener later reads
            // for the image and the callback.
            requestDialog.selectedVehicle = position;
            requestDialog.showVehicleInfo(requestDialog.vehicles.get(position));
        }
    }
}
