package app.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts, read from the assets once and shared.
 */
public class AppFonts {
    public static Typeface typeface;
    public static Typeface titleTypeface;
    private static AppFonts instance;

    public static AppFonts getInstance(Context context) {
        load(context);
        return instance;
    }

    public static void init(Context context) {
        load(context);
    }

    public static synchronized void load(Context context) {
        if (instance != null) return;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans-fanum_Light.ttf");
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf");
        instance = new AppFonts();
    }
}
