package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.until;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.adapter.VehicleAdapter2;
import app.prefs.PrefsHelper;
import app.profile.ProfileFragment;
import com.fenrezo.pricing.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.ServerRule;

/** The vehicle list in the profile: choosing the active vehicle on the dashboard, deleting one with what it owns. */
@RunWith(RobolectricTestRunner.class)
public class CarListFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static int indexOf(MainActivity main, String uuid) {
        for (int i = 0; i < main.vehicles.size(); i++) {
            if (main.vehicles.get(i).getUuid().equals(uuid)) return i;
        }
        return -1;
    }

    @Test
    public void chosenVehicleFollowsThePagerAndDeletingOneRemovesItsRemindersAndInvoices() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550021");
        VehicleModel_Save family = server.addVehicle("Family car", "42000");
        VehicleModel_Save work = server.addVehicle("Work car", "61000");
        // a reminder and an invoice of each car
        final int[] saved = new int[1];
        for (VehicleModel_Save car : new VehicleModel_Save[]{family, work}) {
            ReminderModel_Save reminder = new ReminderModel_Save();
            reminder.setId(car.getUuid() + "_1D");
            reminder.setTitle("Oil change");
            reminder.setRemindType("date");
            reminder.setPost_id(1);
            new ReminderDatabaseHandler.saveReminders(reminder, car.getUuid(), r -> saved[0]++).execute();
            FactorModel_Save invoice = new FactorModel_Save();
            invoice.setId(car.getUuid() + "_f1");
            invoice.setTitle("Fuel");
            new FactorDatabaseHandler.saveFactor(invoice, car.getUuid(), f -> saved[0]++).execute();
        }
        until(() -> saved[0] == 4);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.vehicles != null && main.vehicles.size() == 2);
        // the profile tab is opened on the stored list, before the server's vehicle list arrives
        List<VehicleModel_Save> stored = main.vehicles;
        main.findViewById(R.id.navigation_profile).performClick();
        ServerRule.settle();
        assertNotSame(stored, main.vehicles);

        // swiping the dashboard card to the work car makes it the chosen vehicle
        int workIndex = indexOf(main, work.getUuid());
        main.binding39.viewPager.setCurrentItem(workIndex, false);
        main.pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertEquals(work.getUuid(), PrefsHelper.getChosenVehicleUuid());
        assertEquals((long) work.getId(), (long) PrefsHelper.getChosenVehicleId());
        assertEquals(61000L, (long) PrefsHelper.getChosenVehicleKilometer());

        // the profile tab lists both vehicles
        main.findViewById(R.id.navigation_profile).performClick();
        until(500, () -> main.vehicleListFragment != null && main.vehicleListFragment.vehicleFragment != null
                && main.vehicleListFragment.vehicleFragment.adapter != null);
        ProfileFragment profile = main.vehicleListFragment;
        CarListFragment list = profile.vehicleFragment;
        RecyclerView recycler = list.binding7.recycler;
        VehicleAdapter2 adapter = list.adapter;
        assertEquals(2, adapter.getItemCount());

        // deleting the work car from its row, once confirmed
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        // tapping the family car's row makes it the dashboard's vehicle again, with no form over the dashboard
        for (int i = 0; i < adapter.vehicles.size(); i++) {
            if (adapter.vehicles.get(i).getUuid().equals(family.getUuid())) {
                ((VehicleAdapter2.VehicleViewHolder) recycler.findViewHolderForAdapterPosition(i)).binding.rootLayout.performClick();
            }
        }
        ServerRule.settle();
        assertEquals(family.getUuid(), PrefsHelper.getChosenVehicleUuid());
        assertNull(main.addVehicleFragment);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        int row = -1;
        for (int i = 0; i < adapter.vehicles.size(); i++) {
            if (adapter.vehicles.get(i).getUuid().equals(work.getUuid())) row = i;
        }
        VehicleAdapter2.VehicleViewHolder holder = (VehicleAdapter2.VehicleViewHolder) recycler.findViewHolderForAdapterPosition(row);
        holder.binding.thumbIcon.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dismissBtn).performClick();
        until(500, () -> list.adapter.getItemCount() == 1);

        // the dashboard drops its card too, though its list is the server's and not the profile's
        assertEquals(1, main.vehicles.size());
        assertEquals(family.getUuid(), main.vehicles.get(0).getUuid());
        assertEquals(1, main.binding39.viewPager.getAdapter().getCount());
        Orm_Helper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class);
        until(() -> {
            try {
                return db.getReminderDao().queryForEq("vehicle_id", work.getUuid()).isEmpty()
                        && db.getFactorDao().queryForEq("vehicle_id", work.getUuid()).isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertNull(db.getVehicleDao().queryForId(work.getUuid()));
        assertNotNull(db.getVehicleDao().queryForId(family.getUuid()));
        assertEquals(1, db.getReminderDao().queryForEq("vehicle_id", family.getUuid()).size());
        assertEquals(1, db.getFactorDao().queryForEq("vehicle_id", family.getUuid()).size());

        ProfileViewModel account = new ProfileViewModel(RuntimeEnvironment.getApplication());
        account.getUserVehicles();
        assertEquals(1, await(account.getUserVehiclesLiveData()).data.size());

        // the profile's tabs built again, as a profile from the server builds them, give the vehicle
        // tab a new view: the delete already handled removes nothing more
        account.getUserProfile();
        profile.setupViewPager(await(account.getUserProfileLiveData()).data.get(0));
        ServerRule.settle();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(family.getUuid(), list.adapter.vehicles.get(0).getUuid());
        assertEquals(1, main.vehicles.size());
        assertNotNull(db.getVehicleDao().queryForId(family.getUuid()));
    }
}
