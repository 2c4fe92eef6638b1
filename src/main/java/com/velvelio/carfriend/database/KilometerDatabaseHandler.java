/*
 * Runs ORMLite reads and writes on the kilometer-record table off the UI thread, with each
 * operation as its own AsyncTask subclass. Each task fetches an Orm_Helper through
 * OpenHelperManager in doInBackground, asks it for the kilometer Dao, and keeps its results in
 * public fields. For the query tasks, onPostExecute then hands those results to a callback on the
 * UI thread. Query tasks report null instead of an empty list when nothing matched, and the write
 * tasks report nothing. Exceptions are printed and swallowed, so to a caller a failed query looks
 * the same as an empty one.
 */
package com.velvelio.carfriend.database;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.KilometerListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.KilometersListCallback;

import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KilometerDatabaseHandler {

    /**
     * Loads every kilometer record for one vehicle, newest first, and passes the list to the
     * callback.
     */
    public static class getAllKilometer extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<KilometerModel_Save, String> kmDao;
        public List<KilometerModel_Save> kmList;
        public KilometerListCallback callback;
        public String vid;

        public getAllKilometer(String vidParam, KilometerListCallback listener) {
            callback = listener;
            vid = vidParam;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Fetching the helper here, rather than in the constructor, keeps helper creation and
            // the first database access off the UI thread.
            if (databaseHelper == null){
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                kmDao = databaseHelper.getKilometerDao();
                QueryBuilder<KilometerModel_Save, String> queryBuilder = kmDao.queryBuilder();
                // The column name must match the model's field. If it does not, ORMLite throws,
                // the catch swallows the exception, and kmList stays null.
                queryBuilder.where().eq("vehicleUUID",vid);

                // Passing false sorts in descending order, so index 0 is the latest record.
                queryBuilder.orderBy("date", false);
                kmList = kmDao.query(queryBuilder.prepare());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty result and a failed query both reach the callback as null, so callers must
            // null-check rather than test for emptiness.
            if (kmList != null && kmList.size() > 0)
                callback.onReceive(kmList);
            else
                callback.onReceive(null);
        }
    }

    /**
     * Builds one list per day for the first monthCount days of pc's Persian month. Each list holds
     * that day's records for the currently chosen vehicle, newest first.
     */
    public static class getAllKilometerDateOrder extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<KilometerModel_Save, String> kmDao;
        public List<KilometerModel_Save> kmList;
        public KilometersListCallback callback;
        public PersianCalendar pc;
        public int monthCount;
        /**
         * Created in the constructor so it is never null. If a query throws partway, the days
         * gathered so far are still delivered, so the outer list can be shorter than monthCount.
         */
        public List<List<KilometerModel_Save>> listOfKm;

        public getAllKilometerDateOrder(PersianCalendar pc, int monthCount, KilometersListCallback listener) {
            callback = listener;
            this.pc = pc;
            this.monthCount = monthCount;

            listOfKm = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null){
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                kmDao = databaseHelper.getKilometerDao();

                // one list per day of the month, empty when nothing was recorded that day
                for (int i=0; i<monthCount; i++){
                    PersianCalendar thisMonthPc = new PersianCalendar();
                    // Persian days are 1-based, so index i maps to day i+1. For example,
                    // monthCount 31 covers days 1 to 31. Only pc's year and month are read; its
                    // day and time of day are ignored.
                    thisMonthPc.setPersianDate(pc.persianYear,pc.persianMonth,i+1);

                    PersianCalendar compareMin = new PersianCalendar();
                    compareMin.setPersianDate(thisMonthPc.persianYear,thisMonthPc.persianMonth,thisMonthPc.persianDay);
                    // A new PersianCalendar starts at the current moment, so the time fields must
                    // be cleared. Without this the window would begin at the current time of day
                    // instead of midnight.
                    compareMin.set(Calendar.HOUR_OF_DAY,0);
                    compareMin.set(Calendar.MINUTE,0);
                    compareMin.set(Calendar.SECOND,0);
                    compareMin.set(Calendar.MILLISECOND,0);

                    PersianCalendar compareMax = new PersianCalendar();
                    compareMax.setPersianDate(thisMonthPc.persianYear,thisMonthPc.persianMonth,thisMonthPc.persianDay);
                    // For day 5 the window runs from 00:00:00.000 to 23:59:59.999 on that day, in
                    // the device's local time zone.
                    compareMax.set(Calendar.HOUR_OF_DAY,23);
                    compareMax.set(Calendar.MINUTE,59);
                    compareMax.set(Calendar.SECOND,59);
                    compareMax.set(Calendar.MILLISECOND,999);

                    // The vehicle filter reads the chosen vehicle from PrefsHelper rather than
                    // taking a parameter, so the result follows whatever vehicle is chosen when
                    // the task runs.
                    QueryBuilder<KilometerModel_Save, String> queryBuilder = kmDao.queryBuilder();
                    // Both bounds are inclusive comparisons on the stored millis. Only records
                    // from the min moment through the max moment count for that day.
                    queryBuilder.where().ge("date",compareMin.getTimeInMillis()).and().le("date",compareMax.getTimeInMillis())
                            .and().eq("vehicleUUID", PrefsHelper.getChosenVehicleUuid());
                    queryBuilder.orderBy("date",false);
                    kmList = kmDao.query(queryBuilder.prepare());
                    // A day with no records gets a fresh empty list instead of being skipped,
                    // which keeps each outer index aligned with its day number.
                    if (kmList != null && kmList.size() > 0)
                        listOfKm.add(kmList);
                    else {
                        kmList = new ArrayList<>();
                        listOfKm.add(kmList);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Null is delivered only when no day was added, which happens when monthCount is zero
            // or the first query throws.
            if (listOfKm != null && listOfKm.size() > 0)
                callback.onReceive(listOfKm);
            else
                callback.onReceive(null);
        }
    }

    /**
     * For the current user, finds each vehicle that has at least one record with updated set to
     * false, and returns that vehicle's newest record.
     */
    public static class checkUpdateKmNeeded extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<KilometerModel_Save, String> kmDao;
        public List<KilometerModel_Save> kmList = new ArrayList<>();
        public KilometerListCallback callback;
        public List<KilometerModel_Save> kmDistinctList;

        public checkUpdateKmNeeded(KilometerListCallback listener) {
            callback = listener;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null){
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                kmDao = databaseHelper.getKilometerDao();

                QueryBuilder<KilometerModel_Save, String> qb = kmDao.queryBuilder();
                qb.where().eq("userUUID", PrefsHelper.getUserUuid()).and().eq("updated",false);
                // Selecting only vehicleUUID with distinct returns partial models that carry just
                // that column, one per vehicle. Only getVehicleUUID is read from them.
                qb.selectColumns("vehicleUUID");
                qb.distinct();

                kmDistinctList = kmDao.query(qb.prepare());

                if (kmDistinctList != null){
                    for (int i=0; i<kmDistinctList.size(); i++) {
                        QueryBuilder<KilometerModel_Save, String> queryBuilder = kmDao.queryBuilder();
                        // This query drops the updated filter, so it picks the vehicle's newest
                        // record overall, which may itself already be updated.
                        queryBuilder.where().eq("userUUID", PrefsHelper.getUserUuid()).and()
                                .eq("vehicleUUID",kmDistinctList.get(i).getVehicleUUID());
                        queryBuilder.orderBy("date",false);
                        List<KilometerModel_Save> kmDistinctDB = kmDao.query(queryBuilder.prepare());
                        if (kmDistinctDB != null && kmDistinctDB.size() > 0){
                            // With descending order, get(0) is the latest record for this vehicle.
                            kmList.add(kmDistinctDB.get(0));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // kmList starts empty, so null is sent when no vehicle qualifies or the first query
            // fails.
            if (kmList != null && kmList.size() > 0)
                callback.onReceive(kmList);
            else
                callback.onReceive(null);
        }
    }

    /**
     * Saves one record. It first sets the updated column of every record for the chosen vehicle to
     * km's updated value, then inserts or replaces km by its id.
     */
    public static class addKilometer extends AsyncTask<Void, Void, Void> {
        public KilometerModel_Save km;

        public Orm_Helper databaseHelper = null;
        public Dao<KilometerModel_Save, String> kmDao;

        public addKilometer(KilometerModel_Save km) {
            super();
            this.km = km;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null){
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {
                kmDao = databaseHelper.getKilometerDao();

                UpdateBuilder<KilometerModel_Save, String> updateBuilder = kmDao.updateBuilder();
                // The filter uses the chosen vehicle from PrefsHelper, not km's own vehicle, so
                // the flags change on whichever vehicle is selected at that moment.
                updateBuilder.where().eq("vehicleUUID",PrefsHelper.getChosenVehicleUuid());
                updateBuilder.updateColumnValue("updated",km.getUpdated());
                updateBuilder.update();
                kmDao.update(updateBuilder.prepare());

                // createOrUpdate inserts km when no row has its id and updates that row otherwise.
                kmDao.createOrUpdate(km);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Nothing is reported back, so callers cannot tell whether the write succeeded.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Deletes one record. It has no callback, so the caller learns nothing about the outcome.
     */
    public static class deleteKilometer extends AsyncTask<Void, Void, Void> {
        public KilometerModel_Save km;

        public Orm_Helper databaseHelper = null;
        public Dao<KilometerModel_Save, String> kmDao;

        public deleteKilometer(KilometerModel_Save km) {
            super();
            this.km = km;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null){
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {
                kmDao = databaseHelper.getKilometerDao();
                // Dao.delete matches rows by the id field, so km must have its id set; its other
                // field values do not affect which row is removed.
                kmDao.delete(km);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
