package app.addcar;

import android.view.View;

import app.prefs.PrefsHelper;

/**
 * Same as the body date listener, but for the third-party insurance date and its label.
 */
public class ThirdPartyDateClickListener implements View.OnClickListener
{

    public final InsuranceFragment fragment;

    public ThirdPartyDateClickListener(InsuranceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        f.m.a.c.b.d_2 callback = new f.m.a.c.b.d_2()
        {
            @Override
            public void a(f.m.a.c.b view, int year, int monthOfYear, int dayOfMonth)
            {
                // monthOfYear is zero-based. It is stored unchanged in thirdPartyDate and
                // displayed plus one.
                fragment.thirdPartyDate.a(year, (monthOfYear), dayOfMonth);
                String replace = (year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth));
                fragment.insuranceBinding.valueLabel.setText(replace);

                fragment.thirdPartyDateSet = true;
            }
        };

        f.m.a.c.b picker =
                                    f.m.a.c.b.a(callback,
                                    fragment.thirdPartyDate.e, (fragment.thirdPartyDate.f_4),
                                    fragment.thirdPartyDate.g);
        picker.x = PrefsHelper.isNightModeState();
        picker.E = "iransans-fanum_Light";
        // Uses a different tag from the body picker so the two dialogs stay distinct in the child
        // fragment manager.
        picker.show(fragment.getChildFragmentManager(), "dialogp");
    }
}
