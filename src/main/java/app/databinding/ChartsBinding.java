/*
 * Holds direct references to the views of a screen built around bar, line and pie charts, with a
 * list, a switch, a progress view, an image and several texts. It binds no data itself: a subclass
 * finds each view and passes it to the constructor, which keeps twelve of them as public fields.
 * The six guidelines, switchLayout, testResultLayout, numerValueText and statsCard are taken as
 * arguments but are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;

public abstract class ChartsBinding extends ViewDataBinding  {

    // views
    public final ImageView imageView;
    public final BarChart barChart;
    public final SwitchCompat toggleSwitch;
    public final TextView titleText;
    public final RecyclerView listView;
    public final LineChart lineChart;
    public final PieChart pieChart;
    /**
     * This is the Material components MaterialButton, not the rey.material Button used by
     * ButtonThumbBaseBinding.
     */
    public final MaterialButton actionButton;
    public final ProgressView progressBar;
    public final TextView emptyText;
    public final ConstraintLayout contentLayout;
    public final TextView footerText;

    /**
     * Arguments are matched by position, not by name. Several neighbours share a type (six
     * Guidelines, four TextViews), so passing the titleText view where emptyText belongs still
     * compiles and puts the wrong view in each field.
     */
    public ChartsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , BarChart barChart
        , ConstraintLayout switchLayout
        , LinearLayout testResultLayout
        , SwitchCompat toggleSwitch
        , TextView titleText
        , Guideline guideLeft
        , Guideline guideRight
        , Guideline guideTop
        , Guideline guideBottom
        , Guideline guideStart
        , Guideline guideEnd
        , RecyclerView listView
        , LineChart lineChart
        , TextView numerValueText
        , PieChart pieChart
        , MaterialButton actionButton
        , ProgressView progressBar
        , TextView emptyText
        , ConstraintLayout contentLayout
        , CardView statsCard
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.barChart = barChart;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.listView = listView;
        this.lineChart = lineChart;
        this.pieChart = pieChart;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

}
