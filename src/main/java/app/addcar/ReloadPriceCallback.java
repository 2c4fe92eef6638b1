/*
 * Runs after the server's price list is saved locally; it makes the observer's fragment reread the
 * grouped lists from the database and rebuild its adapter.
 */
package app.addcar;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarListCallback;

import java.util.List;

public class ReloadPriceCallback implements CompaniesCarListCallback {

    public final CompaniesCarResponseObserver observer;

    public ReloadPriceCallback(CompaniesCarResponseObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(List<CompaniesCar_Save> s) {
        VehiclePriceFragment.loadCompaniesCarPrices(observer.fragment);
    }
}
