/*
 * Maps the payment record reached through CheckPaymentResponseObject.extra_data, then response,
 * then Data. Its JSON keys are capitalized words, unlike the snake_case keys of the other models,
 * so each field depends on its SerializedName annotation. Changing an annotation string breaks the
 * mapping, while renaming a field does not. Each getter and setter only reads or writes its own
 * field.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckPaymentData implements Serializable {
    /**
     * Amount and Status are capitalized fields. Java names are case-sensitive, so the lowercase
     * parameters amount and status do not shadow them, and their setters can assign without a this
     * prefix.
     */
    @SerializedName("Amount")
    public Long Amount=null;
    @SerializedName("BillId")
    public String billId=null;
    @SerializedName("BillType")
    public String billType=null;
    /**
     * CardNumber and HashedCardNumber are two separate strings, stored exactly as received.
     */
    @SerializedName("CardNumber")
    public String cardNumber=null;
    @SerializedName("HashedCardNumber")
    public String hashedCardNumber=null;
    @SerializedName("MerchantName")
    public String merchantName=null;
    /**
     * OrderId and TerminalNo are Longs and Status is an Integer, while the other ids, such as
     * BillId, PayId, RRN and TraceNo, stay strings.
     */
    @SerializedName("OrderId")
    public Long orderId=null;
    @SerializedName("PayId")
    public String payId=null;
    /**
     * Bound to the RequestDateTime key and kept as a raw string; no date parsing happens here.
     */
    @SerializedName("RequestDateTime")
    public String requestDataTime=null;
    @SerializedName("RRN")
    public String rrn=null;
    @SerializedName("Token")
    public String token=null;
    @SerializedName("TraceNo")
    public String traceNo=null;
    /**
     * Status is boxed, so it is null when the key is absent, and comparing it with an int would
     * then throw NullPointerException on unboxing.
     */
    @SerializedName("Status")
    public Integer Status;
    @SerializedName("TerminalNo")
    public Long terminalNo;
    @SerializedName("StatusDescription")
    public String statusDescription;

    public Long getAmount() {
        return Amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getHashedCardNumber() {
        return hashedCardNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPayId() {
        return payId;
    }

    public String getRequestDataTime() {
        return requestDataTime;
    }

    public String getRrn() {
        return rrn;
    }

    public Integer getStatus() {
        return Status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public Long getTerminalNo() {
        return terminalNo;
    }

    public String getToken() {
        return token;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setAmount(Long amount) {
        Amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setHashedCardNumber(String hashedCardNumber) {
        this.hashedCardNumber = hashedCardNumber;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setRequestDataTime(String requestDataTime) {
        this.requestDataTime = requestDataTime;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setTerminalNo(Long terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }
}
