/*
 * Shows local search results for the price list in the fragment's resultList, using a vertical
 * layout and a CompanyItemAdapter wired to the same technical-properties and image helpers as the
 * main list.
 */
package app.addcar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarListCallback;

import app.adapter.CompanyItemAdapter;

import java.util.List;

public class CompaniesCarSearchCallback implements CompaniesCarListCallback {

    public final VehiclePriceFragment fragment;

    public CompaniesCarSearchCallback(VehiclePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(List<CompaniesCar_Save> companiesCarList) {
        // A new layout manager and adapter are set on every result, so each search fully replaces
        // the earlier rows.
        fragment.binding8.resultList.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
        CompanyItemAdapter adapter = new CompanyItemAdapter(companiesCarList, new CompaniesCarCallback() {
            @Override
            public void onReceive(CompaniesCar_Save model) {
                VehiclePriceFragment.showTechnicalProperties(fragment, model);
            }
        }, new CompaniesCarCallback() {
            @Override
            public void onReceive(CompaniesCar_Save t) {
                VehiclePriceFragment.showCarImage(fragment, t);
            }
        });

        fragment.binding8.resultList.setHasFixedSize(true);
        fragment.binding8.resultList.setAdapter(adapter);
        // The loader started by the search box stops only after the results are attached.
        fragment.binding8.loader.stop();
    }
}
