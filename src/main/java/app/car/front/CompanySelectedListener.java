/*
 * Handles a company pick by storing the company at that position of the reversed response list as
 * the fragment's selectedCompany. It then loads that company's image and requests the company's
 * cars by id.
 */
package app.car.front;

import android.view.View;
import android.widget.AdapterView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.CompanyResponseObject;

public class CompanySelectedListener implements AdapterView.OnItemSelectedListener {
    public final CompanyResponseObject companyResponse;
    public final CompaniesLoadedObserver parent;

    public CompanySelectedListener(CompaniesLoadedObserver parent, CompanyResponseObject response) {
        this.parent = parent;
        this.companyResponse = response;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.parent.fragment.selectedCompany = this.companyResponse.data.get(position);
        CarPriceGeneralFragment.loadImage(this.parent.fragment, this.parent.fragment.selectedCompany.getImg(), this.parent.fragment.binding11.companyImage, R.drawable.e_holder);
        // Clearing the car spinner keeps the previous company's cars from showing while the new
        // request is pending.
        this.parent.fragment.binding11.carSpinner.setAdapter(null);
        this.parent.fragment.viewModel.getCompaniesCar(String.valueOf(this.companyResponse.data.get(position).getId()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
