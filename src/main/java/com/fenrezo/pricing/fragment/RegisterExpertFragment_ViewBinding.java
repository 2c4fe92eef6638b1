package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the fragment's bound fields from the root view. findRequiredView and castView throw,
 * naming the field, when an id is absent or the view has the wrong type.
 */
public class RegisterExpertFragment_ViewBinding<T extends RegisterExpertFragment>
        implements Unbinder {
    private T target;

    public RegisterExpertFragment_ViewBinding(T paramT, View paramObject) {
        target = paramT;
        paramT.jobSpinner = Utils.findRequiredViewAsType(paramObject, 2131689783, "field 'jobSpinner'", Spinner.class);
        paramT.provinceSpinner = Utils.findRequiredViewAsType(paramObject, 2131689789, "field 'provinceSpinner'", Spinner.class);
        paramT.jobETContainer = (Utils.findRequiredView(paramObject, 2131689784, "field 'jobETContainer'"));
        paramT.jobET = Utils.findRequiredViewAsType(paramObject, 2131689785, "field 'jobET'", EditText.class);
        paramT.nameET = Utils.findRequiredViewAsType(paramObject, 2131689787, "field 'nameET'", EditText.class);
        paramT.familyET = Utils.findRequiredViewAsType(paramObject, 2131689786, "field 'familyET'", EditText.class);
        paramT.phoneET = Utils.findRequiredViewAsType(paramObject, 2131689788, "field 'phoneET'", EditText.class);
        paramT.confirm = (Utils.findRequiredView(paramObject, 2131689790, "field 'confirm' and method 'confirmClicked'"));
        // The only link from the confirm view to confirmClicked is this listener.
        paramT.confirm.setOnClickListener(new RegisterExpertFragment$$ViewBinder$1(this, paramT));
    }

    @Override
    public void unbind() {
        T paramT = target;
        // After unbind these fields are null, so any fragment code that reads them from then on
        // would fail.
        paramT.jobSpinner = null;
        paramT.provinceSpinner = null;
        paramT.jobETContainer = null;
        paramT.jobET = null;
        paramT.nameET = null;
        paramT.familyET = null;
        paramT.phoneET = null;
        paramT.confirm = null;
    }
}
