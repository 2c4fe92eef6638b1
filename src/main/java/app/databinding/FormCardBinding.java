/*
 * Abstract binding for a card with a text input, three buttons, a frame and a linear container,
 * exposed as public final fields for the subclass that supplies them.
 */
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

public abstract class FormCardBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final FrameLayout frame;

    public final Button secondaryButton;

    public final TextInputEditText inputText;

    public final MaterialCardView card;

    /**
     * A ConstraintLayout child, separate from _root, which the superclass takes as the binding's
     * root view.
     */
    public final ConstraintLayout root;

    public final Button actionButton;

    public final LinearLayout container;

    /**
     * extraCard, inputTextContainer and both guidelines are accepted but not stored, so they can
     * be reached only through the view tree.
     */
    public FormCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, FrameLayout frame, Button secondaryButton, MaterialCardView extraCard, MaterialCardView card, TextInputEditText inputText, TextInputLayout inputTextContainer, ConstraintLayout root, Button actionButton, LinearLayout container, Guideline guideline, Guideline guideline1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.frame = frame;
        this.secondaryButton = secondaryButton;
        this.inputText = inputText;
        this.card = card;
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
    }
}
