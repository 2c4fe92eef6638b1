/*
 * Adds the update view's click binding on top of the base home binding. The parent constructor
 * runs first and binds the shared views; unbind clears this level's listener and then calls the
 * parent's unbind. This class keeps its own target field, so a second unbind throws here before it
 * reaches the parent.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class HomeFragment_ViewBinding extends AbstractHomeFragment_ViewBinding {
    private HomeFragment target;

    private View updateView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.updateTV, "method 'update'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        updateView.setOnClickListener(null);
        updateView = null;

        // The parent is unbound last, after this level's listener has been removed.
        super.unbind();
    }
}
