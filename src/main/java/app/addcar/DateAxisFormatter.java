package app.addcar;

/**
 * Turns an x value in epoch milliseconds into a Persian calendar date label.
 */
public class DateAxisFormatter implements f.g.b.a.f.d_2
{

    public DateAxisFormatter(KilometerChartDialog fragment)
    {

    }

    @Override
    public String a(float v, f.g.b.a.d.a axis)
    {
        f.m.a.e.a persianCalendar = new f.m.a.e.a();
        persianCalendar.setTimeInMillis((long) v);
        return persianCalendar.g();
    }
}
