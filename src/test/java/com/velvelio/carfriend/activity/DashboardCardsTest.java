package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.settle;
import static server.ServerRule.until;

import android.Manifest;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.adapter.MainButtonsAdapter;
import app.dortatro.ViolationInquiryFragment;
import app.prefs.PrefsHelper;
import app.reminder.AllReminderFragment;
import app.store.basket.StoreFragment;
import app.util.PersianDate;
import server.ServerRule;

/** The dashboard's important-message and ads cards, and what each main button's command type opens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardCardsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    private void press(String commandType) throws InterruptedException {
        RecyclerView buttons = main.binding.secondList;
        MainButtonsAdapter adapter = (MainButtonsAdapter) buttons.getAdapter();
        int position = 0;
        while (!adapter.items.get(position).getCommandType().equals(commandType)) position++;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(buttons, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        clickable(holder.itemView).performClick();
        settle();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Test
    public void importantCardsListTheirPostsAndMainButtonsOpenTheirScreens() throws Exception {
        server.logIn("09127778899");
        VehicleModel_Save car = server.addVehicle("Zagros Z5", "42000");
        PrefsHelper.setChosenVehicleId(car.getId());
        PrefsHelper.prefs.edit().putBoolean("keyFirstCategoryPost", false).apply(); // not the first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // the version check names "news" for both cards: its two posts are listed in each
        assertEquals(View.VISIBLE, main.findViewById(R.id.importantMsgBtn).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.importantAdsBtn).getVisibility());
        main.findViewById(R.id.importantMsgBtn).performClick();
        assertEquals(View.VISIBLE, main.binding.messageLayout.getVisibility());
        assertEquals(View.GONE, main.binding.headerLayout.getVisibility());
        assertEquals(2, main.binding.thirdList.getAdapter().getItemCount());
        main.findViewById(R.id.importantAdsBtn).performClick();
        assertEquals(View.VISIBLE, main.binding.adsLayout.getVisibility());
        assertEquals(View.GONE, main.binding.messageLayout.getVisibility());
        assertEquals(2, main.binding.thirdList.getAdapter().getItemCount());
        main.findViewById(R.id.mainCardBtn).performClick();
        assertEquals(View.VISIBLE, main.binding.headerLayout.getVisibility());
        assertEquals(View.GONE, main.binding.adsLayout.getVisibility());

        press("FineInquiry");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ViolationInquiryFragment);
        main.onBackPressed();
        settle();

        press("ReminderPage");
        assertTrue(main.mainFragment instanceof AllReminderFragment && main.mainFragment.isAdded());

        press("Shop");
        assertTrue(main.basketFragment instanceof StoreFragment && main.basketFragment.isVisible());

        press("CarPricer");
        Intent pricing = shadowOf(main).getNextStartedActivity();
        assertEquals(CarPricingActivity.class.getName(), pricing.getComponent().getClassName());
        assertEquals(car.getId(), ((VehicleModel_Save) pricing.getSerializableExtra("vehicle")).getId());

        // the last-violations button lists the saved fines over the dashboard, a row each
        VioInquiryItem fine = new VioInquiryItem();
        fine.setBillId("8800123400156");
        fine.setPaymentId("500080");
        fine.setAmount(5000000);
        fine.setDate(new PersianDate(1405, 9, 1));
        boolean[] saved = {false};
        new ViolationDatabaseHandler.saveViolations(Collections.singletonList(fine), "", list -> saved[0] = true).execute();
        until(() -> saved[0]);
        main.findViewById(R.id.lastVioBtn).performClick();
        until(() -> main.khalafiHistoryFragment != null && main.khalafiHistoryFragment.isAdded());
        settle();
        assertEquals(1, main.khalafiHistoryFragment.binding23.recycler.getAdapter().getItemCount());
    }

    @Test
    public void boxButtonsWithoutAWidthRatioAreShown() {
        MainButtonsModel fines = new MainButtonsModel();
        fines.setTitle("Fines");
        fines.setWidthRatio("");
        MainButtonsAdapter adapter = new MainButtonsAdapter("box", Collections.singletonList(fines), button -> { });
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("Fines", ((MainButtonsAdapter.RectButtonViewHolder) holder).binding.label.getText().toString());
    }
}
