/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(lineDataSets(dataSets));
    }

    private static List<LineDataSet> lineDataSets(List<ILineDataSet> dataSets) {
        List<LineDataSet> sets = new ArrayList<>();
        if (dataSets != null) for (ILineDataSet set : dataSets) sets.add(set.lineDataSet());
        return sets;
    }
}
