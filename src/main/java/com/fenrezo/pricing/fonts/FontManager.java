package com.fenrezo.pricing.fonts;

import android.graphics.Typeface;

import com.velvelio.carfriend.MainApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces read from the app's assets, each loaded once.
 */
public class FontManager {
    private static FontManager instance;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static synchronized FontManager getInstance() {
        if (instance == null) instance = new FontManager();
        return instance;
    }

    /** The typeface in the asset file of that path, or null when there is none. */
    public synchronized Typeface getTypeface(String fontFile) {
        if (fontFile == null) return null;
        if (!typefaces.containsKey(fontFile)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(MainApp.getAppContext().getAssets(), fontFile);
            } catch (RuntimeException e) {
                // no such font file
            }
            typefaces.put(fontFile, typeface);
        }
        return typefaces.get(fontFile);
    }
}
