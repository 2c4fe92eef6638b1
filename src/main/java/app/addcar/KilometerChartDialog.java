package app.addcar;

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

/**
 * Bottom sheet showing the chosen vehicle's kilometer logs as a list and a line chart over time.
 */
public class KilometerChartDialog extends BottomSheetDialogFragment
{

    public StringCallback callback;
    
    public ChartBinding binding;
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
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Forces the sheet fully open on show, so the chart is not cut off in the
                // collapsed state.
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

        binding = (ChartBinding) d.k.e_2.a(inflater, R.layout.kilometer_detail_dialog_frag, container, false);
        return binding.e;
    }

    @Override
    public void onDetach()
    {
        // A null activity afterwards stops onViewCreated from starting a new load.
        activity = null;
        super.onDetach();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        try
        {
            if (activity != null)
            {
                // Loads the logs asynchronously; KilometerListReceiver then fills the list and the
                // chart.
                new KilometerDatabaseHandler.getAllKilometer(PrefsHelper.getChosenVehicleUuid(), new KilometerListReceiver(this)).execute();
                binding.b();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * posts must hold only KilometerModel_Save items and must not be empty; any exception is
     * logged and the chart is left unset.
     */
    public static void populateChart(KilometerChartDialog fragment, List posts) throws ParseException
    {
        try
        {
            ChartBinding binding = fragment.binding;

            binding.chart.getAxisRight().a_4 = false;
            binding.chart.getDescription().a_4 = false;
            binding.chart.getLegend().a_4 = false;


            binding.chart.setHighlightPerTapEnabled(true);
            if (PrefsHelper.isNightModeState())
            {
                binding.chart.getLegend().f_4 = fragment.getResources().getColor(R.color.darkTextColorM);
            }
            else
            {
                binding.chart.getLegend().f_4 = fragment.getResources().getColor(R.color.lightTextColorM);
            }
            AppFonts.init(fragment.activity);
            binding.chart.getLegend().d = AppFonts.typeface;
            binding.chart.setExtraBottomOffset(10f);
            binding.chart.setPinchZoom(true);
            binding.chart.setBorderWidth(8f);


            f.g.b.a.d.h_2 xAxis = binding.chart.getXAxis();
            xAxis.O = f.g.b.a.d.h_2.a.BOTTOM;

            AppFonts.init(fragment.activity);
            xAxis.d = AppFonts.typeface;
            xAxis.a(5, true);
            xAxis.a(8f);
            if (PrefsHelper.isNightModeState())
            {
                xAxis.f_4 = fragment.getResources().getColor(R.color.darkTextColorM);
            }
            else
            {
                xAxis.f_4 = fragment.getResources().getColor(R.color.lightTextColorM);
            }

            xAxis.t = false;
            // Minimum x granularity of 86400000 ms, which means labels are at least one day apart.
            xAxis.c(8.64E07F);
            xAxis.a(new DateAxisFormatter(fragment));

            f.g.b.a.d.i_2 yAxisLeft = binding.chart.getAxisLeft();
            if (PrefsHelper.isNightModeState())
            {
                yAxisLeft.f_4 = fragment.getResources().getColor(R.color.darkTextColorM);
            }
            else
            {
                yAxisLeft.f_4 = fragment.getResources().getColor(R.color.lightTextColorM);
            }
            AppFonts.init(fragment.activity);
            yAxisLeft.d = AppFonts.typeface;
            yAxisLeft.a(8f);
            yAxisLeft.a(new KilometerAxisFormatter(fragment));

            List<f.g.b.a.h.b.e_2> dataSets = new ArrayList<f.g.b.a.h.b.e_2>();

            // Zero means "not set yet", so a log with kilometer 0 or date 0 cannot become the
            // minimum or maximum.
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

            // X values are epoch milliseconds, and 86400000 is one day. A one-day padding on each
            // side keeps the edge points off the border.
            xAxis.b(fromDate - 86400000L);

            // upper bound of the x axis, one day after the last entry
            float maxDate = toDate + 86400000L;
            xAxis.E = true;
            xAxis.F = maxDate;
            xAxis.H = Math.abs(maxDate - xAxis.G);

            List<Entry> chartPoints = new ArrayList<Entry>();

            for (int i = 0; i < posts.size(); i++)
            {
                chartPoints.add(new Entry(((KilometerModel_Save) posts.get(i)).getDate(), ((KilometerModel_Save) posts.get(i)).getKilometer()));
            }

            // Points are sorted before building the set, because the line is drawn in list order.
            Collections.sort(chartPoints, new f.g.b.a.k.b());
            f.g.b.a.e.j_2 set = new f.g.b.a.e.j_2(chartPoints, "");
            set.l = true;
            set.c(4f);
            set.E = f.g.b.a.e.j_2.a.HORIZONTAL_BEZIER;

            if (PrefsHelper.isNightModeState())
                set.f(fragment.getResources().getColor(R.color.darkTextColorM));
            else
                set.f(fragment.getResources().getColor(R.color.lightTextColorM));

            AppFonts.init(fragment.activity);
            set.g = AppFonts.typeface;
            set.a(new ChartValueFormatter(fragment));
            set.e(fragment.getResources().getColor(R.color.thumbColor));
            set.g(fragment.getResources().getColor(R.color.thumbColor));
            set.b(10f);
            dataSets.add(set);


            f.g.b.a.e.i_2 lineData = new f.g.b.a.e.i_2(dataSets);

            binding.chart.setData(lineData);
            binding.chart.a(1500, 1000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
