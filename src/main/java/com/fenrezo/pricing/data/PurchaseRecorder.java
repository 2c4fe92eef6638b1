package com.fenrezo.pricing.data;

import android.content.Context;

import com.fenrezo.pricing.model.PurchaseRecord;
import com.fenrezo.pricing.util.AppUtils;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps every consumed purchase on the device.
 */
public class PurchaseRecorder {
    private static PurchaseRecorder instance;

    public static synchronized PurchaseRecorder getInstance() {
        if (instance == null) instance = new PurchaseRecorder();
        return instance;
    }

    public void save(PurchaseRecord record) {
        android.content.SharedPreferences prefs = AppUtils.appContext.getSharedPreferences("purchases", Context.MODE_PRIVATE);
        Set<String> records = new HashSet<>(prefs.getStringSet("records", new HashSet<String>()));
        records.add(new Gson().toJson(record));
        prefs.edit().putStringSet("records", records).apply();
    }
}
