package com.fenrezo.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import com.telnono.lib.mpl.view.PersianFontTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApp is not in the compile set yet
public class AppResourcesTest {

    @Test
    public void launcherThemeAndFontAssetLoad() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // The launcher gets its theme from the manifest; the theme must resolve the app's colours.
        int theme = context.getPackageManager().getActivityInfo(new ComponentName(context,
                "com.velvelio.carfriend.activity.SplashActivity"), 0).getThemeResource();
        assertEquals(R.style.AppTheme, theme);
        Resources.Theme loaded = context.getResources().newTheme();
        loaded.applyStyle(theme, true);
        TypedArray values = loaded.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
        assertEquals(context.getResources().getColor(R.color.colorPrimary, null), values.getColor(0, 0));
        values.recycle();

        // The payment screens' text view reads its font from the assets in every constructor.
        PersianFontTextView text = new PersianFontTextView(context);
        assertNotNull(text.getTypeface());
    }
}
