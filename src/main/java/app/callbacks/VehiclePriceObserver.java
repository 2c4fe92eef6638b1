/*
 * Observes the vehicle price response for the car pricing screen. A null value is ignored.
 * Otherwise the status and message fields go to ToastUtils.checkResponse. Only when that returns
 * true does it stop the loader, show the price button with a formatted price, store the data in
 * priceDetail, and open the price dialog.
 */
package app.callbacks;

import app.util.AppUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velvelio.carfriend.activity.CarPricingActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceResponseObject;

import app.util2.ToastUtils;

public class VehiclePriceObserver implements Observer
{
    public final CarPricingActivity activity;

    public VehiclePriceObserver(CarPricingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o)
    {
        // The raw Observer type delivers an Object; a value of any other type fails this cast with
        // ClassCastException.
        VehiclePriceResponseObject item = (VehiclePriceResponseObject) o;
        if (item != null) {
            String status = item.status;
            String message = item.msg;
            Boolean showMsg = item.showMsg;
            String showMsgType = item.showMsgType;
            // On a false result nothing on screen changes here and the loader is not stopped; any
            // handling is left to checkResponse and errorCallback.
            if (ToastUtils.checkResponse(status, message, showMsg, showMsgType, activity, activity.errorCallback)) {
                activity.binding2.loader.stop();
                activity.binding2.priceTextButton.setVisibility(View.VISIBLE);
                activity.priceDetail = item.data;
                // With a currency, the price is formatted with false as the second argument and
                // the currency is appended after a space. Without one, it is formatted with true
                // and nothing is appended.
                if (activity.priceDetail.getCurrency() != null) {
                    String priceString = "\u0642\u06cc\u0645\u062a \u062e\u0648\u062f\u0631\u0648\u06cc \u0634\u0645\u0627: " + AppUtils.formatLongWithSeparators(activity.priceDetail.getPrice(), false) + " " + activity.priceDetail.getCurrency();
                    activity.binding2.priceTextButton.setText(priceString);
                } else {
                    String priceString = "\u0642\u06cc\u0645\u062a \u062e\u0648\u062f\u0631\u0648\u06cc \u0634\u0645\u0627: " + AppUtils.formatLongWithSeparators(activity.priceDetail.getPrice(), true);
                    activity.binding2.priceTextButton.setText(priceString);
                }
                // The dialog gets the same priceDetail that was just stored on the activity.
                CarPricingActivity.showPriceDialog(activity, activity.priceDetail);
            }
        }
    }
}
