package app.dortatro;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the inquiry page has loaded, sends its whole HTML to the fragment's JSBridge.showHTML,
 * which parses it.
 */
public class InquiryWebViewClient extends WebViewClient {
    public final ViolationInquiryFragment fragment;

    public InquiryWebViewClient(ViolationInquiryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:window.JSBridge.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
    }
}
