package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.lastToast;
import static server.ServerRule.until;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrezo.pricing.R;
import com.telnono.lib.mpl.view.PaymentInitiator;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.SetAvarezDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.adapter.AvarezListAdapter;
import app.prefs.PrefsHelper;
import app.util.AppUtils;
import server.ServerRule;

import java.util.ArrayList;
import java.util.Arrays;

/** Toll and municipal bills (KhalafiActivity cardFirst): bill/free_way and bill/tehran for a typed plate. */
@RunWith(RobolectricTestRunner.class)
public class TollBillsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void bothBillListsAreFetchedForThePlate() throws Exception {
        server.logIn("09120000005");
        PrefsHelper.prefs.edit().putString("billFreewayInqueryView", "1").apply();
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding3.cardFirst.getVisibility());
        activity.binding3.cardFirst.performClick();
        until(() -> activity.vehicleDetailFragment != null && activity.vehicleDetailFragment.binding41 != null);
        VehicleDetailFragment bills = activity.vehicleDetailFragment;

        // a plate part of the wrong length sends nothing
        bills.binding41.firstCodeEdit.setText("1");
        bills.binding41.secondCodeEdit.setText("345");
        bills.binding41.countryCodeEdit.setText("67");
        bills.binding41.avarezButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bills.avarezLoaded || bills.tehranLoaded);

        bills.binding41.firstCodeEdit.setText("12");
        bills.binding41.avarezButton.performClick();
        until(() -> bills.avarezLoaded && bills.tehranLoaded);
        assertEquals(2, bills.avarezDetails.size());
        assertEquals(1, bills.tehranDetails.size());
        assertEquals(View.VISIBLE, bills.binding41.avarezCard.getVisibility());
        assertEquals(View.VISIBLE, bills.binding41.tehranCard.getVisibility());
        assertEquals(AppUtils.formatBoxedLongWithSeparators(VehicleDetailFragment.totalAmount(bills.avarezDetails), true),
                bills.binding41.avarezAmountText.getText().toString());

        // the freeway card lists its bills in the selection sheet
        bills.binding41.avarezCard.performClick();
        until(() -> bills.avarezDialog.binding != null);
        assertEquals(2, bills.avarezDialog.adapter.getItemCount());

        // paying: with no bill chosen the sheet refuses; one chosen bill goes to the payment screen
        AvarezListDialog sheet = bills.avarezDialog;
        sheet.binding.okButton.performClick();
        assertEquals("حداقل یک مورد را برای پرداخت انتخاب نمایید", lastToast());
        until(() -> sheet.binding.recycler.findViewHolderForAdapterPosition(0) != null);
        ((AvarezListAdapter.AvarezViewHolder) sheet.binding.recycler.findViewHolderForAdapterPosition(0)).binding.rootFrame.performClick();
        assertEquals(1, sheet.adapter.getCheckedItems().size());
        sheet.binding.okButton.performClick();
        Intent payment = paymentStarted(activity);
        assertEquals("1", payment.getStringExtra("Type"));
        answer(activity, payment);
        assertEquals(bills.getString(R.string.dialog_canceled), lastToast());

        // even when the payment screen says paid, the server's confirmation decides: not paid here
        sheet.binding.okButton.performClick();
        Intent again = paymentStarted(activity);
        PaymentInitiator.answerPaidOnceForTest();
        answer(activity, again);
        until(() -> bills.getString(R.string.errorInPaidBillMoneyWillReturnCredit).equals(lastToast()));
        assertEquals(View.VISIBLE, bills.binding41.avarezCard.getVisibility());
    }

    @Test
    public void aRowBoundToAnotherBillLeavesTheFirstBillsChoice() {
        SetAvarezDetails chosen = new SetAvarezDetails();
        chosen.setAmount(50000L);
        chosen.isCheck = true;
        SetAvarezDetails other = new SetAvarezDetails();
        other.setAmount(70000L);
        AvarezListAdapter adapter = new AvarezListAdapter(new ArrayList<>(Arrays.asList(chosen, other)), () -> { });
        AvarezListAdapter.AvarezViewHolder row = (AvarezListAdapter.AvarezViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertTrue(chosen.isCheck);
        assertFalse(other.isCheck);
        assertEquals(1, adapter.getCheckedItems().size());
    }

    private static Intent paymentStarted(KhalafiActivity activity) throws InterruptedException {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        until(() -> (started[0] = started[0] != null ? started[0] : shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(PaymentInitiator.class.getName(), started[0].intent.getComponent().getClassName());
        return started[0].intent;
    }

    private static void answer(KhalafiActivity activity, Intent payment) {
        PaymentInitiator screen = Robolectric.buildActivity(PaymentInitiator.class, payment).create().get();
        shadowOf(activity).receiveResult(payment, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
