/*
 * Reacts to scroll-state changes of MainActivity's vehicle pager. While settling, it updates the
 * vehicle name, park state, kilometer text and reminder list for the current page and clears the
 * company logo. Once idle, it loads the logo, passes the position to saveVehicleToPrefs, updates
 * the vehicle list fragment and plays a short shake animation. Both branches use the pager's
 * current item as an index into activity.vehicles, so that list has to match the pager's pages.
 * The scroll and page-selected callbacks are empty.
 */
package app.callbacks;

import app.util.AppUtils;
import app.util.StringUtils;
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
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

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
        // Idle means the page has settled, so the final current item is used.
        if (i2 == ViewPager.SCROLL_STATE_IDLE) {
            int position = activity.binding.viewPager.getCurrentItem();
            // With no stored image path, the logo file is fetched by company UUID and faded in
            // when the task delivers it. A stored value of "default" selects the placeholder
            // drawable instead.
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
                    // A stored path other than "default" is shown directly from disk.
                    activity.binding.companyLogo.setImageURI(Uri.fromFile(new File(activity.vehicles.get(position).getCompanyImageSave())));
                } else {
                    activity.binding.companyLogo.setImageResource(R.drawable.e_holder);
                }
                activity.binding.companyLogo.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

            }
            activity.saveVehicleToPrefs(position);

            // isRefreshing suppresses one fragment update. When it is set, the flag is cleared and
            // the fragment is left alone for this settle.
            if (!activity.isRefreshing) {
                if (activity.vehicleListFragment != null && activity.vehicleListFragment.isAdded()) {
                    activity.vehicleListFragment.updateVehicle(activity.vehicles.get(position));
                }
            } else {
                activity.isRefreshing = false;
            }

            // short horizontal shake of the pager
            ValueAnimator translation = ValueAnimator.ofFloat(0f, 0.06f, -0.04f, 0f);
            // The values 0, 0.06, -0.04 and 0 are scaled by 30dp and negated, so over one second
            // the pager shifts about 1.8dp left, then 1.2dp right, then back to rest.
            translation.addUpdateListener(valueAnimator -> {
                float value = (float) valueAnimator.getAnimatedValue();
                activity.binding.viewPager.setTranslationX(AppUtils.dpToPxFloat(30.0F) * -value);
            });
            translation.setDuration(1000);
            translation.setInterpolator(new LinearInterpolator());
            translation.start();


        } else if (i2 == ViewPager.SCROLL_STATE_SETTLING) {

            // Read as settling begins, so the text and reminders below are set for the page the
            // pager is moving to.
            final int position = activity.binding.viewPager.getCurrentItem();
            activity.binding.vehicleNameText.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            activity.binding.vehicleNameText.setText(activity.vehicles.get(position).getName());

            // Loads the passed reminders of this page's vehicle and rebuilds the reminder list the
            // same way MainVehicleListCallback does. position is final, so the callback uses the
            // page chosen here.
            new ReminderDatabaseHandler.getAllVehiclePassedReminders(activity.vehicles.get(position).getUuid(), new ReminderListCallback() {
                @Override
                public void onReceive(List<ReminderModel_Save> remindersList) {
                    activity.reminders = remindersList;

                    VehicleAdapter vehicleAdapter = new VehicleAdapter(activity.vehicles.get(position), activity.reminders);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);
                    activity.binding.thirdList.setLayoutManager(layoutManager);

                    activity.binding.thirdList.setAdapter(vehicleAdapter);
                    if (activity.reminders != null && activity.reminders.size() > 0) {

                        // The old fling handler and scroll listeners are removed first, since
                        // attaching a PagerSnapHelper fails when an OnFlingListener is already
                        // set.
                        activity.binding.thirdList.setOnFlingListener(null);
                        activity.binding.thirdList.clearOnScrollListeners();
                        SnapHelper pageSnapHelper = new PagerSnapHelper();
                        pageSnapHelper.attachToRecyclerView(activity.binding.thirdList);

                        activity.binding.pageIndicator.setVisibility(View.VISIBLE);
                        activity.binding.pageIndicator.setCount(2);
                        activity.binding.pageIndicator.setSelection(1);
                        // Uses the same mapping as PageIndicatorScrollListener: list position 0
                        // shows indicator page 1, and position 1 shows page 0.
                        activity.binding.thirdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView rv, int newState) {
                                if (newState == 0) {
                                    View centerView = pageSnapHelper.findSnapView(layoutManager);
                                    int pos = 0;


                                    if (centerView != null) {

                                        pos = layoutManager.getPosition(centerView);
                                    }
                                    int pagePos = (pos + 1) % 2;

                                    activity.binding.pageIndicator.setSelection(pagePos);
                                }
                            }
                        });
                    } else {
                        activity.binding.thirdList.clearOnScrollListeners();
                    }

                }
            }).execute();

            String kilometer = activity.vehicles.get(position).getKilometer();

            // A null pinned flag counts as not pinned. A pinned vehicle gets the thumb tint and
            // the first title, and otherwise night mode picks the tint.
            if (activity.vehicles.get(position).getPined() != null && activity.vehicles.get(position).getPined()) {
                StringUtils.setTint(activity, R.color.thumbColor, activity.binding.thirdIcon);
                activity.binding.titleText.setText("پارک شده");
            } else {
                if (PrefsHelper.isNightModeState()) {
                    StringUtils.setTint(activity, R.color.darkTextColor, activity.binding.thirdIcon);
                } else {
                    StringUtils.setTint(activity, R.color.lightTextColor, activity.binding.thirdIcon);
                }
                activity.binding.titleText.setText("پارک خودرو");
            }
            // A null or empty kilometer shows the fixed label; otherwise the value is shown with a
            // km suffix, e.g. "12000 km".
            if (kilometer == null || kilometer.isEmpty()) {
                activity.binding.footerText.setText("کیلومتر خودرو");
            } else {
                activity.binding.footerText.setText(kilometer + " km");
            }

            // The logo is cleared while settling and set again in the idle branch.
            activity.binding.companyLogo.setImageURI(null);
        }

    }
}
