/*
 * Click listener that forwards a click on the confirm view to the fragment's confirmClicked, with
 * DebouncingOnClickListener dropping rapid repeat clicks.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterExpertFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final RegisterExpertFragment_ViewBinding binder;
    final RegisterExpertFragment fragment;

    RegisterExpertFragment$$ViewBinder$1(RegisterExpertFragment_ViewBinding paramViewBinder, RegisterExpertFragment paramRegisterExpertFragment) {
        super();
        binder = paramViewBinder;
        fragment = paramRegisterExpertFragment;
    }

    @Override
    public void doClick(View paramView) {
        // Validation and submission both happen inside confirmClicked.
        fragment.confirmClicked();
    }
}
