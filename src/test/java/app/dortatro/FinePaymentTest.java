package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.until;

import android.content.Intent;

import com.telnono.lib.mpl.view.PaymentInitiator;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefsHelper;
import app.util.PersianDate;
import server.ServerRule;

/**
 * Paying a fine from the saved inquiry results: the payment screen stand-in answers unpaid and the
 * fine stays unpaid in the payment table; only the test's own call makes it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class FinePaymentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static PaymentModel_Save stored(String billId, String paymentId) throws InterruptedException {
        final PaymentModel_Save[] row = new PaymentModel_Save[1];
        final boolean[] read = {false};
        new PaymentDatabaseHandler.getPayment(billId, paymentId, p -> {
            row[0] = p;
            read[0] = true;
        }).execute();
        until(() -> read[0]);
        return row[0];
    }

    private static VioInquiryItem fine(String billId, String paymentId, int amount) {
        VioInquiryItem item = new VioInquiryItem();
        item.setBillId(billId);
        item.setPaymentId(paymentId);
        item.setAmount(amount);
        item.setType("Speeding");
        item.setDate(new PersianDate(1405, 9, 1)); // an inquiry result always has its date
        return item;
    }

    /** Starts the payment of one saved fine and hands the payment screen's answer back. */
    private static Intent pay(KhalafiActivity activity, VioInquiryItem fine) throws InterruptedException {
        KhalafiHistoryFragment history = activity.violationsFragment;
        history.violationCallback.onReceive(fine);
        ShadowActivity shadow = shadowOf(activity);
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        until(() -> (started[0] = started[0] != null ? started[0] : shadow.getNextStartedActivityForResult()) != null);
        Intent intent = started[0].intent;
        assertEquals(PaymentInitiator.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void answer(KhalafiActivity activity, Intent payment) {
        ActivityController<PaymentInitiator> screen = Robolectric.buildActivity(PaymentInitiator.class, payment).create();
        shadowOf(activity).receiveResult(payment, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
    }

    @Test
    public void fineStaysUnpaidUnlessTheTestPaysIt() throws Exception {
        server.logIn("09120000003");
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        List<VioInquiryItem> saved = new ArrayList<>();
        saved.add(fine("8800123400156", "500080", 5000000));
        saved.add(fine("8800123400257", "100090", 1000000));
        final boolean[] done = {false};
        new ViolationDatabaseHandler.saveViolations(saved, "", list -> done[0] = true).execute();
        until(() -> done[0]);

        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        activity.binding3.cardFifth.performClick();
        until(() -> activity.violationsFragment != null && activity.violationsFragment.isAdded());

        // not paid: the stand-in answers cancelled and the server's check says unpaid
        Intent first = pay(activity, activity.violationsFragment.violations.get(0));
        answer(activity, first);
        until(() -> {
            try {
                PaymentModel_Save row = stored("8800123400156", "500080");
                return row != null && row.getToken() != null;
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertFalse(stored("8800123400156", "500080").getPaid());

        // the test's own call makes the stand-in answer paid, and the payment is saved paid
        Intent second = pay(activity, activity.violationsFragment.violations.get(1));
        PaymentInitiator.answerPaidOnceForTest();
        answer(activity, second);
        until(() -> {
            try {
                PaymentModel_Save row = stored("8800123400257", "100090");
                return row != null && row.getPaid();
            } catch (InterruptedException e) {
                return false;
            }
        });
        PaymentModel_Save paid = stored("8800123400257", "100090");
        assertEquals(second.getStringExtra("Token"), paid.getToken());
    }
}
