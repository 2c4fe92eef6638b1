/*
 * Abstract holder for a settings panel. It holds seek bars with matching text views for alpha,
 * blur, red, green, blue, saturation, brightness and contrast, along with a name input and eight
 * swatch images. A subclass supplies every view in constructor order and this class stores them in
 * final fields. Reading seek bar progress, writing the labels and handling swatch taps are all
 * left to the code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SeekBarSettingsBinding extends ViewDataBinding {

    /**
     * Each seek bar is paired with the text view field declared just before it; for example,
     * alphaValue goes with alphaSeekBar and blueLabel with blueSeekBar.
     */
    public final TextView alphaValue;
    public final AppCompatSeekBar alphaSeekBar;
    public final TextView blurValue;
    public final AppCompatSeekBar blurSeekBar;
    public final TextView blueLabel;
    public final AppCompatSeekBar blueSeekBar;
    public final TextInputEditText nameInput;
    public final TextView greenValue;
    public final AppCompatSeekBar greenSeekBar;
    /**
     * The swatches are eight separate fields rather than an array, so code that treats them as a
     * group has to name each one.
     */
    public final ImageView swatch1;
    public final ImageView swatch2;
    public final ImageView swatch3;
    public final ImageView swatch4;
    public final ImageView swatch5;
    public final ImageView swatch6;
    public final ImageView swatch7;
    public final ImageView swatch8;
    public final TextView redValue;
    public final AppCompatSeekBar redSeekBar;
    public final TextView saturationValue;
    public final AppCompatSeekBar saturationSeekBar;
    public final TextView brightnessValue;
    public final AppCompatSeekBar brightnessSeekBar;
    public final TextView contrastValue;
    public final AppCompatSeekBar contrastSeekBar;

    /**
     * The arguments are positional and many share a type. A subclass that swaps two TextView or
     * two AppCompatSeekBar arguments still compiles, but it ties labels and bars to the wrong
     * fields.
     */
    public SeekBarSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alphaValue, AppCompatSeekBar alphaSeekBar, TextView blurValue, AppCompatSeekBar blurSeekBar, TextView blueLabel, AppCompatSeekBar blueSeekBar, TextInputEditText nameInput, TextInputLayout nameLayout, TextView greenValue, AppCompatSeekBar greenSeekBar, ImageView swatch1, ImageView swatch2, ImageView swatch3, ImageView swatch4, ImageView swatch5, ImageView swatch6, ImageView swatch7, ImageView swatch8, TextView redValue, AppCompatSeekBar redSeekBar, TextView saturationValue, AppCompatSeekBar saturationSeekBar, TextView brightnessValue, AppCompatSeekBar brightnessSeekBar, TextView contrastValue, AppCompatSeekBar contrastSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaValue = alphaValue;
        this.alphaSeekBar = alphaSeekBar;
        this.blurValue = blurValue;
        this.blurSeekBar = blurSeekBar;
        this.blueLabel = blueLabel;
        this.blueSeekBar = blueSeekBar;
        this.nameInput = nameInput;
        this.greenValue = greenValue;
        this.greenSeekBar = greenSeekBar;
        this.swatch1 = swatch1;
        this.swatch2 = swatch2;
        this.swatch3 = swatch3;
        this.swatch4 = swatch4;
        this.swatch5 = swatch5;
        this.swatch6 = swatch6;
        this.swatch7 = swatch7;
        this.swatch8 = swatch8;
        this.redValue = redValue;
        this.redSeekBar = redSeekBar;
        this.saturationValue = saturationValue;
        this.saturationSeekBar = saturationSeekBar;
        this.brightnessValue = brightnessValue;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastValue = contrastValue;
        this.contrastSeekBar = contrastSeekBar;
    }

}
