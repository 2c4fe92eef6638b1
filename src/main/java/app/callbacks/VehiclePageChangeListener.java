package app.callbacks;

import app.util.AppUtils;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import app.adapter.VehicleAdapter;
import app.helper.ImageFileTask;
import app.prefs.PrefsHelper;

import java.io.File;
import java.util.List;

/**
 * Reacts to vehicle pager scrolling: name and reminders refresh while settling, and logo and
 * selection when idle.
 */
public class VehiclePageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public VehiclePageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i2, float v, int i22) {

    }

    @Override
    public void onPageSelected(int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i2) {
        if (i2 == ViewPager.SCROLL_STATE_IDLE) {
            int position = activity.binding.vehiclePager.getCurrentItem();
            // With no saved image, the logo is fetched by company UUID; the string "default"
            // selects the placeholder drawable.
            if (activity.vehicles.get(position).getCompanyImageSave() == null) {
                new ImageFileTask("company", activity.vehicles.get(position).getCompanyUUID(), new FileCallback() {
                    @Override
                    public void onReceive(File file) {
                        activity.binding.companyLogo.setImageURI(Uri.fromFile(file));
                        activity.binding.companyLogo.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                    }
                }).execute();
            } else {
                if (!activity.vehicles.get(position).getCompanyImageSave().equals("default")) {
                    activity.binding.companyLogo.setImageURI(Uri.fromFile(new File(activity.vehicles.get(position).getCompanyImageSave())));
                } else {
                    activity.binding.companyLogo.setImageResource(R.drawable.e_holder);
                }
                activity.binding.companyLogo.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

            }
            // Runs before the fragment update so the activity already has the new position.
            activity.onVehicleSelected(position);

            // skipFragmentUpdate suppresses exactly one update and then resets itself.
            if (!activity.skipFragmentUpdate) {
                if (activity.vehicleFragment != null && activity.vehicleFragment.isAdded()) {
                    activity.vehicleFragment.updateVehicle(activity.vehicles.get(position).getUuid(), activity.vehicles.get(position).getVehicleImageSave());
                }
            } else {
                activity.skipFragmentUpdate = false;
            }

            // short horizontal shake of the pager
            ValueAnimator translation = ValueAnimator.ofFloat(0f, 0.06f, -0.04f, 0f);
            translation.addUpdateListener(valueAnimator -> {
                float value = (float) valueAnimator.getAnimatedValue();
                activity.binding.vehiclePager.setTranslationX(AppUtils.dpToPxFloat(30.0F) * -value);
            });
            translation.setDuration(1000);
            translation.setInterpolator(new LinearInterpolator());
            translation.start();


        } else if (i2 == ViewPager.SCROLL_STATE_SETTLING) {

            // While settling, getCurrentItem already gives the target page, so the name and
            // reminders match where the pager lands.
            final int position = activity.binding.vehiclePager.getCurrentItem();
            activity.binding.vehicleName.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            activity.binding.vehicleName.setText(activity.vehicles.get(position).getName());

            // Replaces the reminders adapter for this vehicle; the listener setup is the same as
            // in PageIndicatorScrollListener.
            new ReminderDatabaseHandler.getAllVehiclePassedReminders(activity.vehicles.get(position).getUuid(), new ReminderListCallback() {
                @Override
                public void onReceive(List<ReminderModel_Save> remindersList) {
                    activity.passedReminders = remindersList;

                    VehicleAdapter vehicleAdapter = new VehicleAdapter(activity.vehicles.get(position), activity.passedReminders);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);
                    activity.binding.remindersRecycler.setLayoutManager(layoutManager);

                    activity.binding.remindersRecycler.setAdapter(vehicleAdapter);
                    if (activity.passedReminders != null && activity.passedReminders.size() > 0) {

                        activity.binding.remindersRecycler.setOnFlingListener(null);
                        activity.binding.remindersRecycler.clearOnScrollListeners();
                        d.s.a.u pageSnapHelper = new d.s.a.r();
                        pageSnapHelper.a(activity.binding.remindersRecycler);

                        activity.binding.pageIndicator.setVisibility(View.VISIBLE);
                        activity.binding.pageIndicator.setCount(2);
                        activity.binding.pageIndicator.setSelection(1);
                        activity.binding.remindersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView rv, int newState) {
                                if (newState == 0) {
                                    View centerView = pageSnapHelper.a(layoutManager);
                                    int pos = 0;


                                    if (centerView != null) {

                                        pos = layoutManager.i(centerView);
                                    }
                                    int pagePos = (pos + 1) % 2;

                                    activity.binding.pageIndicator.setSelection(pagePos);
                                }
                            }
                        });
                    } else {
                        activity.binding.remindersRecycler.clearOnScrollListeners();
                    }

                    MainActivity.onRemindersLoaded(activity);
                }
            }).execute();

            String kilometer = activity.vehicles.get(position).getKilometer();

            // A null pined value is treated as not parked.
            if (activity.vehicles.get(position).getPined() != null && activity.vehicles.get(position).getPined()) {
                activity.binding.parkIcon.setTextColor(activity.getResources().getColor(R.color.thumbColor));
                activity.binding.parkText.setText("پارک شده");
            } else {
                if (PrefsHelper.isNightModeState()) {
                    activity.binding.parkIcon.setTextColor(activity.getResources().getColor(R.color.darkTextColor));
                } else {
                    activity.binding.parkIcon.setTextColor(activity.getResources().getColor(R.color.lightTextColor));
                }
                activity.binding.parkText.setText("پارک خودرو");
            }
            if (kilometer == null || kilometer.isEmpty()) {
                activity.binding.kilometerText.setText("کیلومتر خودرو");
            } else {
                activity.binding.kilometerText.setText(kilometer + " km");
            }

            // Clears the logo here; the idle state loads the new one.
            activity.binding.companyLogo.setImageURI(null);
        }

    }
}
