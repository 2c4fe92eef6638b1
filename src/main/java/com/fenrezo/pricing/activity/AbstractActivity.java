package com.fenrezo.pricing.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrezo.pricing.util.AppUtils;

/**
 * Base of the older app's screens: keeps the application context where its stores read it, as
 * its receivers do.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AppUtils.appContext == null)
            AppUtils.appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }
}
