package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.PaymentListAdapter;

/** Payment history (KhalafiActivity cardSeventh): the paid bills listed, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void save(String billId, String paymentId, boolean paid) throws InterruptedException {
        PaymentModel_Save payment = new PaymentModel_Save();
        payment.setBillId(billId);
        payment.setPaymentId(paymentId);
        payment.setAmount(5000000);
        payment.setPaid(paid);
        payment.setTimeMillis(System.currentTimeMillis());
        final boolean[] done = {false};
        new PaymentDatabaseHandler.savePayment(payment, p -> done[0] = true).execute();
        until(() -> done[0]);
    }

    private static List<PaymentModel_Save> paid() throws InterruptedException {
        final Object[] list = new Object[1];
        final boolean[] read = {false};
        new PaymentDatabaseHandler.getPayments(p -> {
            list[0] = p;
            read[0] = true;
        }).execute();
        until(() -> read[0]);
        @SuppressWarnings("unchecked") List<PaymentModel_Save> payments = (List<PaymentModel_Save>) list[0];
        return payments;
    }

    @Test
    public void paidBillsAreListedAndOneIsDeleted() throws Exception {
        save("8800123400156", "500080", true);
        save("8800123400257", "100090", true);
        // an unpaid bill is not part of the history
        save("8800123400358", "200010", false);

        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        activity.binding3.cardSeventh.performClick();
        until(() -> activity.infoFragment != null && activity.infoFragment.binding25 != null
                && activity.infoFragment.binding25.listView.getAdapter() != null);
        PaymentFragment history = activity.infoFragment;
        RecyclerView list = history.binding25.listView;
        assertEquals(2, list.getAdapter().getItemCount());

        // the row's delete icon asks first; approving deletes the bill from the payment table
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(new FrameLayout(activity), 0);
        list.getAdapter().bindViewHolder(row, 0);
        ((PaymentListAdapter.PaymentViewHolder) row).binding.icon.performClick();
        Dialog confirm = history.dialog;
        assertTrue(confirm.isShowing());
        View approve = confirm.findViewById(R.id.approveBtn);
        approve.performClick();
        until(() -> !confirm.isShowing());

        List<PaymentModel_Save> left = paid();
        assertEquals(1, left.size());
        assertEquals("8800123400257", left.get(0).getBillId());

    }
}
