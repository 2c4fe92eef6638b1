/*
 * Shows the car price list and lets the user search it. Online, loadVehiclePrices asks the view
 * model for a page, CompaniesCarResponseObserver saves the reply to the local database and
 * ReloadPriceCallback rereads it. Offline, the database is read directly. Either way,
 * CompaniesCarListLoader builds priceAdapter. A search runs against the database once three or
 * more characters are typed and the list has items, and it swaps itemList for resultList. The
 * static helpers open a technical-properties dialog or a full image for a tapped car.
 */
package app.addcar;
import androidx.lifecycle.AndroidViewModel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;
import com.velvelio.carfriend.mvvm.viewModel.VehiclePriceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import app.adapter.CompaniesCarAdapter;
import app.base.BindingFragment;
import app.databinding.RecyclerPageBinding;
import app.util2.ToastUtils;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceFragment extends BindingFragment {

    public VehiclePriceViewModel viewModel;
    public RecyclerPageBinding binding8;
    /**
     * Page number that loadVehiclePrices sends with the online request.
     */
    public int currentPage = 1;
    /**
     * Set by CompaniesCarListLoader; while it is null or empty, typing never starts a search.
     */
    public CompaniesCarAdapter priceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_price_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(VehiclePriceViewModel.class);
        return viewModel;
    }

    /**
     * Reads the grouped price lists from the local database and hands them to
     * CompaniesCarListLoader for display.
     */
    public static void loadCompaniesCarPrices(VehiclePriceFragment fragment) {
        new VehicleDatabaseHandler.getCompaniesCarPriceMultiList(new CompaniesCarListLoader(fragment)).execute();
    }

    public static void showTechnicalProperties(VehiclePriceFragment fragment, CompaniesCar_Save model) {
        // Structured vehicle_properties come first, each turned into a pair of the property's name
        // and its value. The tag_value JSON text is parsed only when there are none, and with
        // neither source no dialog opens.
        if (model.getVehicle_properties() != null && model.getVehicle_properties().size() > 0) {
            ArrayList<TagValueObject> items = new ArrayList<>();
            for (int i = 0; i < model.vehicle_properties.size(); i++) {
                items.add(new TagValueObject(model.vehicle_properties.get(i).getProperty().getName(), model.vehicle_properties.get(i).getValue()));
            }
            // Both branches show the dialog in this fragment's child fragment manager under the
            // tag technical.
            TechnicalInfoDialog fragment1 = TechnicalInfoDialog.newInstance(items, model.getName());
            fragment1.show(fragment.getChildFragmentManager(), "technical");
        } else {
            if (model.getTag_value() != null && !model.getTag_value().isEmpty()) {
                // TagValueListToken gives Gson the full list type, so the JSON array becomes
                // TagValueObject items.
                List<TagValueObject> items = new Gson().fromJson(model.getTag_value(), new TagValueListToken(fragment).getType());
                TechnicalInfoDialog fragment1 = TechnicalInfoDialog.newInstance(items, model.getName());
                fragment1.show(fragment.getChildFragmentManager(), "technical");
            }
        }
    }

    public static void showCarImage(VehiclePriceFragment fragment, CompaniesCar_Save t) {
        // A null or empty image path is ignored; otherwise MainActivity shows the image with both
        // flags false.
        if (t.img != null && !t.img.isEmpty())
            ((MainActivity) fragment.activity).showImage(t.img, false, false);
    }

    public final void loadVehiclePrices() {
        // CompaniesCarListLoader stops the loader once the list from either source is shown.
        binding8.loader.start();
        // Without a network, the copy saved in the database by an earlier online load is shown
        // instead of asking the server.
        if (AppUtils.isNetworkAvailable(activity))
            viewModel.getVehiclePrice(currentPage);
        else
            new VehicleDatabaseHandler.getCompaniesCarPriceMultiList(new CompaniesCarListLoader(this)).execute();
    }

    public final void setupListeners() {

        binding8.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).openVehicleFragment("راهنمای بازار خودرو", false, getString(R.string.guideVehiclePriceUUID), false);
            }
        });

        binding8.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restores the full list and hides the results and the clear button.
                if (editable.length() == 0) {
                    binding8.secondImage.setVisibility(View.GONE);
                    binding8.itemList.setVisibility(View.VISIBLE);
                    binding8.resultList.setVisibility(View.GONE);
                } else {
                    // The switch to the results view happens only on the first non-empty text, so
                    // later keystrokes do not clear the results again.
                    if (binding8.itemList.getVisibility() == View.VISIBLE) {
                        binding8.secondImage.setVisibility(View.VISIBLE);
                        binding8.itemList.setVisibility(View.GONE);
                        binding8.resultList.removeAllViews();
                        binding8.resultList.setVisibility(View.VISIBLE);
                    }

                    // Example: ab only switches views, while abc starts a database search,
                    // provided the price list has loaded with at least one item.
                    if (editable.length() > 2 && priceAdapter != null && priceAdapter.getItemCount() > 0) {
                        binding8.loader.start();
                        new VehicleDatabaseHandler.searchCompaniesCarPriceList(editable.toString(), new CompaniesCarSearchCallback(VehiclePriceFragment.this)).execute();
                    }
                }
            }
        });

        binding8.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding8.searchInput.setText("");
                binding8.secondImage.setVisibility(View.GONE);
                binding8.itemList.setVisibility(View.VISIBLE);
                binding8.resultList.setVisibility(View.GONE);
            }
        });

        binding8.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs; a short query only adds a toast.
                if (binding8.searchInput.getText().length() < 3)
                    ToastUtils.showToast("برای جستجو حداقل سه کاراکتر لازم است");
                return false;
            }
        });

        binding8.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the try, so the binding is set even if a later step throws.
        binding8 = (RecyclerPageBinding) binding;
        try {
            // The load starts before the observer is attached; LiveData still hands an already set
            // value to an observer when it becomes active.
            loadVehiclePrices();
            setupListeners();
            // The fragment itself is the lifecycle owner here, so the observer stays registered
            // until the fragment is destroyed.
            viewModel.getVehiclePriceLiveData().observe(this, new CompaniesCarResponseObserver(this));
            binding8.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to ToastUtils.checkResponse by CompaniesCarResponseObserver; onNotFound does nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onNotFound(String msg) {
        }

        @Override
        public void onFailed(String msg) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNetworkFailed(String msg) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onLoginRequire(String msg) {
            // An expired token shows a message and then logs the user out through MainActivity.
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ((MainActivity) activity).logout(false);
        }
    };
}
