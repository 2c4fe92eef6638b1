/*
 * Reacts to fuel-type picks in the fuel dialog. For positions 0, 1 and 2 it loads that fuel's
 * stored unit price, sets the dialog's title and post id, changes the amount and rate labels and
 * saves the choice as the current vehicle fuel type. It then refreshes the price field, the title
 * and the total cost from the dialog's fields.
 */
package app.factor.dialog;

import android.view.View;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;

import app.prefs.PrefsHelper;
import app.util.AppUtils;

public class FuelTypeSpinnerListener implements Spinner.OnItemSelectedListener {

    public final FuelDialogFragment dialog;

    public FuelTypeSpinnerListener(FuelDialogFragment dialog) {

        this.dialog=dialog;
    }

    @Override
    public void onItemSelected(Spinner spinner, View view, int pos, long id) {

        if (pos == 0) {
            // Each preference key falls back to the default given here when no price has been
            // saved.
            dialog.pricePerLiter = PrefsHelper.prefs.getLong("fuelPetrolPrice", 1500);
            dialog.title = "\u0628\u0646\u0632\u06cc\u0646";
            dialog.postId = dialog.getString(R.string.petrolUUID);
            dialog.binding.litreTitle.setText("\u0645\u0642\u062f\u0627\u0631 \u0633\u0648\u062e\u062a:  (\u0644\u06cc\u062a\u0631)");
            dialog.binding.litreRateTitle.setText("\u0646\u0631\u062e \u0647\u0631 \u0644\u06cc\u062a\u0631:  (\u062a\u0648\u0645\u0627\u0646)");
            PrefsHelper.setCurrentVehicleFuelType("petrol");
        } else if (pos == 1) {
            dialog.pricePerLiter = PrefsHelper.prefs.getLong("fuelGasolinePrice", 300);
            dialog.title = "\u06af\u0627\u0632\u0648\u0626\u06cc\u0644";
            dialog.postId = dialog.getString(R.string.gasolineUUID);
            dialog.binding.litreTitle.setText("\u0645\u0642\u062f\u0627\u0631 \u0633\u0648\u062e\u062a:  (\u0644\u06cc\u062a\u0631)");
            dialog.binding.litreRateTitle.setText("\u0646\u0631\u062e \u0647\u0631 \u0644\u06cc\u062a\u0631: (\u062a\u0648\u0645\u0627\u0646)");
            PrefsHelper.setCurrentVehicleFuelType("gasoline");
        } else if (pos == 2) {
            dialog.pricePerLiter = PrefsHelper.prefs.getLong("fuelGasPrice", 656);
            dialog.title = "\u06af\u0627\u0632 \u0637\u0628\u06cc\u0639\u06cc CNG";
            dialog.postId = dialog.getString(R.string.cngUUID);
            // Position 2 uses label texts that differ from those of positions 0 and 1.
            dialog.binding.litreTitle.setText("\u0645\u0642\u062f\u0627\u0631 \u0633\u0648\u062e\u062a:  (\u06a9\u06cc\u0644\u0648\u06af\u0631\u0645)");
            dialog.binding.litreRateTitle.setText("\u0646\u0631\u062e \u0647\u0631 \u06a9\u06cc\u0644\u0648\u06af\u0631\u0645:  (\u062a\u0648\u0645\u0627\u0646)");
            PrefsHelper.setCurrentVehicleFuelType("gas");
        }

        // Any other position skips the branches above, so these lines show the fields left by the
        // previous pick.
        dialog.binding.priceCount.setText(AppUtils.formatLongWithSeparators(dialog.pricePerLiter, false));
        dialog.binding.title.setText(dialog.getString(R.string.addFuelPriceTitle, dialog.title));
        // The long price widens to float before multiplying: a price of 1500 with 20 liters gives
        // 30000, then formatted with separators.
        float price = dialog.pricePerLiter;
        // Total cost = unit price * amount
        dialog.binding.priceEt.setText(AppUtils.formatFloatWithSeparators(price * dialog.liters, false));
    }
}
