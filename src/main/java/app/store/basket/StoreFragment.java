/*
 * Builds the store home screen and its product search. When the view is created, it requests the
 * store page and the category list, configures the search view and registers observers. The store
 * page observer then adds one row per container to mainLinear: an optional title and a FrameLayout
 * holding a reversed horizontal RecyclerView. Item taps go through itemCallback, which fetches and
 * opens products or opens category lists. If categories have not arrived yet, it first waits
 * behind a progress dialog while StoreCategoriesCallback fills categories and replays the tap. One
 * Handler drives auto-advance for sliders and is cleared in onDestroyView.
 */
package app.store.basket;
import core.shared.app.ui.store.ProductsFragment;
import core.shared.app.ui.store.StoreResultFragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.fragment.app.FragmentManager;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.lifecycle.ViewModelProviders;

import app.util.AppUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rd.PageIndicatorView;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreContainersModel;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreItemsModel;
import com.velvelio.carfriend.mvvm.network.apiModel.StorePageResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.StoreViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.StoreItemCallback;

import app.adapter.DynamicDetailAdapter;
import app.ui.adapter.StoreBannerAdapter;
import app.ui.adapter.StoreItemsAdapter;
import app.ui.adapter.StoreItemsAdapter2;
import app.ui.adapter.StoreSliderAdapter;
import app.base.BindingFragment;
import app.prefs.PrefsHelper;
import app.databinding.SearchScreenBaseBinding;
import app.util.AppFonts;
import app.util2.ToastUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.SnapHelper;
import com.rd.animation.type.AnimationType;

import java.util.List;

public class StoreFragment extends BindingFragment<SearchScreenBaseBinding, AndroidViewModel> {
    /**
     * Null until StoreCategoriesCallback stores the processed response; itemCallback treats null
     * or empty as not loaded and requests the list again.
     */
    public List<DynamicModel_Save> categories;
    /**
     * loadingDialog and pendingItem are set only when a category tap has to wait for categories,
     * and StoreCategoriesCallback reads both.
     */
    public Dialog loadingDialog;
    public StoreItemsModel pendingItem;
    /**
     * Only the latest slider runnable is kept: before a new one is posted, the earlier one is
     * removed from the old handler.
     */
    public Handler handler;
    public Runnable sliderRunnable;
    /**
     * Filled in setupSearchView; its widthPixels sizes container rows and is passed to the
     * adapters, so setupSearchView must run before the page observer draws anything.
     */
    public DisplayMetrics displayMetrics;
    public SearchScreenBaseBinding binding32;
    public StoreViewModel viewModel;
    public ProductsFragment productsFragment;
    public StoreResultFragment storeResultFragment;
    /**
     * Turns request failures into toasts; a not-found result shows nothing.
     */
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
    /**
     * Dispatches a tapped store item by case-insensitive type; a type other than product, category
     * or categoryEnd does nothing.
     */
    public StoreItemCallback itemCallback = new StoreItemCallback() {
        @Override
        public void onReceive(StoreItemsModel item) {
            if (item.getType().equalsIgnoreCase("product")) {
                // The loader started here is stopped by the single product observer, which then
                // opens the product.
                binding32.loader.start();
                viewModel.getStoreSingleProduct(item.getId());
            } else if (item.getType().equalsIgnoreCase("category")) {
                if (categories != null && categories.size() > 0)
                    ((MainActivity) activity).openVehicleFragmentWithList(item.getTitle(), true, categories, item.getUuid(), false, true);
                else {
                    // Without loaded categories, the tap is stored and categories are requested
                    // again. Only the latest tap is kept if several arrive before the list does.
                    loadingDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                    loadingDialog.show();
                    pendingItem = item;
                    viewModel.getStoreCategories();
                }
            } else if (item.getType().equalsIgnoreCase("categoryEnd")) {
                // Same as the category branch except that false is passed as the second argument
                // to openVehicleFragmentWithList.
                if (categories != null && categories.size() > 0)
                    ((MainActivity) activity).openVehicleFragmentWithList(item.getTitle(), false, categories, item.getUuid(), false, true);
                else {
                    loadingDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                    loadingDialog.show();
                    pendingItem = item;
                    viewModel.getStoreCategories();
                }
            }
        }
    };

    /**
     * Creates a new StoreFavFragment and puts it in storeMainContainer through the child fragment
     * manager, with a fast fade. The new instance replaces any earlier one held in
     * productsFragment.
     */
    public static void showCategoryFragment(StoreFragment storeFragment) {
        storeFragment.productsFragment = new ProductsFragment();
        FragmentManager fm;
        fm = storeFragment.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        // add leaves any fragment already in storeMainContainer attached beneath the new one, and
        // the transaction is not put on the back stack.
        transaction.add(R.id.storeMainContainer, storeFragment.productsFragment);
        transaction.commit();
    }

    /**
     * Works like showCategoryFragment but adds a new StoreResultFragment and keeps it in
     * storeResultFragment.
     */
    public static void showProductsFragment(StoreFragment storeFragment) {
        storeFragment.storeResultFragment = new StoreResultFragment();
        FragmentManager fm;
        fm = storeFragment.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.storeMainContainer, storeFragment.storeResultFragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(StoreViewModel.class);
        return viewModel;
    }

    public final void setupSearchView() {
        // Both requests go out before observeLiveData registers observers; LiveData still delivers
        // the latest value once an observer is registered.
        viewModel.getStorePage();
        viewModel.getStoreCategories();

        // Started here, this loader is stopped by the store page observer on both success and
        // failure.
        binding32.loader.start();
        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        binding32.materialSearchView.setHint(getResources().getString(R.string.doSearchOnShopHintText));
        binding32.materialSearchView.setCloseOnTintClick(true);
        binding32.materialSearchView.setSearchBarHeight((int) AppUtils.dpToPxWithSystemMetrics(56));
        binding32.materialSearchView.setShouldAnimate(true);
        binding32.materialSearchView.setSuggestionBackground(R.color.white);
        binding32.materialSearchView.setSearchBarColor(getResources().getColor(R.color.white));
        binding32.materialSearchView.setBackgroundColor(getResources().getColor(R.color.full_transparent));
        binding32.materialSearchView.setBackNotClose(true);
        // Every search listener gets this fragment to act on.
        binding32.materialSearchView.setSearchBackListener(new SearchClosedListener(this));
        binding32.materialSearchView.setOnQueryTextListener(new SearchQueryListener(this));
        binding32.materialSearchView.setOnItemClickListener(new SuggestionClickListener(this));
        binding32.materialSearchView.setSearchViewListener(new SearchViewCloseListener(this));
        binding32.searchButton.setOnClickListener(new SearchOpenClickListener(this));
    }

    /**
     * Registers the observers for search, single product, categories and the store page, all tied
     * to this fragment's view lifecycle.
     */
    public final void observeLiveData() {
        // The search observer shows a two-column grid of results; a null result, or one that
        // ToastUtils.handleResponse rejects, shows a fixed message in notFoundText instead.
        viewModel.setSearchProductLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result != null && ToastUtils.handleResponse(result.status, result.msg, result.showMsg, result.showMsgType,
                    activity, errorCallback)) {
                binding32.materialSearchView.setProgress(false);
                binding32.searchRecycler.setVisibility(View.VISIBLE);
                binding32.searchRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
                // An empty or null data list keeps the recycler visible and shows a different
                // fixed message in notFoundText.
                if (result.data != null && result.data.size() > 0) {
                    List<DynamicDetailModel_Save> items = result.data;
                    AppUtils.applyProductProperties(items);
                    result.data = items;
                    binding32.notFoundText.setVisibility(View.GONE);
                    DynamicDetailAdapter adapter = new DynamicDetailAdapter(result.data, "GRID_2C_TCI",
                            new ProductClickListener(this));
                    // The results adapter is wrapped so that items fade in over 500 ms.
                    AnimationAdapter wrappedAdapter = new AlphaInAnimationAdapter(adapter);
                    wrappedAdapter.setDuration(500);
                    binding32.searchRecycler.setAdapter(wrappedAdapter);
                } else {
                    binding32.notFoundText.setText("موردی یافت نشد");
                    binding32.notFoundText.setVisibility(View.VISIBLE);
                }
            } else {
                binding32.notFoundText.setText("مشکلی پیش آمده است");
                binding32.notFoundText.setVisibility(View.VISIBLE);
            }
        });

        // Only the first product in the response is opened. A null result or an empty product
        // list opens nothing.
        viewModel.getStoreSingleProductLiveData().observe(getViewLifecycleOwner(), new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject result) {
                if (result != null && ToastUtils.handleResponse(result.status, result.msg, result.showMsg, result.showMsgType,
                        activity, errorCallback)) {
                    binding32.loader.stop();
                    if (result.data == null || result.data.isEmpty())
                        return;
                    List<DynamicDetailModel_Save> items = result.data;
                    AppUtils.applyProductProperties(items);
                    result.data = items;
                    ((MainActivity) activity).openDynamicDetail(result.data.get(0), true);
                }
            }
        });

        // Categories are not stored here: the response goes to
        // DynamicDatabaseHandler.asyncCreateObjectTrees, which passes its result to
        // StoreCategoriesCallback. A failed response leaves categories as it was.
        viewModel.getStoreCategoriesLiveData().observe(getViewLifecycleOwner(), new Observer<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject result) {
                if (result != null && ToastUtils.handleResponse(result.status, result.msg, result.showMsg,
                        result.showMsgType, activity, errorCallback)) {
                    List<DynamicModel_Save> items = result.data;
                    AppUtils.applyCategoryProperties(items);
                    result.data = items;
                    new DynamicDatabaseHandler.asyncCreateObjectTrees(result, new StoreCategoriesCallback(StoreFragment.this)).execute();
                }
            }
        });

        viewModel.getStorePageLiveData().observe(getViewLifecycleOwner(), new Observer<StorePageResponseObject>() {
            @Override
            public void onChanged(StorePageResponseObject result) {
                if (result != null && ToastUtils.handleResponse(result.status, result.msg, result.showMsg, result.showMsgType,
                        activity, errorCallback)) {
                    // Each container is turned into an optional title followed by one FrameLayout
                    // row, in the order the response gives.
                    if (result.extra_data != null && result.extra_data.containers != null && result.extra_data.containers.size() > 0) {
                        List<StoreContainersModel> containers = result.extra_data.containers;
                        for (int i = 0; i < containers.size(); i++) {
                            // A title is added only when it is non-null and non-empty.
                            if (containers.get(i).getTitle() != null && containers.get(i).getTitle().isEmpty() == false) {
                                TextView titleText = new TextView(activity);
                                titleText.setText(containers.get(i).getTitle());
                                AppFonts.getInstance(activity);
                                titleText.setTypeface(AppFonts.titleTypeface);
                                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                if (PrefsHelper.isNightModeState())
                                    titleText.setTextColor(getResources().getColor(R.color.darkTextColor));
                                else
                                    titleText.setTextColor(getResources().getColor(R.color.lightTextColor));
                                LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                titleTextParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                                titleTextParams.rightMargin = (int) AppUtils.dpToPxWithSystemMetrics(15);
                                titleTextParams.bottomMargin = (int) AppUtils.dpToPxWithSystemMetrics(3);
                                titleTextParams.topMargin = (int) AppUtils.dpToPxWithSystemMetrics(5);
                                binding32.mainLinear.addView(titleText, titleTextParams);
                            }
                            final FrameLayout centerLayout = new FrameLayout(activity);
                            // The default height is AppUtils.dpToPxWithSystemMetrics(80). A height given in the response is
                            // a percentage of the screen width. For example, "50" on a 1080 px
                            // wide screen gives 540 px.
                            int height = (int) AppUtils.dpToPxWithSystemMetrics(80);
                            // The height must be an integer string; otherwise Integer.parseInt
                            // throws NumberFormatException.
                            if (containers.get(i).getHeight() != null && containers.get(i).getHeight().isEmpty() == false) {
                                int heightValue = Integer.parseInt(containers.get(i).getHeight());
                                height = (int) ((heightValue * displayMetrics.widthPixels) / 100f);
                            }
                            // The circle and list types ignore any given height: a circle with
                            // height "50" still ends up 100 dp tall.
                            if (containers.get(i).getType().equalsIgnoreCase("circle"))
                                height = (int) AppUtils.dpToPxWithSystemMetrics(100);
                            else if (containers.get(i).getType().equalsIgnoreCase("list"))
                                height = (int) AppUtils.dpToPxWithSystemMetrics(250);
                            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, height);
                            FrameLayout.LayoutParams containerChildParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            containerParams.bottomMargin = (int) AppUtils.dpToPxWithSystemMetrics(5);
                            binding32.mainLinear.addView(centerLayout, containerParams);
                            // A slider with null or no items, or a container of any type other
                            // than these four, leaves its FrameLayout row empty but still sized.
                            if (containers.get(i).getType().equalsIgnoreCase("slider")) {
                                if (containers.get(i).items != null && containers.get(i).items.size() > 0) {
                                    RecyclerView slideRecycler = new RecyclerView(activity);
                                    centerLayout.addView(slideRecycler, containerChildParams);
                                    StoreSliderAdapter adapter = new StoreSliderAdapter(displayMetrics.widthPixels,
                                            containers.get(i).items, itemCallback);
                                    // reverseLayout is true, so adapter position 0 sits at the
                                    // right edge; this is why the indicator maps positions from
                                    // the end.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);
                                    slideRecycler.setLayoutManager(layoutManager);
                                    slideRecycler.setAdapter(adapter);
                                    // PagerSnapHelper settles on one item per fling, and
                                    // ContainerScrollListener reads that item back with
                                    // findSnapView.
                                    SnapHelper snapHelper = new PagerSnapHelper();
                                    snapHelper.attachToRecyclerView(slideRecycler);

                                    PageIndicatorView pageView = new PageIndicatorView(activity);
                                    FrameLayout.LayoutParams pageParams = new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    pageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                                    pageParams.bottomMargin = (int) AppUtils.dpToPxWithSystemMetrics(5);
                                    centerLayout.addView(pageView, pageParams);
                                    pageView.setAnimationType(AnimationType.THIN_WORM);
                                    pageView.setRadius(3);
                                    pageView.setSelectedColor(getResources().getColor(R.color.thumbColor));
                                    pageView.setUnselectedColor(getResources().getColor(R.color.gray_30));
                                    // The count matches the item count, and the initial selection
                                    // size - 1 matches position 0 under the reversed mapping: with
                                    // 5 items, selection 4.
                                    pageView.setCount(containers.get(i).getItems().size());
                                    pageView.setSelection(containers.get(i).getItems().size() - 1);

                                    // Here "this" is the anonymous Observer. The index i lets the
                                    // listener read this container's item count.
                                    slideRecycler.addOnScrollListener(new ContainerScrollListener(this, snapHelper, layoutManager,
                                            pageView, containers, i));

                                    if (containers.get(i).getAutoSliderSpeed() != null && containers.get(i).getAutoSliderSpeed().isEmpty() == false) {
                                        // The speed is used as the delay in milliseconds: "3000"
                                        // posts the first advance 3000 ms later.
                                        int speed = Integer.parseInt(containers.get(i).getAutoSliderSpeed());
                                        if (handler != null && sliderRunnable != null)
                                            handler.removeCallbacks(sliderRunnable);
                                        sliderRunnable = new SliderRunnable(StoreFragment.this, layoutManager, snapHelper,
                                                slideRecycler, speed);
                                        // The Handler is created on the main thread, where
                                        // LiveData delivers onChanged, so the runnable runs there.
                                        handler = new Handler();
                                        handler.postDelayed(sliderRunnable, speed);
                                    }
                                }

                            } else if (containers.get(i).getType().equalsIgnoreCase("circle")) {
                                // Circle rows use StoreBannerAdapter with the container's subtype
                                // and are fixed at 100 dp.
                                RecyclerView slideRecycler = new RecyclerView(activity);
                                centerLayout.addView(slideRecycler, containerChildParams);
                                StoreBannerAdapter adapter = new StoreBannerAdapter(containers.get(i).getSubType(),
                                        containers.get(i).items, itemCallback);
                                slideRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
                                slideRecycler.setAdapter(adapter);

                            } else if (containers.get(i).getType().equalsIgnoreCase("list")) {
                                // List rows get 5 dp side padding, are fixed at 250 dp and receive
                                // the screen width.
                                RecyclerView slideRecycler = new RecyclerView(activity);
                                slideRecycler.setPadding((int) AppUtils.dpToPxWithSystemMetrics(5), 0, (int) AppUtils.dpToPxWithSystemMetrics(5), 0);
                                centerLayout.addView(slideRecycler, containerChildParams);
                                StoreItemsAdapter2 adapter = new StoreItemsAdapter2(displayMetrics.widthPixels,
                                        containers.get(i).items, itemCallback);
                                slideRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
                                slideRecycler.setAdapter(adapter);

                            } else if (containers.get(i).getType().equalsIgnoreCase("banner")) {
                                // Banner rows get 3 dp side padding and keep the height taken from
                                // the response, or 80 dp by default.
                                RecyclerView slideRecycler = new RecyclerView(activity);
                                slideRecycler.setPadding((int) AppUtils.dpToPxWithSystemMetrics(3), 0, (int) AppUtils.dpToPxWithSystemMetrics(3), 0);
                                centerLayout.addView(slideRecycler, containerChildParams);
                                StoreItemsAdapter adapter = new StoreItemsAdapter(containers.get(i).getSubType(),
                                        displayMetrics.widthPixels, containers.get(i).items, itemCallback);
                                slideRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
                                slideRecycler.setAdapter(adapter);
                            }
                        }
                    }
                } else {
                    // A failed or null page response shows the message layout with a retry button.
                    // The text depends on the result of AppUtils.isNetworkAvailable(activity).
                    binding32.messageLayout.setVisibility(View.VISIBLE);
                    TextView messageText = binding32.messageLayout.findViewById(R.id.messageText);
                    Button tryAgain = binding32.messageLayout.findViewById(R.id.retryBtn);
                    tryAgain.setVisibility(View.VISIBLE);
                    tryAgain.setOnClickListener(new ClearBasketClickListener(StoreFragment.this));
                    if (AppUtils.isNetworkAvailable(activity))
                        messageText.setText(getString(R.string.problemExistMessage));
                    else
                        messageText.setText(getString(R.string.checkInternetConnectionText));
                }
                binding32.loader.stop();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 42 with RESULT_OK is read here; the first entry of
        // RecognizerIntent.EXTRA_RESULTS, if non-empty, is set in the search view and submitted.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            try {
                List<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (thingsYouSaid != null && thingsYouSaid.size() > 0) {
                    String text = thingsYouSaid.get(0);
                    if (!TextUtils.isEmpty(text))
                        binding32.materialSearchView.setQuery(text, true);
                }
                // a handled voice result does not reach the superclass
                return;
            } catch (Exception e) {
                // If data is null or reading it throws, the exception is printed and the result
                // falls through to super.
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Removing the pending slider runnable keeps it from running against the slider views
        // after they are torn down.
        if (handler != null && sliderRunnable != null)
            handler.removeCallbacks(sliderRunnable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding32 is assigned before the try so that later code can use it even if setup throws.
        binding32 = (SearchScreenBaseBinding) binding;
        try {
            // setupSearchView comes first so that displayMetrics is filled before an observer can
            // build container rows; if either step throws, the steps after it in the try are
            // skipped.
            setupSearchView();
            observeLiveData();
            binding32.backButton.setOnClickListener(new StoreBackClickListener(this));
            binding32.moreButton.setOnClickListener(new BasketMenuClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding32.executePendingBindings();
    }
}
