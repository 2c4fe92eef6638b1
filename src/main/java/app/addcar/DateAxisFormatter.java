/*
 * Turns x-axis values, which the kilometer chart sets to millisecond timestamps, into Persian
 * short dates. A new calendar on each call keeps calls independent, and the dialog argument is
 * unused.
 */
package app.addcar;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

public class DateAxisFormatter implements IAxisValueFormatter
{

    public DateAxisFormatter(KilometerChartDialog fragment)
    {

    }

    @Override
    public String getFormattedValue(float v, AxisBase axis)
    {
        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setTimeInMillis((long) v);
        return persianCalendar.getPersianShortDate();
    }
}
