/*
 * Reads the OdodmeterHsitory table. It returns a profile's highest odometer value, and all of that
 * profile's readings sorted by DateJDN ascending.
 */
package app.odometer;

import android.content.Context;
import android.database.Cursor;

import app.util.StringUtils;
import app.db.DatabaseManager;

import java.util.ArrayList;

public class OdometerTable extends DatabaseManager {

    /**
     * loadReadings reads these by position: 0 Id, 1 DateJDN, 2 Odometer.
     */
    public String[] columns = {
            "Id","DateJDN","Odometer"
    };

    public OdometerTable(Context context) {
        super(context);
    }

    public int getMaxOdometer(int profileId) {
        int max;

        Cursor cursor = database.rawQuery("SELECT MAX(Odometer) FROM OdodmeterHsitory WHERE ProfileIdRef=?", new String[]{StringUtils.concat(profileId, "")});
        if (cursor.moveToFirst()) {
            max = cursor.getInt(0);
        } else {
            // -1 marks that no row came back. OdometerStore compares this value against the
            // invoice maximum, so any invoice reading of 0 or more outranks it.
            max = -1;
        }
        cursor.close();

        return max;
    }

    public ArrayList<OdometerReading> loadReadings(int profileId) {
        ArrayList<OdometerReading> readings = new ArrayList<>();

        Cursor cursor = database.query("OdodmeterHsitory", columns, "ProfileIdRef=?", new String[]{StringUtils.concat(profileId, "")}, null, null, "DateJDN");
        if (cursor.moveToFirst()) {
            do {
                readings.add(new OdometerReading(cursor.getInt(0), cursor.getLong(1), cursor.getInt(2)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return readings;
    }
}
