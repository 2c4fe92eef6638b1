/*
 * Subclasses resolve the two buttons and the frame from their own layout and hand them to the
 * constructor. The constructor stores them once in final fields and passes localFieldCount
 * unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.Button;

/**
 * Base class for dialogs with two buttons and a progress frame.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final Button leftBtn;
    public final Button rightBtn;
    public final FrameLayout progressFrame;

    public DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button leftBtn, Button rightBtn, FrameLayout progressFrame) {
        super(bindingComponent, root, localFieldCount);
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.progressFrame = progressFrame;
    }
}
