package com.fenrezo.pricing.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrezo.pricing.util.AppUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The developer payloads this device sent with its purchase requests, kept to verify purchases.
 */
public class PayloadStore {
    private static PayloadStore instance;

    public static synchronized PayloadStore getInstance() {
        if (instance == null) instance = new PayloadStore();
        return instance;
    }

    private SharedPreferences prefs() {
        return AppUtils.appContext.getSharedPreferences("payloads", Context.MODE_PRIVATE);
    }

    public void add(String payload) {
        Set<String> payloads = new HashSet<>(prefs().getStringSet("payloads", new HashSet<String>()));
        payloads.add(payload);
        prefs().edit().putStringSet("payloads", payloads).apply();
    }

    public boolean contains(String payload) {
        return prefs().getStringSet("payloads", new HashSet<String>()).contains(payload);
    }
}
