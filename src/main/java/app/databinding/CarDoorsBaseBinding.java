/*
 * Abstract data binding base that holds twenty view references for one layout as public final
 * fields, set once in the constructor and never reassigned. It extends ViewDataBinding and
 * forwards the binding component, root view and local field count unchanged. CarDoorsBinding
 * supplies the concrete views from its mapBindings array and implements the rebinding methods. The
 * views come in groups: four image views, four TextView buttons each paired with an ImageView
 * whose name ends in Back, a detail LinearLayout with its TextView, and three FrameLayout and
 * MaterialRadioButton pairs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CarDoorsBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView backDoorImage;

    public final android.widget.ImageView backWingImage;

    /**
     * Button labels are plain TextViews rather than Button widgets, and each has a matching
     * ImageView field with a Back suffix (bdButtonBack for bdButton, fdButtonBack for fdButton).
     */
    public final android.widget.TextView bdButton;

    public final android.widget.ImageView bdButtonBack;

    public final android.widget.TextView bwButton;

    public final android.widget.ImageView bwButtonBack;

    public final android.widget.LinearLayout detailLinear;

    public final android.widget.TextView detailText;

    public final android.widget.TextView fdButton;

    public final android.widget.ImageView fdButtonBack;

    public final android.widget.FrameLayout firstFrame;

    /**
     * firstSwitch, secondSwitch and thirdSwitch each pair with the FrameLayout of the same
     * ordinal: firstFrame, secondFrame and thirdFrame.
     */
    public final com.google.android.material.radiobutton.MaterialRadioButton firstSwitch;

    public final android.widget.ImageView frontDoorImage;

    public final android.widget.ImageView frontWingImage;

    public final android.widget.TextView fwButton;

    public final android.widget.ImageView fwButtonBack;

    public final android.widget.FrameLayout secondFrame;

    public final com.google.android.material.radiobutton.MaterialRadioButton secondSwitch;

    public final android.widget.FrameLayout thirdFrame;

    public final com.google.android.material.radiobutton.MaterialRadioButton thirdSwitch;

    /**
     * Each view argument is stored in the field of the same name. Arguments are positional and
     * many share a type (ImageView, TextView), so a caller that swaps two of them still compiles
     * and silently binds the wrong view.
     */
    public CarDoorsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backDoorImage, android.widget.ImageView backWingImage, android.widget.TextView bdButton, android.widget.ImageView bdButtonBack, android.widget.TextView bwButton, android.widget.ImageView bwButtonBack, android.widget.LinearLayout detailLinear, android.widget.TextView detailText, android.widget.TextView fdButton, android.widget.ImageView fdButtonBack, android.widget.FrameLayout firstFrame, com.google.android.material.radiobutton.MaterialRadioButton firstSwitch, android.widget.ImageView frontDoorImage, android.widget.ImageView frontWingImage, android.widget.TextView fwButton, android.widget.ImageView fwButtonBack, android.widget.FrameLayout secondFrame, com.google.android.material.radiobutton.MaterialRadioButton secondSwitch, android.widget.FrameLayout thirdFrame, com.google.android.material.radiobutton.MaterialRadioButton thirdSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backDoorImage = backDoorImage;
        this.backWingImage = backWingImage;
        this.bdButton = bdButton;
        this.bdButtonBack = bdButtonBack;
        this.bwButton = bwButton;
        this.bwButtonBack = bwButtonBack;
        this.detailLinear = detailLinear;
        this.detailText = detailText;
        this.fdButton = fdButton;
        this.fdButtonBack = fdButtonBack;
        this.firstFrame = firstFrame;
        this.firstSwitch = firstSwitch;
        this.frontDoorImage = frontDoorImage;
        this.frontWingImage = frontWingImage;
        this.fwButton = fwButton;
        this.fwButtonBack = fwButtonBack;
        this.secondFrame = secondFrame;
        this.secondSwitch = secondSwitch;
        this.thirdFrame = thirdFrame;
        this.thirdSwitch = thirdSwitch;
    }
}
