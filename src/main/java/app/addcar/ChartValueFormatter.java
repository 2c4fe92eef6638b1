/*
 * Formats the value label of each point on the kilometer chart as a number with separators via
 * AppUtils; the dialog passed to the constructor is not used.
 */
package app.addcar;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import app.util.AppUtils;
import com.github.mikephil.charting.data.Entry;

public class ChartValueFormatter implements IValueFormatter
{
    public ChartValueFormatter(KilometerChartDialog fragment)
    {

    }

    @Override
    public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler)
    {
        return AppUtils.formatFloatWithSeparators(v, false);
    }
}
