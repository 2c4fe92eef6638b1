/*
 * Keeps the signed-in user's profile and addresses in the local database through AsyncTask classes
 * that do their Dao work on a background thread and, where a callback is set, report in
 * onPostExecute. Addresses are tied to the user by a user_id column filled from the uuid stored in
 * preferences, and getUserProfile reads them back by that same value, so writes and reads match
 * only while that stored uuid stays the same. updateUserProfileCompare merges edited fields with a
 * stored copy before writing.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.UserProfileCallback;

import app.prefs.PrefsHelper;

import java.util.List;

public class ProfileDatabaseHandler {

    /**
     * Writes the user row and then each of its addresses as create-or-update operations.
     */
    public static class createProfile extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<UserModel_Save, String> userDao;
        public Dao<AddressModel_Save, String> addressDao;
        public UserModel_Save userModel;


        public createProfile(UserModel_Save userModel) {
            this.userModel = userModel;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                userDao = databaseHelper.getUserDao();
                addressDao = databaseHelper.getAddressDao();
                // createOrUpdate inserts the user when its id is new and updates the row
                // otherwise.
                userDao.createOrUpdate(userModel);
                String uuid = PrefsHelper.getUserUuid();
                // Each address gets the preference uuid as user_id before it is written; if
                // getAddresses returns null, the loop throws after the user row is already saved,
                // and the exception is only logged.
                for (int i = 0; i < userModel.getAddresses().size(); i++) {
                    userModel.getAddresses().get(i).setUser_id(uuid);
                    addressDao.createOrUpdate(userModel.getAddresses().get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Updates only the user row by its id; addresses are left untouched, and a row that does not
     * exist yet is not created.
     */
    public static class updateUserProfile extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<UserModel_Save, String> userDao;
        public UserModel_Save userModel;

        public UserProfileCallback callback;

        public updateUserProfile(UserModel_Save userModel) {
            this.userModel = userModel;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                userDao = databaseHelper.getUserDao();
                userDao.update(userModel);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    public static class getUserProfile extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<UserModel_Save, String> userDao;
        public Dao<AddressModel_Save, String> addressDao;
        public List<UserModel_Save> userModelList;
        public List<AddressModel_Save> addressModelList;
        public UserProfileCallback callback;

        public getUserProfile(UserProfileCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {


            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                userDao = databaseHelper.getUserDao();
                addressDao = databaseHelper.getAddressDao();
                userModelList = userDao.queryForEq("uuid", PrefsHelper.getUserUuid());
                // Addresses are matched on their "user_id" column with the same preferences uuid used
                // for the user lookup.
                addressModelList = addressDao.queryForEq("user_id", PrefsHelper.getUserUuid());
                // The address list is attached only to the first matching user; when no user row
                // is found, the addresses that were read are dropped.
                if (userModelList != null && userModelList.size() > 0) {
                    userModelList.get(0).setAddresses(addressModelList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);

            // No user, or a failed read, reaches the callback as null.
            if (userModelList != null && userModelList.size() > 0) {

                callback.onReceive(userModelList.get(0));
            } else {
                callback.onReceive(null);
            }
        }


    }

    /**
     * Saves an edited profile while keeping avatar_path, nation_code, id and uuid from the stored
     * copy, so the edit cannot change those four values.
     */
    public static class updateUserProfileCompare extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<UserModel_Save, String> userDao;
        public Dao<AddressModel_Save, String> addressDao;

        public UserModel_Save userModel;
        public UserModel_Save userModelSaveReserve;
        public UserModel_Save userModelSave;
        public UserProfileCallback callback;

        public updateUserProfileCompare(UserModel_Save userModel, UserModel_Save userModelSaveReserve, UserProfileCallback callback) {
            this.userModel = userModel;
            this.userModelSaveReserve = userModelSaveReserve;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                // userModelSave is the same object as userModel, so the caller's instance is
                // changed in place, and that instance is what the callback later receives.
                userModelSave = userModel;
                // The merged record is marked up to date before it is written.
                userModelSave.setIs_up_to_date(true);
                userModelSave.setAvatar_path(userModelSaveReserve.getAvatar_path());
                userModelSave.setNation_code(userModelSaveReserve.getNation_code());
                // Taking id and uuid from the stored copy keeps the written row's key the same as
                // the stored row's key, whichever of the two fields the table uses.
                userModelSave.setId(userModelSaveReserve.getId());
                userModelSave.setUuid(userModelSaveReserve.getUuid());
                userDao = databaseHelper.getUserDao();
                addressDao = databaseHelper.getAddressDao();
                userDao.createOrUpdate(userModelSave);
                String uuid = PrefsHelper.getUserUuid();
                for (int i = 0; i < userModelSave.getAddresses().size(); i++) {
                    userModelSave.getAddresses().get(i).setUser_id(uuid);
                    addressDao.createOrUpdate(userModelSave.getAddresses().get(i));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The merged object is delivered even if a Dao call threw.
            callback.onReceive(userModelSave);
        }
    }


}
