/*
 * Shows a popup with a vehicle's market and company prices when CompaniesCar_Save data arrives
 * through CompaniesCarCallback. If the market fee is missing or not positive, a toast is shown
 * instead. Otherwise each fee is formatted into its TextView and the popup opens beside the owning
 * fragment's anchor view. Any touch on the popup closes it. The code reads the fragment's activity
 * and vehicleBinding, so both must be set when data arrives.
 */
package app.addcar;

import app.util.AppUtils;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;

import app.util2.ToastUtils;

public class PricePopupCallback implements CompaniesCarCallback {

    public final PriceDetailFragment fragment;

    public PricePopupCallback(PriceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(CompaniesCar_Save data) {
        // Null data, a null feeBazaar, or a value of zero or below all stop here with a toast and
        // no popup. The company fee has no such guard.
        if (data == null || data.feeBazaar == null || data.feeBazaar <= 0) {
            ToastUtils.showMessage(fragment.getString(R.string.dailyPriceOfVehicleNotExistText));
            return;
        }

        final LayoutInflater inflater = (LayoutInflater) fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.price_popup_window, null);

        final TextView feeCompany = view.findViewById(R.id.feeCompany);
        final TextView feeBazaar = view.findViewById(R.id.feeBazaar);

        // Prefer the average price when one is known, otherwise show the plain price text
        if (data.getFeeBazaar() > 0) {
            if (data.getAverageFeeBazaar() != null && data.getAverageFeeBazaar() > 0) {
                // A positive average price is formatted through AppUtils.formatBoxedLongWithSeparators and shown in place of the
                // raw price string.
                feeBazaar.setText(fragment.getString(R.string.amountCurrencyText, AppUtils.formatBoxedLongWithSeparators(data.getAverageFeeBazaar(), false)));
            } else {
                feeBazaar.setText(fragment.getString(R.string.amountCurrencyText, data.getFeeBazaarStr()));
            }
        } else {
            feeBazaar.setText(data.getFeeBazaarStr());
        }
        // The company fee uses the same three-way choice as the market fee. A positive fee with a
        // positive average shows the formatted average. A positive fee without one shows the fee
        // string in the currency text. A fee of zero or below shows the raw string.
        if (data.getFeeCompany() > 0) {
            if (data.getAverageFeeCompany() != null && data.getAverageFeeCompany() > 0) {
                feeCompany.setText(fragment.getString(R.string.amountCurrencyText, AppUtils.formatBoxedLongWithSeparators(data.getAverageFeeCompany(), false)));
            } else {
                feeCompany.setText(fragment.getString(R.string.amountCurrencyText, data.getFeeCompanyStr()));
            }
        } else {
            feeCompany.setText(data.getFeeCompanyStr());
        }

        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popup_window_animation);
        // With TOP|LEFT gravity, x and y place the popup's top-left corner at the right and bottom
        // edges of anchorView's screen bounds. For bounds with right 900 and bottom 400, that
        // corner sits at (900, 400).
        popupWindow.showAtLocation(fragment.vehicleBinding.anchor, Gravity.TOP | Gravity.LEFT,
                PriceDetailFragment.getScreenBounds(fragment.vehicleBinding.anchorView).right, PriceDetailFragment.getScreenBounds(fragment.vehicleBinding.anchorView).bottom);

        // Returning true consumes the touch, so no child view receives it after the popup closes.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
    }
}
