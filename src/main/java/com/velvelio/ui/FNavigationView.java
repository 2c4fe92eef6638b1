/*
 * Applies a font, named by a styled attribute, to the text views inside a navigation drawer as it
 * is built from XML. The attribute constructors read the attributes, look the font up in
 * FontManager, and on success walk the view tree depth-first setting the typeface. Only views
 * present at construction time are changed.
 */
package com.velvelio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import com.google.android.material.navigation.NavigationView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.fonts.FontManager;

public class FNavigationView extends NavigationView {

    /**
     * Set by applyFont before the tree walk reads it; stays null if no font attribute is given.
     */
    private Typeface typeface;

    public FNavigationView(Context context) {
        super(context);
    }

    public FNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // Layout-editor previews skip attribute reading, so no font lookup happens there.
        if (this.isInEditMode()) return;

        TypedArray ides = context.obtainStyledAttributes(attrs, R.styleable.MyControl);

        for (int i = 0; i < ides.getIndexCount(); i++) {
            switch (ides.getIndex(i)) {
                // Only styleable index 1 is handled; its string is taken as the font name.
                case 1:
                    String fontName = ides.getString(1);
                    applyFont(context, fontName);
                    break;
            }
        }

        ides.recycle();
    }


    private void applyFont(Context context, String fontFile) {
        typeface = FontManager.getInstance().getTypeface(fontFile);
        // A failed lookup leaves every view unchanged.
        if (typeface != null) {
            applyFontToViews(this);
        }
    }

    private void applyFontToViews(View view) {


        // A RelativeLayout and everything inside it are skipped, even nested text views.
        if (view instanceof RelativeLayout)
            return;
        // Text is re-set as a plain string, which drops any spans it carried.
        if (view instanceof TextView) {

            ((TextView) view).setTypeface(typeface);
            ((TextView) view).setText(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();

            for (int i = 0; i < count; i++) {
                applyFontToViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
