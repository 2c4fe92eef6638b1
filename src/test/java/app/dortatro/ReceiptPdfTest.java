package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsHelper;
import host.Device;
import app.util.AppUtils;
import app.util.PersianDate;

/** The printable receipt (KhalafiActivity imageSecond): the saved fines listed on the page PdfExportTask draws into its PDF file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, on the start command's display
@Config(qualifiers = "w480dp-h800dp")
public class ReceiptPdfTest {

    @Before
    public void newStorageFolder() throws Exception {
        // each test's storage lies in a folder of its own, where a phone's stays put: the provider forgets the folder it found
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!done.getAsBoolean()) Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static VioInquiryItem fine(String billId, String paymentId, int amount) {
        VioInquiryItem item = new VioInquiryItem();
        item.setBillId(billId);
        item.setPaymentId(paymentId);
        item.setAmount(amount);
        item.setType("camera");
        item.setBarcode("1111222233");
        item.setDate(new PersianDate(1405, 8, 11));
        return item;
    }

    @Test
    public void savedFinesAreListedOnTheReceipt() throws Exception {
        KhalafiActivity activity = finesScreen(fine("8800123400156", "500080", 5000000), fine("8800123400257", "100090", 1000000));
        activity.binding3.imageSecond.performClick();
        until(() -> activity.helpFragment != null && activity.helpFragment.binding26 != null
                && activity.helpFragment.binding26.rowsLayout.getChildCount() == 2);
        ViolationPrintFragment receipt = activity.helpFragment;
        assertEquals("2", receipt.binding26.countTV.getText().toString());
        assertEquals(AppUtils.formatLong(6000000L), receipt.binding26.totalAmountTV.getText().toString());
        TextView firstBill = receipt.binding26.rowsLayout.getChildAt(0).findViewById(R.id.billIdTV);
        assertEquals("8800123400156", firstBill.getText().toString());

        // PdfExportTask writes the drawn receipt into its PDF file, one page, and asks for a viewer
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        // the viewer is handed the file through the app's provider, with leave to read it (a file: link is refused from Android 7 on)
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File pdf = new File(Environment.getExternalStorageDirectory(), "khodroyar/khalafi_printable/" + viewer.getData().getLastPathSegment());
        assertTrue(pdf.exists());
        Device.startProviders();
        try (InputStream shared = activity.getContentResolver().openInputStream(viewer.getData());
             PDDocument document = Loader.loadPDF(shared.readAllBytes())) {
            assertEquals(1, document.getNumberOfPages());
            // the whole receipt, down to its last line, lies on the page (each fine a row of the table)
            assertTrue(receipt.binding26.appVersionTV.getBottom() <= document.getPage(0).getMediaBox().getHeight());
        }
        // the rows alternate two layouts (the second one coloured): each field stands under the same column in both
        View first = receipt.binding26.rowsLayout.getChildAt(0);
        View second = receipt.binding26.rowsLayout.getChildAt(1);
        for (int id : new int[] {R.id.rowTV, R.id.dateTV, R.id.amountTV, R.id.paymentIdTV, R.id.billIdTV}) {
            assertEquals(first.findViewById(id).getLeft(), second.findViewById(id).getLeft());
        }
    }

    @Test
    public void aFineWithoutPaymentIdIsListedAndExported() throws Exception {
        KhalafiActivity activity = finesScreen(fine("8800123400156", null, 5000000));
        activity.binding3.imageSecond.performClick();
        until(() -> activity.helpFragment != null && activity.helpFragment.binding26 != null
                && activity.helpFragment.binding26.rowsLayout.getChildCount() == 1);
        TextView paymentId = activity.helpFragment.binding26.rowsLayout.getChildAt(0).findViewById(R.id.paymentIdTV);
        assertEquals("", paymentId.getText().toString());
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void backClosesTheReceiptOverTheSavedFines() throws Exception {
        KhalafiActivity activity = finesScreen(fine("8800123400156", "500080", 5000000));
        activity.binding3.cardFifth.performClick();
        until(() -> activity.violationsFragment != null && activity.violationsFragment.isVisible());
        assertEquals(View.VISIBLE, activity.binding3.imageSecond.getVisibility());
        activity.binding3.imageSecond.performClick();
        until(() -> activity.helpFragment != null && activity.helpFragment.isVisible());

        activity.onBackPressed();
        until(() -> !activity.helpFragment.isAdded());
        assertTrue(activity.violationsFragment.isVisible());
        assertEquals(View.VISIBLE, activity.binding3.imageSecond.getVisibility());
    }

    /** The fines screen over these fines, saved for the chosen car. */
    private static KhalafiActivity finesScreen(VioInquiryItem... fines) throws Exception {
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        final boolean[] saved = {false};
        new ViolationDatabaseHandler.saveViolations(new ArrayList<>(Arrays.asList(fines)), "", list -> saved[0] = true).execute();
        until(() -> saved[0]);
        return Robolectric.buildActivity(KhalafiActivity.class).setup().get();
    }
}
