/*
 * Database manager that carries the column list for paid fine queries; the order of the array
 * fixes each column's cursor index.
 */
package app.data;

import android.content.Context;

import app.db.DatabaseManager;

public final class FineDatabase extends DatabaseManager {

    public final String[] columns;

    public FineDatabase(Context context) {
        super(context);
        this.columns = new String[]{"TrackingCode", "Reference", "Time", "BillId", "PaymentId", "Serial", "Barcode", "Amount", "InvoiceNum", "Token", "Gateway", "IsPaid", "Id"};
    }
}
