package com.fenrezo.pricing.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes coin counts for the server: the text's bytes XOR the key's, in Base64.
 */
public class CoinCalculator {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The key is the app's package name. */
    public static String getKey(Context context) {
        return context.getPackageName();
    }

    public static String encode(String key, String value) {
        return Base64.encodeToString(xor(value.getBytes(UTF8), key.getBytes(UTF8)), Base64.NO_WRAP);
    }

    private static byte[] xor(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) out[i] = (byte) (data[i] ^ key[i % key.length]);
        return out;
    }
}
