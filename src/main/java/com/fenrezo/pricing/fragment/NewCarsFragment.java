/*
 * Shows new-car prices in a RecyclerView, with price and alphabetical sort toggles and a text
 * filter driven by the host activity's search view. Car data lives in the static cars list, which
 * outlives any fragment view: preloadCars seeds it from CarPriceCache, and loadCars asks ApiClient
 * for fresh data when the last fetch is over 12 hours old and no request is running. A successful
 * response goes to CarsLoadTask, which decrypts, Base64-decodes and parses XML in the background,
 * saves the result to the cache, then on the UI thread swaps cars and notifies the LoadListener.
 * Each rebuild inserts null placeholders into cars through insertAdSlots and copies cars into
 * displayedCars, the list the adapter renders; filtering rewrites only displayedCars.
 */
package com.fenrezo.pricing.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.fenrezo.pricing.R;
import com.fenrezo.pricing.activity.MainActivity;
import com.fenrezo.pricing.adapter.recyclerAdapter.NewCarAdapter;
import com.fenrezo.pricing.data.CarPriceCache;
import com.fenrezo.pricing.interfaces.SearchableFragment;
import com.fenrezo.pricing.sync.CoinSyncer;
import com.fenrezo.pricing.model.Address;
import com.fenrezo.pricing.model.CarItem;
import com.fenrezo.pricing.util.AppConfig;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.DeviceUtils;
import com.fenrezo.pricing.util.PriceFormatter;
import com.fenrezo.pricing.network.ApiClient;
import com.velvelio.ui.toast.ToastUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewCarsFragment extends BaseFragment2 implements SearchableFragment {
    /**
     * Static, like listener and sortMode: set when a request is sent and cleared in failure or at
     * the end of handleResult, so a second loadCars call during that time starts no request.
     */
    private static boolean loading;

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.wait)
    View wait;
    @BindView(R.id.marketPriceTitleTV)
    TextView marketPriceTitleTV;
    @BindView(R.id.alphabeticalIV)
    ImageView alphabeticalIV;

    /**
     * Shared by every instance and by CarsLoadTask; may hold null placeholders, and sortCars in
     * Default mode replaces it with the list from CarPriceCache.
     */
    public static ArrayList<CarItem> cars;
    /**
     * The same list instance handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<CarItem> displayedCars;
    private RecyclerView.LayoutManager layoutManager;
    private NewCarAdapter adapter;
    private com.h6ah4i.android.widget.advrecyclerview.c.a_2 touchManager;

    private static SortMode sortMode = SortMode.Default;
    /**
     * Only the most recent loadCars caller is kept, and the request callbacks read this field when
     * they fire, so a newer caller receives the rest of an earlier request's events.
     */
    private static LoadListener listener;

    public NewCarsFragment() {
        super("NewCarsFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_cars, container, false);

        ButterKnife.bind(this, rootView);

        setupRecyclerView();
        setupAdapter();

        loadCars(getContext(), new LoadListener() {
            @Override
            public void onLoadStart() {
                wait.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestSuccess() {

            }

            @Override
            public void onRequestFailure() {
                wait.setVisibility(View.GONE);
            }

            @Override
            public void onCarsReady() {

                // Fresh data arrives in cache order, so the sort mode and icons go back to Default
                // before the list is rebuilt.
                if (cars != null && cars.size() > 0 && adapter != null) {
                    resetSortIcons();
                    int adPosition = findAdPosition();
                    insertAdSlots();
                    displayedCars.clear();
                    displayedCars.addAll(cars);
                    adapter.setDefaultViewType(adPosition);
                    adapter.notifyDataSetChanged();
                }

                hideWait();
            }
        });

        return rootView;
    }

    private static void loadCars(Context context, LoadListener loadListener) {
        listener = loadListener;
        // When a request is already running, the new listener hears onLoadStart now and the
        // remaining events when that request ends.
        if(loading && listener != null)
            listener.onLoadStart();
        long lastFetchDate = AppConfig.getInstance().getLastFetchTime();
        long now = System.currentTimeMillis();
        // Prices are fetched again only after 12 hours
        if (!loading && now - lastFetchDate > 12 * 60 * 60 * 1000) {
            LatLng coordinates = AppConfig.getInstance().getLocation();
            Address address = AppConfig.getInstance().getAddress();
            if(listener != null)
                listener.onLoadStart();
            loading = true;
            ApiClient.getNewCarPrices("", context.getPackageName(), 0,
                    address.getCountry(), address.getProvince(), address.getCity(), address.getStreet(),
                    CoinSyncer.encode(coordinates.latitude), CoinSyncer.encode(coordinates.longitude),
                    DeviceUtils.getDeviceId(context),
                    AppUtils.STORE.name(), AppUtils.getVersionName(context),
                    new Callback<String>() {
                        @Override
                        public void success(String s, Response response) {

                            if(listener != null)
                                listener.onRequestSuccess();

                            Log.d("PRICING", "success");
                            // Recorded before parsing, so a response that parses to no cars still
                            // holds off the next request for 12 hours.
                            AppConfig.getInstance().setLastFetchTime(System.currentTimeMillis());
                            // Parsing runs off the UI thread; loading stays true until
                            // handleResult finishes.
                            new CarsLoadTask(s).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if(listener != null)
                                listener.onRequestFailure();

                            // Clearing the flag without touching the fetch time lets the next
                            // loadCars call retry at once.
                            loading = false;
                            Log.d("PRICING", "fail");
                        }
                    });
        }
    }

    @OnClick(R.id.marketPriceTitleTV)
    void onMarketPriceTitleClick() {
        // Cycles Default, PriceIncreasing, PriceDecreasing, then back to Default; any search terms
        // held by the adapter are applied again to the re-sorted list.
        if (sortMode == SortMode.Default)
            sortMode = SortMode.PriceIncreasing;
        else if (sortMode == SortMode.PriceIncreasing)
            sortMode = SortMode.PriceDecreasing;
        else
            sortMode = SortMode.Default;

        showSortTooltip();
        cars = sortCars();
        insertAdSlots();
        displayedCars.clear();
        displayedCars.addAll(cars);

        String[] translations = adapter.getTranslations();
        if (translations != null)
            filterCars(translations);
        else
            adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.alphabeticalIV)
    void onAlphabeticalIVClick() {
        // From either price mode a tap goes to alphabetical; only a second tap returns to Default.
        if (sortMode == SortMode.alphabetical)
            sortMode = SortMode.Default;
        else
            sortMode = SortMode.alphabetical;

        showSortTooltip();
        cars = sortCars();
        insertAdSlots();
        displayedCars.clear();
        displayedCars.addAll(cars);

        String[] translations = adapter.getTranslations();
        if (translations != null)
            filterCars(translations);
        else
            adapter.notifyDataSetChanged();
    }

    /**
     * Places the toast 16 dp below the control that sets the current mode; Default uses the price
     * title.
     */
    void showSortTooltip() {
        int[] toastPos = new int[2];
        switch (sortMode) {
            case alphabetical:
                alphabeticalIV.getLocationOnScreen(toastPos);
                toastPos[1] += PriceFormatter.dpToPx(getContext(), 16.0F);
                ToastUtil.showAt(getString(R.string.alphabetical_sort), toastPos);
                break;
            case PriceDecreasing:
                marketPriceTitleTV.getLocationOnScreen(toastPos);
                toastPos[1] += PriceFormatter.dpToPx(getContext(), 16.0F);
                ToastUtil.showAt(getString(R.string.price_decreasing_sort), toastPos);
                break;
            case PriceIncreasing:
                marketPriceTitleTV.getLocationOnScreen(toastPos);
                toastPos[1] += PriceFormatter.dpToPx(getContext(), 16.0F);
                ToastUtil.showAt(getString(R.string.price_increasing_sort), toastPos);
                break;
            default:
                marketPriceTitleTV.getLocationOnScreen(toastPos);
                toastPos[1] += PriceFormatter.dpToPx(getContext(), 16.0F);
                ToastUtil.showAt(getString(R.string.default_order), toastPos);
                break;
        }

    }

    private void resetSortIcons() {
        sortMode = SortMode.Default;
        marketPriceTitleTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_deactive, 0, 0, 0);
        alphabeticalIV.setImageResource(R.drawable.sort_deactive_alphabetical);
    }

    private void hideWait() {
        wait.setVisibility(View.GONE);
    }

    /**
     * Nested scrolling is turned off and touchManager is attached only after the layout manager
     * and animator are set.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        touchManager = new com.h6ah4i.android.widget.advrecyclerview.c.a_2();
        touchManager.b(true);
        touchManager.a(true);
        RecyclerView.ItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.a.c_2();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(animator);
        touchManager.a(recyclerView);
    }

    private void setupAdapter() {
        // A missing or empty list, or a non-default mode left over from an earlier view, is reset
        // to Default, which takes the list straight from CarPriceCache.
        if (cars == null || cars.size() == 0 || sortMode != SortMode.Default) {
            sortMode = SortMode.Default;
            cars = sortCars();
        }
        if (displayedCars == null)
            displayedCars = new ArrayList<>();
        int adPosition = findAdPosition();
        // Drops placeholders left by an earlier view before insertAdSlots adds new ones.
        cars.removeAll(Collections.singleton(null));
        insertAdSlots();
        displayedCars.clear();
        displayedCars.addAll(cars);
        // The adapter is created once and keeps displayedCars; later calls only notify it.
        if (adapter == null) {
            adapter = new NewCarAdapter((MainActivity) getActivity(), displayedCars, adPosition);
            recyclerView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    /**
     * Fills cars from the cache and fetches from the network, with no listener, only when the
     * cache gives nothing.
     */
    public static void preloadCars(Context context) {
        cars = CarPriceCache.getInstance().getCars();
        if(cars == null || cars.size() == 0)
            loadCars(context, null);
    }

    /**
     * Finds the first non-null item after index 0 with empty ad field id and empty company, and
     * returns 1 if its name is empty, 2 if not; with no such item it returns 1. Example: such an
     * item at index 3 named "X" gives 2.
     */
    private int findAdPosition() {
        for (int i = 1; i < cars.size(); i++) {
            CarItem item = cars.get(i);
            if(item == null)
                continue;
            if (TextUtils.isEmpty(item.getAdFieldId()) && TextUtils.isEmpty(item.getCompany()))
                if (TextUtils.isEmpty(item.getName())) {
                    return 1;
                } else {
                    return 2;
                }
        }
        return 1;
    }

    // Puts a null placeholder at a random position in every block of 40 items
    private void insertAdSlots() {
        // With ads disabled nothing is inserted.
        if(!AppConfig.getInstance().isAdsEnabled())
            return;
        // Example for 100 items: a null lands in 2..41 (size 101), then in 42..81 (size 102); the
        // third pick is in 82..121 and is appended if it is 102 or more, ending the loop. A list
        // of fewer than 3 items gets no placeholder.
        int i = 2;
        while (i < cars.size()) {
            int num = (int) (Math.random() * 40) + i;
            if (num >= cars.size()) {
                cars.add(null);
                return;
            } else
                cars.add(num, null);
            i+=40;
        }
    }

    /**
     * Default returns the cache list unsorted; every other mode filters and sorts cars in place
     * and returns that same list, and each branch also sets the two sort icons.
     */
    private ArrayList<CarItem> sortCars() {
        if (sortMode == SortMode.Default) {
            marketPriceTitleTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_deactive, 0, 0, 0);
            alphabeticalIV.setImageResource(R.drawable.sort_deactive_alphabetical);
            return CarPriceCache.getInstance().getCars();
        } else {
            for (int i = 0; i < cars.size(); i++) {
                CarItem car = cars.get(i);
                // Drops null placeholders and items with null company, null ad field id and a
                // non-empty feature; all others stay.
                if(car != null && (car.getCompany() != null || car.getAdFieldId() != null || TextUtils.isEmpty(car.getFeature()))) {
                    continue;
                }
                cars.remove(i);
                // Steps back so the element that shifted into index i is checked too.
                i--;
            }
        }
        if (sortMode == SortMode.PriceIncreasing) {
            marketPriceTitleTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_active_down, 0, 0, 0);
            alphabeticalIV.setImageResource(R.drawable.sort_deactive_alphabetical);
            Collections.sort(cars, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareCars((CarItem) o1, (CarItem) o2);
                }

                // Uses the market price, or the agency price when the market price is zero or
                // less, and compares whole thousands, so 12,345,600 and 12,345,900 both give 12345
                // and count as equal.
                public int compareCars(CarItem car1, CarItem car2) {
                    long marketPrice1 = car1.getMarketPrice();

                    marketPrice1 = marketPrice1 <= 0 ?  car1.getAgencyPrice() : marketPrice1;

                    long marketPrice2 = car2.getMarketPrice();
                    marketPrice2 = marketPrice2 <= 0 ?  car2.getAgencyPrice() : marketPrice2;

                    return (int) (marketPrice1 / 1000 - marketPrice2 / 1000);
                }
            });
        } else if(sortMode == SortMode.PriceDecreasing) {
            marketPriceTitleTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_active_up, 0, 0, 0);
            alphabeticalIV.setImageResource(R.drawable.sort_deactive_alphabetical);
            Collections.sort(cars, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareCars((CarItem) o1, (CarItem) o2);
                }

                public int compareCars(CarItem car_big, CarItem car_small) {
                    long marketPrice1 = car_big.getMarketPrice();
                    marketPrice1 = marketPrice1 <= 0 ?  car_big.getAgencyPrice() : marketPrice1;
                    long marketPrice2 = car_small.getMarketPrice();
                    marketPrice2 = marketPrice2 <= 0 ?  car_small.getAgencyPrice() : marketPrice2;

                    // Same price rule with the sign flipped, so higher prices sort first:
                    // 20,000,000 against 15,000,000 gives -20000 + 15000 = -5000.
                    return (int) (-marketPrice1 / 1000 + marketPrice2 / 1000);
                }
            });
        } else {
            marketPriceTitleTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_deactive, 0, 0, 0);
            alphabeticalIV.setImageResource(R.drawable.sort_active_alphabetical);
            // Uses CarItem's own natural ordering.
            Collections.sort(cars);
        }

        return cars;
    }

    /**
     * Releases touchManager, detaches the animator and adapter from the RecyclerView, passes the
     * adapter to c_2.a and drops each reference before the base version runs.
     */
    @Override
    public void f() {
        if (touchManager != null) {
            touchManager.b();
            touchManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            com.h6ah4i.android.widget.advrecyclerview.d.c_2.a(adapter);
            adapter = null;
        }
        layoutManager = null;
        super.f();
    }

    @Override
    protected int getTitleResId() {
        return R.string.car_list_day_price;
    }

    /**
     * Returns true when a filter was applied. Queries shorter than 2 characters clear it; longer
     * ones are trimmed and split on the regex pattern in R.string.search_extra_chars, and the
     * terms are handed to the adapter first.
     */
    private boolean search(String query) {
        String[] translations = null;
        if (query != null && query.length() >= 2)
            translations = query.trim().split(getString(R.string.search_extra_chars));

        if (adapter != null)
            adapter.setTranslations(translations);
        // A query of two spaces trims to "" and splits to [""], so it is treated as no filter.
        if (translations == null || translations.length <= 0 || translations[0].equalsIgnoreCase(""))
            translations = null;

        if (translations != null) {
            filterCars(translations);
            return true;
        } else {
            displayedCars.clear();
            displayedCars.addAll(cars);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            return false;

        }
    }

    /**
     * Keeps a car only if every term is a case-sensitive substring of its company, name or
     * feature; placeholders are skipped, so a filtered view has none. Example: terms ["Sed",
     * "Auto"] keep a car named "Sedan" with feature "Automatic" and drop one lacking "Auto".
     */
    private void filterCars(String[] translations) {
        displayedCars.clear();
        int carsSize = cars.size();
        for (int carIndex = 0; carIndex < carsSize; carIndex++) {
            CarItem carItem = cars.get(carIndex);
            if(carItem == null)
                continue;
            for (int i = 0; i < translations.length; i++) {
                if (!(carItem.getCompany() != null && carItem.getCompany().contains(translations[i]) ||
                        carItem.getName() != null && carItem.getName().contains(translations[i]) ||
                        carItem.getFeature() != null && carItem.getFeature().contains(translations[i])) )
                    break;
                // Reached only when no earlier term broke out, so the car is added after its last
                // term matches.
                if (i == translations.length - 1)
                    displayedCars.add(carItem);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        // Hides the keyboard only when r() returns true and a view in the activity holds focus.
        if (r()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onQueryTextSubmit(String query) {
        // A non-empty submit clears the terms on the adapter and shows the full list again.
        if (query.length() > 0) {
            adapter.setTranslations(null);
            displayedCars.clear();
            displayedCars.addAll(cars);
            adapter.notifyDataSetChanged();
        }
        hideKeyboard();
    }

    @Override
    public void onQueryTextChange(String newText) {
        search(newText);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The host must be MainActivity; it receives the menu's SearchView and sets it up.
        inflater.inflate(R.menu.actions, menu);
        ((MainActivity) getActivity()).searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        ((MainActivity) getActivity()).setupSearchView();

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Static, so it holds no fragment reference and reports back only through the static cars,
     * listener and loading fields.
     */
    static class CarsLoadTask extends AsyncTask<Void, Void, ArrayList<CarItem>> {
        private String json;

        CarsLoadTask(String data) {
            json = data;
        }

        @Override
        protected ArrayList<CarItem> doInBackground(Void... params) {
            ArrayList<CarItem> parsedCars = fetchCars(params);

            return parsedCars;
        }

        protected ArrayList<CarItem> fetchCars(Void... params) {
            return decodeAndParse(json);
        }

        @Override
        protected void onPostExecute(ArrayList<CarItem> parsedCars) {

            handleResult(parsedCars);

        }

        /**
         * Runs on the UI thread and expects a non-null list; loading is cleared only after
         * onCarsReady.
         */
        protected void handleResult(ArrayList<CarItem> parsedCars) {

            Log.d("PRICING", "onPost: " + parsedCars.size());
            // An empty parse leaves the current list untouched. This runs on the UI thread, so
            // cars is swapped before onCarsReady. The old list is cleared, but displayedCars is a
            // separate list and keeps its items until onCarsReady refills it.
            if (parsedCars.size() > 0) {
                NewCarsFragment.cars.clear();
                // Takes the list from CarPriceCache rather than parsedCars; parseDocument saved
                // parsedCars there in the background just before.
                NewCarsFragment.cars = CarPriceCache.getInstance().getCars();
            }
            if(listener != null)
                listener.onCarsReady();

            loading = false;
        }

        private ArrayList<CarItem> decodeAndParse(String output) {
            // The payload is decrypted with AppUtils.ENCRYPTION_KEY, then Base64-decoded with
            // default flags, and the bytes are read as UTF-8 XML.
            String jsonDecrypted = AppUtils.decrypt(AppUtils.ENCRYPTION_KEY, output);
            // The payload carries '$' and '@' in place of the Base64 characters '/' and '='
            byte[] decoded = Base64.decode(jsonDecrypted.replace("$", "/").replace("@", "="), 0);
            String xml = new String(decoded, Charset.forName("utf-8"));
            return parseXml(xml);

        }

        private ArrayList<CarItem> parseXml(String xmlString) {
            Document doc = AppUtils.parseXml(xmlString);
            return parseDocument(doc);
        }

        /**
         * Each element child of the root becomes one CarItem, and text nodes between them are
         * skipped. getAttribute returns "" for a missing attribute, so a missing numeric attribute
         * makes valueOf throw NumberFormatException and ends the task; inl counts as true only
         * when it equals 1.
         */
        ArrayList<CarItem> parseDocument(Document doc) {


            ArrayList<CarItem> cars = new ArrayList<>();


            NodeList nodeList = doc.getDocumentElement().getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++) {

                Node node = nodeList.item(i);
                if (node instanceof Element) {
                    Element element = (Element) node;
                    CarItem car = new CarItem(
                            -1,
                            Long.valueOf(element.getAttribute("mkt_price")),
                            Long.valueOf(element.getAttribute("agy_price")),
                            element.getAttribute("company"),
                            element.getAttribute("name"),
                            element.getAttribute("feature"),
                            Integer.valueOf(element.getAttribute("inl")) == 1,
                            Long.valueOf(element.getAttribute("time")),
                            element.getAttribute("ad_field_id"),
                            element.getAttribute("ad_img_link"),
                            element.getAttribute("ad_tg1"),
                            element.getAttribute("ad_tg2")
                    );

                    cars.add(car);
                }
            }

            // An empty parse leaves the cache untouched. The current list is swapped later, in
            // handleResult.
            if (cars.size() > 0) {
                // Runs on the background thread, before handleResult reads the cache.
                CarPriceCache.getInstance().saveCars(cars);
            }

            return cars;
        }

    }

    /**
     * Calls come in this order: onLoadStart, then onRequestSuccess or onRequestFailure;
     * onCarsReady follows only a success, once parsing is done.
     */
    interface LoadListener {
        void onLoadStart();
        void onRequestSuccess();
        void onRequestFailure();
        void onCarsReady();
    }
    private enum SortMode {
        Default, PriceIncreasing, PriceDecreasing, alphabetical
    }
}
