package app.store.basket;

import static app.store.basket.StoreShoppingTest.basketRow;
import static app.store.basket.StoreShoppingTest.idle;
import static app.store.basket.StoreShoppingTest.menu;
import static app.store.basket.StoreShoppingTest.openStore;
import static app.store.basket.StoreShoppingTest.productPage;
import static app.store.basket.StoreShoppingTest.row;
import static app.store.basket.StoreShoppingTest.serverBasket;
import static app.store.basket.StoreShoppingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.telnono.lib.mpl.view.PaymentInitiator;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.viewModel.AddAddressViewModel;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.dynamic.content.DynamicDetailFragment;
import app.util.AppUtils;
import app.prefs.PrefsHelper;
import server.ServerRule;

/**
 * The basket from the product pages: counts changed and a product taken out, an address and a
 * delivery time chosen, the order summary paid (left unpaid by the payment screen, then at home),
 * and the order with its products listed under the orders. The discounted engine oil (10% off
 * 1,050,000 Toman) shows one price on the list, its page, the basket, the summary and the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketCheckoutTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void basketFromProductPagesThroughCheckoutToTheOrders() throws Exception {
        MainActivity main = StoreShoppingTest.start(server, "09120000062");
        StoreFragment store = openStore(main);
        String oil = AppUtils.formatLongWithSeparators(945000, true);
        FrameLayout list = (FrameLayout) store.binding32.mainLinear.getChildAt(3);
        assertEquals(oil, text(row((RecyclerView) list.getChildAt(0), 0), R.id.price));
        // a product of the first design block
        FrameLayout block = (FrameLayout) store.binding32.mainLinear.getChildAt(1);
        assertTrue(tap(row((RecyclerView) block.getChildAt(0), 0)));
        idle();
        DynamicDetailFragment page = productPage(main);
        assertEquals("the button's word", "افزودن به سبد خرید", page.binding.actionButton.getText().toString());
        assertEquals(oil, text(page.getView(), R.id.currentPriceText));
        page.binding.actionButton.performClick();
        idle();
        assertNotEquals("a basket is opened", -1, (int) PrefsHelper.getBasketId());
        // a second product, two of them, from the search
        store.binding32.materialSearchView.setQuery("coolant", true);
        idle();
        assertTrue(tap(row(store.binding32.searchRecycler, 0)));
        idle();
        page = productPage(main);
        page.binding.shareImage.performClick();
        page.binding.actionButton.performClick();
        idle();
        List<BasketProductDetailModel> basket = serverBasket();
        assertEquals(2, basket.size());

        main.findViewById(R.id.buyFab).performClick();
        idle();
        BuyBasketFragment checkout = main.secondaryFragment;
        assertEquals(2, checkout.binding3.itemList.getAdapter().getItemCount());
        // one more of the first, the second taken out
        basketRow(checkout, 0).binding.searchIcon.performClick();
        idle();
        basketRow(checkout, 1).binding.clearIcon.performClick();
        idle();
        basket = serverBasket();
        assertEquals(1, basket.size());
        assertEquals(2, (int) basket.get(0).getCount());
        assertEquals(oil, basketRow(checkout, 0).binding.priceText.getText().toString());
        // a typed count that is no number is not taken
        basketRow(checkout, 0).binding.searchInput.performLongClick();
        basketRow(checkout, 0).binding.searchInput.setText("99999999999");
        idle();
        assertEquals(2, (int) serverBasket().get(0).getCount());

        // no address yet: the delivery step asks for one
        checkout.binding3.imageTwo.performClick();
        idle();
        checkout.binding3.secondaryButton.performClick();
        idle();
        assertEquals(main.getString(R.string.chooseOneAddress), ServerRule.lastToast());

        AddAddressViewModel addresses = new AddAddressViewModel(RuntimeEnvironment.getApplication());
        AddressModel_Save home = new AddressModel_Save();
        home.setTitle("Home");
        home.setAddress("Street 1");
        addresses.addAddress(home);
        await(addresses.addAddressLiveData());
        checkout.binding3.imageTwo.performClick();
        idle();
        checkout.binding3.secondaryButton.performClick();
        idle();
        SendTimeDialog times = checkout.timeDialog;
        assertNotNull("delivery times are offered", times);
        tap(times.getView());
        idle();
        PrePayFragment summary = checkout.childFragment;
        assertNotNull("the order summary opens", summary);
        assertEquals("two oils and the delivery", 2 * 945000 + 50000, (long) summary.totalPrice);

        // online payment goes to the payment screen, which leaves it unpaid
        summary.binding35.retryBtn.performClick();
        idle();
        clickType(summary, "online");
        ShadowActivity shadowMain = shadowOf(main);
        Intent pay = shadowMain.getNextStartedActivityForResult().intent;
        assertEquals(PaymentInitiator.class.getName(), pay.getComponent().getClassName());
        Activity payment = Robolectric.buildActivity(PaymentInitiator.class, pay).setup().get();
        shadowMain.receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle();
        assertEquals(main.getString(R.string.dialog_canceled), ServerRule.lastToast());

        summary.binding35.retryBtn.performClick();
        idle();
        clickType(summary, "home");
        idle();
        assertNotNull("the result is shown", main.paymentStatusFragment);

        store = openStore(main);
        store.binding32.moreButton.performClick();
        menu(4);
        idle();
        ReceiptFragment orders = store.storeResultFragment;
        assertEquals("the order is listed", 1, orders.binding36.recyclerView.getAdapter().getItemCount());
        assertEquals("مبلغ سفارش: " + AppUtils.formatLongWithSeparators(1940000, true),
                text(row(orders.binding36.recyclerView, 0), R.id.productTotalAmount));
        tap(row(orders.binding36.recyclerView, 0));
        idle();
        assertEquals("its products", 1, orders.detailFragment.binding33.itemList.getAdapter().getItemCount());

        // the basket the summary refilled for another try goes with the placed order: a new one starts empty
        assertEquals(-1, (int) PrefsHelper.getBasketId());
        store.binding32.materialSearchView.setQuery("filter", true);
        idle();
        assertTrue(tap(row(store.binding32.searchRecycler, 0)));
        idle();
        productPage(main).binding.actionButton.performClick();
        idle();
        assertEquals("only the new product", 1, serverBasket().size());

        // with its one product taken out, the basket has no address step
        main.findViewById(R.id.buyFab).performClick();
        idle();
        checkout = main.secondaryFragment;
        basketRow(checkout, 0).binding.clearIcon.performClick();
        idle();
        assertEquals(0, serverBasket().size());
        checkout.binding3.imageTwo.performClick();
        idle();
        assertNotEquals(View.VISIBLE, checkout.binding3.contentLayout.getVisibility());
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static void clickType(PrePayFragment summary, String name) throws InterruptedException {
        ViewGroup buttons = (ViewGroup) summary.paymentTypeHolder.getView();
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(name)) buttons.getChildAt(i).performClick();
        idle();
    }
}
