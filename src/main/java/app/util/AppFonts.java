package app.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's two typefaces, loaded once from the bundled fonts: typeface for body text and
 * titleTypeface for headings.
 */
public class AppFonts {

    public static AppFonts instance;
    public static Typeface typeface;
    public static Typeface titleTypeface;
    public static Typeface defaultTypeface;

    private AppFonts(Context context) {
        load(context);
    }

    public static AppFonts getInstance(Context context) {
        if (instance == null) {
            instance = new AppFonts(context);
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static void load(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans-fanum_Light.ttf");
        }
        if (titleTypeface == null) {
            titleTypeface = Typeface.create(typeface, Typeface.BOLD);
        }
    }
}
