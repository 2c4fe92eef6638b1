/*
 * Shows a pager of month pages that runs backwards in time from the current Persian month, plus a
 * switchable timeline list of the records logged for the month in view. Arrow taps and swipes move
 * the pager. When a scroll settles, monthIndex, year and viewedDate step by one month. When it
 * goes idle, the visible DayCalendarFragment is asked to load its logs through three callbacks.
 * daySelectedCallback records the picked day, historyCallback turns that day's factor, reminder
 * and kilometer lists into the day list, and totalHistoryCallback stores the month's lists, which
 * loadHistory later hands to TimelineLogCallback. listMode true means the calendar is shown and
 * false means the timeline list is shown.
 */
package app.calendar;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.AsyncHistoryLog;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.LogHistoryModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.HistoryCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.IntCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.LogHistoryCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.TotalLogHistoryCallback;


import app.adapter.HistoryAdapter;
import app.adapter.HistoryAdapter2;
import app.base.SimpleBindingFragment;
import app.databinding.ScheduleBaseBinding;
import app.util.PageTransformer;

import java.util.List;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import androidx.fragment.app.FragmentPagerAdapter;

public class TimelineFragment extends SimpleBindingFragment<ScheduleBaseBinding> {
    public TimelinePagerAdapter pagerAdapter;
    public HistoryAdapter logAdapter;
    /**
     * viewedDate follows the month of the page in view, while today stays at the moment the pager
     * was set up.
     */
    public PersianCalendar viewedDate, today;
    /**
     * Month-level lists last delivered by totalHistoryCallback; loadHistory and
     * TimelineLogCallback read them, and they stay null until a page has loaded its logs.
     */
    public List<List<FactorModel_Save>> factorList;
    public List<List<ReminderModel_Save>> reminderList;
    public List<List<KilometerModel_Save>> kilometerList;
    /**
     * month and startYear fix the month shown at opening and anchor page positions in getItem;
     * monthIndex and year track the page in view; currentPage is the last settled position; day is
     * the picked day. The defaults are replaced in setupPager before any page is built.
     */
    public int day = 1, month = 0, monthIndex = 0, startYear = 1398, year = 1398, currentPage = 0;
    /**
     * True while the calendar is shown and the timeline list is hidden.
     */
    public boolean listMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.timeline_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during setup is printed and swallowed, leaving the view as far as setup
        // got.
        try {
            setupPager();
            setupClickListeners();
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the timeline for viewedDate's month from the stored month-level lists; the result
     * arrives in TimelineLogCallback, which fills timelineRecycler.
     */
    public static void loadHistory(TimelineFragment fragment) {
        new AsyncHistoryLog.logHistoryList(fragment.factorList, fragment.reminderList, fragment.kilometerList, fragment.viewedDate, new TimelineLogCallback(fragment)).execute();
    }

    /**
     * Anchors everything on the current date, then wires the pager; it must run before any click
     * or callback, since they all use pagerAdapter and viewedDate.
     */
    public final void setupPager() {
        today = new PersianCalendar();
        viewedDate = new PersianCalendar();
        viewedDate.setTimeInMillis(System.currentTimeMillis());
        today.setTimeInMillis(System.currentTimeMillis());
        day = today.persianDay;
        month = today.persianMonth;
        startYear = today.persianYear;
        // The pager starts on page 0, the opening month, so the tracked month and year start equal
        // to the anchors.
        monthIndex = month;
        year = startYear;
        String monthName = today.getPersianMonthName();
        int currentYear = today.persianYear;
        binding.dayTitle.setText(today.persianDay + " " + today.getPersianMonthName() + " " + today.persianYear);
        binding.monthText.setText(today.getPersianMonthName() + " " + today.persianYear);
        // Page 0 has no later month, so the arrow toward lower positions starts hidden.
        binding.leftArrow.setVisibility(View.GONE);
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // page in view is resumed.
        pagerAdapter = new TimelinePagerAdapter(getChildFragmentManager(), 1);
        binding.pager.setPageTransformer(true, new PageTransformer());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setOffscreenPageLimit(4);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Idle ends a move: the arrows disabled on tap are re-enabled, and the page now in
                // view loads its logs. instantiateItem returns the fragment already added for that
                // position.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    binding.rightArrow.setEnabled(true);
                    binding.leftArrow.setEnabled(true);
                    DayCalendarFragment dayCalendarFragment = (DayCalendarFragment) pagerAdapter.instantiateItem(binding.pager, binding.pager.getCurrentItem());
                    if (dayCalendarFragment != null && dayCalendarFragment.isVisible())
                        dayCalendarFragment.loadLogs(daySelectedCallback, historyCallback, totalHistoryCallback);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    // a higher page is an earlier month
                    if (binding.pager.getCurrentItem() > currentPage) {
                        // Stepping back from month 0 wraps to month 11 of the previous year.
                        if (monthIndex == 0) {
                            monthIndex = 11;
                            year--;
                        } else
                            monthIndex--;
                        // The day is capped at 29 so the date is valid in every month; for
                        // example, day 31 gives Math.min(31, 29) = 29.
                        viewedDate.setPersianDate(year, monthIndex, Math.min(day, 29));
                    } else {
                        // Landing on the same page, as when a swipe falls back, only resets the
                        // date to the tracked month.
                        if (binding.pager.getCurrentItem() == currentPage)
                            viewedDate.setPersianDate(year, monthIndex, Math.min(day, 29));
                        else {
                            // A lower page is a later month; month 11 wraps forward to month 0 of
                            // the next year.
                            if (monthIndex == 11) {
                                monthIndex = 0;
                                year++;
                            } else
                                monthIndex++;
                            viewedDate.setPersianDate(year, monthIndex, Math.min(day, 29));

                        }
                    }

                    binding.dayTitle.setText(viewedDate.getPersianLongDate());
                    binding.monthText.setText(viewedDate.getPersianMonthName() + " " + viewedDate.persianYear);

                    // Saved as the base for the next settle's comparison and for the arrow
                    // visibility below.
                    currentPage = binding.pager.getCurrentItem();
                    if (currentPage == 0)
                        binding.leftArrow.setVisibility(View.GONE);
                    else
                        binding.leftArrow.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.pager.setCurrentItem(0);
        // After 600 ms the first page loads its logs and the titles show viewedDate; if the page
        // is not visible by then, nothing loads until a later scroll goes idle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DayCalendarFragment dayCalendarFragment = (DayCalendarFragment) pagerAdapter.instantiateItem(binding.pager, binding.pager.getCurrentItem());
                if (dayCalendarFragment != null && dayCalendarFragment.isVisible()) {
                    dayCalendarFragment.loadLogs(daySelectedCallback, historyCallback, totalHistoryCallback);
                    binding.dayTitle.setText(viewedDate.getPersianLongDate());
                    binding.monthText.setText(viewedDate.getPersianMonthName() + " " + viewedDate.persianYear);
                    // Passes today's day, which starts the day loader and titles the day.
                    daySelectedCallback.onReceive(viewedDate.persianDay);
                }
            }
        }, 600);

    }

    /**
     * Arrow taps disable both arrows until the scroll goes idle, so further taps are ignored until
     * the month has been stepped.
     */
    public final void setupClickListeners() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        binding.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rightArrow.setEnabled(false);
                binding.leftArrow.setEnabled(false);
                binding.leftArrow.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up_down));
                int curItem = binding.pager.getCurrentItem();
                // Left moves to the lower position, a later month, and never below page 0.
                if (curItem > 0) {
                    binding.pager.setCurrentItem(curItem - 1, true);
                    if (curItem == 1)
                        binding.leftArrow.setVisibility(View.GONE);
                }
                // In timeline mode the old list is cleared, and the loader runs until the new
                // month's lists arrive through totalHistoryCallback and TimelineLogCallback.
                if (!listMode) {
                    binding.timelineRecycler.setAdapter(null);
                    binding.timelineLoader.start();
                }
            }
        });
        binding.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rightArrow.setEnabled(false);
                binding.leftArrow.setEnabled(false);
                binding.rightArrow.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up_down));
                int curItem = binding.pager.getCurrentItem();
                // There is no upper bound check because getCount is Integer.MAX_VALUE.
                binding.pager.setCurrentItem(curItem + 1, true);
                if (curItem == 0)
                    binding.leftArrow.setVisibility(View.VISIBLE);
                if (!listMode) {
                    binding.timelineRecycler.setAdapter(null);
                    binding.timelineLoader.start();
                }
            }
        });

        // Opens the help page through the host, which must be a MainActivity for the cast to
        // succeed.
        binding.timelineHelpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).openVehicleFragment("راهنمای تاریخچه کارها", false, getString(R.string.timelineHelpUUID), false);
            }
        });
        binding.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering timeline mode builds the list at once from the month lists already
                // stored; leaving it only hides the list and its empty text.
                if (listMode) {
                    binding.timelineLoader.start();
                    binding.switchBtn.setText("تقویم");
                    binding.switchLogo.setImageResource(R.drawable.ic_date_range_black_24dp);
                    listMode = false;
                    binding.timelineRecycler.setVisibility(View.VISIBLE);
                    loadHistory(TimelineFragment.this);
                } else {
                    binding.switchBtn.setText("تایم لاین");
                    binding.switchLogo.setImageResource(R.drawable.ic_format_list_bulleted_black_24dp);
                    listMode = true;
                    binding.timelineRecycler.setVisibility(View.GONE);
                    binding.emptyTimelineText.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Called with the picked day. The parameter shadows the field, hence the qualified assignment.
     * The loader started here is stopped by historyCallback once that day's list is shown.
     */
    public IntCallback daySelectedCallback = new IntCallback() {
        @Override
        public void onReceive(Integer day) {
            TimelineFragment.this.day = day;
            binding.loader.start();
            binding.dayTitle.setText(day + " " + viewedDate.getPersianMonthName() + " " + viewedDate.persianYear);
        }
    };

    /**
     * Stores the month's lists for loadHistory; in timeline mode it also rebuilds the timeline,
     * but only while the page in view is visible.
     */
    public TotalLogHistoryCallback totalHistoryCallback = new TotalLogHistoryCallback() {
        @Override
        public void onReceive(List<List<FactorModel_Save>> factorSave, List<List<ReminderModel_Save>> reminderSave, List<List<KilometerModel_Save>> kilometerSave) {
            factorList = factorSave;
            reminderList = reminderSave;
            kilometerList = kilometerSave;
            if (!listMode) {
                DayCalendarFragment dayCalendarFragment = (DayCalendarFragment) pagerAdapter.instantiateItem(binding.pager, binding.pager.getCurrentItem());
                if (dayCalendarFragment != null && dayCalendarFragment.isVisible())
                    loadHistory(TimelineFragment.this);
            }
        }
    };

    /**
     * Converts one day's factor, reminder and kilometer lists into display rows, then replaces
     * workRecycler's layout manager and adapter each time.
     */
    public LogHistoryCallback historyCallback = new LogHistoryCallback() {
        @Override
        public void onReceive(final List<FactorModel_Save> factorSave, final List<ReminderModel_Save> reminderSave, final List<KilometerModel_Save> kilometerSave) {

            new AsyncHistoryLog.logHistory(factorSave, reminderSave, kilometerSave, new HistoryCallback() {
                @Override
                public void onReceive(List<LogHistoryModel> list) {
                    // An empty day shows the empty text but still gets an empty adapter, so rows
                    // from the previously shown day are cleared.
                    if (list.size() == 0)
                        binding.emptyText.setVisibility(View.VISIBLE);
                    else
                        binding.emptyText.setVisibility(View.GONE);
                    HistoryAdapter2 adapter = new HistoryAdapter2(list, factorSave, reminderSave, kilometerSave);
                    binding.workRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
                    animationAdapter.setDuration(500);
                    animationAdapter.setInterpolator(new AccelerateDecelerateInterpolator());
                    binding.workRecycler.setAdapter(animationAdapter);

                    binding.loader.stop();
                }
            }).execute();
        }
    };

    /**
     * Builds pages on demand, one DayCalendarFragment per month, with the month derived only from
     * the position and the opening anchors.
     */
    public class TimelinePagerAdapter extends FragmentPagerAdapter {
        public TimelinePagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            PersianCalendar calendar = new PersianCalendar();
            // Page position counts months backwards from the month shown on opening, so position 0 is
            // that month and each higher position is one month earlier.
            int n = month - position;
            int s = startYear;
            int m;
            // going back past the first month moves into earlier years
            if (n < 0) {
                // For example, with month 2 and position 15, n is -13, m is 2 - 3 = -1, which
                // wraps to 11, and div is (15 - 2 + 11) / 12 = 2, so the page is month 11 two
                // years before startYear.
                m = month - position % 12;
                m = (m + 12) % 12;
                // div counts how many times stepping back position months crosses month 0;
                // position 3 from month 2 gives (3 - 2 + 11) / 12 = 1.
                int div = (position - month + 11) / 12;
                s -= div;
            } else
                m = month - position;
            // Uses the currently picked day, capped at 29 as in the scroll listener.
            if (day > 29)
                calendar.setPersianDate(s, m, 29);
            else
                calendar.setPersianDate(s, m, day);
            DayCalendarFragment fragment = new DayCalendarFragment();
            fragment.calendar = calendar;
            return fragment;
        }

        @Override
        public int getCount() {
            // This makes the pager effectively unbounded, so it can go back any number of months.
            return Integer.MAX_VALUE;
        }
    }

}
