/*
 * Reads the Info table of car profiles through the database inherited from DatabaseManager. Both
 * loaders walk their cursor row by row and pass each stored alias through resolveProfileAlias, so
 * reading can also write: a row without an alias gets the first free numbered alias, saved before
 * the row is returned. getDistEstimation reads one profile's DistEstPos, with a fixed fallback.
 * Cursor positions used below follow the columns and summaryColumns arrays, so reordering an array
 * shifts every index.
 */
package app.carinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.util.StringUtils;
import app.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class CarInfoTable extends DatabaseManager {
    /**
     * loadCarInfo reads this array by position. For example, index 15 is CarIdentifier and index
     * 17 is KYId.
     */
    public String[] columns = {
            "Id",
            "ProfileAlias",
            "CarKindPos",
            "Pelak55",
            "PelakAlefba",
            "Pelak555",
            "Pelak11",
            "VIN",
            "DistEstPos",
            "GovahiNo",
            "Barcode",
            "DefLastServDJDN",
            "DefLastServOdo",
            "DefAskOdoTime",
            "WeeklyAskOdometer",
            "CarIdentifier",
            "ServiceRemindWithNotif",
            "KYId",
    };

    public String[] summaryColumns = {
            "Id",
            "ProfileAlias",
            "CarKindPos",
            "CarIdentifier",
    };

    public CarInfoTable(Context context) {
        super(context);
    }

    // gives a profile without alias the first free numbered alias and stores it
    public final String resolveProfileAlias(int profileId, String alias) {
        // Probes the fixed prefix with 1, 2, 3 and so on until a query finds no row holding that
        // alias. For example, if the first two are taken, the alias uses 3. The Info row with
        // Id=profileId is updated only after the search ends.
        if (alias == null || alias.equalsIgnoreCase("")) {

            alias = null;
            for (int i = 1; i < Integer.MAX_VALUE; i++) {
                Cursor aliasResult = database.query("Info", new String[]{"ProfileAlias"}, "ProfileAlias=?", new String[]{StringUtils.concatNumber("پروفایل ", i)}, null, null, null);
                boolean aliasFound = aliasResult.moveToFirst();
                aliasResult.close();

                if (!aliasFound) {
                    alias = StringUtils.concatNumber("پروفایل ", i);
                    break;
                }
            }

            ContentValues cv = new ContentValues();
            cv.put("ProfileAlias", alias);
            database.update("Info", cv, "Id=?", new String[]{StringUtils.concat(profileId, "")});
        }
        // A non-empty alias is returned unchanged and nothing is written.
        return alias;
    }

    public int getDistEstimation(int profileId) {
        int pos;

        Cursor selectCursor = database.query("Info", new String[]{"DistEstPos"}, "Id=?", new String[]{StringUtils.concat(profileId, "")}, null, null, null);
        if (selectCursor.moveToFirst()) {
            pos = selectCursor.getInt(0);
        } else {
            // Falls back to position 11 when no row has this Id.
            pos = 11;
        }
        selectCursor.close();

        return pos;
    }

    public List<CarInfo> loadCarInfo() {
        List<CarInfo> jaCarInfos = new ArrayList<>();

        Cursor cursor = database.query("Info", columns, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                int carInfoId = cursor.getInt(0);
                String profileAlias = cursor.getString(1);

                jaCarInfos.add(new CarInfo(
                        carInfoId, cursor.getInt(15), resolveProfileAlias(carInfoId, profileAlias), cursor.getInt(2),
                        cursor.getString(3), cursor.getInt(4),
                        cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(9),
                        cursor.getString(10), cursor.getInt(8),
                        cursor.getLong(11), cursor.getInt(12),
                        cursor.getInt(13), cursor.getInt(14) == 1,
                        cursor.getInt(16) == 1, cursor.getInt(17)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return jaCarInfos;
    }

    public List<ProfileListItem> loadProfileItems() {
        List<ProfileListItem> jaProfileItems = new ArrayList<>();

        // Sorting by Id makes the numbering follow Id order. If rows 4 and 7 lack an alias and no
        // numbered alias exists yet, row 4 gets number 1 and row 7 gets number 2, because row 4's
        // update is already visible to the next probe.
        Cursor cursor = database.query("Info", summaryColumns, null, null, null, null, "Id");
        if (cursor.moveToFirst()) {
            do {
                int profileID = cursor.getInt(0);
                String profileAlias = cursor.getString(1);

                jaProfileItems.add(new ProfileListItem(
                        profileID, resolveProfileAlias(profileID, profileAlias), cursor.getInt(2),
                        cursor.getInt(3)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return jaProfileItems;
    }
}
