package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.ServerRule.lastToast;
import static server.ServerRule.until;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.prefs.PrefsHelper;
import server.ServerRule;

/** The fine inquiry in its API mode (KhalafiActivity cardFourth) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViolationInquiryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** Whether the row shows the text, with a height. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && v.getHeight() > 0 && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void inquiryShowsSavesAndCountsTheFines() throws Exception {
        server.logIn("09120000004");
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        activity.binding3.cardFourth.performClick();
        until(() -> activity.inquiryFragment != null && activity.inquiryFragment.binding != null);
        ViolationInquiryFragment inquiry = activity.inquiryFragment;

        // a harmless mistake: a card code shorter than 8 digits is refused before any request
        inquiry.binding.inputEdit.setText("1234");
        inquiry.binding.submitButton.performClick();
        assertEquals("تعداد ارقام فقط 8 یا 9 رقم می تواند باشد", lastToast());

        inquiry.binding.inputEdit.setText("1111222233");
        inquiry.binding.submitButton.performClick();
        until(() -> inquiry.violations != null && inquiry.binding.listView.getAdapter() != null);
        assertEquals(2, inquiry.binding.listView.getAdapter().getItemCount());
        assertEquals(inquiry.getString(R.string.violation_count_value, 2), inquiry.binding.subtitleText.getText().toString());
        assertEquals(1, PrefsHelper.prefs.getInt("vioFineDoneCount", 0));
        // the list stands in the shown results and has room for both rows, each with its bill id
        ServerRule.settle();
        assertTrue(inquiry.binding.scrollView.isShown() && inquiry.binding.listView.isShown());
        assertEquals(2, inquiry.binding.listView.getChildCount());
        assertTrue(shows(inquiry.binding.listView.getChildAt(0), inquiry.getString(R.string.bill_id_value, "8800123400156")));
        assertTrue(shows(inquiry.binding.listView.getChildAt(1), inquiry.getString(R.string.bill_id_value, "8800123400257")));

        final List<?>[] stored = new List<?>[1];
        final boolean[] read = {false};
        new ViolationDatabaseHandler.getLastViolations(list -> {
            stored[0] = list;
            read[0] = true;
        }).execute();
        until(() -> read[0]);
        assertEquals(2, stored[0].size());
        VioInquiryItem first = (VioInquiryItem) stored[0].get(0);
        assertEquals("1111222233", first.getBarcode());
        assertEquals(5000000, (int) first.getAmount());
    }
}
