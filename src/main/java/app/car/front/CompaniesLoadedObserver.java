/*
 * Receives the company list from the view model and acts on it only when ToastUtils.handleResponse
 * accepts the response. It fills the company spinner and selects the company that matches the
 * vehicle model's company UUID, or the first one. It then shows that company's image and asks the
 * view model for the company's cars.
 */
package app.car.front;
import androidx.lifecycle.Observer;

import android.widget.ArrayAdapter;

import app.util2.ToastUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.CompanyResponseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompaniesLoadedObserver implements Observer {

    public final CarPriceGeneralFragment fragment;

    public CompaniesLoadedObserver(CarPriceGeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        CompanyResponseObject response = (CompanyResponseObject) o;
        if (response != null) {
            if (ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, fragment.activity, fragment.errorCallback)) {
                // The reversal happens in place on response.data. Spinner positions and
                // CompanySelectedListener therefore share the reversed order, and the listener is
                // given this same response.
                Collections.reverse(response.data);
                List<String> spinnerArray = new ArrayList<>();
                int selectedIndex = 0;
                for (int i = 0; i < response.data.size(); i++) {
                    spinnerArray.add(response.data.get(i).getName());
                    // The last matching entry wins. With no match, or a null vehicleModel, index 0
                    // is kept.
                    if (fragment.vehicleModel != null && response.data.get(i).getUuid().equals(fragment.vehicleModel.getCompanyUUID())) {
                        selectedIndex = i;
                    }
                }
                // An empty list leaves selectedCompany unchanged, installs an empty adapter and
                // skips the car request below.
                if (response.data.size() > 0) {
                    fragment.selectedCompany = response.data.get(selectedIndex);
                    CarPriceGeneralFragment.loadImage(fragment, fragment.selectedCompany.getImg(), fragment.binding11.companyImage, R.drawable.e_holder);
                }
                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(fragment.activity, R.layout.row_spinner_base, spinnerArray);
                adapter2.setDropDownViewResource(R.layout.row_spinner);
                fragment.binding11.companySpinner.setAdapter(adapter2);
                fragment.binding11.companySpinner.setSelection(selectedIndex);
                // The listener is attached only after the initial selection has been set.
                fragment.binding11.companySpinner.setOnItemSelectedListener(new CompanySelectedListener(this, response));
                if (response.data.size() > 0) {
                    fragment.viewModel.getCompaniesCar(String.valueOf(response.data.get(selectedIndex).getId()));
                }
                fragment.binding11.executePendingBindings();
            }
        }
    }
}
