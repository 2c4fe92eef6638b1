/*
 * Fills the car spinner from a companies response and preselects the entry matching the fragment's
 * current vehicle. Null responses, and those rejected by ToastUtils.checkResponse, are ignored.
 * Names are added in response order, so each list position equals its index into response.data,
 * which CompanySpinnerListener depends on.
 */
package app.car.front;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;

import java.util.ArrayList;

import app.util2.ToastUtils;

public class CompaniesObserver implements Observer {
    public final CarPriceGeneralFragment fragment;

    public CompaniesObserver(CarPriceGeneralFragment fragment) { this.fragment = fragment; }


    @Override
    public void onChanged(Object _response) {
        if (_response == null) return;

        CompaniesCarResponseObject response = (CompaniesCarResponseObject) _response;
        if (!ToastUtils.checkResponse(response.status, response.msg, response.showMsg, response.showMsgType, fragment.activity, fragment.errorCallback)) return;

            ArrayList<String> list = new ArrayList<>();
            int index = 0;

            for (int i = 0; i < response.data.size(); i++) {
                list.add(String.valueOf(response.data.get(i).getName()));
                 // A later match overwrites an earlier one, so the last item whose uuid equals the
                 // vehicle UUID wins. With no vehicleModel or no match, index stays 0.
                 if(fragment.vehicleModel != null && response.data.get(i).getUuid().equals(fragment.vehicleModel.getVehicleUUID()))
                     index = i;
            }

            // With empty data no car is selected or loaded, but an empty adapter is still set.
            if(response.data.size() > 0) {
                fragment.selectedCompanyCar = (response.data.get(index));

                CarPriceGeneralFragment.loadImage(fragment, fragment.selectedCompanyCar.getImg(), fragment.binding11.carImage, R.drawable.kh_holder);
            }


            ArrayAdapter<String> sortByArrayAdapter = new ArrayAdapter<>(fragment.activity, R.layout.row_spinner_base, list);
            sortByArrayAdapter.setDropDownViewResource(R.layout.row_spinner);
            fragment.binding11.carSpinner.setAdapter(sortByArrayAdapter);
            fragment.binding11.carSpinner.setSelection(index);

            fragment.binding11.carSpinner.setOnItemSelectedListener(new CompanySpinnerListener(this, response));
            fragment.binding11.executePendingBindings();
    }
}
