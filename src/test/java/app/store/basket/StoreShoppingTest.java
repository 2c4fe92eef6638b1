package app.store.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import app.dynamic.content.DynamicDetailFragment;
import app.dynamic.content.DynamicFragment;
import app.ui.adapter.BasketAdapter;
import app.prefs.PrefsHelper;
import server.ServerRule;

/** The store tab: categories list their products, the search opens a product page, a liked product is listed in the favourites. */
@RunWith(RobolectricTestRunner.class)
public class StoreShoppingTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = start(server, "09120000061");
    }

    /** A logged-in user on the dashboard, with the store enabled. */
    static MainActivity start(ServerRule server, String mobile) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn(mobile);
        PrefsHelper.prefs.edit().putBoolean("storeEnable", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() throws InterruptedException {
        // the store's loading animation runs frame after frame, so the clock is moved on in steps
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static StoreFragment openStore(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_store).performClick();
        idle();
        return (StoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    /** The view of a list row, laid out as on a screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first view of a row that listens for taps. */
    static boolean tap(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (tap(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    static BasketAdapter.BasketViewHolder basketRow(BuyBasketFragment checkout, int position) {
        row(checkout.binding3.itemList, position);
        return (BasketAdapter.BasketViewHolder) checkout.binding3.itemList.findViewHolderForAdapterPosition(position);
    }

    static void menu(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    static DynamicDetailFragment productPage(MainActivity main) {
        assertNotNull("the product page opens", main.cartFragment);
        assertTrue(main.cartFragment.isAdded());
        return main.cartFragment;
    }

    static List<BasketProductDetailModel> serverBasket() throws InterruptedException {
        BuyBasketViewModel basket = new BuyBasketViewModel(RuntimeEnvironment.getApplication());
        basket.getProductBasket(PrefsHelper.getBasketId());
        return await(basket.getProductToBasketLiveData()).data;
    }

    @Test
    public void categoriesListProductsAndTheSearchOpensOneThatIsLikedIntoTheFavourites() throws Exception {
        StoreFragment store = openStore(main);
        // the menu's categories list their products
        store.binding32.moreButton.performClick();
        menu(1);
        idle();
        DynamicFragment categories = main.filterSheetFragment;
        assertEquals("the store's two categories", 2, categories.binding.itemsRecycler.getAdapter().getItemCount());
        assertTrue(tap(row(categories.binding.itemsRecycler, 0)));
        idle();
        assertEquals("the products of the first", 2, categories.postAdapter.getItemCount());

        store.binding32.materialSearchView.setQuery("no such thing", true);
        idle();
        assertEquals(View.VISIBLE, store.binding32.notFoundText.getVisibility());

        store.binding32.materialSearchView.setQuery("l", true);
        idle();
        assertEquals(View.GONE, store.binding32.notFoundText.getVisibility());
        assertEquals("products whose name holds the text", 3, store.binding32.searchRecycler.getAdapter().getItemCount());
        View first = row(store.binding32.searchRecycler, 0);
        assertEquals("each result shows in the grid", 3, store.binding32.searchRecycler.getChildCount());
        assertTrue(tap(first));
        idle();
        DynamicDetailFragment page = productPage(main);

        page.binding.expandImage.performClick();
        idle();
        assertTrue("the like is sent", page.liked);

        store.binding32.moreButton.performClick();
        menu(2);
        idle();
        StoreFavFragment favourites = store.productsFragment;
        assertNotNull(favourites);
        assertEquals("the liked product is listed", 1, favourites.binding3.recyclerView.getAdapter().getItemCount());
        assertTrue(tap(row(favourites.binding3.recyclerView, 0)));
        idle();
        assertTrue("its page opens over the list", favourites.detailFragment.isAdded());
    }
}
