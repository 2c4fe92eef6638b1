/*
 * Singleton for a profile's odometer data. getMaxOdometer merges two sources, the odometer history
 * table and the invoices reached via InvoiceStore, and returns the larger. getReadings returns the
 * history in date order.
 */
package app.odometer;

import com.velvelio.carfriend.MainApp;

import app.invoice.InvoiceStore;

import java.util.ArrayList;

public class OdometerStore {
    public OdometerTable dbHelper;
    public static OdometerStore instance = new OdometerStore();

    public static OdometerStore getInstance() {
        return instance;
    }

    public final void ensureDbHelper() {
        if (dbHelper == null)
            dbHelper = new OdometerTable(MainApp.getAppContext());
    }

    public int getMaxOdometer(int profileId) {
        ensureDbHelper();
        dbHelper.openDatabase();
        int max = dbHelper.getMaxOdometer(profileId);

        // the larger of the odometer history and the invoices
        int invoiceMax = InvoiceStore.getInstance().getMaxOdometer(profileId);

        // For example, a history maximum of 120000 and an invoice maximum of 125000 give 125000.
        // When both sides report -1, -1 is returned.
        return max < invoiceMax ? invoiceMax : max;
    }

    public ArrayList<OdometerReading> getReadings(int profileId) {
        ensureDbHelper();
        dbHelper.openDatabase();
        ArrayList<OdometerReading> readings = dbHelper.loadReadings(profileId);
        return readings;
    }
}
