/*
 * Loads the line items of one invoice from the InvoiceItem table, highest cost first. Each item's
 * title is filled by a second lookup per row, so n items take n+1 queries.
 */
package app.invoice;

import android.content.Context;
import android.database.Cursor;

import app.util.StringUtils;
import app.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class InvoiceItemTable extends DatabaseManager {

    /**
     * loadInvoiceItems reads these by position, from 0 Id through 4 Explain, so the order here
     * must match those indices.
     */
    public String[] columns = {
          "Id","InvoiceIdRef","STitleIdRef","cost","Explain"
    };

    public InvoiceItemTable(Context context) {
        super(context);
    }

    public List<FactorLineItem> loadInvoiceItems(int invoiceId) {
        List<FactorLineItem> items = new ArrayList<>();

        Cursor cursor = database.query("InvoiceItem", columns, "InvoiceIdRef=?", new String[]{StringUtils.concat(invoiceId, "")}, null, null, "cost DESC");
        if (cursor.moveToFirst()) {
            do {
                int titleId = cursor.getInt(2);
                // cost at index 3 is read as an int, and Explain at index 4 is read as the item's
                // text.
                FactorLineItem item = new FactorLineItem(cursor.getInt(0), cursor.getInt(1), titleId, cursor.getInt(3), cursor.getString(4));

                // the item's title comes from the ServiceTitle table
                Cursor titleCursor = database.query("ServiceTitle", new String[]{"Title"}, "Id=?", new String[]{StringUtils.concat(titleId, "")}, null, null, null);
                titleCursor.moveToFirst();
                item.title = titleCursor.getString(0);
                titleCursor.close();

                items.add(item);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return items;
    }
}
