package com.velvelio.carfriend.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.databinding.MainBinding;
import app.addcar.PriceDetailFragment;
import app.core.base.ui.network.AppNetworkService;
import app.reminder.AllReminderFragment;
import app.store.basket.BuyBasketFragment;
import app.store.basket.StoreFragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import d.m.a.h_2;
import d.m.a.n;

public class MainActivity extends DefaultActivity
        implements
        View.OnClickListener,
        DialogInterface.OnDismissListener,
        InternetConnectionListener,
        PriceDetailFragment.VehicleActionListener {

    public BuyBasketFragment secondaryFragment;
    public StoreFragment basketFragment;
    public AppNetworkService appNetworkService;
    public AllReminderFragment mainFragment;
    public MainBinding binding;
    public float alpha = 0.6F;

    public final void openMainFragment() {
        MainBinding mainBinding = binding;
        mainBinding.overlay.a(mainBinding.overlayContent);

        // Add the main fragment after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // mainFragment is only assigned once this runnable runs, so for the 150 ms before
                // that it keeps its previous value (null on the first call). Each run builds and
                // adds a new fragment.
                MainActivity.this.mainFragment = new AllReminderFragment();
                h_2 fragmentManager = (h_2) MainActivity.this.c();
                if (fragmentManager == null) {
                    // Throwing null raises a NullPointerException, so a null from c() ends the
                    // runnable before any transaction is built.
                    throw null;
                }
                n transaction = new d.m.a.a(fragmentManager);
                transaction.a(R.id.mainFrame, MainActivity.this.mainFragment);
                transaction.b();
            }
        }, 150L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // At most one fragment receives the result. A visible basketFragment takes precedence,
        // secondaryFragment is tried only otherwise, and if neither is visible only the superclass
        // sees it.
        Fragment storeFragment = basketFragment;
        if (storeFragment != null && storeFragment.isVisible()) {
            basketFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            Fragment buyBasketFragment = secondaryFragment;
            if (buyBasketFragment != null && buyBasketFragment.isVisible()) {
                secondaryFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
