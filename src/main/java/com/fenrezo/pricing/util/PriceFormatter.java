package com.fenrezo.pricing.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Prices as shown: digits grouped by thousands.
 */
public class PriceFormatter {

    public static String format(long price) {
        return NumberFormat.getIntegerInstance(Locale.US).format(price);
    }
}
