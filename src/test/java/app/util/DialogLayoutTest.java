package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrezo.pricing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLayoutTest {

    @Test
    public void twoButtonDialogShowsItsTextsAndRunsTheApproveListener() {
        // AppUtils finds the message and both buttons in dialog_custom, without a binding.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] approved = {false};
        Dialog dialog = AppUtils.createTwoButtonDialog(activity, "Delete this reminder?", "Yes", "No",
                v -> approved[0] = true, v -> { }, true);
        dialog.show();

        assertEquals("Delete this reminder?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.approveBtn)).getText().toString());
        assertEquals("No", ((TextView) dialog.findViewById(R.id.dismissBtn)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dismissBtn).getVisibility());

        dialog.findViewById(R.id.approveBtn).performClick();
        assertTrue(approved[0]);
    }
}
