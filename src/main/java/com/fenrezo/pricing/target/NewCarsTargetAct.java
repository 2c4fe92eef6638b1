/*
 * Launch trampoline that retargets its own intent to SplashActivity, adds ClassId 6, starts it and
 * finishes.
 */
package com.fenrezo.pricing.target;

import android.content.Intent;
import android.os.Bundle;

import com.fenrezo.pricing.activity.SplashActivity;

public class NewCarsTargetAct extends AbstractTargetAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Forward the launching intent to the splash screen. */
        Intent i = getIntent();
        i.setClass(this, SplashActivity.class);
        i.putExtra("ClassId", 6);
        startActivity(i);
        // Finishing right after startActivity keeps this activity off the back stack.
        finish();
    }
}
