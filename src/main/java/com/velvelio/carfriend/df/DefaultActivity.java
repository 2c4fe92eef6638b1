/*
 * Base class for data-bound activities. It wraps the context for ViewPump and picks the dark or
 * light theme from the saved night-mode flag. Below Lollipop it also tints the system bars. It
 * then inflates the subclass layout into binding.
 */
package com.velvelio.carfriend.df;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import androidx.lifecycle.AndroidViewModel;

public abstract class DefaultActivity<T extends ViewDataBinding, V extends AndroidViewModel> extends AppCompatActivity {

    public T binding;

    public abstract int getLayoutId();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public abstract V getViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before the layout is inflated; otherwise
        // the views keep the manifest theme.
        if (PrefsHelper.isNightModeState())
            setTheme(R.style.DarkTheme);
        else setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            if (PrefsHelper.isNightModeState())
                AppUtils.setSystemBarTint(this, getResources().getColor(R.color.darkCustomBackground));
            else
                AppUtils.setSystemBarTint(this, getResources().getColor(R.color.lightCustomBackground));

        getViewModel();

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Flushes pending bindings at once, so the first frame already shows bound values.
        binding.executePendingBindings();
    }

}
