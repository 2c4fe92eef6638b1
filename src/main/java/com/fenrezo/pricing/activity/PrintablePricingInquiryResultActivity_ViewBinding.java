/*
 * Connects the view fields of a PrintablePricingInquiryResultActivity to views in its layout, and
 * clears them again later. The constructor looks up each view by its resource id under the given
 * source view and assigns it directly into the activity's fields, so those fields must be visible
 * from this package. unbind nulls the same fields and works only once per binding object, because
 * the stored activity reference is what marks the binding as live.
 */
package com.fenrezo.pricing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class PrintablePricingInquiryResultActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here means the bindings were already
     * cleared.
     */
    private PrintablePricingInquiryResultActivity activity;

    /**
     * Every lookup is required: findRequiredViewAsType fails if the id is absent under source or
     * the view found there is not a TextView, and the quoted field name identifies the failing
     * field in that error.
     */
    public PrintablePricingInquiryResultActivity_ViewBinding(PrintablePricingInquiryResultActivity activity, View source) {
        this.activity = activity;
        activity.carNameTV = Utils.findRequiredViewAsType(source, R.id.carNameTV, "field 'carNameTV'", TextView.class);
        activity.estimatedPriceTV = Utils.findRequiredViewAsType(source, R.id.estimatedPriceTV, "field 'estimatedPriceTV'", TextView.class);
        activity.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
        activity.modelTV = Utils.findRequiredViewAsType(source, R.id.modelTV, "field 'modelTV'", TextView.class);
        activity.colorTV = Utils.findRequiredViewAsType(source, R.id.colorTV, "field 'colorTV'", TextView.class);
        activity.yearBuiltShamsiTV = Utils.findRequiredViewAsType(source, R.id.yearBuiltShamsiTV, "field 'yearBuiltShamsiTV'", TextView.class);
        activity.yearBuiltMiladiTV = Utils.findRequiredViewAsType(source, R.id.yearBuiltMiladiTV, "field 'yearBuiltMiladiTV'", TextView.class);
        activity.useTV = Utils.findRequiredViewAsType(source, R.id.useTV, "field 'useTV'", TextView.class);
        activity.remainingTimeOfInsuranceTV = Utils.findRequiredViewAsType(source, R.id.remainingTimeOfInsuranceTV, "field 'remainingTimeOfInsuranceTV'", TextView.class);
        activity.insuranceDiscountTV = Utils.findRequiredViewAsType(source, R.id.insuranceDiscountTV, "field 'insuranceDiscountTV'", TextView.class);
        activity.bodyInsuranceTV = Utils.findRequiredViewAsType(source, R.id.bodyInsuranceTV, "field 'bodyInsuranceTV'", TextView.class);
        activity.paintOrSmoothTV = Utils.findRequiredViewAsType(source, R.id.paintOrSmoothTV, "field 'paintOrSmoothTV'", TextView.class);
        activity.replacedTV = Utils.findRequiredViewAsType(source, R.id.replacedTV, "field 'replacedTV'", TextView.class);
        activity.engineTV = Utils.findRequiredViewAsType(source, R.id.engineTV, "field 'engineTV'", TextView.class);
        activity.gearboxTV = Utils.findRequiredViewAsType(source, R.id.gearboxTV, "field 'gearboxTV'", TextView.class);
        activity.suspensionTV = Utils.findRequiredViewAsType(source, R.id.suspensionTV, "field 'suspensionTV'", TextView.class);
        activity.chassisTV = Utils.findRequiredViewAsType(source, R.id.chassisTV, "field 'chassisTV'", TextView.class);
        activity.tiresTV = Utils.findRequiredViewAsType(source, R.id.tiresTV, "field 'tiresTV'", TextView.class);
        activity.coolerAndHeaterTV = Utils.findRequiredViewAsType(source, R.id.coolerAndHeaterTV, "field 'coolerAndHeaterTV'", TextView.class);
        activity.innerItemsTV = Utils.findRequiredViewAsType(source, R.id.innerItemsTV, "field 'innerItemsTV'", TextView.class);
        activity.otherAdditionalsTV = Utils.findRequiredViewAsType(source, R.id.otherAdditionalsTV, "field 'otherAdditionalsTV'", TextView.class);
        // secondHandDetailsLL is bound as a plain View with no type check, so any view class at
        // that id satisfies it.
        activity.secondHandDetailsLL = Utils.findRequiredView(source, R.id.secondHandDetailsLL, "field 'secondHandDetailsLL'");
    }

    @Override
    public void unbind() {
        // The reference is copied to a local so the field can be cleared before the views; a
        // second call then finds null and throws instead of clearing twice.
        PrintablePricingInquiryResultActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling every bound field drops the activity's references to the layout's views; this
        // list must match the constructor's so that no binding outlives unbind.
        activity.carNameTV = null;
        activity.estimatedPriceTV = null;
        activity.dateTV = null;
        activity.modelTV = null;
        activity.colorTV = null;
        activity.yearBuiltShamsiTV = null;
        activity.yearBuiltMiladiTV = null;
        activity.useTV = null;
        activity.remainingTimeOfInsuranceTV = null;
        activity.insuranceDiscountTV = null;
        activity.bodyInsuranceTV = null;
        activity.paintOrSmoothTV = null;
        activity.replacedTV = null;
        activity.engineTV = null;
        activity.gearboxTV = null;
        activity.suspensionTV = null;
        activity.chassisTV = null;
        activity.tiresTV = null;
        activity.coolerAndHeaterTV = null;
        activity.innerItemsTV = null;
        activity.otherAdditionalsTV = null;
        activity.secondHandDetailsLL = null;
    }
}
