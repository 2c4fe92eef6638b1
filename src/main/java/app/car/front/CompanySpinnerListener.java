/*
 * Updates the fragment's chosen company car, fee text and image when the spinner selection
 * changes. It indexes the response captured when the adapter was built, whose order matches the
 * spinner's positions.
 */
package app.car.front;

import android.view.View;
import android.widget.AdapterView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;

public class CompanySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CompaniesObserver owner;
    public final CompaniesCarResponseObject response;

    public CompanySpinnerListener(CompaniesObserver owner, CompaniesCarResponseObject response) {
        this.owner = owner; this.response = response;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CarPriceGeneralFragment carPriceGeneralFragment = owner.fragment;
        carPriceGeneralFragment.selectedCompanyCar = (response.data.get(position));
        // The fee is shown in millions and rounded half up: 2,450,000 gives 2 and 2,500,000 gives
        // 3. A null, zero or negative fee shows 100.
        if(carPriceGeneralFragment.selectedCompanyCar != null && carPriceGeneralFragment.selectedCompanyCar.getFeeBazaar() != null && carPriceGeneralFragment.selectedCompanyCar.getFeeBazaar() > 0)
            carPriceGeneralFragment.binding11.feeText.setText(String.valueOf(Math.round(carPriceGeneralFragment.selectedCompanyCar.getFeeBazaar() / 1000000f)));
        else
            carPriceGeneralFragment.binding11.feeText.setText("100");

        CarPriceGeneralFragment.loadImage(carPriceGeneralFragment, carPriceGeneralFragment.selectedCompanyCar.getImg(), carPriceGeneralFragment.binding11.carImage, R.drawable.kh_holder);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
