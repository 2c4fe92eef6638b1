/*
 * Runnable that creates a fresh VendorMapFragment, stores it in the activity's vendorFragment
 * field, and adds it over the main frame with a fast fade in and out.
 */
package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

import app.address.dialog.VendorMapFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DetailFragmentTask implements Runnable
{
    public final MainActivity activity;

    public DetailFragmentTask(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Each run builds a new instance and overwrites the field; add() places it on top of
        // whatever the main frame already holds.
        activity.vendorFragment = new VendorMapFragment();
        // start a transaction on the activity's fragment manager and add the fragment with a fade animation
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, activity.vendorFragment);
        // commit() is asynchronous, so the fragment is attached on a later main-thread pass, not
        // when run() returns.
        transaction.commit();
    }
}
