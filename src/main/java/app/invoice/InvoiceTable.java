/*
 * Reads a profile's invoices, newest date first and higher odometer first on equal dates. It also
 * completes totals that were not stored: for each invoice whose CostSum is -1, it queries the item
 * costs and adds them up. getMaxOdometer returns the largest odometer recorded on the profile's
 * invoices.
 */
package app.invoice;

import android.content.Context;
import android.database.Cursor;

import app.util.StringUtils;
import app.db.DatabaseManager;

import java.util.ArrayList;

public class InvoiceTable extends DatabaseManager {

    public String[] columns = {
          "Id","DateJDN","Odometer","Note","CostSum"
    };

    public InvoiceTable(Context context) {
        super(context);
    }

    public ArrayList<Invoice> loadInvoices(int profileId) {
        ArrayList<Invoice> invoices = new ArrayList<>();

        Cursor cursor = database.query("Invoice", columns, "ProfileIdRef=?", new String[]{StringUtils.concat(profileId, "")}, null, null, "DateJDN DESC,Odometer DESC");
        if (cursor.moveToFirst()) {
            do {
                int invoiceId = cursor.getInt(0);
                long costSum = cursor.getLong(4);
                // a stored CostSum of -1 means the sum comes from the invoice items
                Invoice invoice = new Invoice(invoiceId, cursor.getLong(1), cursor.getInt(2), cursor.getString(3), costSum, costSum != -1L);

                // This item query runs for every invoice, but its rows are only summed when
                // costSet is false.
                Cursor itemCursor = database.query("InvoiceItem", new String[]{"cost"}, "InvoiceIdRef=?", new String[]{StringUtils.concat(invoiceId, "")}, null, null, null);
                if (itemCursor.moveToFirst()) {
                    long sum = 0L;
                    itemCursor.getCount();
                    if (!invoice.costSet) {
                        do {
                            int cost = itemCursor.getInt(0);
                            // Items with a cost of -1 are skipped. For example, costs 500, -1 and
                            // 300 give a costSum of 800. With no item rows the loop is never
                            // entered and costSum stays -1.
                            if (cost != -1) {
                                sum += cost;
                            }
                        } while (itemCursor.moveToNext());
                        invoice.costSum = sum;
                    }
                }
                itemCursor.close();

                invoices.add(invoice);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return invoices;
    }

    public int getMaxOdometer(int profileId) {
        int max = -1;

        Cursor cursor = database.rawQuery("SELECT MAX(Odometer) FROM Invoice WHERE ProfileIdRef=?", new String[]{StringUtils.concat(profileId, "")});
        // The -1 default stays only when the cursor returns no row.
        if (cursor.moveToFirst()) {
            max = cursor.getInt(0);
        }
        cursor.close();

        return max;
    }
}
