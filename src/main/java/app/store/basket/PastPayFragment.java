/*
 * Shows the basket of a past payment. When the view is created, it starts the loader, requests the
 * basket for basketId from PastPayViewModel, wires the back button and observes the basket live
 * data through BasketObserver. Request errors go through errorCallback, which shows a toast in
 * every case except not-found.
 */
package app.store.basket;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.viewModel.PastPayViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import app.base.BindingFragment;
import app.databinding.ProgressListBinding;
import app.util2.ToastUtils;
import androidx.lifecycle.ViewModel;

public class PastPayFragment extends BindingFragment {
    /**
     * Read only in onViewCreated, so it has to be set before the view is created.
     */
    public int basketId;
    public ProgressListBinding binding33;
    public PastPayViewModel viewModel;
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String msg) {
            ToastUtils.show(getString(R.string.problemExistMessage));
        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.show(getString(R.string.tokenExpireMessage));
        }

        @Override
        public void onNetworkFailed(String msg) {
            ToastUtils.show(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String message) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.past_pay_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // The viewModel field set here is used in onViewCreated to issue the request and to
        // observe the result.
        viewModel = ViewModelProviders.of(this).get(PastPayViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If any of these steps throws, the exception is printed and the remaining steps are
        // skipped.
        try {
            binding33 = (ProgressListBinding) binding;
            binding33.loader.start();
            viewModel.getProductBasket(basketId);
            binding33.backButton.setOnClickListener(new PastPayBackClickListener(this));
            viewModel.getProductBasketLiveData().observe(this, new BasketObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding33.executePendingBindings();
    }
}
