package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.Spinner;

/**
 * Base for a filter form made of switches, spinners, icons and edit texts.
 */
public abstract class FilterFormBinding extends ViewDataBinding {
    public final SwitchCompat firstSwitch;
    public final ImageView firstIcon;
    public final AppCompatSpinner firstSpinner;
    public final Spinner secondSpinner;
    public final ImageView secondIcon;
    public final AppCompatSpinner thirdSpinner;
    public final Spinner fourthSpinner;
    public final Spinner fifthSpinner;
    public final EditText firstEdit;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final EditText secondEdit;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final AppCompatSpinner sixthSpinner;
    public final SwitchCompat secondSwitch;
    
    /**
     * The two text views and the three guidelines are accepted but not stored, so only the sixteen
     * fields below can be reached.
     */
    public FilterFormBinding(final Object o, final View view, final int n, final SwitchCompat firstSwitch, final ImageView firstIcon, final AppCompatSpinner firstSpinner, final Spinner secondSpinner, final ImageView secondIcon, final AppCompatSpinner thirdSpinner, final Spinner fourthSpinner, final Spinner fifthSpinner, final EditText firstEdit, final ImageView thirdIcon, final ImageView fourthIcon, final TextView textView, final EditText secondEdit, final ImageView fifthIcon, final ImageView sixthIcon, final TextView textView2, final AppCompatSpinner sixthSpinner, final Guideline guideline, final Guideline guideline2, final Guideline guideline3, final SwitchCompat secondSwitch) {
        super(o, view, n);
        // Each field takes the argument with the same name; the parameter order is fixed for
        // subclasses.
        this.firstSwitch = firstSwitch;
        this.firstIcon = firstIcon;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.secondIcon = secondIcon;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.firstEdit = firstEdit;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondEdit = secondEdit;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.sixthSpinner = sixthSpinner;
        this.secondSwitch = secondSwitch;
    }
}
