/*
 * Reads paid traffic fines from a local table and maps each row onto a CarProfile. The shared
 * instance creates its FineDatabase from the application context on first use. It opens the
 * database on every call and returns the rows newest first.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;

import com.velvelio.carfriend.MainApp;

import app.profile2.CarProfile;

import java.util.ArrayList;
import java.util.List;

public final class PaidFineRepository {

    public static final PaidFineRepository INSTANCE = new PaidFineRepository();
    public FineDatabase database;

    public final List<CarProfile> getPaidFines()
    {
        // Created on the first call and reused by later calls on the same instance.
        if(database==null ) {
            Context context = MainApp.getAppContext();
            database =new FineDatabase(context);
        }
        database.openDatabase();
        FineDatabase fineDatabase = database;
        ArrayList<CarProfile> paidFines = new ArrayList<>();
        // Selects rows whose IsPaid equals "1", newest Time first. The projection is the columns
        // array, so index 0 is TrackingCode and index 12 is Id; the getters below depend on that
        // order.
        Cursor cursor = fineDatabase.database.query("PaidTrafficFine", fineDatabase.columns, "IsPaid=?", new String[]{"1"}, null, null, "Time DESC");
        // An empty result skips the loop, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                CarProfile profile = new CarProfile();
                profile.profileAlias = cursor.getString(0);
                profile.pelak555 = cursor.getString(1);
                profile.lastServiceDjdn = cursor.getLong(2);
                profile.pelak55 = cursor.getString(3);
                profile.pelakAlefba = cursor.getString(4);
                profile.pelak11 = cursor.getString(5);
                profile.vin = cursor.getString(6);
                profile.carKindPos = cursor.getInt(7);
                profile.barcode = cursor.getString(8);
                profile.govahiNo = cursor.getString(9);
                profile.kyId = cursor.getString(10);
                // IsPaid is read as an integer, and only the value 1 maps to true.
                profile.serviceRemindWithNotif = cursor.getInt(11) == 1;
                profile.id = cursor.getInt(12);
                paidFines.add(profile);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paidFines;
    }

    public static final PaidFineRepository getInstance() {
        return INSTANCE;
    }
}
