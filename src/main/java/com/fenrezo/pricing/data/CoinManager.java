package com.fenrezo.pricing.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrezo.pricing.model.CoinBalance;
import com.fenrezo.pricing.util.AppUtils;

/**
 * The user's coin balance, kept on the device; a price inquiry spends coins, a purchase adds
 * them.
 */
public class CoinManager {
    private static CoinManager instance;

    public static synchronized CoinManager getInstance() {
        if (instance == null) instance = new CoinManager();
        return instance;
    }

    private SharedPreferences prefs() {
        return AppUtils.appContext.getSharedPreferences("coins", Context.MODE_PRIVATE);
    }

    /** The stored balance, or null when none was ever saved. */
    public CoinBalance getBalance() {
        SharedPreferences p = prefs();
        if (!p.contains("coins")) return null;
        return new CoinBalance(p.getInt("coins", 0), p.getString("serverToken", null),
                p.getString("userId", null), p.getInt("purchaseCount", 0));
    }

    public void saveBalance(CoinBalance balance) {
        prefs().edit().putInt("coins", balance.getCoins()).putString("serverToken", balance.getServerToken())
                .putString("userId", balance.getUserId()).putInt("purchaseCount", balance.getPurchaseCount()).apply();
    }

    public int getCoinCount() {
        CoinBalance balance = getBalance();
        return balance == null ? 0 : balance.getCoins();
    }
}
