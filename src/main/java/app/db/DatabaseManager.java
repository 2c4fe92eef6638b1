/*
 * Holds a writable SQLite connection taken from one static helper that all instances share, and
 * callers run openDatabase before reading the database field.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DatabaseManager {
    public SQLiteDatabase database;
    public static VehicleDbHelper helper;

    public DatabaseManager(Context context) {
        // Only the first Context builds the helper, and later ones are ignored.
        if (helper == null) {
            helper = new VehicleDbHelper(context);
        }
    }

    public void openDatabase() throws SQLiteException {
        // An open connection is reused, while after closeDatabase the field stays set but closed,
        // so this reopens it.
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }
}
