package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.Button;

/**
 * Base class for dialogs with two buttons and a progress frame. The constructor does not keep the
 * three views.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    public DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button leftBtn, Button rightBtn, FrameLayout progressFrame) {
        // Only the component, root and field count are passed on. The button and frame arguments
        // are dropped here.
        super(bindingComponent, root, localFieldCount);
    }
}
