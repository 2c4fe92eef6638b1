/*
 * A bottom sheet that loads the kilometer log of the chosen vehicle and shows it as a list and as
 * a line chart of distance over time. onViewCreated starts the query with a KilometerListReceiver,
 * which either fills the list and calls populateChart, or reports an empty log through callback.
 * The activity reference is kept between onAttach and onDetach and gates the query. populateChart
 * styles the axes for the night-mode preference, bounds the x axis one day around the data and
 * plots the readings sorted by date.
 */
package app.addcar;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.KilometerDatabaseHandler;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

import app.databinding.ChartBinding;
import app.prefs.PrefsHelper;
import app.util.AppFonts;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KilometerChartDialog extends BottomSheetDialogFragment
{

    /**
     * Receives null when there are no readings to show; it must be set before the query returns,
     * because the receiver calls it directly.
     */
    public StringCallback callback;
    
    public ChartBinding binding;
    /**
     * Set in onAttach only when the host is a DefaultActivity and cleared in onDetach; both the
     * query and the font setup use it.
     */
    public DefaultActivity activity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof DefaultActivity)
            activity = (DefaultActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog dialog = new BottomSheetDialog(getContext(), getTheme());
        // Once shown, the sheet is forced fully expanded instead of opening at its peek height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Keeps the data binding that populateChart and the receiver use to reach the chart and
        // the list.
        binding = DataBindingUtil.inflate(inflater, R.layout.kilometer_detail_dialog_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        activity = null;
        super.onDetach();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        try
        {
            // Without a DefaultActivity host nothing is loaded and the sheet stays empty.
            if (activity != null)
            {
                // Readings are fetched for the vehicle uuid stored in preferences, and the
                // receiver holds this dialog so it can fill it in.
                new KilometerDatabaseHandler.getAllKilometer(PrefsHelper.getChosenVehicleUuid(), new KilometerListReceiver(this)).execute();
                binding.executePendingBindings();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Takes a raw list whose elements must be KilometerModel_Save. Any other element, or any other
     * failure, is caught and printed, which leaves the chart without data.
     */
    public static void populateChart(KilometerChartDialog fragment, List posts) throws ParseException
    {
        try
        {
            ChartBinding binding = fragment.binding;

            // Only the left axis, the x axis and the line remain visible.
            binding.chart.getAxisRight().mEnabled = false;
            binding.chart.getDescription().mEnabled = false;
            binding.chart.getLegend().mEnabled = false;


            binding.chart.setHighlightPerTapEnabled(true);
            if (PrefsHelper.isNightModeState())
            {
                binding.chart.getLegend().mTextColor = fragment.getResources().getColor(R.color.darkTextColorM);
            }
            else
            {
                binding.chart.getLegend().mTextColor = fragment.getResources().getColor(R.color.lightTextColorM);
            }
            // Fonts come from AppFonts once it has been initialised with the host activity.
            AppFonts.init(fragment.activity);
            binding.chart.getLegend().mTypeface = AppFonts.typeface;
            binding.chart.setExtraBottomOffset(10f);
            binding.chart.setPinchZoom(true);
            binding.chart.setBorderWidth(8f);


            XAxis xAxis = binding.chart.getXAxis();
            xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;

            AppFonts.init(fragment.activity);
            xAxis.mTypeface = AppFonts.typeface;
            // Forcing 5 labels spreads them evenly between the axis bounds instead of placing them
            // on data points.
            xAxis.setLabelCount(5, true);
            xAxis.setTextSize(8f);
            if (PrefsHelper.isNightModeState())
            {
                xAxis.mTextColor = fragment.getResources().getColor(R.color.darkTextColorM);
            }
            else
            {
                xAxis.mTextColor = fragment.getResources().getColor(R.color.lightTextColorM);
            }

            xAxis.mDrawGridLines = false;
            // 8.64E07 ms is 86,400,000 ms, one day, so x labels are never closer together than a
            // day.
            xAxis.setGranularity(8.64E07F);
            xAxis.setValueFormatter(new DateAxisFormatter(fragment));

            YAxis yAxisLeft = binding.chart.getAxisLeft();
            if (PrefsHelper.isNightModeState())
            {
                yAxisLeft.mTextColor = fragment.getResources().getColor(R.color.darkTextColorM);
            }
            else
            {
                yAxisLeft.mTextColor = fragment.getResources().getColor(R.color.lightTextColorM);
            }
            AppFonts.init(fragment.activity);
            yAxisLeft.mTypeface = AppFonts.typeface;
            yAxisLeft.setTextSize(8f);
            yAxisLeft.setValueFormatter(new KilometerAxisFormatter(fragment));

            List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

            // Zero marks a date bound as not yet set, so the first reading always replaces it.
            Long fromDate = 0L, toDate = 0L;
            float lowKm = 0, topKm = 0;

            for (Object postObj : posts)
            {
                KilometerModel_Save kmLog = (KilometerModel_Save) postObj;

                if (lowKm == 0 || lowKm > kmLog.getKilometer().longValue())
                    lowKm = kmLog.getKilometer().longValue();

                if (topKm == 0 || topKm < kmLog.getKilometer().longValue())
                    topKm = kmLog.getKilometer().longValue();

                if (fromDate == 0L || kmLog.getDate() < fromDate)
                    fromDate = kmLog.getDate();

                if (toDate == 0L || kmLog.getDate() > toDate)
                    toDate = kmLog.getDate();
            }

            // The x axis runs from one day before the earliest reading to one day after the
            // latest. A single reading at time T gives bounds of T minus and plus 86,400,000, a
            // range of 172,800,000 ms.
            xAxis.setAxisMinimum(fromDate - 86400000L);

            // upper bound of the x axis, one day after the last entry
            float maxDate = toDate + 86400000L;
            // The maximum is set through the axis fields directly, so mAxisRange is computed here
            // from the minimum set just above; moving these lines before that call would compute
            // it from an old minimum.
            xAxis.mCustomAxisMax = true;
            xAxis.mAxisMaximum = maxDate;
            xAxis.mAxisRange = Math.abs(maxDate - xAxis.mAxisMinimum);

            List<Entry> chartPoints = new ArrayList<Entry>();

            for (int i = 0; i < posts.size(); i++)
            {
                // Each reading becomes a point with its date timestamp as x and its kilometer
                // reading as y.
                chartPoints.add(new Entry(((KilometerModel_Save) posts.get(i)).getDate(), ((KilometerModel_Save) posts.get(i)).getKilometer()));
            }

            // The points are sorted by x because the line data set expects ascending x values.
            Collections.sort(chartPoints, new EntryXComparator());
            LineDataSet set = new LineDataSet(chartPoints, "");
            // Value labels are drawn on each point through ChartValueFormatter in the night or day
            // text colour, while the line and its circles use the thumb colour.
            set.mDrawValues = true;
            set.setLineWidth(4f);
            set.mMode = LineDataSet.Mode.HORIZONTAL_BEZIER;

            if (PrefsHelper.isNightModeState())
                set.setValueTextColor(fragment.getResources().getColor(R.color.darkTextColorM));
            else
                set.setValueTextColor(fragment.getResources().getColor(R.color.lightTextColorM));

            AppFonts.init(fragment.activity);
            set.mValueTypeface = AppFonts.typeface;
            set.setValueFormatter(new ChartValueFormatter(fragment));
            set.setColor(fragment.getResources().getColor(R.color.thumbColor));
            set.setCircleColor(fragment.getResources().getColor(R.color.thumbColor));
            set.setValueTextSize(10f);
            dataSets.add(set);


            LineData lineData = new LineData(dataSets);

            binding.chart.setData(lineData);
            // Animates both axes, over 1500 ms along x and 1000 ms along y.
            binding.chart.animateXY(1500, 1000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
