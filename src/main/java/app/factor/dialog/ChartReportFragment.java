/*
 * Builds a report screen that charts saved factor records, either between two chosen
 * Persian-calendar dates or across all records. The user sets the two ends with date pickers or
 * flips a switch to full-report mode. The action button then sets the times of day, checks the
 * range and calls fetchFactors, which runs FactorDatabaseHandler.getAllFactors with a
 * FactorsFilterCallback built from this fragment. The three show methods each take a list of
 * FactorModel_Save records and fill one chart: summed amounts per short date as bars, per-post
 * shares as a pie, and per-post amounts over time as lines. The pie and line charts share the
 * colorMap field, keyed by post id, so a refetch with newColors false keeps the colors already
 * shown.
 */
package app.factor.dialog;
import androidx.collection.ArrayMap;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ListOfStringCallback;

import app.adapter.MultiSelectAdapter;
import app.base.SimpleBindingFragment;
import app.databinding.ChartsBinding;
import app.prefs.PrefsHelper;
import app.util.AppFonts;
import app.util2.ToastUtils;

import app.util.AppUtils;


import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A data-binding fragment whose binding holds the three charts, the date fields, the mode switch
 * and the selection list used below.
 */
public class ChartReportFragment extends SimpleBindingFragment<ChartsBinding> {

    /**
     * Lower end of the report range, created in setupCharts and moved by the start date picker;
     * its millisecond time is what fetchFactors sends to the query.
     */
    public PersianCalendar startDate;
    /**
     * Upper end of the report range, created in setupCharts and moved by the end date picker.
     */
    public PersianCalendar endDate;
    /**
     * Set to true once the user has picked a start day in the picker; it is never reset in this
     * class.
     */
    public boolean startChanged;
    /**
     * Set to true once the user has picked an end day in the picker; it is never reset in this
     * class.
     */
    public boolean endChanged;
    /**
     * True while the switch is checked; it is passed to the query as its first argument, and when
     * true the action button skips the range check.
     */
    public boolean fullReport = false;
    /**
     * Holds the list of strings last returned by the pie chart's MultiSelectAdapter callback; it
     * is written just before a refetch.
     */
    public List<String> selectedTitles = new ArrayList<>();
    /**
     * Post id to color, kept across fetches so that the pie and line charts can reuse a color when
     * they are redrawn with newColors false.
     */
    public ArrayMap<String, Integer> colorMap = new ArrayMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.report_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupCharts must run before setupListeners because the picker listeners read startDate
        // and endDate, which setupCharts creates; any exception stops the remaining steps and is
        // only printed.
        try {
            setupCharts();
            setupListeners();
            // Forces pending data-binding changes to apply now instead of on the next frame.
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both dates start as fresh instances, and their getPersianDate() text is shown in the two clickable fields
     * until the user picks another day.
     */
    public final void setupCharts() {
        startDate = new PersianCalendar();
        endDate = new PersianCalendar();
        binding.emptyText.setText(startDate.getPersianDate());
        binding.titleText.setText(endDate.getPersianDate());

        binding.barChart.setNoDataText(getString(R.string.noDataExistForChartMessage));
        binding.lineChart.setNoDataText(getString(R.string.noDataExistForChartMessage));
        binding.pieChart.setNoDataText(getString(R.string.noDataExistForChartMessage));
        // The empty-chart message takes the dark text color in night mode and the light one
        // otherwise, matching the other chart text in this class.
        if (PrefsHelper.isNightModeState()) {
            binding.barChart.setNoDataTextColor(getResources().getColor(R.color.darkTextColorM));
            binding.lineChart.setNoDataTextColor(getResources().getColor(R.color.darkTextColorM));
            binding.pieChart.setNoDataTextColor(getResources().getColor(R.color.darkTextColorM));
        } else {
            binding.barChart.setNoDataTextColor(getResources().getColor(R.color.lightTextColorM));
            binding.lineChart.setNoDataTextColor(getResources().getColor(R.color.lightTextColorM));
            binding.pieChart.setNoDataTextColor(getResources().getColor(R.color.lightTextColorM));
        }
        binding.barChart.setNoDataTextTypeface(AppFonts.getInstance(activity).typeface);
        binding.lineChart.setNoDataTextTypeface(AppFonts.getInstance(activity).typeface);
        binding.pieChart.setNoDataTextTypeface(AppFonts.getInstance(activity).typeface);
    }

    public final void setupListeners() {
        // The back icon hands control to the host activity's back handling.
        binding.imageView.setOnClickListener(v -> activity.onBackPressed());
        binding.emptyText.setOnClickListener(v -> {
            // The picker reports a Persian year, month and day, which are written into startDate;
            // that keeps its time of day, which the action button later overwrites.
            DatePickerDialog.OnDateSetListener dateSetListener1 = (dialog, year, monthOfYear, dayOfMonth) -> {
                startDate.setPersianDate(year, monthOfYear, dayOfMonth);
                binding.emptyText.setText(startDate.getPersianDate());
                startChanged = true;
            };
            // The dialog opens on the day startDate already holds, so reopening it shows the
            // previous choice.
            DatePickerDialog fromDatepickerdialog = DatePickerDialog.newInstance(dateSetListener1, startDate.persianYear, startDate.persianMonth, startDate.persianDay);
            // The picker follows the app's night-mode preference.
            fromDatepickerdialog.darkTheme = PrefsHelper.isNightModeState();//Theammode
            fromDatepickerdialog.fontName = "iransans-fanum_Light";//FontNameLight
            // It is shown in the child fragment manager, so it belongs to this fragment rather
            // than to the activity.
            fromDatepickerdialog.show(ChartReportFragment.this.getChildFragmentManager(), "dialog");
        });
        binding.titleText.setOnClickListener(v -> {
            // Mirrors the start picker, but writes endDate and the second date field.
            DatePickerDialog.OnDateSetListener dateSetListener12 = (dialog, year, monthOfYear, dayOfMonth) -> {
                endDate.setPersianDate(year, monthOfYear, dayOfMonth);
                binding.titleText.setText(endDate.getPersianDate());
                endChanged = true;
            };

            DatePickerDialog toDatepickerdialog = DatePickerDialog.newInstance(dateSetListener12, endDate.persianYear, endDate.persianMonth, endDate.persianDay);
            toDatepickerdialog.darkTheme = PrefsHelper.isNightModeState();//Theammode
            toDatepickerdialog.fontName = "iransans-fanum_Light";//FontNameLight
            toDatepickerdialog.show(ChartReportFragment.this.getChildFragmentManager(), "dialog");
        });
        // Checked means full report: the flag is set, the range layout is hidden with a fade-out
        // and the switch label changes; unchecking restores the range layout with a scale-in.
        binding.toggleSwitch.setOnClickListener(v -> {
            if (binding.toggleSwitch.isChecked()) {
                fullReport = true;
                binding.toggleSwitch.setText("گزارش کلی");
                binding.contentLayout.setVisibility(View.GONE);
                binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fast_fade_out));
            } else {
                fullReport = false;
                binding.toggleSwitch.setText("گزارش در بازه");
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_fade_in));
            }
        });
        binding.actionButton.setOnClickListener(v -> {
            // The progress indicator starts before validation; on this path it is stopped only
            // when the range is rejected.
            binding.progressBar.start();
            // The start is moved to 00:01 and the end to 23:59 of their days, so choosing the same
            // day for both still gives end > start and covers almost the whole day.
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 1);
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            // In full-report mode the range check is skipped, but the dates are still passed along
            // to the query.
            if (fullReport)
                fetchFactors(this, true);
            else {
                // The check is strict. For example, an end day earlier than the start day fails,
                // stops the progress bar and shows the start-after-end message.
                if (endDate.getTimeInMillis() > startDate.getTimeInMillis()) {
                    fetchFactors(ChartReportFragment.this, true);
                } else {
                    binding.progressBar.stop();
                    ToastUtils.show(getString(R.string.startTimeIsBiggerThanEndTimeMessage));
                }
            }
        });
    }

    /**
     * Static, so callbacks can refetch with only a fragment reference; newColors is true for a
     * user-started report and false for the refetch after a list selection.
     */
    public static void fetchFactors(ChartReportFragment fragment, boolean newColors) {
        // The query receives the full-report flag and both range ends in milliseconds, and the
        // fragment and newColors go into the FactorsFilterCallback it is given.
        new FactorDatabaseHandler.getAllFactors(fragment.fullReport, fragment.startDate.getTimeInMillis(), fragment.endDate.getTimeInMillis(), new FactorsFilterCallback(fragment, newColors)).execute();
    }

    /**
     * Bar chart of amounts summed per distinct getPersianShortDate() text of each factor date. The x value of each
     * bar is that text with '/' removed, parsed as a float.
     */
    public final void showBarChart(List<FactorModel_Save> factorModel_saves) throws ParseException {
        try {
            // The right axis, legend and description are switched off through their public fields,
            // leaving one left value axis and the bottom date axis.
            binding.barChart.getAxisRight().mEnabled = false;
            binding.barChart.getLegend().mEnabled = false;
            binding.barChart.getDescription().mEnabled = false;
            binding.barChart.setExtraBottomOffset(10f);
            // enable touch gestures
            binding.barChart.setPinchZoom(true);
            XAxis xAxis = binding.barChart.getXAxis();
            xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
            xAxis.mTypeface = AppFonts.getInstance(activity).typeface;
            xAxis.setTextSize(8f);
            if (PrefsHelper.isNightModeState())
                xAxis.mTextColor = getResources().getColor(R.color.darkTextColorM);
            else
                xAxis.mTextColor = getResources().getColor(R.color.lightTextColorM);
            // Granularity 1 matches the x values, which are integers built from date text, so no
            // fractional labels appear between them.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only the last six digits of the x value are shown, zero-padded and split as
                    // two, two and the rest; Integer.valueOf drops a leading zero from the last
                    // pair. For example, 1234567 becomes "234567", shown as "23/45/67".
                    String time = String.format(Locale.US, "%06d", (long) value % 1000000);
                    return time.substring(0, 2)  + "/" + time.substring(2, 4) + "/" + Integer.valueOf(time.substring(4, 6));
                }
            });

            YAxis leftAxis = binding.barChart.getAxisLeft();
            if (PrefsHelper.isNightModeState())
                leftAxis.mTextColor = getResources().getColor(R.color.darkTextColorM);
            else
                leftAxis.mTextColor = getResources().getColor(R.color.lightTextColorM);
            leftAxis.mTypeface = AppFonts.getInstance(activity).typeface;
            leftAxis.setTextSize(8f);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return AppUtils.formatPrice(value);
                }
            });
            // Bars start from zero, so their heights stay proportional to the amounts.
            leftAxis.setAxisMinimum(0f);

            ArrayList dataSets = new ArrayList<>();
            ArrayList<BarEntry> values = new ArrayList<>();
            // These locals hide the date fields; they track the earliest and latest factor times
            // in this list, with 0 meaning not yet set.
            Long startDate = 0L;
            Long endDate = 0L;
            ArrayMap<String, Long> arrayMap = new ArrayMap<>();
            ArrayMap<String, PersianCalendar> tempCalList = new ArrayMap<>();

            float min = 0;
            float max = 0;
            // Each factor's millisecond date goes into a fresh calendar, and its short-date text
            // becomes the grouping key; an exception on one factor is printed and only that factor
            // is skipped.
            for (FactorModel_Save factor : factorModel_saves) {
                try {
                    PersianCalendar date = new PersianCalendar();
                    date.setTimeInMillis(factor.getDate());
                    if (min == 0 || min > factor.getAmount())
                        min = factor.getAmount();
                    if (max == 0 || max < factor.getAmount())
                        max = factor.getAmount();

                    if (startDate == 0 || factor.getDate() < startDate)
                        startDate = factor.getDate();

                    if (endDate == 0 || factor.getDate() > endDate)
                        endDate = factor.getDate();

                    // Factors with the same getPersianShortDate() text are summed into one bar. tempCalList keeps
                    // the first date instance seen for each key.
                    if (arrayMap.get(date.getPersianShortDate()) != null) {
                        long value = arrayMap.get(date.getPersianShortDate()) + factor.getAmount();
                        arrayMap.put(date.getPersianShortDate(), value);
                    } else {
                        tempCalList.put(date.getPersianShortDate(), date);
                        arrayMap.put(date.getPersianShortDate(), factor.getAmount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Integer division by the milliseconds in a day gives whole days between the earliest
            // and latest factor; for example, 3.5 days gives 3.
            int dayCount = (int) ((endDate - startDate) / (1000 * 60 * 60 * 24));
            // A span under one day leaves the label count unchanged; up to 20 days gives days + 2
            // forced labels (3 days gives 5), and longer spans get 10.
            if (dayCount > 0) {
                if (dayCount <= 20) {
                    dayCount += 2;
                    xAxis.setLabelCount(dayCount, true);
                } else
                    xAxis.setLabelCount(10, true);
            }
            // ArrayMap keeps keys in its own order, so entries are built first and then sorted by
            // x; the y value is the summed amount for that key.
            for (int i = 0; i < arrayMap.size(); i++) {
                values.add(new BarEntry(Float.parseFloat(tempCalList.get(arrayMap.keyAt(i)).getPersianShortDate().replace("/", "")), arrayMap.valueAt(i)));
            }
            // Entries are sorted ascending by x, the order the chart library expects.
            Collections.sort(values, new EntryXComparator());
            BaseDataSet barDataset = new BarDataSet(values, "");
            if (PrefsHelper.isNightModeState())
                barDataset.setValueTextColor(getResources().getColor(R.color.darkTextColorM));
            else
                barDataset.setValueTextColor(getResources().getColor(R.color.lightTextColorM));
            barDataset.mValueTypeface = AppFonts.getInstance(activity).typeface;
            barDataset.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return AppUtils.formatPrice(value);
                }
            });
            int cColor = ContextCompat.getColor(activity, R.color.material_blue_500);
            barDataset.setColor(cColor);
            barDataset.setValueTextSize(10f);
            dataSets.add(barDataset);
            BarData data = new BarData(dataSets);
            // Each bar takes 0.7 of one x unit, which leaves a gap between bars on neighbouring
            // integer x values.
            data.mBarWidth = 0.7f;
            binding.barChart.setData(data);
            binding.barChart.animateXY(2000, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPieChart(List<FactorModel_Save> factorModel_saves, boolean newColors) throws ParseException {
        try {
            binding.pieChart.getDescription().mEnabled = false;
            binding.pieChart.getLegend().mEnabled = false;
            if (PrefsHelper.isNightModeState())
                binding.pieChart.getLegend().mTextColor = getResources().getColor(R.color.darkTextColorM);
            else
                binding.pieChart.getLegend().mTextColor = getResources().getColor(R.color.lightTextColorM);
            binding.pieChart.getLegend().mTypeface = AppFonts.getInstance(activity).typeface;
            binding.pieChart.setExtraBottomOffset(10f);
            // The selection listener is a bare anonymous implementation, so taps on slices trigger
            // nothing in this class.
            binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            });
            // sum totals every factor's amount for the footer; it is not split by group.
            long sum = 0;
            ArrayMap<String, Long> arrayMap = new ArrayMap<>();
            ArrayMap<String, String> namesMap = new ArrayMap<>();
            // This local map hides the colorMap field; only the field is read later.
            ArrayMap<String, Integer> colorMap = new ArrayMap<>();
            for (int i = 0; i < factorModel_saves.size(); i++) {
                // The first factor with a given post id records its amount, title and an
                // index-based color; later factors with that id only add their amount to the group
                // total.
                if (arrayMap.get(factorModel_saves.get(i).getPost_id()) == null) {
                    sum += factorModel_saves.get(i).getAmount();
                    arrayMap.put(factorModel_saves.get(i).getPost_id(), factorModel_saves.get(i).getAmount());
                    namesMap.put(factorModel_saves.get(i).getPost_id(), factorModel_saves.get(i).getTitle());
                    colorMap.put(factorModel_saves.get(i).getPost_id(), pickColor(i));
                } else {
                    sum += factorModel_saves.get(i).getAmount();
                    long value = arrayMap.get(factorModel_saves.get(i).getPost_id()) + factorModel_saves.get(i).getAmount();
                    arrayMap.put(factorModel_saves.get(i).getPost_id(), value);
                }
            }

            ArrayList<PieEntry> values = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            List<String> names = new ArrayList<>();
            List<Long> amounts = new ArrayList<>();
            List<String> keys = new ArrayList<>();

            // One slice per post id, labelled with the title from that post's first factor;
            // colors, names, amounts and keys are filled in the same order for the adapter.
            for (int i = 0; i < arrayMap.size(); i++) {
                values.add(new PieEntry(arrayMap.valueAt(i), namesMap.get(arrayMap.keyAt(i))));
                int color;
                // With newColors the color comes from the group index and is saved in the field
                // map; otherwise the saved color for that post id is reused, with pickColor(i) as
                // the fallback when none is saved.
                if (newColors) {
                    this.colorMap.put(arrayMap.keyAt(i), pickColor(i));
                    color = pickColor(i);
                } else
                    color = this.colorMap.get(arrayMap.keyAt(i)) == null ? pickColor(i) : this.colorMap.get(arrayMap.keyAt(i));
                colors.add(color);
                names.add(namesMap.get(arrayMap.keyAt(i)));
                amounts.add(arrayMap.valueAt(i));
                keys.add(arrayMap.keyAt(i));
            }
            Collections.sort(values, new EntryXComparator());
            PieDataSet dataSet = new PieDataSet(values, "");
            if (PrefsHelper.isNightModeState())
                dataSet.setValueTextColor(getResources().getColor(R.color.darkTextColorM));
            else
                dataSet.setValueTextColor(getResources().getColor(R.color.darkTextColorM));
            // The colors list is assigned directly as the data set's color list, one entry per
            // group.
            dataSet.mColors = colors;
            dataSet.mValueTypeface = AppFonts.getInstance(activity).typeface;
            dataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // With setUsePercentValues(true) the value given here is already a percentage,
                    // so a slice of 25 shows as "25.0 %".
                    return String.format("%.1f", value) + " " + "%";
                }
            });
            dataSet.setValueTextSize(12f);
            PieData data = new PieData(dataSet);
            binding.pieChart.setData(data);
            binding.pieChart.setUsePercentValues(true);
            binding.pieChart.setEntryLabelTypeface(AppFonts.getInstance(activity).typeface);
            binding.pieChart.animateY(2000);
            // The selection list is rebuilt only for a new report; a refetch with newColors false
            // keeps the existing adapter and its current selection.
            if (newColors) {
                MultiSelectAdapter adapter = new MultiSelectAdapter(amounts, names, colors, keys, new ListOfStringCallback() {
                    @Override
                    public void onReceive(List<String> strings) {
                        // A selection change stores the chosen strings and refetches with
                        // newColors false, so the charts redraw while keeping their saved colors.
                        selectedTitles = strings;
                        fetchFactors(ChartReportFragment.this, false);
                    }
                });
                binding.listView.setAdapter(adapter);
            }

            // The footer shows the total of all amounts, formatted with thousands separators.
            binding.footerText.setText("کل هزینه ها در بازه زمانی:  " + AppUtils.formatLongWithSeparators(sum, false) + " تومان");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an index to a color: index % 10 picks one of ten hues, and the index range picks the
     * shade, with 0–9 giving 700, 10–19 giving 500 and 20 or more giving 300. For example, 13
     * gives cyan 500 and 25 gives green 300. A negative index matches no case and returns 0.
     */
    public final int pickColor(int index) {
        int color = 0;
        switch (index % 10) {
            case 0:
                if (index > 19)
                    color = getResources().getColor(R.color.material_red_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_red_500);
                else
                    color = getResources().getColor(R.color.material_red_700);
                break;
            case 1:
                if (index > 19)
                    color = getResources().getColor(R.color.material_purple_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_purple_500);
                else
                    color = getResources().getColor(R.color.material_purple_700);
                break;
            case 2:
                if (index > 19)
                    color = getResources().getColor(R.color.material_blue_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_blue_500);
                else
                    color = getResources().getColor(R.color.material_blue_700);
                break;
            case 3:
                if (index > 19)
                    color = getResources().getColor(R.color.material_cyan_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_cyan_500);
                else
                    color = getResources().getColor(R.color.material_cyan_700);
                break;
            case 4:
                if (index > 19)
                    color = getResources().getColor(R.color.material_teal_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_teal_500);
                else
                    color = getResources().getColor(R.color.material_teal_700);
                break;
            case 5:
                if (index > 19)
                    color = getResources().getColor(R.color.material_green_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_green_500);
                else
                    color = getResources().getColor(R.color.material_green_700);
                break;
            case 6:
                if (index > 19)
                    color = getResources().getColor(R.color.material_lime_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_lime_500);
                else
                    color = getResources().getColor(R.color.material_lime_700);
                break;
            case 7:
                if (index > 19)
                    color = getResources().getColor(R.color.material_yellow_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_yellow_500);
                else
                    color = getResources().getColor(R.color.material_yellow_700);
                break;
            case 8:
                if (index > 19)
                    color = getResources().getColor(R.color.material_orange_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_orange_500);
                else
                    color = getResources().getColor(R.color.material_orange_700);
                break;
            case 9:
                if (index > 19)
                    color = getResources().getColor(R.color.material_brown_300);
                else if (index > 9)
                    color = getResources().getColor(R.color.material_brown_500);
                else
                    color = getResources().getColor(R.color.material_brown_700);
                break;
        }
        return color;
    }

    public final void showLineChart(List<FactorModel_Save> factorModel_saves, boolean newColors) throws ParseException {
        try {
            binding.lineChart.getAxisRight().mEnabled = false;
            binding.lineChart.getDescription().mEnabled = false;
            // Unlike the bar and pie charts, this chart shows a vertical legend at the top right,
            // read right to left, with one square entry per post.
            binding.lineChart.getLegend().mEnabled = true;
            binding.lineChart.getLegend().mOrientation = Legend.LegendOrientation.VERTICAL;
            binding.lineChart.getLegend().mDirection = Legend.LegendDirection.RIGHT_TO_LEFT;
            binding.lineChart.getLegend().mVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
            binding.lineChart.getLegend().mHorizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT;
            binding.lineChart.getLegend().mDrawInside = false;
            binding.lineChart.setHighlightPerTapEnabled(true);
            binding.lineChart.getLegend().mForm = Legend.LegendForm.SQUARE;
            if (PrefsHelper.isNightModeState())
                binding.lineChart.getLegend().mTextColor = getResources().getColor(R.color.darkTextColorM);
            else
                binding.lineChart.getLegend().mTextColor = getResources().getColor(R.color.lightTextColorM);
            binding.lineChart.getLegend().mTypeface = AppFonts.getInstance(activity).typeface;
            binding.lineChart.setExtraBottomOffset(10f);
            binding.lineChart.setPinchZoom(true);
            binding.lineChart.setBorderWidth(8f);

            XAxis xAxis = binding.lineChart.getXAxis();
            xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
            xAxis.mTypeface = AppFonts.getInstance(activity).typeface;
            xAxis.setLabelCount(5, true);
            xAxis.setTextSize(8f);
            if (PrefsHelper.isNightModeState())
                xAxis.mTextColor = getResources().getColor(R.color.darkTextColorM);
            else
                xAxis.mTextColor = getResources().getColor(R.color.lightTextColorM);
            xAxis.mDrawGridLines = false;
            // Granularity is one day in milliseconds because the x values here are raw millisecond
            // timestamps.
            xAxis.setGranularity(1 * 3600 * 24 * 1000);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The millisecond x value is turned back into a date and shown through its getPersianShortDate()
                    // text.
                    PersianCalendar date = new PersianCalendar();
                    // The float x value is cast back to milliseconds before it is formatted.
                    date.setTimeInMillis((long) value);
                    return date.getPersianShortDate();
                }
            });

            YAxis leftAxis = binding.lineChart.getAxisLeft();
            if (PrefsHelper.isNightModeState())
                leftAxis.mTextColor = getResources().getColor(R.color.darkTextColorM);
            else
                leftAxis.mTextColor = getResources().getColor(R.color.lightTextColorM);
            leftAxis.mTypeface = AppFonts.getInstance(activity).typeface;
            leftAxis.setTextSize(8f);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return AppUtils.formatPrice(value);
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            Long startDate = 0L;
            Long endDate = 0L;
            // Post id to a map of millisecond date to amount, one inner map per line.
            ArrayMap<String, ArrayMap<Long, Long>> arrayMap = new ArrayMap<>();
            ArrayMap<String, String> namesMap = new ArrayMap<>();
            float min = 0;
            float max = 0;
            for (FactorModel_Save factor : factorModel_saves) {
                if (min == 0 || min > factor.getAmount())
                    min = factor.getAmount();
                if (max == 0 || max < factor.getAmount())
                    max = factor.getAmount();

                if (startDate == 0 || factor.getDate() < startDate)
                    startDate = factor.getDate();

                if (endDate == 0 || factor.getDate() > endDate)
                    endDate = factor.getDate();

                // A later factor with the same post id and the exact same millisecond date
                // replaces the earlier amount instead of adding to it, unlike the bar chart's
                // summing.
                if (arrayMap.get(factor.getPost_id()) != null) {
                    arrayMap.get(factor.getPost_id()).put(factor.getDate(), factor.getAmount());
                } else {
                    namesMap.put(factor.getPost_id(), factor.getTitle());
                    ArrayMap<Long, Long> tArrayMap = new ArrayMap<>();
                    tArrayMap.put(factor.getDate(), factor.getAmount());
                    arrayMap.put(factor.getPost_id(), tArrayMap);
                }
            }
            // pad the x range by one day on each side
            xAxis.setAxisMinimum(startDate - (1000 * 60 * 60 * 24));
            // The maximum is written straight into the axis fields, so the custom flag and the
            // range are set by hand alongside it to keep the axis consistent.
            xAxis.mCustomAxisMax = true;
            xAxis.mAxisMaximum = endDate + (1000 * 60 * 60 * 24);
            xAxis.mAxisRange = Math.abs(xAxis.mAxisMaximum - xAxis.mAxisMinimum);
            // Each post id becomes one line whose points are its (date, amount) pairs, sorted by
            // time before the data set is built.
            for (int i = 0; i < arrayMap.size(); i++) {
                ArrayList<Entry> values = new ArrayList<>();
                for (int j = 0; j < arrayMap.valueAt(i).size(); j++)
                    values.add(new Entry(arrayMap.valueAt(i).keyAt(j), arrayMap.valueAt(i).valueAt(j)));

                String name = namesMap.get(arrayMap.keyAt(i));
                // Legend names are cut to their first 10 characters; a null title throws here, and
                // the outer catch abandons the whole chart.
                if (name.length() > 10)
                    name = name.substring(0, 10);
                Collections.sort(values, new EntryXComparator());

                LineDataSet dataSet = new LineDataSet(values, name);
                dataSet.mDrawValues = true;
                dataSet.setLineWidth(3f);
                // Horizontal bezier mode smooths the line between points.
                dataSet.mMode = LineDataSet.Mode.HORIZONTAL_BEZIER;
                if (PrefsHelper.isNightModeState())
                    dataSet.setValueTextColor(getResources().getColor(R.color.darkTextColorM));
                else
                    dataSet.setValueTextColor(getResources().getColor(R.color.lightTextColorM));
                dataSet.mValueTypeface = AppFonts.getInstance(activity).typeface;
                dataSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return AppUtils.formatPrice(value);
                    }
                });
                int color;
                // Colors follow the same rule as the pie chart and use the same field map keyed by
                // post id, so a redraw with newColors false keeps each post's color.
                if (newColors) {
                    colorMap.put(arrayMap.keyAt(i), pickColor(i));
                    color = pickColor(i);
                } else
                    color = colorMap.get(arrayMap.keyAt(i)) == null ? pickColor(i) : colorMap.get(arrayMap.keyAt(i));
                dataSet.setColor(color);
                dataSet.setCircleColor(color);
                dataSet.setValueTextSize(10f);
                dataSets.add(dataSet);
            }
            LineData data = new LineData(dataSets);
            // The whole data set is replaced on each call, and animateY replays the two-second
            // entrance.
            binding.lineChart.setData(data);
            binding.lineChart.animateY(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
