/*
 * Draws left-axis kilometer values as whole numbers with commas and a km suffix.
 */
package app.addcar;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class KilometerAxisFormatter implements IAxisValueFormatter
{

    public KilometerAxisFormatter(KilometerChartDialog fragment)
    {

    }

    @Override
    public String getFormattedValue(float v, AxisBase axis)
    {
        String value = String.valueOf((long) v);

        // insert thousands separators from the left
        int i = value.length() % 3;
        int j = i != 0 ? i : 3;

        for (; j < value.length(); j += 4)
        {
            value = value.substring(0, j) + "," + value.substring(j, value.length());
        }

        return value + "km";
    }
}
