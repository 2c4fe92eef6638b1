/*
 * Shows a message dialog built from the AlertMsg extra. Confirming starts the rating flow through
 * RateAppHelper, and cancelling finishes this activity. Unlike the other target activities it does
 * not forward to the splash screen.
 */
package com.fenrezo.pricing.target;

import android.content.Intent;
import android.os.Bundle;

import com.fenrezo.pricing.dialog.DialogCallback;
import com.fenrezo.pricing.dialog.MessageDialog;
import com.fenrezo.pricing.helper.RateAppHelper;

public class RateTargetAct extends AbstractTargetAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        new MessageDialog(this, i.getStringExtra("AlertMsg"), new DialogCallback() {
            @Override
            public void onConfirm(String msg) {
                new RateAppHelper().rate(RateTargetAct.this, "Rate From Target Act");
            }

            @Override
            public void onCancel() {
                RateTargetAct.this.finish();
            }
        }).show();
    }
}
