package app.factor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.FactorModel_Save;

import org.junit.After;
import server.ServerRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.adapter.FactorAdapter;
import app.prefs.PrefsHelper;

/**
 * The invoice list by tag, and its report: the vehicle's invoices of a date range (or all of them) summed and
 * drawn per tag; a range that ends before it starts is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartReportTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabase() {
        ServerRule.forgetDatabase();
    }

    private static void settle() throws InterruptedException {
        ServerRule.settle(30);
    }

    private void store(String id, String tag, String title, long amount, long date) throws Exception {
        FactorModel_Save factor = new FactorModel_Save();
        factor.setId(id);
        factor.setVehicle_id("car1");
        factor.setPost_id(tag);
        factor.setTitle(title);
        factor.setAmount(amount);
        factor.setDate(date);
        factor.setAddedTime(date);
        OpenHelperManager.getHelper(app, Orm_Helper.class).getFactorDao().createOrUpdate(factor);
    }

    @Test
    public void tagListAndReportSumTheInvoices() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");
        long now = System.currentTimeMillis();
        store("a", "petrol", "Petrol", 2000L, now);
        store("b", "it-oil", "Oil change", 5000L, now + 1);
        store("c", "petrol", "Petrol", 1000L, now - 40L * 86_400_000L);

        main.onClick(main.findViewById(R.id.factorFrame));
        settle();
        FactorsFragment list = main.factorsFragment;
        // The list by tag: the petrol tag opens its two invoices with their total.
        RecyclerView tags = list.factorBinding.secondList;
        tags.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 480, 400);
        FactorAdapter.FactorViewHolder petrol = (FactorAdapter.FactorViewHolder) tags.findViewHolderForAdapterPosition(1);
        petrol.binding.card.performClick();
        settle();
        assertEquals(2, main.factorEditFragment.adapter.getItemCount());
        assertEquals("3,000 Toman", main.factorEditFragment.binding21.errorText.getText().toString());

        list.factorBinding.closeButton.performClick();
        settle();
        ChartReportFragment report = list.detailFragment;
        assertNotNull(report);

        // The default range is today: two invoices of two tags on one day.
        report.binding.actionButton.performClick();
        ServerRule.until(() -> report.binding.footerText.length() > 0); // the sums are read from the database in the background
        assertEquals("کل هزینه ها در بازه زمانی:  7,000 تومان", report.binding.footerText.getText().toString());
        assertEquals(2, report.binding.listView.getAdapter().getItemCount());
        assertEquals(1, report.binding.barChart.getData().mDataSets.get(0).mValues.size());

        // The full report takes the older invoice too, on a second day.
        String today = report.binding.footerText.getText().toString();
        report.binding.toggleSwitch.performClick();
        report.binding.actionButton.performClick();
        ServerRule.until(() -> !today.equals(report.binding.footerText.getText().toString()));
        assertEquals("کل هزینه ها در بازه زمانی:  8,000 تومان", report.binding.footerText.getText().toString());
        assertEquals(2, report.binding.barChart.getData().mDataSets.get(0).mValues.size());

        // A range that starts after it ends is refused.
        report.binding.toggleSwitch.performClick();
        report.startDate.setTimeInMillis(now + 86_400_000L);
        report.binding.actionButton.performClick();
        settle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.dialog);
        assertEquals(app.getString(R.string.startTimeIsBiggerThanEndTimeMessage), toast.getText().toString());
    }
}
