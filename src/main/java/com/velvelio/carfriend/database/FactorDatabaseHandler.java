/*
 * Runs every create, read and delete on the stored factor rows off the main thread, with one
 * AsyncTask subclass per operation. Each task lazily gets the ORMLite helper in doInBackground,
 * takes the factor DAO from it and runs its statement. Any result is kept in a field and handed to
 * a callback in onPostExecute, which AsyncTask runs on the main thread after the background step.
 * Most reads and the save paths scope rows to the vehicle uuid held in PrefsHelper. Because
 * doInBackground catches and prints every exception, callers still get a callback when a statement
 * fails, usually with null or the input object.
 */
package com.velvelio.carfriend.database;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsListCallback;

import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Only a container for the static task classes; it holds no state, so each task is built and
 * executed on its own.
 */
public class FactorDatabaseHandler {


    /**
     * Writes one factor row and echoes that same object back to the caller's callback.
     */
    public static class saveFactor extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public FactorModel_Save factorModelSave;
        public FactorCallback callback;

        /**
         * The field initializer runs before either constructor body, so the two-argument
         * constructor keeps the currently chosen vehicle and the three-argument one replaces it
         * with vId.
         */
        public String vehicleId = PrefsHelper.getChosenVehicleUuid();

        public saveFactor(FactorModel_Save factorModelSave, FactorCallback callback) {
            this.factorModelSave = factorModelSave;
            this.callback = callback;
        }

        public saveFactor(FactorModel_Save factorModelSave, String vId, FactorCallback callback) {
            this.factorModelSave = factorModelSave;
            this.callback = callback;
            this.vehicleId = vId;
        }


        @Override
        public Void doInBackground(Void... params) {

            // The helper is fetched only on first use, so a task instance that is run once opens
            // it exactly once.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {

                factorDao = databaseHelper.getFactorDao();

                // Vehicle and user ids are stamped onto the passed object itself, so the caller's
                // instance carries them after the task runs.
                factorModelSave.setVehicle_id(vehicleId);
                factorModelSave.setUser_id(PrefsHelper.getUserUuid());
                // createOrUpdate inserts when no row with this id exists and updates it otherwise,
                // so saving an edited factor does not create a duplicate row.
                factorDao.createOrUpdate(factorModelSave);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The callback fires whether or not the write succeeded, because the exception was
            // swallowed above.
            callback.onReceive(factorModelSave);

        }

    }

    /**
     * Bulk save with no callback; callers cannot tell when the writes have finished.
     */
    public static class saveFactors extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorModelSaveList;
        public FactorCallback callback;

        public String vehicleId = PrefsHelper.getChosenVehicleUuid();


        public saveFactors(List<FactorModel_Save> factorModelSaveList, String vehicleId) {
            this.factorModelSaveList = factorModelSaveList;
            this.vehicleId = vehicleId;
        }


        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {

                factorDao = databaseHelper.getFactorDao();

                // Each element is written as its own statement, so if one write throws, the loop
                // stops and rows written before it stay saved.
                for (int i = 0; i < factorModelSaveList.size(); i++) {
                    // Null entries are skipped rather than stopping the batch.
                    if (factorModelSaveList.get(i)!=null)
                    {
                        factorModelSaveList.get(i).setVehicle_id(vehicleId);
                        // The user uuid is read again for every element; it is not cached for the
                        // whole batch.
                        factorModelSaveList.get(i).setUser_id(PrefsHelper.getUserUuid());
                        factorDao.createOrUpdate(factorModelSaveList.get(i));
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

        }

    }


    /**
     * Loads every factor that matches one title and post id for the chosen vehicle.
     */
    public static class getFactors extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorList;
        public FactorsCallback callback;

        public String id, name;

        public getFactors(String id, String name, FactorsCallback callback) {
            this.callback = callback;
            this.id = id;
            this.name = name;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {
                factorDao = databaseHelper.getFactorDao();

                QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                // All three conditions must match; the vehicle filter is read from prefs at run
                // time, not at construction.
                queryBuilder.where()
                        .eq("title", name)
                        .and()
                        .eq("post_id", id)
                        .and()
                        .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());

                // Oldest date first; rows that share a date are ordered by kilometer, highest
                // first.
                queryBuilder.orderBy("date", true);
                queryBuilder.orderBy("kilometer", false);

                factorList = factorDao.query(queryBuilder.prepare());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // An empty result and a failed query both reach the caller as null, so callers test
            // for null, not for an empty list.
            if (factorList != null && factorList.size() > 0) {
                callback.onReceive(factorList);
            } else {
                callback.onReceive(null);
            }

        }

    }


    /**
     * Fetches the chosen vehicle's factors that fall on the single Persian date carried by pc.
     */
    public static class queryFactorDateOrder extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorList;
        public FactorsCallback callback;
        public PersianCalendar pc;

        public queryFactorDateOrder(PersianCalendar pc, FactorsCallback callback) {
            this.callback = callback;
            this.pc = pc;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {

                // Each bound starts from a fresh calendar, is moved to pc's Persian year, month
                // and day, and then only the hour and minute fields are set.
                PersianCalendar cal = new PersianCalendar();
                cal.setPersianDate(pc.persianYear, pc.persianMonth, pc.persianDay);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 1);

                PersianCalendar cal2 = new PersianCalendar();
                cal2.setPersianDate(pc.persianYear, pc.persianMonth, pc.persianDay);
                cal2.set(Calendar.HOUR_OF_DAY, 23);
                cal2.set(Calendar.MINUTE, 59);


                factorDao = databaseHelper.getFactorDao();

                QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                // Both comparisons are strict, so the date must lie after cal and before cal2 in
                // epoch milliseconds.
                queryBuilder.where().gt("date", cal.getTimeInMillis())
                        .and()
                        .lt("date", cal2.getTimeInMillis())
                        .and()
                        .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());

                queryBuilder.orderBy("date", true);
                queryBuilder.orderBy("kilometer", false);

                factorList = factorDao.query(queryBuilder.prepare());


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Same mapping as getFactors: no rows becomes a null callback argument.
            if (factorList != null && factorList.size() > 0) {
                callback.onReceive(factorList);
            } else {
                callback.onReceive(null);
            }

        }

    }


    /**
     * Builds a list per day of pc's Persian month, one query per day, for a calendar-style month
     * view.
     */
    public static class queryFactorDateOrderForMonth extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorList;
        public FactorsListCallback callback;
        public PersianCalendar pc;
        public int monthCount;
        /**
         * Holds the day lists in day order: index i holds day i + 1.
         */
        public List<List<FactorModel_Save>> listOfFactors;

        public queryFactorDateOrderForMonth(PersianCalendar pc, int inMonthCount, FactorsListCallback callback) {
            this.callback = callback;
            this.pc = pc;
            this.monthCount = inMonthCount;
            // Created in the constructor, so the field is never null when onPostExecute checks it.
            listOfFactors = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {

                factorDao = databaseHelper.getFactorDao();

                // for one month
                // Prepare all days in month
                PersianCalendar cal1, cal2, tempCal;
                // monthCount decides how many days are queried, starting at day 1; for example a
                // value of 30 gives thirty queries, for days 1 to 30.
                for (int i = 0; i < monthCount; i++) {


                    tempCal = new PersianCalendar();
                    // Only pc's year and month are used here; pc's own day is ignored and replaced
                    // by i + 1.
                    tempCal.setPersianDate(pc.persianYear, pc.persianMonth, i + 1);


                    // Prepare start date and end date of each day
                    cal1 = new PersianCalendar();
                    cal1.setPersianDate(tempCal.persianYear, tempCal.persianMonth, tempCal.persianDay);
                    // Start bound is the first millisecond of the day, 00:00:00.000.
                    cal1.set(Calendar.HOUR_OF_DAY, 0);
                    cal1.set(Calendar.MINUTE, 0);
                    cal1.set(Calendar.SECOND, 0);
                    cal1.set(Calendar.MILLISECOND, 0);

                    cal2 = new PersianCalendar();
                    cal2.setPersianDate(tempCal.persianYear, tempCal.persianMonth, tempCal.persianDay);
                    // End bound is the last millisecond, 23:59:59.999; with the inclusive ge and
                    // le below, every timestamp of the day matches exactly once.
                    cal2.set(Calendar.HOUR_OF_DAY, 23);
                    cal2.set(Calendar.MINUTE, 59);
                    cal2.set(Calendar.SECOND, 59);
                    cal2.set(Calendar.MILLISECOND, 999);


                    // Query selected day, both bounds inclusive
                    QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                    queryBuilder.where().ge("date", cal1.getTimeInMillis())
                            .and()
                            .le("date", cal2.getTimeInMillis())
                            .and()
                            .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());

                    queryBuilder.orderBy("date", true);
                    queryBuilder.orderBy("kilometer", false);

                    // A new query builder is made for each day, so conditions from an earlier day
                    // do not carry over.
                    factorList = factorDao.query(queryBuilder.prepare());


                    // Days with no rows still get an empty list, so positions stay aligned with
                    // day numbers; for example day 5 is always at index 4.
                    if (factorList != null && factorList.size() > 0) {
                        listOfFactors.add(factorList);
                    } else {
                        factorList = new ArrayList<>();
                        listOfFactors.add(factorList);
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

            // If an exception ends the loop early, the days already gathered are delivered; only a
            // failure before the first day gives null.
            if (listOfFactors != null && listOfFactors.size() > 0) {
                callback.onReceive(listOfFactors);
            } else {
                callback.onReceive(null);
            }

        }

    }


    /**
     * Lists the chosen vehicle's factors, either all of them or those inside a date window, newest
     * first.
     */
    public static class getAllFactors extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorList;
        public FactorsCallback callback;
        public Long startDate;
        public Long endDate;
        /**
         * When true, startDate and endDate are ignored and only the vehicle filter applies.
         */
        public boolean isTotalReport = false;

        public getAllFactors(boolean isTotalReport, Long startDate, Long endDate, FactorsCallback callback) {
            this.callback = callback;
            this.startDate = startDate;
            this.endDate = endDate;
            this.isTotalReport = isTotalReport;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {

                factorDao = databaseHelper.getFactorDao();

                QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                if (isTotalReport) {
                    queryBuilder.where()
                            .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());
                }else {
                    // Bounds are exclusive, so a row stamped exactly at startDate or endDate is
                    // left out. The Long values are unboxed when the query is built, so a null
                    // date in this branch is caught as an exception and yields a null result.
                    queryBuilder.where()
                            .gt("date", startDate)
                            .and()
                            .lt("date", endDate)
                            .and()
                            .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());
                }

                // Descending date order, unlike the per-day and per-title queries, which sort
                // ascending.
                queryBuilder.orderBy("date", false);

                factorList = factorDao.query(queryBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (factorList != null && factorList.size() > 0) {
                callback.onReceive(factorList);
            } else {
                callback.onReceive(null);
            }

        }

    }

    /**
     * Loads all rows that share one factorId for the chosen vehicle.
     */
    public static class getCustomFactors extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorList;
        public FactorsCallback callback;
        public String id;

        public getCustomFactors(String id, FactorsCallback callback) {
            this.callback = callback;
            this.id = id;
        }


        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {

                factorDao = databaseHelper.getFactorDao();

                QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                queryBuilder.where()
                        .eq("factorId", id)
                        .and()
                        .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());


                // Highest kilometer comes first; rows at equal kilometers are ordered by
                // addedTime, oldest first.
                queryBuilder.orderBy("kilometer", false);
                queryBuilder.orderBy("addedTime", true);

                factorList = factorDao.query(queryBuilder.prepare());


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (factorList != null && factorList.size() > 0) {
                callback.onReceive(factorList);
            } else {
                callback.onReceive(null);
            }

        }

    }

    /**
     * Gives the distinct post id and title pairs the chosen vehicle has factors for, to build a
     * picker or filter list.
     */
    public static class queryFactorItems extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> fmsList;
        public FactorsCallback callback;

        public queryFactorItems(FactorsCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {
                factorDao = databaseHelper.getFactorDao();

                QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                queryBuilder.where()
                        .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());

                // Pairs are sorted by title, ascending.
                queryBuilder.orderBy("title", true);

                // Only the selected columns come back filled, so the returned objects are not full
                // factor rows.
                fmsList = queryBuilder.distinct()
                        .selectColumns("post_id")
                        .selectColumns("title")
                        .query();


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // The raw query result is passed on unchanged: possibly empty, or null if the query
            // threw.
            callback.onReceive(fmsList);

        }

    }

    /**
     * Groups the chosen vehicle's rows by factorId: one query lists the distinct ids, then one
     * query per id fetches that group.
     */
    public static class queryCustomFactorItems extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> fmsList;
        /**
         * Initialized at declaration, so the callback always gets a list, which is empty when
         * nothing matched or the first query failed.
         */
        public List<List<FactorModel_Save>> fmsListDetail =new ArrayList<>();
        public FactorsListCallback callback;


        public queryCustomFactorItems(FactorsListCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                        Orm_Helper.class);
            }

            try {
                factorDao = databaseHelper.getFactorDao();

                QueryBuilder<FactorModel_Save, String> queryBuilder = factorDao.queryBuilder();

                queryBuilder.where()
                        .eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());

                // The ordering is set before distinct and selectColumns, so the order of the id
                // list, and with it the order of the groups, comes from this date sort.
                queryBuilder.orderBy("date", false);

                fmsList = queryBuilder.distinct()
                        .selectColumns("factorId")
                        .query();


                // get details
                for (int i = 0; i < fmsList.size(); i++) {

                    // Rows whose factorId is null are not grouped.
                    if (fmsList.get(i).getFactorId()!=null) {

                        List<FactorModel_Save> fmsDetails;
                        // This detail query filters on factorId alone, with no vehicle condition,
                        // and uses the DAO's default row order.
                        fmsDetails = factorDao.queryBuilder()
                                .where()
                                .eq("factorId", fmsList.get(i).getFactorId())
                                .query();

                        // Empty groups are dropped, so indexes in fmsListDetail do not line up
                        // with the distinct id list.
                        if (fmsDetails != null && fmsDetails.size()>0) {
                            fmsListDetail.add(fmsDetails);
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
            callback.onReceive(fmsListDetail);

        }

    }

    /**
     * Removes one row by its primary key and returns the same object to the callback.
     */
    public static class deleteFactor extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public FactorModel_Save fms;
        public FactorCallback callback;

        public deleteFactor(FactorModel_Save fms, FactorCallback callback) {
            this.fms = fms;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {


                factorDao = databaseHelper.getFactorDao();


                // Only fms's id is used; its other fields play no part in what gets deleted.
                factorDao.deleteById(fms.getId());


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Called whether or not the delete succeeded.
            callback.onReceive(fms);

        }
    }

    /**
     * Removes every row that shares fms's factorId, across all vehicles.
     */
    public static class deleteCustomFactor extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public FactorModel_Save fms;
        public FactorCallback callback;

        public deleteCustomFactor(FactorModel_Save fms, FactorCallback callback) {
            this.fms = fms;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {


                factorDao = databaseHelper.getFactorDao();


                // The delete builder is run directly, and then its prepared statement is passed to
                // the DAO as well.
                DeleteBuilder<FactorModel_Save, String> deleteBuilder = factorDao.deleteBuilder();
                deleteBuilder.where().eq("factorId", fms.getFactorId());
                deleteBuilder.delete();
                factorDao.delete(deleteBuilder.prepare());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            callback.onReceive(fms);

        }
    }

    /**
     * Clears factor rows for all vehicles and users; there is no callback.
     */
    public static class deleteAllFactor extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;

        public deleteAllFactor() {

        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {


                factorDao = databaseHelper.getFactorDao();


                DeleteBuilder<FactorModel_Save, String> deleteBuilder = factorDao.deleteBuilder();
                deleteBuilder.where().ne("id", "");
                deleteBuilder.delete();
                factorDao.delete(deleteBuilder.prepare());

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

    /**
     * Removes every factor row that belongs to the given vehicle uuid, for example after that
     * vehicle is removed.
     */
    public static class deleteAllVehicleFactor extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public String id;

        /**
         * The id comes from the caller, not from the chosen vehicle in prefs, so any vehicle's
         * rows can be cleared.
         */
        public deleteAllVehicleFactor(String vehicleId) {
            this.id = vehicleId;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {


                factorDao = databaseHelper.getFactorDao();


                DeleteBuilder<FactorModel_Save, String> deleteBuilder = factorDao.deleteBuilder();
                deleteBuilder.where().eq("vehicle_id", id);
                deleteBuilder.delete();
                factorDao.delete(deleteBuilder.prepare());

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

    /**
     * Removes every row matching fms's post id and title. There is no vehicle condition, so
     * matching rows of all vehicles are deleted.
     */
    public static class deleteAllSystemTagFactor extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public FactorModel_Save fms;
        public FactorCallback callback;

        public deleteAllSystemTagFactor(FactorModel_Save fms, FactorCallback callback) {
            this.fms = fms;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {


                factorDao = databaseHelper.getFactorDao();


                DeleteBuilder<FactorModel_Save, String> deleteBuilder = factorDao.deleteBuilder();
                // Both post_id and title must match.
                deleteBuilder.where().eq("post_id", fms.getPost_id()).and().eq("title", fms.getTitle());
                deleteBuilder.delete();
                factorDao.delete(deleteBuilder.prepare());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The callback gets the input object back for the caller to update its view.
            callback.onReceive(fms);

        }
    }

    /**
     * Moves factors from an earlier vehicle to a new vehicle record that has the same name, so
     * history follows a re-added vehicle.
     */
    public static class updateVehicleIdOfFactors extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<FactorModel_Save, String> factorDao;
        public List<FactorModel_Save> factorList;
        public List<VehicleModel_Save> prevVehicles;
        public VehicleModel_Save newVehicle;


        public updateVehicleIdOfFactors(List<VehicleModel_Save> prevVehicles, VehicleModel_Save newVehicle) {

            this.newVehicle = newVehicle;
            this.prevVehicles = prevVehicles;
        }


        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                factorDao = databaseHelper.getFactorDao();

                for (int i = 0; i < prevVehicles.size(); i++) {
                    // Names are compared ignoring case; only the first matching previous vehicle
                    // is used, because of the break below.
                    if (prevVehicles.get(i).getName().equalsIgnoreCase(newVehicle.getName())) {

                        QueryBuilder<FactorModel_Save, String> queryBuilder1 = factorDao.queryBuilder();
                        queryBuilder1.where().eq("vehicle_id", prevVehicles.get(i).getUuid());
                        // Loads all rows still tagged with the old vehicle's uuid.
                        factorList = factorDao.query(queryBuilder1.prepare());


                        if (factorList != null) {
                            for (int j = 0; j < factorList.size(); j++) {
                                // Each row is rewritten in place by its id, so its vehicle_id
                                // changes and no new row is created.
                                factorList.get(j).setVehicle_id(newVehicle.getUuid());
                                factorDao.createOrUpdate(factorList.get(j));
                            }
                        } else {
                            // A null result ends the task without checking the remaining vehicles.
                            return null;
                        }


                        // Stops after the first name match, even if more previous vehicles share
                        // that name.
                        break;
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

        }
    }


}
