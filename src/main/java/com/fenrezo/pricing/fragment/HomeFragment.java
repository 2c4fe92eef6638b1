/*
 * Extends the shared home screen with an update prompt and helpers for update intents and
 * temporary files. promptStoreRating shows the update view when videoEnabled is set or when the
 * configured latest version code is higher than the installed one; otherwise it hides the view and
 * defers to the base behaviour. Tapping the view starts the update intent, or the store page when
 * nothing can open that intent.
 */
package com.fenrezo.pricing.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.m.AppConfig;
import com.fenrezo.pricing.m.AppUtils;

import java.io.File;

public class HomeFragment extends AbstractHomeFragment {

    public HomeFragment() {
        super("HomeFragment");
    }

    public static File showInviteCodeDialog(String couponUrl) {
        // The path is "android/data/<package name>/temp/" followed by the given value, and it is
        // passed to AppUtils.getTempFile.
        return AppUtils.getTempFile("android/data/" + AppUtils.appContext.getPackageName() + "/temp/" + couponUrl);
    }

    public static Intent buildUpdateIntent(Context context, String latestVersionUrl, String storeUrl) {
        Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(latestVersionUrl));
        int ample = AppUtils.getActivityCount(updateIntent, context);
        // When no app can open the latest-version URL, the same intent is pointed at the store URL
        // instead; it is returned either way.
        if (ample == 0) {
            updateIntent.setData(Uri.parse(storeUrl));
        }
        return updateIntent;
    }

    @Override
    public void promptStoreRating() {
        if (videoEnabled) {
            updateTV.setVisibility(View.VISIBLE);
        } else {
            int latestVersionCode = AppConfig.getInstance().getLatestVersionCode();
            int versionCode = AppUtils.getVersionCode(getContext());
            // For example, latest 45 against installed 44 shows the view; an equal or higher
            // installed code hides it and runs the base rating prompt.
            if (latestVersionCode > versionCode) {
                updateTV.setVisibility(View.VISIBLE);
            } else {
                updateTV.setVisibility(View.GONE);
                super.promptStoreRating();
            }
        }
    }

    @OnClick(R.id.updateTV)
    void update() {
        Intent intent1 = AppUtils.getUpdateIntent(getContext());
        int ample = AppUtils.getActivityCount(intent1, getContext());
        // When nothing resolves the update intent, a store-page intent takes its place, and that
        // one is started without a second check.
        if (ample == 0) {
            intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getStoreUrl(getContext())));
        }
        startActivity(intent1);
    }
}
