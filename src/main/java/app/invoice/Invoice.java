/*
 * Plain holder for one invoice row, filled by InvoiceTable.loadInvoices. costSet is true when the
 * row carried its own total. When it is false, costSum holds the sum of the invoice's item costs,
 * or -1 if the invoice has no items.
 */
package app.invoice;

public class Invoice {
    public int id;
    public long costSum;
    public long dateJdn;
    public int odometer;
    public String note;
    public boolean costSet;

    public Invoice() {

    }

    public Invoice(int factorId, long dateJdn, int odometer, String note, long costSum, boolean costSet) {
        this.costSum=costSum;
        this.id = factorId;
        this.dateJdn = dateJdn;
        this.odometer = odometer;
        this.note = note;
        this.costSet=costSet;
    }

    public long getCostSum() {
        return costSum;
    }

    public long getDateJdn() {
        return dateJdn;
    }

    public int getId() {
        return id;
    }

    public String getNote() {

        return note;
    }

    public int getOdometer() {
        return odometer;
    }

    public boolean isCostSet() {
        return costSet;
    }
}
