package app.db;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VehicleDbHelperTest {

    @Test
    public void upgradeFromVersionOneAddsEveryManualColumn() {
        VehicleDbHelper helper = new VehicleDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table OwnerManual (Id INTEGER PRIMARY KEY AUTOINCREMENT, CarName text, ManualIndex integer, Logo text)");

        helper.onUpgrade(db, 1, 22);

        ArrayList<String> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(OwnerManual)", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(1));
            }
        }
        for (String c : new String[] {"NewName", "Identifier", "PriceRange", "KYCarId", "KYCompanyId"}) {
            assertTrue(c, columns.contains(c));
        }
    }
}
