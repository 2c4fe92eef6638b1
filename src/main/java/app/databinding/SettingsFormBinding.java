/*
 * Abstract binding for a settings form that exposes its text fields, labels, spinners, button,
 * switch and avatar as public final fields. The subclass passes every view of the layout to the
 * constructor, which keeps only some of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

public abstract class SettingsFormBinding extends ViewDataBinding {

    public final EditText fieldOne;

    public final TextView labelOne;

    public final EditText fieldTwo;

    public final TextView labelTwo;

    public final ImageView imageView;

    public final Spinner spinnerOne;

    public final TextView labelThree;

    public final Button button;

    public final TextView labelFour;

    public final RoundedImageView avatarImage;

    public final EditText fieldThree;

    public final EditText fieldFour;

    public final SwitchCompat switchControl;

    public final EditText fieldFive;

    public final EditText fieldSix;

    public final EditText fieldSeven;

    public final TextView labelFive;

    public final Spinner spinnerTwo;

    /**
     * extraLabel, topText, progressView and the five guidelines are accepted but never stored, so
     * they can be reached only through the view tree.
     */
    public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText fieldOne, TextView labelOne, EditText fieldTwo, TextView labelTwo, ImageView imageView, TextView extraLabel, Spinner spinnerOne, TextView labelThree, Button button, TextView labelFour, RoundedImageView avatarImage, TextView topText, ProgressView progressView, EditText fieldTree, EditText fieldFour, SwitchCompat switchControl, EditText fieldFive, EditText fieldSix, EditText fieldSeven, TextView rulesText, Spinner spinnerTwo, Guideline guideline, Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldOne = fieldOne;
        this.labelOne = labelOne;
        this.fieldTwo = fieldTwo;
        this.labelTwo = labelTwo;
        this.imageView = imageView;
        this.spinnerOne = spinnerOne;
        this.labelThree = labelThree;
        this.button = button;
        this.labelFour = labelFour;
        this.avatarImage = avatarImage;
        // The parameter fieldTree is stored as fieldThree; it sits between avatarImage's
        // neighbours and fieldFour in the parameter list.
        this.fieldThree = fieldTree;
        this.fieldFour = fieldFour;
        this.switchControl = switchControl;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.fieldSeven = fieldSeven;
        // rulesText is stored as labelFive, so the field name does not match the parameter a
        // subclass passes.
        this.labelFive = rulesText;
        this.spinnerTwo = spinnerTwo;
    }

}
