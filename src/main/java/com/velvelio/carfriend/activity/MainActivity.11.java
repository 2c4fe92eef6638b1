package com.velvelio.carfriend.activity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import androidx.fragment.app.Fragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.callback.BooleanCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;
import app.core.main.adapter.PagerAdapterBase;
import app.callbacks.AddressOptionClickListener;
import app.callbacks.LocationOptionClickListener;
import app.callbacks.ReminderAlarmCallback;
import app.prefs.PrefsHelper;
import app.databinding.MainBinding;
import app.addcar.AddCarFragment;
import app.addcar.PriceDetailFragment;
import app.address.dialog.AddAddressDialog;
import app.core.main.ui.detail.DetailBottomSheetFragment;
import app.profile.ProfileFragment;
import app.ui.settings.SettingFragment;
import d.m.a.h_2;
import d.m.a.n;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends DefaultActivity
        implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.onVehicleClickListener {

    public Dialog dialog;
    public AddCarFragment addCarFragment;
    public AddAddressDialog addressDialog;
    public String categoryTitle;
    public String categoryUrl;
    public String addressKey;
    public String currentEventTag;
    public DetailBottomSheetFragment bottomSheetFragment;
    public SettingFragment settingFragment;

    public List<VehicleModel_Save> vehicles;
    public List<VehicleModel_Save> allVehicles;
    public ProfileFragment profileFragment;

    public AddressModel_Save selectedAddress;

    public MainBinding binding;
    @Override public int getLayoutId() {
        return R.layout.activity_main;
    }

    public void showDetailFragment(List<DynamicDetailModel_Save> details,boolean fromStaticView,boolean fromBasket) {
        // Runs only when a sheet is already showing. A sheet that exists but is not visible skips
        // this step.
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            n ft = new d.m.a.a((h_2) c());
            ft.b(bottomSheetFragment);
            ft.b();
        }
        // Title and tag are captured now, so later changes to categoryTitle or currentEventTag do
        // not reach this sheet.
        String arrayTitle = categoryTitle;
        String eventTag = currentEventTag;
        // This callback reads the bottomSheetFragment field when it fires, not the local sheet, so
        // it acts on whichever sheet is current at that moment.
        BooleanCallback dismissCallback= new BooleanCallback() {
            @Override
            public void onReceive(Boolean isDismissed) {
                n ft = new d.m.a.a((h_2) c());
                ft.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
                ft.b(bottomSheetFragment);
                ft.b();
            }
        };
        DetailBottomSheetFragment fragment = new DetailBottomSheetFragment();
        fragment.details = details;
        fragment.fromBasket = fromBasket;
        fragment.arrayTitle = arrayTitle;
        fragment.fromStaticView = fromStaticView;
        fragment.dismissCallback = dismissCallback;
        fragment.eventTag = eventTag;
        bottomSheetFragment = fragment;
        n ft = new d.m.a.a((h_2) c());
        ft.a(R.anim.slide_up_anim, R.anim.fast_fade_out);
        ft.a(R.id.mainFrame, bottomSheetFragment);
        ft.b();
    }

    /**
     * Same as the other overload, except the title comes from the caller instead of categoryTitle.
     */
    public void showDetailFragment(List<DynamicDetailModel_Save> details,boolean fromStaticView,boolean fromBasket,String arrayTitle) {
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            n ft = new d.m.a.a((h_2) c());
            ft.b(bottomSheetFragment);
            ft.b();
        }
        String eventTag = currentEventTag;
        // Reads the bottomSheetFragment field when it fires, so it targets the sheet that is
        // current then.
        BooleanCallback dismissCallback= new BooleanCallback() {
            @Override
            public void onReceive(Boolean isDismissed) {
                n ft = new d.m.a.a((h_2) c());
                ft.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
                ft.b(bottomSheetFragment);
                ft.b();
            }
        };
        DetailBottomSheetFragment fragment = new DetailBottomSheetFragment();
        fragment.details = details;
        fragment.fromBasket = fromBasket;
        fragment.arrayTitle = arrayTitle;
        fragment.fromStaticView = fromStaticView;
        fragment.dismissCallback = dismissCallback;
        fragment.eventTag = eventTag;
        bottomSheetFragment = fragment;
        n ft = new d.m.a.a((h_2) c());
        ft.a(R.anim.slide_up_anim, R.anim.fast_fade_out);
        ft.a(R.id.mainFrame, bottomSheetFragment);
        ft.b();
    }

    /**
     * Key and address are stored before the location check, so they are kept even when location is
     * off and no dialog opens.
     */
    public void showAddressDialog(String key, AddressModel_Save address) {
        selectedAddress = address;
        addressKey = key;

        if (checkLocationEnabled("address")) {
            addressDialog = AddAddressDialog.newInstance(key, address, null);
            addressDialog.show(c(), "addressDialog");
        }
    }



    /**
     * Returns true if either the GPS or the network provider is enabled. Otherwise it shows a
     * prompt, replacing the dialog field, and returns false. The same from value goes to both
     * option listeners.
     */
    public final boolean checkLocationEnabled(String from) {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isLocationEnabled) {
            dialog = d.u.u.a(this, getString(R.string.activeLocationSettingDialogMessage)
                    , getString(R.string.locationSettingBtnText)
                    , getString(R.string.cancel_txt)
                    , new LocationOptionClickListener(MainActivity.this, from)
                    , new AddressOptionClickListener(MainActivity.this, from), true);
            dialog.show();
        }
        return isLocationEnabled;
    }


    public void showVehicleFragment(final String from, final VehicleModel_Save vehicle) {
        VehicleCallback callback = new VehicleCallback() {
            @Override
            public void onReceive(VehicleModel_Save receivedVehicle) {
                if(!binding.expanded) binding.setExpanded(true);
                boolean isExist = false;
                // A vehicle with a matching uuid is replaced in place. The active-vehicle state is
                // refreshed only when that uuid is the active one.
                if (vehicles != null) {
                    for (int i = 0; i < vehicles.size(); i++) {
                        if (vehicles.get(i).getUuid().equals(receivedVehicle.getUuid())) {
                            isExist = true;
                            vehicles.set(i, receivedVehicle);
                            setupVehiclePager();
                            if(PrefsHelper.getActiveVehicleUuid().equals(receivedVehicle.getUuid())){
                                updateActiveVehicle(receivedVehicle);
                            }
                            break;
                        }
                    }
                }
                // A vehicle not found by uuid goes to the front of the list. A null list is first
                // created holding just this vehicle.
                if(!isExist){
                    if(vehicles != null) {
                        vehicles.add(0, receivedVehicle);
                    } else {
                        vehicles = new ArrayList<>();
                        vehicles.add(receivedVehicle);
                    }
                }

                // The callback's isExist shadows the outer flag. The weekly reminder is created
                // only when the vehicle has none and its weekly-remind setting is on.
                new ReminderDatabaseHandler.getWeeklyKilometerReminderExist(receivedVehicle.getUuid(), new BooleanCallback() {
                    @Override
                    public void onReceive(Boolean isExist) {
                        if(!isExist && receivedVehicle.getWeeklyRemind()){
                            MainActivity.createWeeklyKilometerReminder(MainActivity.this, receivedVehicle);
                        }
                    }
                }).execute();

                // The profile and pager refresh runs 500 ms later. The profile is updated only if
                // its fragment is still added.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(profileFragment != null && profileFragment.isAdded()){
                            profileFragment.updateVehicle(receivedVehicle);
                        }
                        setupVehiclePager();
                    }
                },500);

                // Runs after the list update, whether the vehicle was new or replaced.
                n ft = new d.m.a.a((h_2) c());
                ft.b(addCarFragment);
                ft.b();
            }
        };

        AddCarFragment fragment = new AddCarFragment();
        fragment.from = from;
        fragment.callback = callback;
        fragment.vehicle = vehicle;
        addCarFragment = fragment;
        n t = new d.m.a.a((h_2) c());
        t.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
        t.a(com.karumi.dexter.R.id.container, addCarFragment);
        t.b();
    }

    /**
     * Static, so the activity is passed in for the alarm callback.
     */
    public static void createWeeklyKilometerReminder(MainActivity activity, final VehicleModel_Save vehicle) {
        ReminderModel_Save reminder = new ReminderModel_Save();
        String reminderTitle = "یادآور هفتگی کیلومتر " + vehicle.getName();
        String km = vehicle.getKilometer();
        reminder.setTitle(reminderTitle);
        // The counter is read, used, then stored plus one, so each reminder gets its own id. For
        // example, counter 5 on vehicle uuid U gives id "U_5D_custom" and post_id 5, and the
        // counter becomes 6.
        int reminderId = PrefsHelper.getReminderIdCounter();
        reminder.setId(vehicle.getUuid() + "_" + reminderId + "D_custom");
        PrefsHelper.setReminderIdCounter(reminderId+1);
        reminder.setPost_id(reminderId);
        f.m.a.e.a calendar = new f.m.a.e.a();
        // The remind date and the added time both come from the same calendar instance, so both
        // equal the creation moment.
        reminder.setRemindDate(calendar.getTimeInMillis());
        reminder.setMonthlyPeriodicEnable(false);
        reminder.setWeeklyPeriodicEnable(true);
        reminder.setRemindType("date");
        reminder.setNotifType("km");
        reminder.setRemindTimeSet(false);
        reminder.setAddedTime(calendar.getTimeInMillis());

        // Today's weekday is marked in a seven-character pattern, one flag per day
        int weeklyIndex;
        String weeklyDate = "";
        // Entry i of the weekday table sets character i of the pattern and weeklyIndex i. If no
        // entry matches, the pattern stays empty and the index is 0.
        if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[0])) {
            weeklyDate = "1000000";
            weeklyIndex = 0;
        } else if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[1])) {
            weeklyDate = "0100000";
            weeklyIndex = 1;
        } else if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[2])) {
            weeklyDate = "0010000";
            weeklyIndex = 2;
        } else if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[3])) {
            weeklyDate = "0001000";
            weeklyIndex = 3;
        } else if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[4])) {
            weeklyDate = "0000100";
            weeklyIndex = 4;
        } else if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[5])) {
            weeklyDate = "0000010";
            weeklyIndex = 5;
        } else if (calendar.h().equalsIgnoreCase(f.m.a.e.b.b[6])) {
            weeklyDate = "0000001";
            weeklyIndex = 6;
        } else {
            weeklyIndex = 0;
        }

        reminder.setWeeklyPeriodicDate(weeklyDate);
        reminder.setMonthlyPeriodicDate("");

        new ReminderDatabaseHandler.saveReminders(reminder,vehicle.getUuid(),
                new ReminderAlarmCallback(activity,reminderTitle,km,vehicle,weeklyIndex,calendar)
                ).execute();
    }

    /**
     * When show is true, the add button and badge move down 70, fade out and stop taking clicks
     * and focus. When false, they return with an overshoot.
     */
    public void animateButtons(boolean show) {
        if(show){
            binding.addButton.animate().translationY(70).alpha(0f).setDuration(500).setInterpolator(new AnticipateInterpolator()).start();
            binding.badgeView.animate().translationY(70).scaleX(0.8f).scaleY(0.8f).alpha(0f).setDuration(500).setInterpolator(new AnticipateInterpolator()).start();
            binding.addButton.setClickable(false);
            binding.addButton.setFocusable(false);
        }
        else{
            binding.addButton.animate().translationY(0).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
            binding.badgeView.animate().translationY(0).scaleX(1).scaleY(1).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
            binding.addButton.setClickable(true);
            binding.addButton.setFocusable(true);
        }
    }


    /**
     * The button is always restored. The badge is shown only when count is above 0, so 0 or less
     * leaves its visibility as it was. A null count throws on unboxing.
     */
    public void updateBadge(Integer count){
        binding.addButton.animate().translationY(0).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
        binding.badgeView.animate().translationY(0).scaleX(1).scaleY(1).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
        binding.addButton.setClickable(true);
        binding.addButton.setFocusable(true);
        if (count > 0) {
            binding.badgeView.setVisibility(View.VISIBLE);
            binding.badgeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_fade_in));
            binding.badgeText.setText("" + count);
        }
    }

    public class KYReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "km_update" action reloads vehicles. Other actions are ignored.
            if (intent.getAction().equals("km_update")) {
                    new VehicleDatabaseHandler.getVehicles(new VehicleListCallback() {
                        @Override
                        public void onReceive(List<VehicleModel_Save> vehicles) {
                            // A null or empty result collapses the view and shows the empty state.
                            // Otherwise it replaces the whole list.
                            if (vehicles != null && vehicles.size() > 0) {
                                MainActivity.this.vehicles = vehicles;
                                setupVehiclePager();
                            } else {
                                MainActivity.this.binding.setExpanded(false);
                                MainActivity.this.binding.showEmptyState();
                            }
                        }
                    }).execute();
            }
        }
    }

    /**
     * The page count is fixed at construction and is not tied to the fragments list. getItem
     * requires fragments to hold at least that many entries.
     */
    public class MainPagerAdapter extends PagerAdapterBase {

        public ArrayList<Fragment> fragments = new ArrayList<>();

        public int count;

        @SuppressLint("WrongConstant")
        public MainPagerAdapter(d.m.a.g_2 fm,int count) {
            super(fm);
            this.count = count;
        }

        @Override public Fragment getItem(int position1) {
            return fragments.get(position1);
        }

        // POSITION_NONE, so pages are rebuilt whenever the data changes
        @Override public int getItemPosition(Object object) {
            return -2;
        }

        @Override public int getCount() {
            return count;
        }
    }

}
