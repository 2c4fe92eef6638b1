package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

/**
 * A null string closes the visible overlay fragment with a fade and resets the visible content
 * fragment.
 */
public class FragmentResetCallback implements StringCallback {
    public final MainActivity activity;

    public FragmentResetCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(String string) {
        // Any non-null string is ignored.
        if (string==null){
            if (activity.overlayFragment!=null && activity.overlayFragment.isVisible()) {
                d.m.a.n ft = activity.c().a();
                ft.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
                ft.b(activity.overlayFragment);
                ft.b();
            }
            if (activity.contentFragment!=null && activity.contentFragment.isVisible()){
                activity.contentFragment.reset();
            }
        }
    }

}
