/*
 * Receives the price lists read from the local database, grouped as a list of lists, and shows
 * them in the fragment's itemList. It stops the loader first. It then builds a CompaniesCarAdapter
 * whose two callbacks open the technical-properties dialog and the car image through
 * VehiclePriceFragment's static helpers. The adapter is kept in priceAdapter, which the search box
 * checks before it searches.
 */
package app.addcar;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarMultiListCallback;

import app.adapter.CompaniesCarAdapter;

import java.util.List;

public class CompaniesCarListLoader implements CompaniesCarMultiListCallback {

    public final VehiclePriceFragment fragment;

    public CompaniesCarListLoader(VehiclePriceFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onReceive(List<List<CompaniesCar_Save>> companiesCarList) {
        fragment.binding8.loader.stop();
        // A null result only stops the loader and keeps whatever adapter the list already had.
        if (companiesCarList != null) {
            fragment.priceAdapter = new CompaniesCarAdapter(companiesCarList,
                    new CompaniesCarCallback() {
                        @Override
                        public void onReceive(CompaniesCar_Save model) {
                            VehiclePriceFragment.showTechnicalProperties(fragment, model);
                        }
                    },
                    new CompaniesCarCallback() {
                        @Override
                        public void onReceive(CompaniesCar_Save t) {
                            VehiclePriceFragment.showCarImage(fragment, t);

                        }
                    });

            fragment.binding8.itemList.setHasFixedSize(true);
            fragment.binding8.itemList.setAdapter(fragment.priceAdapter);
        }
    }
}
