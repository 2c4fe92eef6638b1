/*
 * Builds the sorted list of service reminders for one car profile from its stored history.
 * getServiceItems first deletes odometer entries that share a date, keeping the highest Id. It
 * then derives a daily distance from up to five readings and projects today's odometer from the
 * latest entry. For each Service row of the profile it reads the title and the newest invoice date
 * and odometer for that title. From these it computes a due odometer, due date and DueStatus using
 * the distance or time cycle tables, then sorts the list with ServiceDatabase.compareByDue.
 */
package app.service.schedule;

import android.content.res.Resources;
import android.database.Cursor;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;

import app.carinfo.CarInfoStore;
import app.db.DatabaseManager;
import app.odometer.OdometerReading;
import app.odometer.OdometerStore;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shared through the public static instance; the database is created lazily and opened and closed
 * within each getServiceItems call.
 */
public class ServiceScheduler {
    // Singleton
    public static ServiceScheduler instance = new ServiceScheduler();
    /**
     * Null until the first getServiceItems call, which creates it from the application context and
     * keeps it for later calls.
     */
    public ServiceDatabase database;

    /**
     * Steps run in order, so the odometer clean-up finishes before the daily rate and current
     * odometer are read. Returns an empty list when the profile has no Service rows. A row whose
     * ServiceTitle is missing is still added, with only its important flag read.
     */
    public ArrayList<ReminderInfo> getServiceItems(int profileId) {
        // Clean up error prone data: keep only the newest odometer entry of each date
        {
            OdometerStore store = OdometerStore.getInstance();
            ArrayList<OdometerReading> readings = store.getReadings(profileId);
            store.ensureDbHelper();
            DatabaseManager dbHelper = store.dbHelper;
            dbHelper.openDatabase();
            for (int i = 0; i < readings.size(); ++i) {
                OdometerReading reading = readings.get(i);
                long dateJdn = reading.dateJdn;
                String query = "DateJDN=? and ProfileIdRef=?";
                String[] params = {"" + dateJdn, profileId + ""};
                // Rows of the same date and profile come back with the highest Id first.
                Cursor cursor = dbHelper.database.query("OdodmeterHsitory", new String[]{"Id"}, query, params, null, null, "Id DESC");
                if(cursor.moveToFirst()) {
                    // moveToFirst lands on the highest Id, which is kept, and each later row is
                    // deleted. Example: Ids 12, 9 and 4 on one date leave only 12.
                    while(cursor.moveToNext()) {
                        int tmpColId = cursor.getInt(0);
                        String[] args = {tmpColId + ""};
                        dbHelper.database.delete("OdodmeterHsitory", "Id=?", args);
                    }
                }
                cursor.close();
            }
            // Closed here, before the service database is opened below.
            store.dbHelper.closeDatabase();
        }

        //Get Distance Estimation
        int dailyDist = 0;
        {
            OdometerStore odometerStore = OdometerStore.getInstance();
            ArrayList<OdometerReading> readings = odometerStore.getReadings(profileId);
            // The reading count picks the formula: 0, 1 and 6 or more use the stored estimate from
            // CarInfoStore, while 2 to 5 blend per-day rates between neighbouring readings in list
            // order.
            switch (readings.size()) {
                case 0:
                case 1:
                default:
                    dailyDist = CarInfoStore.getInstance().getDistEstimation(profileId);
                    break;
                case 2:
                    int lastDistEstim = CarInfoStore.getInstance().getDistEstimation(profileId);
                    {
                        // Rate between the first two readings: distance difference over day
                        // difference. Example: odometers 10400 and 10000 ten days apart give 40
                        // per day.
                        double d1t = ((readings.get(0)).odometer - (readings.get(1)).odometer)
                                / ((readings.get(0)).dateJdn - (readings.get(1)).dateJdn);
                        // Weights sum to 1. Example: a rate of 50 with a stored estimate of 30
                        // gives 20 + 18 = 38, and the int cast drops any fraction.
                        double estimatedDaily = (0.4 * (double) d1t)
                                + (0.6 * (double) lastDistEstim);
                        dailyDist = (int) estimatedDaily;
                    }
                    break;
                case 3:
                    lastDistEstim = CarInfoStore.getInstance().getDistEstimation(profileId);
                    {
                        double d1t, d2t;
                        d1t = ((readings.get(0)).odometer - (readings.get(1)).odometer)
                                / ((readings.get(0)).dateJdn - (readings.get(1)).dateJdn);
                        d2t = ((readings.get(1)).odometer - (readings.get(2)).odometer)
                                / ((readings.get(1)).dateJdn - (readings.get(2)).dateJdn);
                        // The middle pair gets the largest weight, and the stored estimate still
                        // counts 30 percent.
                        double estimatedDaily = (0.3 * (double) d1t)
                                + (0.4 * (double) d2t)
                                + (0.3 * (double) lastDistEstim);
                        dailyDist = (int) estimatedDaily;
                    }
                    break;
                case 4:
                    lastDistEstim = CarInfoStore.getInstance().getDistEstimation(profileId);
                    {
                        double d1t, d2t, d3t;
                        d1t = ((readings.get(0)).odometer - (readings.get(1)).odometer)
                                / ((readings.get(0)).dateJdn - (readings.get(1)).dateJdn);
                        d2t = ((readings.get(1)).odometer - (readings.get(2)).odometer)
                                / ((readings.get(1)).dateJdn - (readings.get(2)).dateJdn);
                        d3t = ((readings.get(2)).odometer - (readings.get(3)).odometer)
                                / ((readings.get(2)).dateJdn - (readings.get(3)).dateJdn);
                        // Pairs in list order weigh 0.2, 0.3 and 0.4, and the stored estimate
                        // weighs 0.1.
                        double estimatedDaily = (0.2 * (double) d1t)
                                + (0.3 * (double) d2t)
                                + (0.4 * (double) d3t)
                                + (0.1 * (double) lastDistEstim);
                        dailyDist = (int) estimatedDaily;
                    }
                    break;
                case 5:
                    {
                        double d1t, d2t, d3t, d4t;
                        d1t = ((readings.get(0)).odometer - (readings.get(1)).odometer)
                                / ((readings.get(0)).dateJdn - (readings.get(1)).dateJdn);
                        d2t = ((readings.get(1)).odometer - (readings.get(2)).odometer)
                                / ((readings.get(1)).dateJdn - (readings.get(2)).dateJdn);
                        d3t = ((readings.get(2)).odometer - (readings.get(3)).odometer)
                                / ((readings.get(2)).dateJdn - (readings.get(3)).dateJdn);
                        d4t = ((readings.get(3)).odometer - (readings.get(4)).odometer)
                                / ((readings.get(3)).dateJdn - (readings.get(4)).dateJdn);
                        // With five readings the stored estimate is no longer used; the four pair
                        // rates weigh 0.1 to 0.4 in list order, summing to 1.
                        double estimatedDaily = (0.1 * (double) d1t)
                                + (0.2 * (double) d2t)
                                + (0.3 * (double) d3t)
                                + (0.4 * (double) d4t);
                        dailyDist = (int) estimatedDaily;
                    }
                    break;
            }

        }
        // Start db conn
        if (database == null) {
            database = new ServiceDatabase(MainApp.getAppContext());
        }
        database.openDatabase();
        //Get now date
        long jdn = ToastUtils.toJdn(System.currentTimeMillis());
        // Estimate current car odometer
        int currentOdo = -1;
        {
            // Last known odometer
            int lastKnownOdo = -1;
            String query = "ProfileIdRef=?";
            String[] params = {profileId + ""};
            // Newest entry by date is the base for the projection; currentOdo stays -1 when the
            // profile has no history.
            Cursor cursor = database.database.query("OdodmeterHsitory", new String[]{"Odometer","DateJDN"}, query, params, null, null, "DateJDN DESC");
            if (cursor.moveToFirst()) {
                lastKnownOdo = cursor.getInt(0);
                currentOdo = lastKnownOdo;
                long lastKnownOdoJdn = cursor.getLong(1);
                // Projects only when both the odometer and the date are valid; otherwise
                // currentOdo is the raw reading.
                if ( lastKnownOdo > -1 && lastKnownOdoJdn > 0 ) {
                    // Adds the daily rate times the days since that reading. Example: 10000
                    // recorded ten days ago at 40 per day gives 10400.
                    int ddist = (int) (dailyDist * (jdn - lastKnownOdoJdn));
                    // A reading dated after today or a negative rate would give a negative
                    // distance, so it is clamped and the estimate never drops below the last
                    // reading.
                    if(ddist <= 0)
                        ddist = 0;
                    currentOdo = lastKnownOdo + ddist;
                }
            }
            cursor.close();
        }

        // Change distances and time cycles data
        Resources r = MainApp.getAppContext().getResources();
        // Both tables are indexed by a service's ChangePos: one gives distance per cycle, the
        // other days per cycle.
        int distCycleData[] = r.getIntArray(R.array.changeDistCycleData_array);
        int timeCycleData[] = r.getIntArray(R.array.changeTimeCycleData_array);

        // Get last service odo and date of this profile
        long profileDefLastServDJdn = 0;
        int profileDefLastServOdo = -1;
        {
            String query = "Id=?";
            String[] params = {profileId + ""};
            // Profile defaults for the last service; they stay 0 and -1 if the Info row is
            // missing.
            Cursor cursor = database.database.query("Info", new String[]{"DefLastServDJDN", "DefLastServOdo"}, query, params, null, null, null);
            if (cursor.moveToFirst()) {
                profileDefLastServDJdn = cursor.getLong(0);
                profileDefLastServOdo = cursor.getInt(1);
            }
            cursor.close();
        }

        ArrayList<ReminderInfo> reminders = new ArrayList<ReminderInfo>();
        {
            String query = "ProfileIdRef=?";
            String[] params = {profileId + ""};
            // Column positions read below follow serviceColumns: 1 title reference, 2 ChangePos, 3
            // IsChangingAtDist, 4 HasReminder, 5 IsImportant.
            Cursor cursor = database.database.query("Service", database.serviceColumns, query, params, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    ReminderInfo ri = new ReminderInfo();
                    int sId = cursor.getInt(1);
                    ri.important = cursor.getInt(5) == 1 ? true : false;
                    // Get ServiceTitle of Service
                    {
                        String tQuery = "Id=?";
                        String[] tParams = {sId + ""};
                        // When no ServiceTitle row matches, every field after important keeps the
                        // value the new ReminderInfo has, and no due values are computed.
                        Cursor tCursor = database.database.query("ServiceTitle", new String[]{"Title"}, tQuery, tParams, null, null, null);
                        if (tCursor.moveToFirst()) {
                            ri.title = tCursor.getString(0);
                            cursor.getInt(0);
                            ri.changePos = cursor.getInt(2);
                            ri.changingAtDist = cursor.getInt(3);
                            ri.hasReminder = cursor.getInt(4);
                            ri.lastDateJdn = 0;
                            ri.lastOdometer = -1;
                            // Get last valid Date and Odometer
                            {
                                String sQuery = "STitleIdRef=?";
                                String[] sParams = {sId + ""};
                                // Every invoice item for this title is visited. The latest date
                                // and the highest odometer are tracked separately, so they may
                                // come from different invoices.
                                Cursor sCursor = database.database.query("InvoiceItem", new String[]{"InvoiceIdRef"}, sQuery, sParams, null, null, null);
                                if(sCursor != null) {
                                    if (sCursor.moveToFirst()) {
                                        do {
                                            int invoiceItemInvoiceIdRef = sCursor.getInt(0);
                                            Cursor iCursor = database.database.query("Invoice", new String[]{"DateJDN", "Odometer"}, "Id=?", new String[]{"" + invoiceItemInvoiceIdRef}, null, null, null);
                                            if (iCursor.moveToFirst()) {
                                                long temp_jdn = iCursor.getLong(0);
                                                int temp_odo = iCursor.getInt(1);
                                                if (temp_jdn > ri.lastDateJdn) ri.lastDateJdn = temp_jdn;
                                                if (temp_odo > ri.lastOdometer) ri.lastOdometer = temp_odo;
                                            }
                                            iCursor.close();
                                        } while (sCursor.moveToNext());
                                    }
                                    sCursor.close();
                                }
                            }
                            // Fall back to the profile's default last service
                            if(ri.lastDateJdn <= 0) ri.lastDateJdn = profileDefLastServDJdn;
                            if(ri.lastOdometer == -1) ri.lastOdometer = profileDefLastServOdo;

                            // Needs at least a last date or a last odometer; otherwise the else
                            // branch marks both due values unknown and dueStatus is not set.
                            if(ri.lastDateJdn > 0 || ri.lastOdometer > -1) {
                                //====================================================================
                                //======== determines next service date and dist based on cycles =====
                                if (ri.changingAtDist == 1) {
                                    int dist = distCycleData[ri.changePos];
                                    // Integer divisions by dailyDist here and below use at least 1
                                    // per day. Example: a 5000 cycle at 40 per day gives 125
                                    // days.
                                    int days = dist / Math.max(dailyDist, 1);
                                    // ------- next distance --------
                                    int nD = -1;
                                    if (ri.lastOdometer > -1) {
                                        // With a known last odometer, the due distance is one
                                        // cycle past it.
                                        nD = ri.lastOdometer + dist;
                                    } else if (ri.lastDateJdn > 0) {
                                        // Only a date is known, so the odometer is projected to
                                        // lastDateJdn + days. Example: service 100 days ago, a
                                        // 125-day cycle, 40 per day and current 12000 give 25 * 40
                                        // + 12000 = 13000.
                                        nD = (int) ((ri.lastDateJdn + days - jdn) * dailyDist + currentOdo);
                                    }
                                    // ------- next time ------------
                                    long nT = 0;
                                    if (ri.lastOdometer > -1) {
                                        // Days until the remaining distance is covered, counted
                                        // from today. Example: last 20000, cycle 5000, current
                                        // 23000 and 40 per day give 2000 / 40 = 50, so jdn + 50.
                                        nT = (ri.lastOdometer + dist - currentOdo) / Math.max(dailyDist, 1) + jdn;
                                    } else if (ri.lastDateJdn > 0) {
                                        nT = ri.lastDateJdn + days;
                                    }
                                    //Set nT & nD
                                    ri.dueOdometer = nD;
                                    ri.dueDateJdn = nT;
                                    // Distance decides the status whenever a due odometer was
                                    // computed; the date check covers the remaining case.
                                    if(nD != -1) {
                                        // Reaching exactly the due odometer already counts as
                                        // Elapsed.
                                        if (nD > currentOdo)
                                            ri.dueStatus = DueStatus.Remain;
                                        else
                                            ri.dueStatus = DueStatus.Elapsed;
                                    } else if (nT > 0) {
                                        if (nT > jdn)
                                            ri.dueStatus = DueStatus.Remain;
                                        else
                                            ri.dueStatus = DueStatus.Elapsed;
                                    }
                                } else {
                                    // dist is the distance the daily rate covers in the cycle's
                                    // days, used only when just an odometer is known.
                                    int days = timeCycleData[ri.changePos];
                                    int dist = days * (int) (dailyDist);
                                    // ------- next distance --------
                                    int nD = -1;
                                    // Time cycles prefer the last date, the reverse of the
                                    // distance branch. Example: last service at jdn 1000, a
                                    // 180-day cycle, today 1100, 40 per day and current 15000 give
                                    // 80 * 40 + 15000 = 18200.
                                    if (ri.lastDateJdn > 0) {
                                        nD = (int) ((ri.lastDateJdn + days - jdn) * dailyDist + currentOdo);
                                    } else if (ri.lastOdometer > -1) {
                                        nD = ri.lastOdometer + dist;
                                    }
                                    // ------- next time ------------
                                    long nT = 0;
                                    if (ri.lastDateJdn > 0) {
                                        nT = ri.lastDateJdn + days;
                                    } else if (ri.lastOdometer > -1) {
                                        // Only an odometer is known, so the remaining distance is
                                        // turned back into days from today, as in the distance
                                        // branch.
                                        nT = (ri.lastOdometer + dist - currentOdo) / Math.max(dailyDist, 1) + jdn;
                                    }
                                    //Set nT & nD
                                    ri.dueOdometer = nD;
                                    ri.dueDateJdn = nT;
                                    // Status depends on the date alone here; reaching the due day
                                    // counts as Elapsed.
                                    if(nT > 0) {
                                        if (nT > jdn)
                                            ri.dueStatus = DueStatus.Remain;
                                        else
                                            ri.dueStatus = DueStatus.Elapsed;
                                    }
                                }
                            }
                            else {
                                // -1 and 0 mark the due odometer and date as unknown, which
                                // compareByDue sorts after known values.
                                ri.dueOdometer = -1;
                                ri.dueDateJdn = 0;
                            }
                        }
                        tCursor.close();
                    }
                    //Add ReminderInfo
                    reminders.add(ri);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Orders by due odometer, then due date, then title ignoring case, with unknown values
        // last.
        Collections.sort(reminders, ServiceDatabase::compareByDue);
        // Closed only after every cursor above is closed; the returned list holds plain values
        // read from the database.
        database.closeDatabase();
        return reminders;
    }

    /**
     * Returns the object held in the public static instance field.
     */
    public static ServiceScheduler getInstance() {
        return instance;
    }


}
