package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract holder for the car health form (car_price_complete_frag): for each of eight parts a
 * swatch image, a seek bar and a percentage label, plus a text input. The seek bars sit on the
 * parts as in SeekBarSettingsBinding (alpha: chassis, hue: cooler, blue: dashboard, green:
 * gearbox, red: jolo, saturation: motor, brightness: suspension, contrast: tire); each part's
 * label and swatch are the ones its seek bar's listener writes.
 */
public abstract class SettingsFormBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView valIntesity;

    @NonNull
    public final AppCompatSeekBar alphaSeekBar;

    @NonNull
    public final TextView hueLabel;

    @NonNull
    public final AppCompatSeekBar hueSeekBar;

    @NonNull
    public final TextView greenValue;

    @NonNull
    public final AppCompatSeekBar blueSeekBar;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextView redValue;

    @NonNull
    public final AppCompatSeekBar greenSeekBar;

    @NonNull
    public final ImageView swatch4;

    @NonNull
    public final ImageView swatch8;

    @NonNull
    public final ImageView swatch3;

    @NonNull
    public final ImageView swatch2;

    @NonNull
    public final ImageView swatch1;

    @NonNull
    public final ImageView swatch7;

    @NonNull
    public final ImageView swatch5;

    @NonNull
    public final ImageView swatch6;

    @NonNull
    public final TextView redLabel;

    @NonNull
    public final AppCompatSeekBar redSeekBar;

    @NonNull
    public final TextView saturationLabel;

    @NonNull
    public final AppCompatSeekBar saturationSeekBar;

    @NonNull
    public final TextView brightnessLabel;

    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;

    @NonNull
    public final TextView contrastLabel;

    @NonNull
    public final AppCompatSeekBar contrastSeekBar;

    public SettingsFormBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView valIntesity, AppCompatSeekBar alphaSeekBar, TextView hueLabel, AppCompatSeekBar hueSeekBar, TextView greenValue, AppCompatSeekBar blueSeekBar, TextInputEditText nameInput, TextInputLayout nameLayout, TextView redValue, AppCompatSeekBar greenSeekBar, ImageView swatch4, ImageView swatch8, ImageView swatch3, ImageView swatch2, ImageView swatch1, ImageView swatch7, ImageView swatch5, ImageView swatch6, TextView redLabel, AppCompatSeekBar redSeekBar, TextView saturationLabel, AppCompatSeekBar saturationSeekBar, TextView brightnessLabel, AppCompatSeekBar brightnessSeekBar, TextView contrastLabel, AppCompatSeekBar contrastSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valIntesity = valIntesity;
        this.alphaSeekBar = alphaSeekBar;
        this.hueLabel = hueLabel;
        this.hueSeekBar = hueSeekBar;
        this.greenValue = greenValue;
        this.blueSeekBar = blueSeekBar;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.redValue = redValue;
        this.greenSeekBar = greenSeekBar;
        this.swatch4 = swatch4;
        this.swatch8 = swatch8;
        this.swatch3 = swatch3;
        this.swatch2 = swatch2;
        this.swatch1 = swatch1;
        this.swatch7 = swatch7;
        this.swatch5 = swatch5;
        this.swatch6 = swatch6;
        this.redLabel = redLabel;
        this.redSeekBar = redSeekBar;
        this.saturationLabel = saturationLabel;
        this.saturationSeekBar = saturationSeekBar;
        this.brightnessLabel = brightnessLabel;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastLabel = contrastLabel;
        this.contrastSeekBar = contrastSeekBar;
    }
}
