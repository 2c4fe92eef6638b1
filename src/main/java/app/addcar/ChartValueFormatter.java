package app.addcar;

import com.github.mikephil.charting.data.Entry;

/**
 * Formats the number shown above each chart point.
 */
public class ChartValueFormatter implements f.g.b.a.f.e_2
{
    public ChartValueFormatter(KilometerChartDialog fragment)
    {

    }

    @Override
    public String a(float v, Entry entry, int i, f.g.b.a.k.k_2 viewPortHandler)
    {
        return d.u.u.a(v, false);
    }
}
