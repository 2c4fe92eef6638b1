package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PrefsHelper;

/** The VIN-by-SMS card of KhalafiActivity: the messaging app is handed the chosen vehicle's VIN. */
@RunWith(RobolectricTestRunner.class)
public class VinSmsTest {

    @Test
    public void chosenVehiclesVinGoesToTheSmsIntent() {
        PrefsHelper.setChosenVehicleVin("NAS123456789ABCDE");
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        activity.binding3.cardEighth.performClick();
        TextView vin = activity.vinDialog.findViewById(R.id.editET);
        assertEquals("NAS123456789ABCDE", vin.getText().toString());

        // a VIN that is not 17 characters long keeps the dialog open with an error
        vin.setText("NAS1234");
        activity.vinDialog.findViewById(R.id.approveBtn).performClick();
        assertTrue(activity.vinDialog.isShowing());
        assertEquals(activity.getString(R.string.vinNumberCountIsNotCorrect),
                ((TextInputLayout) activity.vinDialog.findViewById(R.id.editLayout)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        vin.setText("NAS123456789ABCDE");
        activity.vinDialog.findViewById(R.id.approveBtn).performClick();
        activity.vinInfoDialog.findViewById(R.id.approveBtn).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("1101202020", sms.getStringExtra("address"));
        assertEquals("NAS123456789ABCDE", sms.getStringExtra("sms_body"));
    }
}
