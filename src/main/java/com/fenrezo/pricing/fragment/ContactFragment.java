/*
 * Builds the contact screen and holds static helpers for sharing, email and version text that
 * other code can call with any Context. onCreateView inflates the layout, binds views through the
 * generated ContactFragment_ViewBinding and then calls setupInfo, which fills in version and
 * release text and decides whether the SMS contact row shows. Clicking that row runs sendSms,
 * which reads the same AppConfig URL again and follows either a URL path or an SMS path. Most
 * outgoing intents are first checked with AppUtils.getActivityCount so that nothing is started
 * when no app can handle them.
 */
package com.fenrezo.pricing.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrezo.pricing.AppConstants;
import com.fenrezo.pricing.R;
import com.fenrezo.pricing.b.CoinManager;
import com.fenrezo.pricing.m.AppConfig;
import com.fenrezo.pricing.m.AppUtils;
import com.fenrezo.pricing.m.a.AdConfig;

import java.util.Locale;

public class ContactFragment extends BaseFragment2 {

    /**
     * These three TextViews are assigned by ContactFragment_ViewBinding when ButterKnife.bind
     * runs, and they are null before that and after unbind.
     */
    @BindView(R.id.appVersionTV)
    TextView appVersionTV;
    @BindView(R.id.releaseDateTV)
    TextView releaseDateTV;
    @BindView(R.id.smsContactTV)
    TextView smsContactTV;

    public ContactFragment() {
        super("ContactFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding has to happen before setupInfo, because setupInfo writes into the bound
        // TextViews.
        ButterKnife.bind(this, rootView);
        setupInfo();
        return rootView;
    }

    private void setupInfo() {
        String appNameStr = getString(R.string.app_name);
        // The version text comes from getVersionName, so versionName "2.1" with versionCode 40 is
        // shown as "2.1.40".
        String versionStr = getString(R.string.version_value, getVersionName(getContext()));
        String info = appNameStr + "\n" + versionStr;
        appVersionTV.setText(info);
        releaseDateTV.setText(getString(R.string.release_value, getReleaseDate(getContext())));

        // The row's visibility depends on the enabled flag and, when a URL is configured, on
        // whether some installed app can open it.
        boolean sms = AppConfig.getInstance().isSmsContactEnabled();
        String smsContactUrl = AppConfig.getInstance().getSmsContactUrl();
        if (!sms) {
            smsContactTV.setVisibility(View.GONE);
        } else {
            // Hide the contact entry when neither the configured target nor the fallback can be opened
            boolean visible = false;
            // With a URL set, the row shows if an app resolves it; if none does, it still shows
            // when an app resolves the alternative target from resources.
            if (!TextUtils.isEmpty(smsContactUrl)) {
                Intent intent = createViewIntent(smsContactUrl);
                int ample = AppUtils.getActivityCount(intent, getContext());
                if (ample > 0) {
                    visible = true;
                } else {
                    Intent alternativeIntent = createAlternativeIntent();
                    ample = AppUtils.getActivityCount(alternativeIntent, getContext());
                    if (ample > 0) {
                        visible = true;
                    }
                }
            } else {
                // An empty URL keeps the row visible, because sendSms then uses its SMS branch,
                // which needs no configured URL.
                visible = true;
            }

            if (visible) {
                smsContactTV.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(smsContactUrl) && smsContactUrl.contains("://")) {
                    String smsText = AppConfig.getInstance().getSmsContactText();
                    smsContactTV.setText(smsText);
                }
            } else {
                smsContactTV.setVisibility(View.GONE);
            }
        }
    }

    private Intent createViewIntent(String smsContactUrl) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(smsContactUrl));
    }

    private Intent createAlternativeIntent() {
        String target = getString(R.string.alternative_contact_target);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(target));
    }

    @OnClick(R.id.site)
    void site() {
        // Unlike the email and SMS paths, this intent is started without first checking for a
        // handler.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example"));
        startActivity(myIntent);
    }

    public static void share(Context context) {
        Context localContext;
        // A null context falls back to the application context held by AppUtils, so callers
        // outside a fragment can still share.
        if (context == null) {
            localContext = AppUtils.appContext;
        } else {
            localContext = context;
        }
        CoinManager coinManager = CoinManager.getInstance();
        String inviteCode = coinManager.getInviteCode();
        shareWithInviteCode(localContext, inviteCode);
    }

    public static void shareWithInviteCode(Context context, String inviteCode) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String msg;
        // An empty or null invite code selects the plain share message; otherwise the code is
        // added in upper case with Locale.US, so "ab12" becomes "AB12" whatever the device locale.
        if (TextUtils.isEmpty(inviteCode)) {
            msg = context.getString(R.string.share_msg, AppUtils.getStoreUrl(context));
        } else {
            msg = context.getString(R.string.share_invite_code_msg, AppUtils.getStoreUrl(context), inviteCode.toUpperCase(Locale.US));
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        Intent chooser = Intent.createChooser(sendIntent, context.getString(R.string.share_via));
        // A context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    @OnClick(R.id.smsContactTV)
    void sendSms() {
        String url = AppConfig.getInstance().getSmsContactUrl();
        // A value containing "://" is opened as a link, and anything else sends an SMS to the
        // address from resources.
        if (url.contains("://")) {
            Intent intent = createViewIntent(url);
            int ample = AppUtils.getActivityCount(intent, getContext());
            // When the configured link has no handler, the alternative target is used instead, and
            // the count is taken again so that a target with no handler is never started.
            if (ample <= 0) {
                intent = createAlternativeIntent();
            }
            ample = AppUtils.getActivityCount(intent, getContext());
            if (ample > 0) {
                startActivity(intent);
            }
        } else {
            // From API 19 the message goes to an sms: URI and, when the system reports a default
            // SMS app, that package is targeted directly.
            if (Build.VERSION.SDK_INT >= 19) {
                String defaultSms = Telephony.Sms.getDefaultSmsPackage(getContext());
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", getString(R.string.contact_sms_address), null));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_app_value, getVersionName(getContext()), AppUtils.getAppName()) + "\n");
                if (defaultSms != null) {
                    sendIntent.setPackage(defaultSms);
                }
                if (AppUtils.getActivityCount(sendIntent, getContext()) > 0) {
                    startActivity(sendIntent);
                }
            } else {
                // Below API 19 the older mms-sms type with "address" and "sms_body" extras is
                // used, and it is started without a handler check.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setType("vnd.android-dir/mms-sms");
                sendIntent.putExtra("address", getString(R.string.contact_sms_address));
                sendIntent.putExtra("sms_body", getString(R.string.about_app_value, getVersionName(getContext()), AppUtils.getAppName()) + "\n");
                startActivity(sendIntent);
            }
        }
    }

    @OnClick(R.id.emailContactTV)
    void onEmailClicked() {
        sendEmail(getContext());
    }

    public static void sendEmail(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.about_app_value, getVersionName(context),
                AppUtils.getAppName()));
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        // The intent is started only when at least one app resolves it.
        int ample = AppUtils.getActivityCount(sendIntent, context);
        if (ample > 0) {
            context.startActivity(sendIntent);
        }
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int version = packageInfo.versionCode;
            // The version name and code are joined with a dot, for example "3.0" and 12 give
            // "3.0.12".
            return versionName + "." + version;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, an empty string is returned, so the version
            // text ends up without a number.
            return "";
        }
    }

    public static String getReleaseDate(Context context) {
        // The release constant is turned into a date by AdConfig.toDate and then formatted by
        // AdConfig.formatDate before being turned into text.
        return AdConfig.formatDate(AdConfig.toDate(AppConstants.RELEASE_DATE.longValue())).toString();
    }

    @Override
    protected int getTitleRes() {
        return R.string.contact_us;
    }
}
