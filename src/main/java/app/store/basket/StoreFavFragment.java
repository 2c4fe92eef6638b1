/*
 * Shows the user's liked products in a list. onViewCreated requests them, starts the progress
 * view, attaches the back and help listener classes and registers LikeProductsObserver, which
 * fills products and productAdapter. Taps on items go through DynamicDetailClickCallback, which
 * either loads a vendor in MainActivity or calls showProductDetail. Fields are public and shared
 * with those helper classes, which read binding3, errorCallback, activity and the adapter
 * directly.
 */
package app.store.basket;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.StoreFavViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import app.adapter.DynamicDetailAdapter;
import app.base.BindingFragment;
import app.databinding.ListCardBinding;
import app.dynamic.content.DynamicDetailFragment;
import app.util2.ToastUtils;

import java.util.List;

public class StoreFavFragment extends BindingFragment implements View.OnClickListener {

    /**
     * LikeProductsObserver passes this to ToastUtils.handleResponse; expired login, failure and
     * network failure show fixed toasts, while not-found shows nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onLoginRequire(String message) {
            ToastUtils.show(getString(R.string.tokenExpireMessage));
        }

        @Override
        public void onFailed(String message) {
            ToastUtils.show(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNotFound(String message) {

        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.show(getString(R.string.checkInternetConnectionText));

        }
    };

    public DynamicDetailFragment detailFragment;
    public ListCardBinding binding3;
    public StoreFavViewModel viewModel;
    public DynamicDetailAdapter productAdapter;
    public List<DynamicDetailModel_Save> products;


    @Override
    public int getLayoutId() {
        return R.layout.store_fav_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(StoreFavViewModel.class);
        return viewModel;
    }

    @Override
    public void onClick(View view) {
        // Only a view with id backBtn reacts; any other click is ignored.
        if (view.getId() == R.id.backBtn) {
            activity.onBackPressed();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast and the view model binding happen before the try block, so exceptions here are
        // not caught by it.
        binding3 = (ListCardBinding) binding;
        binding3.setViewModel(viewModel);
        try {
            // The request goes out before the observer is registered; LiveData delivers its latest
            // value once the observer becomes active.
            viewModel.getLikeProducts();

            binding3.progressView.start();

            binding3.imageOne.setOnClickListener(new FavBackClickListener(this));
            binding3.imageTwo.setOnClickListener(new FavHelpClickListener(this));


            // Uses the fragment itself, not its view, as the lifecycle owner.
            viewModel.getLikeProductsLiveData().observe(this, new LikeProductsObserver(this));
            binding3.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Opens the product detail in mainFrame on this fragment's child manager with fade animations.
     * It passes MainActivity's basketProducts, the model and the flag true. The new fragment
     * replaces any earlier one in detailFragment.
     */
    public static void showProductDetail(StoreFavFragment fragment, DynamicDetailModel_Save model) {
        fragment.detailFragment = DynamicDetailFragment.newInstance(((MainActivity) fragment.activity).basketProducts, model, true);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.replace(R.id.mainFrame, fragment.detailFragment);
        transaction.commit();
    }
}
