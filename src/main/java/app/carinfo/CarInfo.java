/*
 * Plain data holder for one car profile row of the Info table, created by CarInfoTable.loadCarInfo
 * and read through getters. The long constructor assigns the fields from the matching arguments.
 * The empty constructor leaves strings null and numbers zero.
 */
package app.carinfo;

public class CarInfo {
    /**
     * Holds a DistEstPos column value. CarInfoStore uses that same column value as an index into
     * an int array resource.
     */
    public int distEstPos;
    public String barcode;
    public String vin;
    public String pelakAlefba;
    public String pelak55;
    public String profileAlias;
    public String govahiNo;
    public long defLastServDjdn;
    public int defLastServOdo;
    public int kyId;
    public int id;

    public CarInfo() {
    }

    /**
     * Arguments must arrive in the order loadCarInfo passes them. Many neighbouring parameters
     * share a type, so a swapped pair would still compile.
     */
    public CarInfo(int infoId, int id, String profileAlias, int carKindPos, String pelak55, int distEstPos, String pelakAlefba, String vin, String barcode, String temp, String govahiNo, int distEstIndex, long defLastServDjdn, int defLastServOdo, int defAskOdoTime, boolean weeklyAskOdometer, boolean serviceRemindWithNotif, int kyId) {
        this.id = id;
        this.profileAlias = profileAlias;
        this.pelak55 = pelak55;
        this.distEstPos = distEstPos;
        this.pelakAlefba = pelakAlefba;
        this.vin = vin;
        this.barcode = barcode;
        this.govahiNo = govahiNo;
        this.defLastServDjdn = defLastServDjdn;
        this.defLastServOdo = defLastServOdo;
        this.kyId = kyId;
    }

    public String getGovahiNo() {
        return govahiNo;
    }

    public int getId() {
        return id;
    }

    public int getKyId() {
        return kyId;
    }

    public String getVin() {
        return vin;
    }

    public String getPelak55() {

        return pelak55;
    }

    public String getPelakAlefba() {
        return pelakAlefba;
    }

    public int getDistEstPos() {
        return distEstPos;
    }

    public String getProfileAlias() {
        return profileAlias;
    }

    public String getBarcode() {
        return barcode;
    }
}
