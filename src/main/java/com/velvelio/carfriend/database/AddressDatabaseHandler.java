/*
 * Saves, deletes and reads the current user's addresses through ORMLite, with each operation a
 * separate AsyncTask started with execute(). Each task gets the helper from OpenHelperManager in
 * doInBackground and works on its address DAO. Writes stamp every row with the user's uuid and the
 * current time. The read task returns only that user's rows, oldest update first, through its
 * callback in onPostExecute. Failures are only logged, so a failed read reports no list.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressListCallback;

import app.prefs.PrefsHelper;

import java.util.List;

public class AddressDatabaseHandler {

    /**
     * Saves one address as the current user's; createOrUpdate inserts a row for a new id and
     * overwrites the row that already has that id.
     */
    public static class addAddress extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<AddressModel_Save, String> addressDao;
        public AddressModel_Save addressModel_save;
        public AddressModel_Save addressReserve;

        public addAddress(AddressModel_Save item, AddressModel_Save reserve) {
            addressModel_save = item;
            addressReserve = reserve;
        }

        @Override
        public Void doInBackground(Void... params) {

            // The field starts null, so each new task fetches the helper once on its worker
            // thread.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {
                addressDao = databaseHelper.getAddressDao();
                addressModel_save.setUser_id(PrefsHelper.getUserUuid());
                // update_time is the sort key in getAddresses, so a saved address moves to the end
                // of that list.
                addressModel_save.setUpdate_time(System.currentTimeMillis());
                addressDao.createOrUpdate(addressModel_save);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void response) {
            super.onPostExecute(response);
        }
    }

    /**
     * Removes the row with the given id; an id with no matching row deletes nothing.
     */
    public static class deleteAddress extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<AddressModel_Save, String> addressDao;
        public String addressId;

        public deleteAddress(String id) {
            addressId = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                addressDao = databaseHelper.getAddressDao();
                addressDao.deleteById(addressId);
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

    public static class addAddresses extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<AddressModel_Save, String> addressDao;
        public List<AddressModel_Save> addressList;

        public addAddresses(List<AddressModel_Save> list) {
            addressList = list;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {
                addressDao = databaseHelper.getAddressDao();
                // Rows are written one by one, and an exception ends the loop, so rows before it
                // stay saved and later ones are skipped. Each row reads the clock again, so its
                // time is equal to or later than the row before it.
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).setUser_id(PrefsHelper.getUserUuid());
                    addressList.get(i).setUpdate_time(System.currentTimeMillis());
                    addressDao.createOrUpdate(addressList.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void response) {
            super.onPostExecute(response);
        }
    }

    public static class getAddresses extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<AddressModel_Save, String> addressDao;
        public List<AddressModel_Save> addressList;
        public AddressListCallback addressCallback;

        public getAddresses(AddressListCallback callback) {
            addressCallback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {
                addressDao = databaseHelper.getAddressDao();
                QueryBuilder<AddressModel_Save, String> queryBuilder = addressDao.queryBuilder();

                // Rows of other users are filtered out by the stored user_id; ascending
                // update_time puts the oldest change first.
                queryBuilder.where().eq("user_id", PrefsHelper.getUserUuid());
                queryBuilder.orderBy("update_time", true);
                addressList = addressDao.query(queryBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void response) {
            super.onPostExecute(response);
            // addressList is still null when the query threw, so the callback can receive null
            // instead of an empty list.
            addressCallback.onReceive(addressList);
        }
    }
}
