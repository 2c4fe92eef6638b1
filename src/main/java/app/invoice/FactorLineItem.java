package app.invoice;

/**
 * One row of the previous app's InvoiceItem table; title is looked up from ServiceTitle. A price
 * of -1 means no cost was entered for the item.
 */
public class FactorLineItem {
    public int id;
    public int invoiceId;
    public int titleId;
    public long price;
    public String note;
    public String title;

    public FactorLineItem(int id, int invoiceId, int titleId, long price, String note) {
        this.id = id;
        this.invoiceId = invoiceId;
        this.titleId = titleId;
        this.price = price;
        this.note = note;
    }

    public String getName() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public String getNote() {
        return note;
    }
}
