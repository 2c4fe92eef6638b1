/*
 * Lighter base activity with the same ViewPump context wrapping but no theme switch, view model or
 * stored binding. Its onCreate only inflates the subclass layout through DataBinding.
 */
package com.velvelio.carfriend.df;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class DefaultActivityWVM<T extends ViewDataBinding> extends AppCompatActivity {

    public abstract int getLayoutId();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, getLayoutId());

    }
}
