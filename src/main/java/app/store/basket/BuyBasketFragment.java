/*
 * Shows the shopping basket and drives checkout up to the prepayment step. onViewCreated casts the
 * binding into binding3, asks the view model for the basket, then attaches click listeners and
 * registers LiveData observers; every later step dereferences binding3, so that order must hold.
 * The row callbacks send edit or delete requests, and the responses rebuild the list, the stored
 * count and the total. Checkout reveals the address panel, requests delivery times once an address
 * exists, then opens SendTimeDialog, whose DeliverTimeCallback swaps in PrePayFragment. Public
 * fields are shared with the helper listener classes, which read timeDialog, locationDialog and
 * childFragment.
 */
package app.store.basket;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.util.AppUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.AddressDatabaseHandler;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.DeliverTimeResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.BasketProductCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import androidx.lifecycle.ViewModel;

import app.address.dialog.AddAddressDialog;
import app.base.BindingFragment;
import app.databinding.PanelBinding;
import app.dynamic.content.DynamicDetailFragment;
import app.prefs.PrefsHelper;
import app.ui.adapter.AddressAdapter;
import app.ui.adapter.BasketAdapter;
import app.util2.ToastUtils;

import java.util.List;

public class BuyBasketFragment extends BindingFragment<PanelBinding, AndroidViewModel> {

    /**
     * Set when delivery times arrive; DeliverTimeCallback dismisses it through this field once a
     * time is chosen.
     */
    public SendTimeDialog timeDialog;
    public PanelBinding binding3;
    public BuyBasketViewModel viewModel;
    /**
     * The imageTwo button opens the address panel only while this is non-null and holds at least
     * one row.
     */
    public BasketAdapter basketAdapter;
    /**
     * Built from the address response only when it holds at least one address; the delivery-time
     * button checks its size and the delivery-time handler reads its list and selectedPosition.
     */
    public AddressAdapter addressAdapter;
    /**
     * The location-settings prompt; both of its button listener classes dismiss it through this
     * field.
     */
    public Dialog locationDialog;
    /**
     * The PrePayFragment placed by DeliverTimeCallback; onActivityResult forwards results to it
     * while it is visible.
     */
    public PrePayFragment childFragment;
    /**
     * Receives errors from ToastUtils.handleResponse and turns them into toasts: expired login,
     * general failure and network failure each show a fixed message, while not-found shows
     * nothing.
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

    /**
     * Sends the row's product id with the count currently held by its model as the new quantity;
     * the loader runs until editProductBasketLiveData answers.
     */
    public BasketProductCallback editCallback = new BasketProductCallback() {
        @Override
        public void onReceive(BasketProductDetailModel basket) {
            AddToBasketBody body = new AddToBasketBody();
            body.setProduct(basket.getProduct().getId());
            body.setCount(basket.getCount());
            binding3.loadingView.start();
            viewModel.editProductBasket(PrefsHelper.getBasketId(), body);
        }
    };
    /**
     * Builds the same request as editCallback, so increments also go through editProductBasket
     * with the model's current count.
     */
    public BasketProductCallback incrementCallback = new BasketProductCallback() {
        @Override
        public void onReceive(BasketProductDetailModel basket) {
            AddToBasketBody body = new AddToBasketBody();
            body.setProduct(basket.getProduct().getId());
            body.setCount(basket.getCount());
            binding3.loadingView.start();
            viewModel.editProductBasket(PrefsHelper.getBasketId(), body);
        }
    };
    /**
     * Removes the product by its id alone; the answer arrives on deleteProductFromBasketLiveData.
     */
    public BasketProductCallback deleteCallback = new BasketProductCallback() {
        @Override
        public void onReceive(BasketProductDetailModel basket) {
            binding3.loadingView.start();
            viewModel.deleteProductFromBasket(PrefsHelper.getBasketId(), basket.getProduct().getId());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.buy_basket_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this fragment so it outlives configuration
        // changes; the same instance is kept in viewModel for the callbacks and observers.
        viewModel = ViewModelProviders.of(this).get(BuyBasketViewModel.class);
        return viewModel;
    }

    /**
     * Must run after binding3 is assigned, since every listener is attached through it.
     */
    public final void setClickListeners() {
        binding3.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (basketAdapter != null) {
                    if (basketAdapter.getItemCount() > 0) {
                        binding3.contentLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_fade_in));
                        binding3.contentLayout.setVisibility(View.VISIBLE);
                        binding3.loadingView.start();
                        // Saved addresses are read from the local database with no preselected
                        // entry, while viewModel.getAddresses fetches them from the server; the
                        // address observer stops the loader.
                        loadAddresses(BuyBasketFragment.this, null);
                        viewModel.getAddresses();
                    }
                }
            }
        });

        binding3.headerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        binding3.bottomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();

            }
        });

        binding3.headerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Location counts as enabled when either the GPS or the network provider is on;
                // exactly one of the two branches below then runs.
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                boolean isOpen = false;
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    isOpen = true;

                if (!isOpen) {
                    // Without location, a prompt opens whose two buttons both end in
                    // showAddressDialog, one of them after opening the system location settings.
                    locationDialog = AppUtils.createTwoButtonDialog(activity, getString(R.string.activeLocationSettingDialogMessage), getString(R.string.locationSettingBtnText), getString(R.string.cancel_txt), new LocationSettingsClickListener(BuyBasketFragment.this), new DismissDialogClickListener(BuyBasketFragment.this), true);
                    locationDialog.show();
                }
                if (isOpen) {
                    showAddressDialog(BuyBasketFragment.this);
                }
            }
        });
        binding3.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Delivery times are requested only after the address response has built a
                // non-empty adapter; a null adapter or zero rows shows the same toast asking for
                // an address.
                if (addressAdapter != null) {
                    if (addressAdapter.getItemCount() > 0) {
                        binding3.loadingView.start();
                        viewModel.getDeliverTime(PrefsHelper.getBasketId());

                    } else {
                        ToastUtils.show(getString(R.string.chooseOneAddress));
                    }
                } else {
                    ToastUtils.show(getString(R.string.chooseOneAddress));
                }
            }
        });
    }

    /**
     * Starts the AddressDatabaseHandler.getAddresses task and hands the fragment and the address
     * to select to DatabaseAddressesCallback.
     */
    public static void loadAddresses(BuyBasketFragment fragment, AddressModel_Save selected) {
        new AddressDatabaseHandler.getAddresses(new DatabaseAddressesCallback(fragment, selected)).execute();
    }

    /**
     * Shows AddAddressDialog in "add" mode on the child fragment manager under the tag
     * addressDialog; its result goes to AddAddressCallback for this fragment.
     */
    public static void showAddressDialog(BuyBasketFragment fragment) {
        AddAddressDialog dialog = AddAddressDialog.newInstance("add", null, new AddAddressCallback(fragment));
        dialog.show(fragment.getChildFragmentManager(), "addressDialog");
    }

    /**
     * Registers one observer per request, each tied to the view lifecycle owner. Each handler body
     * runs only when ToastUtils.handleResponse accepts the response's status, message and display
     * flags. LiveData hands its latest value to an observer when that observer becomes active, so
     * a basket response already held before this call still reaches its handler.
     */
    public final void observeViewModel() {
        viewModel.getAddressesLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object addressResponseObject) {
                if (addressResponseObject != null) {
                    AddressResponseObject temp = ((AddressResponseObject) addressResponseObject);
                    String status = temp.status;
                    String msg = temp.msg;
                    Boolean showMsg = temp.showMsg;
                    String showMsgType = temp.showMsgType;


                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {
                        // A non-null, non-empty list replaces the adapter and hides titleText; a
                        // null or empty list shows titleText and keeps any earlier adapter.
                        if (temp.data != null && temp.data.size() > 0) {
                            binding3.titleText.setVisibility(View.GONE);
                            addressAdapter = new AddressAdapter(temp.data);
                            binding3.addressList.setAdapter(addressAdapter);
                        } else {
                            binding3.titleText.setVisibility(View.VISIBLE);
                        }
                        binding3.loadingView.stop();
                        // Writes the server list into the local database through the addAddresses
                        // task, whatever its size.
                        new AddressDatabaseHandler.addAddresses(temp.data).execute();
                    }
                }
                // Runs on every path, so rejected and null responses also hide the loader.
                binding3.loadingView.stop();
            }
        });

        viewModel.getDeliverTimeLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object deliverTimeResponseObject) {
                if (deliverTimeResponseObject != null) {
                    DeliverTimeResponseObject temp = ((DeliverTimeResponseObject) deliverTimeResponseObject);
                    String status = temp.status;
                    String msg = temp.msg;
                    Boolean showMsg = temp.showMsg;
                    String showMsgType = temp.showMsgType;


                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {
                        AddToBasketBody body = new AddToBasketBody();
                        // The request body carries only the address, the id of the row at the
                        // adapter's selectedPosition. SendTimeDialog gets the delivery times and
                        // this body, and passes its completed body to DeliverTimeCallback.
                        body.setAddress(addressAdapter.addresses.get(addressAdapter.selectedPosition).getId());
                        timeDialog = SendTimeDialog.newInstance(temp.data, body, new DeliverTimeCallback(BuyBasketFragment.this));
                        timeDialog.show(getChildFragmentManager(), "sendTimeDialog");
                        binding3.loadingView.stop();
                    }
                }
                // Runs on every path, so a rejected response still hides the loader.
                binding3.loadingView.stop();
            }
        });

        viewModel.getProductToBasketLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object storeBasketResponseObject) {
                if (storeBasketResponseObject != null) {
                    StoreBasketResponseObject temp = ((StoreBasketResponseObject) storeBasketResponseObject);
                    String status = temp.status;
                    String msg = temp.msg;
                    Boolean showMsg = temp.showMsg;
                    String showMsgType = temp.showMsgType;


                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {
                        // Null data, an empty list, a rejected response and a null response all
                        // lead to the same empty state: rows cleared, captionText shown, total
                        // cleared and secondaryList hidden.
                        if (temp.data != null) {
                            if (temp.data.size() > 0) {
                                binding3.secondaryList.setVisibility(View.VISIBLE);
                                int count = temp.data.size();
                                // Stores the number of distinct rows, not the sum of their counts;
                                // for example, 2 units of one product and 1 of another store 2.
                                PrefsHelper.setBasketCount(count);
                                // Only this handler keeps the adapter in basketAdapter; the edit
                                // and delete handlers set a new adapter without updating the
                                // field, and clear it once the basket is empty.
                                basketAdapter = new BasketAdapter(temp.data, editCallback, incrementCallback, deleteCallback);
                                binding3.itemList.setAdapter(basketAdapter);
                                updateTotal(BuyBasketFragment.this, temp.data);

                                binding3.loadingView.stop();
                            } else {
                                binding3.itemList.removeAllViews();
                                binding3.captionText.setVisibility(View.VISIBLE);
                                binding3.subtitleText.setText("");
                                binding3.secondaryList.setVisibility(View.GONE);

                                binding3.loadingView.stop();
                            }
                        }else {
                            binding3.itemList.removeAllViews();
                            binding3.captionText.setVisibility(View.VISIBLE);
                            binding3.subtitleText.setText("");
                            binding3.secondaryList.setVisibility(View.GONE);

                            binding3.loadingView.stop();
                        }
                    } else {
                        binding3.itemList.removeAllViews();
                        binding3.captionText.setVisibility(View.VISIBLE);
                        binding3.subtitleText.setText("");
                        binding3.secondaryList.setVisibility(View.GONE);

                        binding3.loadingView.stop();
                    }

                } else {
                    binding3.itemList.removeAllViews();
                    binding3.captionText.setVisibility(View.VISIBLE);
                    binding3.subtitleText.setText("");
                    binding3.secondaryList.setVisibility(View.GONE);

                    binding3.loadingView.stop();
                }
            }
        });
        viewModel.editProductBasketLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object storeBasketResponseObject) {
                if (storeBasketResponseObject != null) {
                    StoreBasketResponseObject temp = ((StoreBasketResponseObject) storeBasketResponseObject);
                    String status = temp.status;
                    String msg = temp.msg;
                    Boolean showMsg = temp.showMsg;
                    String showMsgType = temp.showMsgType;


                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {
                        if (temp.data != null) {
                            if (temp.data.size() > 0) {
                                int count = temp.data.size();
                                PrefsHelper.setBasketCount(count);
                                BasketAdapter adapter = new BasketAdapter(temp.data, editCallback, incrementCallback, deleteCallback);
                                binding3.itemList.setAdapter(adapter);
                                updateTotal(BuyBasketFragment.this, temp.data);
                            } else {
                                // An edit that empties the basket nulls basketAdapter, so the
                                // imageTwo button stops reacting; unlike the delete handler, this
                                // leaves the stored basket count unchanged.
                                basketAdapter = null;
                                binding3.itemList.removeAllViews();
                                binding3.captionText.setVisibility(View.VISIBLE);
                                binding3.subtitleText.setText("");
                                binding3.secondaryList.setVisibility(View.GONE);

                            }
                        }else {
                            basketAdapter = null;
                            binding3.itemList.removeAllViews();
                            binding3.captionText.setVisibility(View.VISIBLE);
                            binding3.subtitleText.setText("");
                            binding3.secondaryList.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs on every path; a rejected response leaves the previous rows on screen.
                binding3.loadingView.stop();
            }
        });

        viewModel.deleteProductFromBasketLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object storeBasketResponseObject) {
                if (storeBasketResponseObject != null) {

                    StoreBasketResponseObject temp = ((StoreBasketResponseObject) storeBasketResponseObject);
                    String status = temp.status;
                    String msg = temp.msg;
                    Boolean showMsg = temp.showMsg;
                    String showMsgType = temp.showMsgType;


                    // Accepted responses with rows refresh the list, the count and the total in
                    // the same way as the edit handler.
                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {
                        if (temp.data != null) {
                            if (temp.data.size() > 0) {
                                int count = temp.data.size();
                                PrefsHelper.setBasketCount(count);
                                BasketAdapter adapter = new BasketAdapter(temp.data, editCallback, incrementCallback, deleteCallback);
                                binding3.itemList.setAdapter(adapter);
                                updateTotal(BuyBasketFragment.this, temp.data);
                            } else {
                                // An emptied basket stores a count of 0 and detaches the adapter
                                // before clearing the views and showing the empty state; null data
                                // takes the same steps.
                                PrefsHelper.setBasketCount(0);
                                basketAdapter = null;
                                binding3.itemList.setAdapter(null);
                                binding3.itemList.removeAllViews();
                                binding3.captionText.setVisibility(View.VISIBLE);
                                binding3.subtitleText.setText("");
                                binding3.secondaryList.setVisibility(View.GONE);

                            }
                        }else {
                            PrefsHelper.setBasketCount(0);
                            basketAdapter = null;
                            binding3.itemList.setAdapter(null);
                            binding3.itemList.removeAllViews();
                            binding3.captionText.setVisibility(View.VISIBLE);
                            binding3.subtitleText.setText("");
                            binding3.secondaryList.setVisibility(View.GONE);
                        }
                    }
                }
                binding3.loadingView.stop();
            }
        });
    }

    /**
     * Sums discounted unit price times count into a long and writes it to subtitleText after a
     * fixed label, formatted by AppUtils.formatLongWithSeparators. For example, one item at 15000
     * with count 2 and another at 5000 with count 1 give 35000. An empty list gives 0, although
     * the callers shown pass only non-empty lists.
     */
    public static void updateTotal(BuyBasketFragment fragment, List<BasketProductDetailModel> dynamicDetailModels) {
        long total = 0L;
        for (BasketProductDetailModel model : dynamicDetailModels) {
            total += DynamicDetailFragment.getDiscountedPrice(model.getProduct()) * model.getCount();
        }

        fragment.binding3.subtitleText.setText("مبلغ کل: " + AppUtils.formatLongWithSeparators(total, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the prepayment fragment only when it exists and is visible;
        // otherwise the result goes no further than the super call.
        if (childFragment != null && childFragment.isVisible()) {
            childFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // binding3 keeps the binding typed as PanelBinding for all later handlers and listener
            // classes.
            binding3 = (PanelBinding) binding;

            // The loader starts before the basket request; the basket observer stops it on every
            // path.
            binding3.loadingView.start();

            viewModel.getProductBasket(PrefsHelper.getBasketId());

            setClickListeners();
            observeViewModel();

        } catch (Exception e) {
            e.printStackTrace();
        }
        binding3.executePendingBindings();
    }
}
