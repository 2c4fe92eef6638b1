package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.fragment.remindFrag.RemindNotifActionClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import server.ServerRule;

/** The fine pop-up opened from a fine reminder's notification shows that saved fine. */
@RunWith(RobolectricTestRunner.class)
public class VioPopActivityTest {

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static VioInquiryItem fine(String billId, String paymentId, int amount) {
        VioInquiryItem item = new VioInquiryItem();
        item.setBillId(billId);
        item.setPaymentId(paymentId);
        item.setAmount(amount);
        item.setType("officer");
        return item;
    }

    @Test
    public void notificationOpensThePopUpWithItsFine() throws Exception {
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        List<VioInquiryItem> fines = new ArrayList<>();
        fines.add(fine("8800123400156", "500080", 5000000));
        fines.add(fine("8800123400257", "100090", 1000000));
        final List<?>[] saved = new List<?>[1];
        new ViolationDatabaseHandler.saveViolations(fines, "", list -> saved[0] = list).execute();
        until(() -> saved[0] != null);
        int vioId = ((VioInquiryItem) saved[0].get(1)).getId();

        // the notification's tap, as RemindAlarmService builds it for a "vio" reminder
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent("open" + vioId);
        tap.putExtra("id", vioId);
        tap.putExtra("vId", "vehicle-1");
        tap.putExtra("type", "vio");
        new RemindNotifActionClick().onReceive(app, tap);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VioPopActivity.class.getName(), open.getComponent().getClassName());

        VioPopActivity pop = Robolectric.buildActivity(VioPopActivity.class, open).setup().get();
        until(() -> pop.binding.mItem != null);
        assertEquals("8800123400257", pop.binding.mItem.getBillId());
        assertEquals(AppUtils.formatLong(1000000L), pop.binding.dateText.getText().toString());
        assertEquals(pop.getString(R.string.bill_id_value, "8800123400257"), pop.binding.plateText.getText().toString());
    }

    @Test
    public void aFineWithoutPaymentIdIsNotPayable() throws Exception {
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        final List<?>[] saved = new List<?>[1];
        new ViolationDatabaseHandler.saveViolations(Collections.singletonList(fine("8800123400156", null, 5000000)), "", list -> saved[0] = list).execute();
        until(() -> saved[0] != null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VioPopActivity.class);
        open.putExtra("vioId", ((VioInquiryItem) saved[0].get(0)).getId());

        VioPopActivity pop = Robolectric.buildActivity(VioPopActivity.class, open).setup().get();
        until(() -> pop.binding.mItem != null);
        pop.binding.payButton.performClick();
        assertEquals(pop.getString(R.string.not_payable_1_bill_because_of_no_id), ServerRule.lastToast());
    }
}
