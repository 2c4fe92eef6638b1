package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

/**
 * Fills the fragment's bound fields from the root view. findRequiredView and castView throw,
 * naming the field, when an id is absent or the view has the wrong type.
 */
public class RegisterExpertFragment$$ViewBinder<T extends RegisterExpertFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject) {
        paramT.jobSpinner = ((Spinner) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, 2131689783, "field 'jobSpinner'"), 2131689783, "field 'jobSpinner'"));
        paramT.provinceSpinner = ((Spinner) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, 2131689789, "field 'provinceSpinner'"), 2131689789, "field 'provinceSpinner'"));
        paramT.jobETContainer = ((View) paramFinder.findRequiredView(paramObject, 2131689784, "field 'jobETContainer'"));
        paramT.jobET = ((EditText) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, 2131689785, "field 'jobET'"), 2131689785, "field 'jobET'"));
        paramT.nameET = ((EditText) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, 2131689787, "field 'nameET'"), 2131689787, "field 'nameET'"));
        paramT.familyET = ((EditText) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, 2131689786, "field 'familyET'"), 2131689786, "field 'familyET'"));
        paramT.phoneET = ((EditText) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, 2131689788, "field 'phoneET'"), 2131689788, "field 'phoneET'"));
        paramT.confirm = ((View) paramFinder.findRequiredView(paramObject, 2131689790, "field 'confirm' and method 'confirmClicked'"));
        // The only link from the confirm view to confirmClicked is this listener.
        paramT.confirm.setOnClickListener(new RegisterExpertFragment$$ViewBinder$1(this, paramT));
    }

    @Override
    public void unbind(T paramT) {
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
