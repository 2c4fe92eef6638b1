package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;

/**
 * Base binding of car_position_dialog_frag: pin and unpin panels of the vehicle position.
 */
public abstract class PinVehicleBinding extends ViewDataBinding {
    public final Button cancelPinBtn;
    public final FrameLayout rootCard;
    public final Button goToPinBtn;
    public final MaterialCardView mainCard;
    public final MaterialCardView myLocation;
    public final TextInputEditText noteET;
    public final TextInputLayout noteText;
    public final ConstraintLayout pinLayout;
    public final Button pinVehicleBtn;
    public final LinearLayout unpinLayout;
    public final Guideline v1;
    public final Guideline v7;

    protected PinVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelPinBtn,
            FrameLayout rootCard,
            Button goToPinBtn,
            MaterialCardView mainCard,
            MaterialCardView myLocation,
            TextInputEditText noteET,
            TextInputLayout noteText,
            ConstraintLayout pinLayout,
            Button pinVehicleBtn,
            LinearLayout unpinLayout,
            Guideline v1,
            Guideline v7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelPinBtn = cancelPinBtn;
        this.rootCard = rootCard;
        this.goToPinBtn = goToPinBtn;
        this.mainCard = mainCard;
        this.myLocation = myLocation;
        this.noteET = noteET;
        this.noteText = noteText;
        this.pinLayout = pinLayout;
        this.pinVehicleBtn = pinVehicleBtn;
        this.unpinLayout = unpinLayout;
        this.v1 = v1;
        this.v7 = v7;
    }
}
