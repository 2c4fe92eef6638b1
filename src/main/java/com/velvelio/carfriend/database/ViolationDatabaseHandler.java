/*
 * Stores traffic violation inquiry results per vehicle through AsyncTask classes that query on a
 * background thread and report to callbacks in onPostExecute. saveViolations replaces every stored
 * row for one vehicle id with the new inquiry list and clears that vehicle's violation reminders.
 * getLastViolations reads rows back for the vehicle currently chosen in preferences, and
 * getViolationWithId loads one row by its integer id.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;

import app.prefs.PrefsHelper;

import java.util.List;

public class ViolationDatabaseHandler {

    /**
     * Replaces the stored violations of one vehicle with the given list and hands that same list,
     * with its added fields, to the callback.
     */
    public static class saveViolations extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<VioInquiryItem, Integer> vioDao;
        public List<VioInquiryItem> vioItemListSave;


        public ViolationsCallback callback;

        public String digitalCode;


        public saveViolations(List<VioInquiryItem> vioItem, String digitalCode, ViolationsCallback callback) {


            this.vioItemListSave = vioItem;
            this.callback = callback;
            this.digitalCode = digitalCode;
        }

        @Override
        public Void doInBackground(Void... params) {


            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                vioDao = databaseHelper.getViolationDao();


                String uuid = PrefsHelper.getChosenVehicleUuid();
                // With no chosen vehicle, rows are filed under a key built from the digital code;
                // a code of 1234 gives the key User_1234.
                if (uuid.isEmpty()) {
                    uuid = "User_" + digitalCode;
                }


                // All rows for this key are removed before the insert, so the table holds only the
                // latest inquiry for the vehicle.
                DeleteBuilder<VioInquiryItem, Integer> del_builder = vioDao.deleteBuilder();
                del_builder.where().eq("vehicleId", uuid);
                del_builder.delete();
                vioDao.delete(del_builder.prepare());


                // Reminder removal runs as a separate task that is started here and not awaited.
                new ReminderDatabaseHandler.deleteVioVehicleReminder(uuid).execute();

                for (int i = 0; i < vioItemListSave.size(); i++) {

                    // Items without a date keep pr_date, realDate and inquiryDate unset; items
                    // with one get the date's text form, its milliseconds as a string, and the
                    // current time as the inquiry time.
                    if (vioItemListSave.get(i).getDate() != null) {
                        vioItemListSave.get(i).setPr_date(vioItemListSave.get(i).getDate().toString());
                        vioItemListSave.get(i).setRealDate(String.valueOf(vioItemListSave.get(i).getDate().getTimeInMillis()));
                        vioItemListSave.get(i).setInquiryDate(System.currentTimeMillis());
                    }


                    vioItemListSave.get(i).setVehicleId(uuid);
                    // create inserts each item as a new row.
                    vioDao.create(vioItemListSave.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);
            callback.onReceive(vioItemListSave);
        }


    }

    /**
     * Returns the rows stored for the chosen vehicle uuid as read from preferences; the User_
     * fallback key used when saving is not applied here, and no rows or a failure reach the
     * callback as null.
     */
    public static class getLastViolations extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<VioInquiryItem, Integer> vioDao;
        public List<VioInquiryItem> vioItemListSave;


        public ViolationsCallback callback;


        public getLastViolations(ViolationsCallback callback) {

            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {


            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                vioDao = databaseHelper.getViolationDao();


                QueryBuilder<VioInquiryItem, Integer> queryBuilder = vioDao.queryBuilder();
                queryBuilder.where().eq("vehicleId", PrefsHelper.getChosenVehicleUuid());
                vioItemListSave = vioDao.query(queryBuilder.prepare());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);
            if (vioItemListSave != null && vioItemListSave.size() > 0) {
                callback.onReceive(vioItemListSave);
            } else {

                callback.onReceive(null);
            }
        }


    }

    /**
     * Loads one violation by id; a missing row or a failure reaches the callback as null.
     */
    public static class getViolationWithId extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<VioInquiryItem, Integer> vioDao;
        public VioInquiryItem vioItemListSave;


        public ViolationCallback callback;
        public Integer id;

        public getViolationWithId(Integer id, ViolationCallback callback) {


            this.callback = callback;
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... params) {


            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                vioDao = databaseHelper.getViolationDao();


                vioItemListSave = vioDao.queryForId(id);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);
            if (vioItemListSave != null) {
                callback.onReceive(vioItemListSave);
            } else {

                callback.onReceive(null);
            }
        }


    }
}
