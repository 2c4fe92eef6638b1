/*
 * Mutable holder with public fields and no constructor, so each field starts null until set, or
 * false for the primitive serviceRemindWithNotif. Each field is read by two getters, one named for
 * a car profile and one named for a paid fine. Changing a field's type or meaning therefore
 * changes both readings.
 */
package app.profile2;

public final class CarProfile {
    public String barcode;
    public Integer carKindPos;
    public String govahiNo;
    public Integer id;
    public Long lastServiceDjdn;
    public String pelak11;
    public String pelak555;
    public String pelak55;
    public String pelakAlefba;
    public String profileAlias;
    public String vin;
    /**
     * kyId is a String here, unlike the int kyId of CarInfo.
     */
    public String kyId;
    public boolean serviceRemindWithNotif;

    public final Integer getCarKindPos() {
        return this.carKindPos;
    }

    public final String getVin() {
        return this.vin;
    }

    public final String getPelak55() {
        return this.pelak55;
    }

    public final String getKyId() {
        return this.kyId;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final String getPelakAlefba() {
        return this.pelakAlefba;
    }

    public final String getPelak555() {
        return this.pelak555;
    }

    public final String getPelak11() {
        return this.pelak11;
    }

    public final Long getLastServiceDjdn() {
        return this.lastServiceDjdn;
    }

    public final String getGovahiNo() {
        return this.govahiNo;
    }

    public final String getProfileAlias() {
        return this.profileAlias;
    }

    public final boolean isServiceRemindWithNotif() {
        return this.serviceRemindWithNotif;
    }

    // PaidFineRepository carries a paid fine in these fields, in the column order of FineDatabase.
    public final String getTrackingCode() {
        return this.profileAlias;
    }

    public final String getReference() {
        return this.pelak555;
    }

    /**
     * Returns the same Long as getLastServiceDjdn. It may be null, so unboxing it into a long
     * throws NullPointerException.
     */
    public final Long getTimeMillis() {
        return this.lastServiceDjdn;
    }

    public final String getBillId() {
        return this.pelak55;
    }

    public final String getPaymentId() {
        return this.pelakAlefba;
    }

    public final String getSerial() {
        return this.pelak11;
    }

    /**
     * Shares carKindPos, so an amount is limited to the int range and may be null.
     */
    public final Integer getAmount() {
        return this.carKindPos;
    }

    public final String getInvoiceNumber() {
        return this.barcode;
    }

    public final String getToken() {
        return this.govahiNo;
    }

    public final String getGateway() {
        return this.kyId;
    }

    /**
     * Same boolean as isServiceRemindWithNotif, so an unset profile reads as not paid.
     */
    public final boolean isPaid() {
        return this.serviceRemindWithNotif;
    }
}
