/*
 * Receives the result of saving a fuel price. It shows a saved toast and closes the activity's
 * fuel dialog, ignoring the received string.
 */
package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

import app.util2.ToastUtils;

public class FuelPriceSaveCallback implements StringCallback
{
    public final MainActivity activity;

    public FuelPriceSaveCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(String item)
    {
        ToastUtils.showToast(activity.getString(R.string.saveFuelPriceMessage));
        // dismissAllowingStateLoss lets the close go through even after the activity's state has
        // been saved.
        activity.fuelDialog.dismissAllowingStateLoss();
    }
}
