package app.addcar;

import android.view.View;

import app.prefs.PrefsHelper;

/**
 * Opens a date picker for the body insurance date and writes the chosen date back into the
 * fragment.
 */
public class BodyDateClickListener implements View.OnClickListener
{

    public final InsuranceFragment fragment;

    public BodyDateClickListener(InsuranceFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v)
    {
        // monthOfYear is zero-based. It is stored as-is in bodyDate, but shown plus one, so month
        // 0 displays as "/1/".
        f.m.a.c.b.d_2 callback = new f.m.a.c.b.d_2()
        {
            @Override
            public void a(f.m.a.c.b view, int year, int monthOfYear, int dayOfMonth)
            {
                fragment.bodyDate.a(year, (monthOfYear), dayOfMonth);
                String replace = (year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth));
                fragment.insuranceBinding.codeLabel.setText(replace);
                // Marks that the user picked a date, which separates a real choice from the
                // fragment's default calendar value.
                fragment.bodyDateSet = true;
            }
        };

        f.m.a.c.b picker =
                          f.m.a.c.b.a(callback, fragment.bodyDate.e,
                                                              (fragment.bodyDate.f_4),
                                                              fragment.bodyDate.g);
        picker.x = PrefsHelper.isNightModeState();
        picker.E = "iransans-fanum_Light";
        picker.show(fragment.getChildFragmentManager(), "dialogb");
    }
}
