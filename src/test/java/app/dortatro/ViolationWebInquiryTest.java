package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.lastToast;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.fenrezo.pricing.R;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.activity.KhalafiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import server.ServerRule;

/**
 * The fine inquiry in its web mode (KhalafiActivity cardThird): the police site is played by pages
 * made here, handed to the fragment's JSBridge as the injected script would hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationWebInquiryTest {

    @Rule public final ServerRule server = new ServerRule();

    static String page(String name) {
        InputStream in = ViolationWebInquiryTest.class.getResourceAsStream(name);
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

    @Test
    public void resultPageIsParsedShownSavedAndListedAgain() throws Exception {
        KhalafiActivity activity = openWebInquiry();
        ViolationInquiryFragment inquiry = activity.inquiryFragment;
        ShadowWebView web = shadowOf(inquiry.binding.webView);
        assertEquals(inquiry.getString(R.string.rahvarKhalafiWebAddress), web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(inquiry.binding.webView, web.getLastLoadedUrl());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.JSBridge.showHTML("));
        ViolationInquiryFragment.JsBridge bridge = (ViolationInquiryFragment.JsBridge) web.getJavascriptInterface("JSBridge");
        bridge.showHTML(page("rahvar-captcha.html"));
        // the captcha image is asked of the site (no network here: its error image shows)
        ServerRule.until(() -> inquiry.binding.iconClear.getDrawable() != null);
        assertEquals("", inquiry.binding.textSix.getText().toString());

        // harmless mistakes: no captcha text; then a wrong captcha text, which the site reports
        inquiry.binding.inputEdit.setText("12345678");
        inquiry.binding.submitButton.performClick();
        assertEquals("متن تصویر نمی تواند خالی باشد", lastToast());
        inquiry.binding.inputField.setText("x7k2");
        inquiry.binding.submitButton.performClick();
        assertEquals("list", inquiry.mode);
        assertEquals("javascript: (function() {document.getElementById('btn').click();}) ();", web.getLastLoadedUrl());
        bridge.showHTML("<html><body><div id=\"PrintArea\">متن درون تصویر اشتباه وارد شده است</div></body></html>");
        ServerRule.until(() -> "متن تصویر اشتباه وارد شده است".equals(lastToast()));
        assertEquals("متن تصویر اشتباه وارد شده\nتصویر را بروز کنید", inquiry.binding.textSix.getText().toString());

        inquiry.binding.submitButton.performClick();
        String today = new PersianCalendar().getPersianShortDate();
        bridge.showHTML(page("rahvar-fines.html").replace("{today}", today));
        ServerRule.until(() -> inquiry.violations != null && inquiry.binding.listView.getAdapter() != null);
        assertEquals(2, inquiry.binding.listView.getAdapter().getItemCount());
        assertEquals(inquiry.getString(R.string.violation_count_value, 2), inquiry.binding.subtitleText.getText().toString());
        // 500,000 and 120,000 Toman (ten times that in the site's other unit)
        assertEquals(AppUtils.formatLong(1700000L), inquiry.binding.titleText.getText().toString());
        assertEquals("12", inquiry.binding.textTwo.getText().toString());
        assertEquals("345", inquiry.binding.textThree.getText().toString());
        assertEquals("67", inquiry.binding.textOne.getText().toString());
        assertEquals("8800123400156", inquiry.violations.get(0).getBillId());
        assertEquals("Driving over the limit", inquiry.violations.get(0).getExplain());

        // saved, and a payment reminder (two alarms) set for the fine that is no camera fine
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ServerRule.until(() -> shadowOf(alarms).getScheduledAlarms().size() == 2);
        activity.binding3.cardFifth.performClick();
        ServerRule.until(() -> activity.violationsFragment != null && activity.violationsFragment.binding23 != null
                && activity.violationsFragment.binding23.recycler.getAdapter() != null);
        KhalafiHistoryFragment history = activity.violationsFragment;
        assertEquals(2, history.binding23.recycler.getAdapter().getItemCount());
        assertEquals(inquiry.getString(R.string.violation_count_value, 2), history.binding23.allCountText.getText().toString());
        assertEquals("345", history.binding23.lp555Text.getText().toString());
    }

    @Test
    public void aResultPageWithAnUnreadablePlateShowsNoEarlierResult() throws Exception {
        KhalafiActivity activity = openWebInquiry();
        ViolationInquiryFragment inquiry = activity.inquiryFragment;
        ViolationInquiryFragment.JsBridge bridge = (ViolationInquiryFragment.JsBridge) shadowOf(inquiry.binding.webView).getJavascriptInterface("JSBridge");
        inquiry.binding.inputEdit.setText("12345678");
        inquiry.binding.inputField.setText("x7k2");
        inquiry.binding.submitButton.performClick();
        String fines = page("rahvar-fines.html").replace("{today}", new PersianCalendar().getPersianShortDate());
        bridge.showHTML(fines);
        ServerRule.until(() -> inquiry.binding.listView.getAdapter() != null);

        // the next answer's plate lacks its second number: the page is taken as a site problem
        inquiry.binding.submitButton.performClick();
        bridge.showHTML(fines.replace("12 ب 345", "12 ب"));
        ServerRule.until(() -> "مشکل سایت راهور\nتصویر را بروز کنید".equals(inquiry.binding.textSix.getText().toString()));
        assertNull(inquiry.violations);
    }

    /** The fines screen's web inquiry for the chosen car, its page loaded. */
    private static KhalafiActivity openWebInquiry() throws Exception {
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        ImageLoader.getInstance().denyNetworkDownloads(true);
        activity.binding3.cardThird.performClick();
        ServerRule.until(() -> activity.inquiryFragment != null && activity.inquiryFragment.binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }
}
