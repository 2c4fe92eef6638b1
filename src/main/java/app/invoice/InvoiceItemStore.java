/*
 * Singleton access to invoice items. getItems creates the InvoiceItemTable from the application
 * context on first use and reuses it afterwards. It then calls openDatabase and returns the items
 * of one invoice.
 */
package app.invoice;

import com.velvelio.carfriend.MainApp;

import java.util.List;

public class InvoiceItemStore {
    public InvoiceItemTable dbHelper;
    public static InvoiceItemStore instance = new InvoiceItemStore();

    public static InvoiceItemStore getInstance() {
        return instance;
    }

    public List<FactorLineItem> getItems(int factorId) {

        if (dbHelper == null)
            dbHelper = new InvoiceItemTable(MainApp.getAppContext());

        dbHelper.openDatabase();
        List<FactorLineItem> factorItems = dbHelper.loadInvoiceItems(factorId);
        return factorItems;
    }
}
