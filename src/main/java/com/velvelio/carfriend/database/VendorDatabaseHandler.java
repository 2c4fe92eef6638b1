/*
 * Caches vendors locally through AsyncTask classes that work on a background thread and report to
 * callbacks in onPostExecute. Two fields are flattened on save and rebuilt on read. The supplier
 * type list is stored as a JSON string in supplierTypesStr via Gson. The attached post is stored
 * separately through DynamicDatabaseHandler, and only its uuid is kept in postUUID. getVendor and
 * getAllVendors reverse both steps: they parse the JSON back into SupplierObject lists and load
 * the post by that uuid from the dynamic detail table.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.SupplierObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.VendorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VendorListCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VendorDatabaseHandler {

    /**
     * Saves each vendor in the list; each iteration has its own try, so a vendor that throws is
     * logged and skipped while the rest are still saved.
     */
    public static class addVendors extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<VendorModel_Save, String> vendorDao;
        public Dao<DynamicDetailModel_Save, String> dynamicDao;
        public List<VendorModel_Save> vendorList;

        public addVendors(List<VendorModel_Save> vendorList) {

            this.vendorList = vendorList;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                vendorDao = databaseHelper.getVendorDao();
                dynamicDao = databaseHelper.getDynamicDetailDao();

                for (int j = 0; j < vendorList.size(); j++) {
                    try {
                        if (vendorList.get(j).getPost() != null && vendorList.get(j).getPost().getUuid() != null) {

                            // The post's uuid is copied into postUUID so the read tasks can find
                            // the post again by id.
                            vendorList.get(j).setPostUUID(vendorList.get(j).getPost().getUuid());

                            // The post itself is written by a separate task that is started here
                            // and not awaited, so it may not be stored yet when this task
                            // finishes.
                            new DynamicDatabaseHandler.saveCategoriesSinglePost(vendorList.get(j).getPost(), "").execute();
                        }
                        // A null or empty supplier list leaves supplierTypesStr as it already was
                        // on the object.
                        if (vendorList.get(j).getSupplierTypes() != null && vendorList.get(j).getSupplierTypes().size() > 0) {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic element type, so Gson serializes and
                            // parses the list as SupplierObject entries.
                            Type type = new TypeToken<List<SupplierObject>>() {
                            }.getType();
                            String supplierTypesStr = gson.toJson(vendorList.get(j).getSupplierTypes(), type);
                            vendorList.get(j).setSupplierTypesStr(supplierTypesStr);
                        }
                        // createOrUpdate inserts a vendor with a new id and overwrites one whose
                        // id already exists.
                        vendorDao.createOrUpdate(vendorList.get(j));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Loads one vendor by its id and restores its supplier types and post before delivering it; a
     * missing vendor or a failed lookup reaches the callback as null.
     */
    public static class getVendor extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<VendorModel_Save, String> vendorDao;
        public Dao<DynamicDetailModel_Save, String> dynamicDao;
        public VendorModel_Save vendorItem;
        public DynamicDetailModel_Save detailModelSave = new DynamicDetailModel_Save();
        public VendorCallback callback;
        public String uuid;


        public getVendor(String uuid, VendorCallback callback) {
            this.callback = callback;
            this.uuid = uuid;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                vendorDao = databaseHelper.getVendorDao();
                dynamicDao = databaseHelper.getDynamicDetailDao();
                vendorItem = vendorDao.queryForId(uuid);
                if (vendorItem != null) {
                    // Both null and empty JSON strings are skipped, leaving getSupplierTypes as it
                    // was loaded from the row.
                    if (vendorItem.getSupplierTypesStr() != null && !vendorItem.getSupplierTypesStr().isEmpty()) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SupplierObject>>() {
                        }.getType();
                        List<SupplierObject> supplierTypesStrList = new ArrayList<>();
                        supplierTypesStrList = gson.fromJson(
                                vendorItem.getSupplierTypesStr(), type);
                        vendorItem.setSupplierTypes(supplierTypesStrList);
                    }
                    if (vendorItem.getPostUUID() != null && !vendorItem.getPostUUID().isEmpty()) {
                        detailModelSave = dynamicDao.queryForId(vendorItem.getPostUUID());
                        // If the post row is missing, setPost is skipped and the vendor is still
                        // returned.
                        if (detailModelSave != null) {
                            vendorItem.setPost(detailModelSave);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);
            if (vendorItem != null) {
                callback.onReceive(vendorItem);
            } else {
                callback.onReceive(null);
            }
        }


    }


    /**
     * Loads all vendors and rebuilds the supplier types and post of each one the same way
     * getVendor does.
     */
    public static class getAllVendors extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<VendorModel_Save, String> vendorDao;
        public Dao<DynamicDetailModel_Save, String> dynamicDao;
        public List<VendorModel_Save> vendorList;
        public DynamicDetailModel_Save detailModelSave = new DynamicDetailModel_Save();


        public VendorListCallback callback;

        public getAllVendors(VendorListCallback callback) {


            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            // Unlike addVendors, one try surrounds the whole loop, so an exception stops the
            // rebuild for the remaining vendors while vendorList keeps the rows already read.
            try {
                vendorDao = databaseHelper.getVendorDao();
                dynamicDao = databaseHelper.getDynamicDetailDao();

                vendorList = vendorDao.queryForAll();
                for (int j = 0; j < vendorList.size(); j++) {

                    if (vendorList.get(j).getSupplierTypesStr() != null && !vendorList.get(j).getSupplierTypesStr().isEmpty()) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SupplierObject>>() {
                        }.getType();
                        List<SupplierObject> supplierTypesStrList = new ArrayList<>();
                        supplierTypesStrList = gson.fromJson(
                                vendorList.get(j).getSupplierTypesStr(), type);
                        vendorList.get(j).setSupplierTypes(supplierTypesStrList);
                    }


                    if (vendorList.get(j).getPostUUID() != null && !vendorList.get(j).getPostUUID().isEmpty()) {
                        detailModelSave = dynamicDao.queryForId(vendorList.get(j).getPostUUID());
                        if (detailModelSave != null) {
                            vendorList.get(j).setPost(detailModelSave);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);

            // An empty table or a failed query reaches the callback as null rather than as an
            // empty list.
            if (vendorList != null && vendorList.size() > 0) {

                callback.onReceive(vendorList);
            } else {

                callback.onReceive(null);
            }
        }


    }
}
