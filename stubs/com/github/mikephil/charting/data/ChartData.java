/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows. */
public abstract class ChartData<T extends BaseDataSet<? extends Entry>> {
    public final List<T> mDataSets;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
    }
}
