/*
 * Abstract binding for a layout holding a line chart and a RecyclerView list, both kept as public
 * final fields. Its constructor also receives three Guideline views but stores none of them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends ViewDataBinding {

    public final LineChart chart;

    public final RecyclerView list;

    public ChartBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart chart, RecyclerView list, Guideline guideline, Guideline guideline1, Guideline guideline2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.list = list;
    }
}
