package com.fenrezo.pricing.model;

/**
 * A purchase kept on the device: item, market token, developer payload, order id, time and state.
 */
public class PurchaseRecord {
    final String sku;
    final String token;
    final String payload;
    final String orderId;
    final long purchaseTime;
    final int purchaseState;

    public PurchaseRecord(String sku, String token, String payload, String orderId, long purchaseTime, int purchaseState) {
        this.sku = sku;
        this.token = token;
        this.payload = payload;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
    }
}
