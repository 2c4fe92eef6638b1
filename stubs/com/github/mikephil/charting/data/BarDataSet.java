/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends BaseDataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
