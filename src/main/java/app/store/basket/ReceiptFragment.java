/*
 * Screen listing the user's past baskets. onViewCreated starts the loader, asks
 * ReceiptFragViewModel for the basket list and subscribes a BasketListObserver that fills the
 * recycler. Selecting a row calls showReceipt, which adds a PastPayFragment for that basket into a
 * child container over the list. errorCallback turns failed responses into toasts.
 */
package app.store.basket;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.viewModel.ReceiptFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import app.base.BindingFragment;
import app.databinding.RecyclerScreenBaseBinding;
import app.util2.ToastUtils;

public class ReceiptFragment extends BindingFragment {

    public PastPayFragment detailFragment;
    public RecyclerScreenBaseBinding binding36;
    public ReceiptFragViewModel receiptViewModel;

    /**
     * Passed to ToastUtils.checkResponse by BasketListObserver; a not-found result shows no toast.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onNotFound(String data) {
        }

        @Override
        public void onLoginRequire(String data) {
            ToastUtils.showToast(ReceiptFragment.this.getString(R.string.tokenExpireMessage));
        }

        @Override
        public void onFailed(String data) {
            ToastUtils.showToast(ReceiptFragment.this.getString(R.string.problemExistMessage));
        }

        @Override
        public void onNetworkFailed(String data) {
            ToastUtils.showToast(ReceiptFragment.this.getString(R.string.checkInternetConnectionText));
        }
    };

    /**
     * Each call creates and adds a new PastPayFragment and leaves earlier ones in place;
     * detailFragment points only to the latest one.
     */
    public static void showReceipt(ReceiptFragment fragment, Integer basketId) {

        fragment.detailFragment = new PastPayFragment();
        fragment.detailFragment.basketId = basketId;
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        ft.add(R.id.receiptMainFrame, fragment.detailFragment);
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.receipt_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives, including across configuration changes.
        receiptViewModel = ViewModelProviders.of(this).get(ReceiptFragViewModel.class);
        return receiptViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding36 is the typed handle that the back listener and BasketListObserver use.
        binding36 = (RecyclerScreenBaseBinding) binding;

        try {
            binding36.loadingView.start();
            receiptViewModel.getBasketList();
            binding36.backButton.setOnClickListener(new BackPressClickListener(this));
            // LiveData hands its latest value to an observer once this fragment is active, so
            // subscribing after the request still delivers the result.
            receiptViewModel.getBasketListLiveDate().observe(this, new BasketListObserver(this));
        } catch (Exception exception) {
            // Any setup failure is only logged, and the pending bindings below still run.
            exception.printStackTrace();
        }

        binding36.executePendingBindings();
    }
}
