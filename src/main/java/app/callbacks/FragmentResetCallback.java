/*
 * Reacts to a string result. On null, it removes the factor edit fragment with a fast fade if that
 * fragment is visible, and reloads the factors list if its fragment is visible.
 */
package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;
import androidx.fragment.app.FragmentTransaction;

public class FragmentResetCallback implements StringCallback {
    public final MainActivity activity;

    public FragmentResetCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(String string) {
        // A non-null string does nothing. Only a null result triggers the reset below.
        if (string==null){
            if (activity.factorEditFragment!=null && activity.factorEditFragment.isVisible()) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                ft.remove(activity.factorEditFragment);
                ft.commit();
            }
            if (activity.factorsFragment!=null && activity.factorsFragment.isVisible()){
                activity.factorsFragment.loadFactors();
            }
        }
    }

}
