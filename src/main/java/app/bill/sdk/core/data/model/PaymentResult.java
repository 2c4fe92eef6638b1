package app.bill.sdk.core.data.model;

/**
 * The answer of a payment-service request: its status (0 is success), message and data. What
 * data and info hold depends on the request (bill data, payment data, a raw string).
 */
public class PaymentResult {
    public short status;
    public String message;
    public Object data;
    public Object info;
    public String rawData;
}
