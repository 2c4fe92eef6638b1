/*
 * Holds the views of an options layout: ten icons, six titles, three frames, three radio buttons
 * and one LinearLayout. A subclass passes them to the constructor, which stores all twenty-three
 * as public fields in the order they arrive and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding extends ViewDataBinding  {

    // views
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView titleOne;
    public final ImageView iconThree;
    public final TextView titleTwo;
    public final ImageView iconFour;
    public final LinearLayout optionsLayout;
    public final TextView titleThree;
    public final FrameLayout frameOne;
    /**
     * Each radio button is a separate field, and nothing in this class ties the three together.
     */
    public final MaterialRadioButton radioOne;
    public final TextView titleFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final TextView titleFive;
    public final ImageView iconEight;
    public final TextView titleSix;
    public final ImageView iconNine;
    public final ImageView iconTen;
    public final FrameLayout frameTwo;
    public final MaterialRadioButton radioTwo;
    public final FrameLayout frameThree;
    public final MaterialRadioButton radioThree;

    /**
     * Arguments are positional, and icons, titles, frames and radio buttons are interleaved rather
     * than grouped by type. Swapping iconOne and iconTwo, both ImageViews, compiles but exchanges
     * the two fields, so a layout change must keep each view in its slot.
     */
    public RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne
        , ImageView iconTwo
        , TextView titleOne
        , ImageView iconThree
        , TextView titleTwo
        , ImageView iconFour
        , LinearLayout optionsLayout
        , TextView titleThree
        , FrameLayout frameOne
        , MaterialRadioButton radioOne
        , TextView titleFour
        , ImageView iconFive
        , ImageView iconSix
        , ImageView iconSeven
        , TextView titleFive
        , ImageView iconEight
        , TextView titleSix
        , ImageView iconNine
        , ImageView iconTen
        , FrameLayout frameTwo
        , MaterialRadioButton radioTwo
        , FrameLayout frameThree
        , MaterialRadioButton radioThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleOne = titleOne;
        this.iconThree = iconThree;
        this.titleTwo = titleTwo;
        this.iconFour = iconFour;
        this.optionsLayout = optionsLayout;
        this.titleThree = titleThree;
        this.frameOne = frameOne;
        this.radioOne = radioOne;
        this.titleFour = titleFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.titleFive = titleFive;
        this.iconEight = iconEight;
        this.titleSix = titleSix;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.frameTwo = frameTwo;
        this.radioTwo = radioTwo;
        this.frameThree = frameThree;
        this.radioThree = radioThree;
    }

}
