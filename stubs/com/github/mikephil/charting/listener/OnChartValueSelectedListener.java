/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.listener;

/** A chart's selection listener; the app's one overrides nothing, and this chart reports no selection. */
public interface OnChartValueSelectedListener {
}
