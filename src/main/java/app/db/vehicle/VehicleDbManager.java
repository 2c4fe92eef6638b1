/*
 * Adds to the shared database manager the fixed list of columns read from OwnerManual.
 */
package app.db.vehicle;

import android.content.Context;

import app.db.DatabaseManager;

public class VehicleDbManager extends DatabaseManager {
    /**
     * The order sets cursor indexes: getManualByIdentifier reads NewName at 0 through Id at 8, so
     * moving a name here shifts those reads.
     */
    public String[] manualColumns =
            {"NewName"
                    , "CarName"
                    , "ManualIndex"
                    , "Logo"
                    , "Identifier"
                    , "PriceRange"
                    , "KYCarId"
                    , "KYCompanyId"
                    , "Id"
            };

    public VehicleDbManager(Context context) {
        super(context);
    }
}
