/*
 * Launch trampoline that forwards its own intent, extras included, to SplashActivity with ClassId
 * 7, then finishes.
 */
package com.fenrezo.pricing.target;

import android.content.Intent;
import android.os.Bundle;

import com.fenrezo.pricing.activity.SplashActivity;

public class RegisterExpertTargetAct extends AbstractTargetAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Forward the launching intent to the splash screen. */
        Intent i = getIntent();
        i.setClass(this, SplashActivity.class);
        // putExtra replaces any ClassId already carried by the incoming intent.
        i.putExtra("ClassId", 7);
        startActivity(i);
        finish();
    }
}
