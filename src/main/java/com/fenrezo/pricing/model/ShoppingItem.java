package com.fenrezo.pricing.model;

import java.io.Serializable;

/**
 * An item offered for sale in the market: its SKU, title, price, the price after any discount,
 * and whether it is the recommended one.
 */
public class ShoppingItem implements Serializable {
    private final String sku;
    private final String title;
    private final int price;
    private final int discountPrice;
    private final boolean recommended;

    public ShoppingItem(String sku, String title, int price, int discountPrice, boolean recommended) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.discountPrice = discountPrice;
        this.recommended = recommended;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public boolean isRecommended() {
        return recommended;
    }
}
