/*
 * Runnable that creates a new FactorsFragment, keeps it in the activity's factorsFragment field,
 * and adds it to the main frame without animation.
 */
package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

import app.factor.dialog.FactorsFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class StoreFragmentTask implements Runnable
{
    public final MainActivity activity;

    public StoreFragmentTask(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Each run replaces the field with a new instance; add() does not remove a fragment
        // already in the main frame.
        activity.factorsFragment = new FactorsFragment();
        // start a transaction on the activity's fragment manager and add the fragment to the main frame
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.mainFrame, activity.factorsFragment);
        // commit() is asynchronous, so the fragment attaches on a later main-thread pass.
        transaction.commit();
    }
}
