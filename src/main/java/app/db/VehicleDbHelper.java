/*
 * Creates and migrates a SQLite database holding one OwnerManual table at schema version 22. New
 * installs get every column in onCreate, while onUpgrade adds columns step by step. Each step
 * first checks the table's current columns, so it can run again without error. Writable
 * connections get foreign key enforcement switched on each time they open.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class VehicleDbHelper extends SQLiteOpenHelper {
    public VehicleDbHelper(Context context) {
        super(context, "cskhodroyar2.db", null, 22);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("PRAGMA encoding = 'UTF-8';");
        db.execSQL("create table if not exists " + "OwnerManual" + "(" + "Id" + " INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL" + ", " + "CarName" + " text, " + "ManualIndex" + " integer, " + "Logo" + " text, " + "NewName" + " text, " + "Identifier" + " integer DEFAULT '-1', " + "PriceRange" + " integer DEFAULT '-1', " + "KYCarId" + " integer DEFAULT '0', " + "KYCompanyId" + " integer DEFAULT '0'" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The thresholds are cumulative: from oldVersion 2 the blocks for < 3 and < 19 both run,
        // adding PriceRange, KYCarId and KYCompanyId, while a version from 19 to 21 changes
        // nothing.
        if (oldVersion < 2) {
            ArrayList<String> columns = getColumnNames(db, "OwnerManual");
            // NewName is added with no default, unlike the other columns, so existing rows get
            // NULL there.
            if (columns == null || !columns.contains("NewName")) {
                db.execSQL("ALTER TABLE " + "OwnerManual" + " ADD COLUMN " + "NewName" + " text;");
            }
            addColumnIfMissing(db, "OwnerManual", "Identifier", "integer", "-1");
        }
        if (oldVersion < 3) {
            addColumnIfMissing(db, "OwnerManual", "PriceRange", "integer", "-1");
        }
        if (oldVersion < 19) {
            addColumnIfMissing(db, "OwnerManual", "KYCarId", "integer", "0");
            addColumnIfMissing(db, "OwnerManual", "KYCompanyId", "integer", "0");
        }
    }

    public final void addColumnIfMissing(SQLiteDatabase db, String tableName, String columnName, String columnType, String defaultValue) {
        ArrayList<String> columns = getColumnNames(db, tableName);
        if (columns == null || !columns.contains(columnName)) {
            // The default is quoted, so a value such as -1 yields DEFAULT '-1', and a null column
            // list from getColumnNames counts as missing.
            String ddl = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType + " DEFAULT '" + defaultValue + "';";
            db.execSQL(ddl);
        }
    }

    public final ArrayList<String> getColumnNames(SQLiteDatabase db, String tableName) {
        Cursor cursor = null;
        try {
            // limit 0,1 reads at most one row, yet the cursor still reports every column name even
            // when the table is empty, and a missing table makes rawQuery throw rather than return
            // null.
            cursor = db.rawQuery("select * from " + tableName + " limit 0,1", null);
            if (cursor != null) {
                return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
