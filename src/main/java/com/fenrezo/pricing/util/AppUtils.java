package com.fenrezo.pricing.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.fenrezo.pricing.model.Market;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The older app's shared state (application context, market) and small device and market helpers.
 */
public class AppUtils {
    /** Set by the first screen or receiver that runs. */
    public static Context appContext;
    /** The market this build is published in. */
    public static Market market = Market.Bazaar;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** How many receivers of this device accept the broadcast. */
    public static int countReceivers(Intent intent, Context context) {
        return context.getPackageManager().queryBroadcastReceivers(intent, 0).size();
    }

    /** Billing goes through the market's app: it is reachable when an app opens the app's market page. */
    public static boolean isMarketReachable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUrl()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** The app's page in the market. */
    public static String getMarketUrl() {
        return "market://details?id=" + appContext.getPackageName();
    }

    /** An id for this install, made once and kept. */
    public static String getUserId() {
        SharedPreferences prefs = appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String id = prefs.getString("userId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("userId", id).apply();
        }
        return id;
    }

    /** The device's Android id, hashed (MD5, hex). */
    public static String getDeviceHash(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(androidId);
        }
    }

    /** The first account on the device, which the market uses, or "" when none can be read. */
    public static String getAccountName(Context context) {
        try {
            Account[] accounts = AccountManager.get(context).getAccounts();
            return accounts.length > 0 ? accounts[0].name : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
