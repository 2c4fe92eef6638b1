/*
 * Text view that loads a typeface from the app's assets in each of its three constructors and
 * applies it, so each instance reads the font file again through Typeface.createFromAsset.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PersianFontTextView extends AppCompatTextView {

    public PersianFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createFromAsset throws if the asset is absent, so the font file must be present in the
        // assets of the app using this view.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf");
        setTypeface(myTypeface);
    }

    public PersianFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf");
        setTypeface(myTypeface);
    }

    public PersianFontTextView(Context context) {
        super(context);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf");
        setTypeface(myTypeface);
    }
}
