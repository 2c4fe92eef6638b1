/*
 * Keeps one payment record as a row of the ORMLite table payment and as a Gson JSON object. Column
 * names in the constants below match the JSON keys. The database generates the row id, while
 * billId and paymentId are each required and unique, so at most one row exists per bill id and per
 * payment id. Two getters return primitive int from Integer fields, so those fields must be set
 * before the getters are called.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "payment")
public class PaymentModel_Save implements Serializable {

    public static final String ID = "id";
    public static final String BILL_ID = "billId";
    public static final String PAYMENT_ID = "paymentId";
    public static final String GATEWAY = "gateway";
    public static final String IS_PAID = "isPaid";
    public static final String REFERENCE = "reference";
    public static final String AMOUNT = "amount";
    public static final String SERIAL = "serial";
    public static final String TRACKING_CODE = "trackingCode";
    public static final String TIME_MILLIS = "timeMillis";
    public static final String INVOICE_NUMBER = "invoiceNumber";
    public static final String BARCODE = "barcode";
    public static final String TOKEN = "token";


    /**
     * Database-generated key. It stays null on a new object until ORMLite creates the row and
     * writes the assigned value back.
     */
    @SerializedName("id")
    @DatabaseField(canBeNull = false, columnName = ID, generatedId = true)
    public Integer id;
    /**
     * NOT NULL and UNIQUE, so the database rejects an insert with a missing billId or one already
     * stored. The same holds for paymentId.
     */
    @SerializedName("billId")
    @DatabaseField(canBeNull = false, columnName = BILL_ID, unique = true)
    public String billId;
    @SerializedName("paymentId")
    @DatabaseField(canBeNull = false, columnName = PAYMENT_ID, unique = true)
    public String paymentId;
    @SerializedName("gateway")
    @DatabaseField(columnName = GATEWAY)
    public String gateway;
    /**
     * Boxed, so the status can be true, false, or null when it was never set.
     */
    @SerializedName("isPaid")
    @DatabaseField(columnName = IS_PAID)
    public Boolean isPaid;
    @SerializedName("reference")
    @DatabaseField(columnName = REFERENCE)
    public String reference;
    /**
     * Integer column, so amounts are whole numbers up to 2147483647.
     */
    @SerializedName("amount")
    @DatabaseField(columnName = AMOUNT)
    public Integer amount;
    @SerializedName("serial")
    @DatabaseField(columnName = SERIAL)
    public String serial;
    @SerializedName("trackingCode")
    @DatabaseField(columnName = TRACKING_CODE)
    public String trackingCode;
    @SerializedName("timeMillis")
    @DatabaseField(columnName = TIME_MILLIS)
    public Long timeMillis;
    @SerializedName("invoiceNumber")
    @DatabaseField(columnName = INVOICE_NUMBER)
    public String invoiceNumber;
    @SerializedName("barcode")
    @DatabaseField(columnName = BARCODE)
    public String barcode;
    @SerializedName("token")
    @DatabaseField(columnName = TOKEN)
    public String token;

    public PaymentModel_Save() {

    }

    /**
     * Unboxes amount, so a null amount throws NullPointerException here instead of returning 0.
     */
    public int getAmount() {
        return amount;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBillId() {
        return billId;
    }

    public String getGateway() {
        return gateway;
    }

    /**
     * Unboxes the same way as getAmount. On an object not yet created the id is null, so this
     * throws NullPointerException.
     */
    public int getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * getPaid and setPaid read and write isPaid, so bean tools see the property as paid.
     */
    public Boolean getPaid() {
        return isPaid;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getReference() {
        return reference;
    }

    public String getSerial() {
        return serial;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public String getToken() {
        return token;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPaid(Boolean paid) {
        isPaid = paid;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
