/*
 * Singleton giving access to invoices per profile. Both methods build the InvoiceTable from the
 * application context only while dbHelper is null, call openDatabase, then delegate.
 * getMaxOdometer also supplies OdometerStore.getMaxOdometer.
 */
package app.invoice;

import com.velvelio.carfriend.MainApp;

import java.util.ArrayList;

public class InvoiceStore {
    public InvoiceTable dbHelper;
    public static InvoiceStore instance = new InvoiceStore();

    public static InvoiceStore getInstance() {
        return instance;
    }

    public ArrayList<Invoice> getInvoices(int profileId) {
        if (dbHelper == null)
            dbHelper = new InvoiceTable(MainApp.getAppContext());

        dbHelper.openDatabase();
        ArrayList<Invoice> invoices = dbHelper.loadInvoices(profileId);
        return invoices;
    }

    public int getMaxOdometer(int profileId) {
        if (dbHelper == null)
            dbHelper = new InvoiceTable(MainApp.getAppContext());

        dbHelper.openDatabase();
        return dbHelper.getMaxOdometer(profileId);
    }
}
