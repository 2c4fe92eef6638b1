package com.fenrezo.pricing.model;

/**
 * The user's coins, the server's token for them, the user id and the number of purchases made.
 */
public class CoinBalance {
    private int coins;
    private String serverToken;
    private String userId;
    private int purchaseCount;

    public CoinBalance(int coins, String serverToken, String userId, int purchaseCount) {
        this.coins = coins;
        this.serverToken = serverToken;
        this.userId = userId;
        this.purchaseCount = purchaseCount;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getServerToken() {
        return serverToken;
    }

    public String getUserId() {
        return userId;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }
}
