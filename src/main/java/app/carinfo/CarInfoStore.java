/*
 * Shared singleton that reads car profile data. Each method first makes sure one CarInfoTable
 * exists, built from the application context, then calls openDatabase on it and delegates the
 * query.
 */
package app.carinfo;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;

import java.util.List;

public class CarInfoStore {
    public CarInfoTable dbHelper;
    public static CarInfoStore instance = new CarInfoStore();

    public static CarInfoStore getInstance() {
        return instance;
    }

    public int getDistEstimation(int profileId) {
        int pos;

        ensureDbHelper();
        dbHelper.openDatabase();
        pos = dbHelper.getDistEstimation(profileId);

        // The stored position picks an entry of distEstimationsData_array. For example, position 2
        // returns the array's third value.
        return MainApp.getAppContext().getResources().getIntArray(R.array.distEstimationsData_array)[pos];
    }

    /**
     * Builds the helper only while dbHelper is null, so later calls reuse it.
     */
    public final void ensureDbHelper() {
        if (dbHelper == null)
            dbHelper = new CarInfoTable(MainApp.getAppContext());
    }

    public List<ProfileListItem> getProfileItems() {
        ensureDbHelper();

        dbHelper.openDatabase();
        List<ProfileListItem> items = dbHelper.loadProfileItems();

        return items;
    }

    public List<CarInfo> getCarInfos() {
        ensureDbHelper();

        dbHelper.openDatabase();
        List<CarInfo> carInfos = dbHelper.loadCarInfo();

        return carInfos;
    }
}
