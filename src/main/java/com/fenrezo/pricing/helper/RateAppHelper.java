package com.fenrezo.pricing.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fenrezo.pricing.util.AppUtils;

/**
 * Asks the user to rate the app: opens the app's page in the market, when an app can open it.
 */
public class RateAppHelper {

    /** source names where the request came from, for the log. */
    public void rate(Activity activity, String source) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getMarketUrl()));
        Log.d("PRICING", "rate: " + source);
        if (intent.resolveActivity(activity.getPackageManager()) != null)
            activity.startActivity(intent);
    }
}
