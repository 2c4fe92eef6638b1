/*
 * Launch trampoline: passes its own intent on to SplashActivity with ClassId 23, then finishes.
 */
package com.fenrezo.pricing.target;

import android.content.Intent;
import android.os.Bundle;

import com.fenrezo.pricing.activity.SplashActivity;

public class ContactTargetAct extends AbstractTargetAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Forward the launching intent to the splash screen. */
        Intent i = getIntent();
        // setClass retargets the same intent, so the original extras and data travel along.
        i.setClass(this, SplashActivity.class);
        i.putExtra("ClassId", 23);
        startActivity(i);
        finish();
    }

}
