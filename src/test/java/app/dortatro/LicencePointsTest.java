package app.dortatro;

import static app.dortatro.ViolationWebInquiryTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.lastToast;

import android.os.Looper;
import android.view.View;

import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.activity.KhalafiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import app.prefs.PrefsHelper;
import server.ServerRule;

/**
 * Licence negative points (KhalafiActivity cardSixth) in web mode, on pages made here and handed to
 * the fragment's JSBridge as the injected script would hand them on; the stored result on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class LicencePointsTest {

    @Rule public final ServerRule server = new ServerRule();

    private static DortaTroFragment open(KhalafiActivity activity) throws InterruptedException {
        activity.binding3.cardSixth.performClick();
        DortaTroFragment[] opened = new DortaTroFragment[1];
        ServerRule.until(() -> (opened[0] = activity.dortaTroFragment) != null && opened[0].binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return opened[0];
    }

    @Test
    public void pointsPageIsParsedShownAndKept() throws Exception {
        PrefsHelper.prefs.edit().putString("userDriveLicenceNumber", "9876543210").apply();
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        ImageLoader.getInstance().denyNetworkDownloads(true);
        DortaTroFragment points = open(activity);
        assertEquals("9876543210", points.binding.emailInput.getText().toString());
        assertEquals(View.GONE, points.binding.headerCard.getVisibility());
        ShadowWebView web = shadowOf(points.binding.webView);
        assertEquals(points.getString(R.string.rahvarDortaTroWebAddress), web.getLastLoadedUrl());
        DortaTroFragment.JsBridge bridge = (DortaTroFragment.JsBridge) web.getJavascriptInterface("JSBridge");

        // the site refuses the visitor: the page has no captcha, and the user is told why
        bridge.showHTML("<html><body><p>شما به این سرویس از خارج از کشور دسترسی ندارید</p></body></html>");
        ServerRule.until(() -> points.binding.statusText.getVisibility() == View.VISIBLE);
        assertEquals("فیلتر شکن را در صورت استفاده\nخاموش نمایید", points.binding.statusText.getText().toString());

        // refreshing reloads the page; once loaded, its HTML goes to the bridge
        points.binding.iconView.performClick();
        assertEquals(View.GONE, points.binding.statusText.getVisibility());
        web.getWebViewClient().onPageFinished(points.binding.webView, web.getLastLoadedUrl());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.JSBridge.showHTML("));
        bridge.showHTML(page("rahvar-captcha.html"));
        ServerRule.until(() -> points.binding.clearImage.getDrawable() != null);
        assertEquals(View.GONE, points.binding.statusText.getVisibility());

        // a harmless mistake: no captcha text
        points.binding.submitButton.performClick();
        assertEquals("متن تصویر نمی تواند خالی باشد", lastToast());
        assertEquals("cap", points.mode);

        points.binding.inputField.setText("x7k2");
        points.binding.submitButton.performClick();
        assertEquals("list", points.mode);
        bridge.showHTML(page("rahvar-points.html"));
        ServerRule.until(() -> points.binding.frame.getVisibility() == View.VISIBLE);
        assertEquals("3", points.binding.titleText.getText().toString());
        assertEquals("45", points.binding.hintText.getText().toString());
        assertEquals("7", points.binding.labelText.getText().toString());

        // the next visit shows the stored result
        DortaTroFragment again = open(activity);
        assertEquals(View.VISIBLE, again.binding.headerCard.getVisibility());
        assertEquals("3", again.binding.errorText.getText().toString());
        assertEquals("7", again.binding.helpText.getText().toString());
        assertEquals("45", again.binding.footerText.getText().toString());
    }
}
