package app.bill.sdk.core.data.model;

/**
 * One key/value line of a payment result, as the receipt lists it.
 */
public class ResultItem {
    public String key;
    public String value;
}
