/*
 * Reads OwnerManual rows by Identifier through one eagerly created shared instance, whose database
 * manager is made from the application context on first use. Each method opens or reuses the
 * connection and queries with the identifier bound as text. It reads only the first matching row,
 * then closes the cursor and leaves the connection open.
 */
package app.db.vehicle;

import android.database.Cursor;

import com.velvelio.carfriend.MainApp;

public class VehicleManualRepository {

    public static VehicleManualRepository instance = new VehicleManualRepository();
    public VehicleDbManager dbManager;

    public static VehicleManualRepository getInstance() {
        return instance;
    }

    public VehicleManual getManualByIdentifier(int identifier) {
        VehicleManual result = null;
        if (dbManager == null) {
            dbManager = new VehicleDbManager(MainApp.getAppContext());
        }

        dbManager.openDatabase();

        Cursor query = dbManager.database.query("OwnerManual", dbManager.manualColumns, "Identifier=?",
                new String[]{identifier + ""}, null, null, null);

        // With no match, result stays null, and with several matches only the first row the query
        // returns is used.
        if (query.moveToFirst()) {
            VehicleManual.VehicleManualBuilder builder = new VehicleManual.VehicleManualBuilder();
            // Indexes follow manualColumns, so Id is at 8 and NewName at 0.
            builder.id = query.getInt(8);
            builder.newName = query.getString(0);
            builder.carName = query.getString(1);
            builder.manualIndex = query.getInt(2);
            builder.logo = query.getString(3);
            builder.identifier = query.getInt(4);
            builder.priceRange = query.getLong(5);
            builder.kyCarId = query.getInt(6);
            builder.kyCompanyId = query.getInt(7);
            result = new VehicleManual(builder);
        }
        query.close();
        return result;
    }

    public int getKyCarIdByIdentifier(int identifier) {
        int result = 0;
        if (dbManager == null) {
            dbManager = new VehicleDbManager(MainApp.getAppContext());
        }

        dbManager.openDatabase();

        Cursor query = dbManager.database.query("OwnerManual", new String[]{"KYCarId"},
                "Identifier=?",
                new String[]{identifier + ""}, null, null, null);

        // No match returns 0, the same value as the column default, so callers cannot tell a
        // missing row from a stored 0.
        if (query.moveToFirst()) {
            result = query.getInt(0);
        }
        query.close();
        return result;
    }
}
