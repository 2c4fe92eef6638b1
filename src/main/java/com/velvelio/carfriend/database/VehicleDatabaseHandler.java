/*
 * Runs every local database read and write for vehicles, companies and company cars as separate
 * AsyncTask subclasses, each doing its ORMLite work in doInBackground and, where it takes a
 * callback, handing the result to that callback in onPostExecute on the main thread. Each task
 * gets the Orm_Helper from OpenHelperManager and the DAO it needs, so the tasks share only the
 * database and the preference values read through PrefsHelper. The vehicle save tasks copy nested
 * vehicle and company fields into flat columns, store properties as JSON, and start image
 * downloads whose files are written later. Failures are printed and swallowed, so a callback may
 * get null or a partial list.
 */
package com.velvelio.carfriend.database;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.PropertiesResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarMultiListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompanyListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;

import app.util.AppUtils;
import app.prefs.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static container only: every nested task is independent, gets no arguments through execute, and
 * keeps its inputs and results in public fields.
 */
public class VehicleDatabaseHandler {

    /**
     * Writes the automatic kilometre reading and its date from the given model onto the currently
     * chosen vehicle row, with no callback.
     */
    public static class updateVehicleAverageKilometer extends AsyncTask<Void, Void, Void> {

        /**
         * Supplies only the autoKm and autoKmDate values; its own uuid is not used to pick the
         * row.
         */
        public VehicleModel_Save vms;
        public Orm_Helper databaseHelper = null;
        public Dao<VehicleModel_Save, String> vehicleDao;
        public String kilometer;

        /**
         * The model must carry a non-null autoKm, because doInBackground compares it against zero.
         */
        public updateVehicleAverageKilometer(VehicleModel_Save vms) {
            this.vms = vms;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The helper starts null, so the first run fetches the shared helper from
            // OpenHelperManager using the application context.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                vehicleDao = databaseHelper.getVehicleDao();

                UpdateBuilder updateBuilder = vehicleDao.updateBuilder();

                // A reading of zero or less is not written, so an earlier positive reading stays
                // in the row.
                if (vms.autoKm > 0L) {
                    // The row is chosen by the vehicle uuid kept in preferences, not by the uuid
                    // of vms.
                    updateBuilder.where().idEq(PrefsHelper.getChosenVehicleUuid());
                    updateBuilder.updateColumnValue("autoKm", vms.getAutoKm());
                    updateBuilder.updateColumnValue("autoKmDate", vms.getAutoKmDate());
                    updateBuilder.update();

                }
                // Runs the prepared update statement through the DAO after the builder's own
                // update call; any SQLException from either ends up in the catch below.
                vehicleDao.update(updateBuilder.prepare());


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sets the kilometre column of one vehicle row, picked by its id, to the given text, with no
     * callback.
     */
    public static class updateVehicleKilometer extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<VehicleModel_Save, String> vehicleDao;
        public String kilometer, id;

        /**
         * The kilometre value is kept as a String and written as given, with no parsing or range
         * check.
         */
        public updateVehicleKilometer(String kilometer, String id) {
            this.kilometer = kilometer;
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                vehicleDao = databaseHelper.getVehicleDao();

                UpdateBuilder updateBuilder = vehicleDao.updateBuilder();

                // The where clause matches the table's id column, so only the row whose primary
                // key equals id changes; an unknown id changes nothing.
                updateBuilder.where().idEq(id);
                // Only the "kilometre" column is set; every other column of the row keeps its
                // value.
                updateBuilder.updateColumnValue("kilometre", kilometer);
                updateBuilder.update();
                vehicleDao.update(updateBuilder.prepare());


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Moves an existing vehicle row to a new primary key: it finds the stored vehicle whose name
     * matches the new vehicle and gives it the new vehicle's uuid.
     */
    public static class updateVehicleUUID extends AsyncTask<Void, Void, Void> {

        public VehicleModel_Save newVehicle;
        public List<VehicleModel_Save> prevVehicles;
        public Orm_Helper databaseHelper = null;
        public Dao<VehicleModel_Save, String> vehicleDao;
        public String kilometer;

        /**
         * prevVehicles is the list to search, usually rows already read from the table, and
         * newVehicle supplies the name to match and the target uuid.
         */
        public updateVehicleUUID(List<VehicleModel_Save> prevVehicles, VehicleModel_Save newVehicle) {
            this.newVehicle = newVehicle;
            this.prevVehicles = prevVehicles;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                vehicleDao = databaseHelper.getVehicleDao();

                // Walks the list in order; an empty list changes nothing.
                for (int i = 0; i < prevVehicles.size(); i++) {

                    // Names are compared ignoring case, so "Golf" and "GOLF" match; a null name in
                    // the list throws, and the catch ends the search.
                    if (prevVehicles.get(i).getName().equalsIgnoreCase(newVehicle.getName())) {
                        // updateId rewrites the primary key of the row for that entity to the new
                        // uuid; the break means only the first name match is moved, even when
                        // several vehicles share the name.
                        vehicleDao.updateId(prevVehicles.get(i), newVehicle.getUuid());
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the current user's vehicles and passes the list to the callback.
     */
    public static class getVehicles extends AsyncTask<Void, Void, Void> {

        public VehicleListCallback vehicleCallback;
        public Orm_Helper databaseHelper = null;
        public Dao<VehicleModel_Save, String> vehicleDao;

        public List<VehicleModel_Save> vehicleList;

        public getVehicles(VehicleListCallback vehicleCallback) {
            this.vehicleCallback = vehicleCallback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                vehicleDao =
                        databaseHelper.getVehicleDao();
                QueryBuilder<VehicleModel_Save, String> queryBuilder =
                        vehicleDao.queryBuilder();
                // Only rows whose user_id equals the user uuid stored in preferences are returned,
                // so other accounts' vehicles on the device are left out.
                queryBuilder.where().eq("user_id", PrefsHelper.getUserUuid());
                // Ascending update_time puts the oldest saved vehicle first; since the save tasks
                // stamp update_time with the current time, the most recently saved vehicle comes
                // last.
                queryBuilder.orderBy("update_time",true);
                PreparedQuery<VehicleModel_Save> preparedQuery =
                        queryBuilder.prepare();
                // If the query throws, vehicleList stays null and the callback below gets null
                // rather than an empty list.
                vehicleList =
                        vehicleDao.query(preparedQuery);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after doInBackground; the callback must accept null as well
            // as an empty list.
            vehicleCallback.onReceive(vehicleList);

        }
    }

    /**
     * Loads every stored company with no filter or ordering and hands the list to the callback.
     */
    public static class getCompanyList extends AsyncTask<Void, Void, Void> {

        public CompanyListCallback callback;
        public Orm_Helper databaseHelper = null;
        public Dao<CompanyModel_Save, String> companyDao;

        public List<CompanyModel_Save> companyList;

        public getCompanyList(CompanyListCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companyDao =
                        databaseHelper.getCompanyDao();
                // queryForAll returns an empty list for an empty table; only an exception leaves
                // companyList null.
                companyList =
                        companyDao.queryForAll();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The callback is called even when loading failed, in which case it gets null.
            callback.onReceive(companyList);
        }
    }

    /**
     * Looks up a single company car by primary key and passes it to the callback.
     */
    public static class getCompaniesCar extends AsyncTask<Void, Void, Void> {

        public CompaniesCarCallback callback;
        public Orm_Helper databaseHelper = null;
        public Dao<CompaniesCar_Save, String> companiesCarDao;
        public String id;
        public CompaniesCar_Save companiesCar;

        public getCompaniesCar(String id, CompaniesCarCallback callback) {
            this.callback = callback;
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companiesCarDao =
                        databaseHelper.getCompaniesCarDao();
                // queryForId returns null when no row has that id, so the callback gets null both
                // for a missing row and for a failed query.
                companiesCar =
                        companiesCarDao.queryForId(id);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The callback must tolerate a null car.
            callback.onReceive(companiesCar);
        }
    }

    /**
     * Loads company cars, either those of one company or all of them, and passes the list to the
     * callback.
     */
    public static class getCompaniesCarList extends AsyncTask<Void, Void, Void> {

        public CompaniesCarListCallback callback;
        public Orm_Helper databaseHelper = null;
        public Dao<CompaniesCar_Save, String> companiesCarDao;
        public String id;
        public List<CompaniesCar_Save> companiesCarList;

        public getCompaniesCarList(CompaniesCarListCallback callback, String id) {
            this.callback = callback;
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companiesCarDao =
                        databaseHelper.getCompaniesCarDao();
                // A non-null id acts as a filter; null means no filter at all.
                if (id != null) {
                    // Matches the company_uuid column exactly, so the id must be the company uuid,
                    // not the numeric company id.
                    companiesCarList =
                            companiesCarDao.queryForEq("company_uuid", id);
                } else {
                    // With no id every stored company car is returned, including unpriced ones.
                    companiesCarList =
                            companiesCarDao.queryForAll();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            callback.onReceive(companiesCarList);
        }
    }

    /**
     * Builds one flat list for a sectioned price screen: for each company with at least one priced
     * car it adds a header entry and then that company's priced cars.
     */
    public static class getCompaniesCarPriceList extends AsyncTask<Void, Void, Void> {

        public CompaniesCarListCallback carCallback;
        public Orm_Helper databaseHelper = null;
        public Dao<CompaniesCar_Save, String> companiesCarDao;
        public List<CompaniesCar_Save> companiesList;
        /**
         * Starts empty rather than null, so if the first query fails the callback gets an empty
         * list, and if a later query fails it gets the entries added so far.
         */
        public List<CompaniesCar_Save> companiesCarList = new ArrayList<>();

        public getCompaniesCarPriceList(CompaniesCarListCallback carCallback) {
            this.carCallback = carCallback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companiesCarDao =
                        databaseHelper.getCompaniesCarDao();
                QueryBuilder<CompaniesCar_Save, String> queryBuilder =
                        companiesCarDao.queryBuilder();
                // Only cars with fee_bazaar above zero count, so a company whose cars are all at
                // zero gets no header.
                queryBuilder.where().gt("fee_bazaar", 0L);
                // The distinct select over company_id, company_name and company_img yields one
                // partly filled CompaniesCar_Save per company; these objects carry only those
                // three columns.
                companiesList = companiesCarDao.query(queryBuilder.distinct().selectColumns("company_id").selectColumns("company_name").selectColumns("company_img").prepare());
                // Each company becomes a header row followed by its priced cars, cheapest first
                for (int i = 0; i < companiesList.size(); i++) {
                    // Marking the partial object as a header lets the list tell it apart from the
                    // full car rows added after it.
                    companiesList.get(i).setHeader(true);
                    companiesCarList.add(companiesList.get(i));

                    QueryBuilder<CompaniesCar_Save, String> queryBuilder1 =
                            companiesCarDao.queryBuilder();
                    // The priced filter is repeated here so the cars under each header are exactly
                    // those that qualified the company in the first query.
                    queryBuilder1.where().eq("company_id", companiesList.get(i).getCompany_id()).and().gt("fee_bazaar", 0L);
                    queryBuilder1.orderBy("fee_bazaar", true);
                    companiesCarList.addAll(companiesCarDao.query(queryBuilder1.prepare()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Example: company A with cars at 300, 100 and 0 and company B with one car at 200
            // gives [A header, A 100, A 300, B header, B 200].
            carCallback.onReceive(companiesCarList);
        }
    }

    /**
     * Same grouping as the flat price list, but each company's priced cars form their own inner
     * list and no header entries are added.
     */
    public static class getCompaniesCarPriceMultiList extends AsyncTask<Void, Void, Void> {

        public CompaniesCarMultiListCallback carCallback;
        public Orm_Helper databaseHelper = null;
        public Dao<CompaniesCar_Save, String> companiesCarDao;
        public List<CompaniesCar_Save> companiesList;
        /**
         * The outer list gains one inner list per company, in the order of the distinct company
         * query.
         */
        public List<List<CompaniesCar_Save>> companiesCarList = new ArrayList<>();

        public getCompaniesCarPriceMultiList(CompaniesCarMultiListCallback carCallback) {
            this.carCallback = carCallback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companiesCarDao =
                        databaseHelper.getCompaniesCarDao();
                QueryBuilder<CompaniesCar_Save, String> queryBuilder =
                        companiesCarDao.queryBuilder();
                queryBuilder.where().gt("fee_bazaar", 0L);
                // These company rows are used only to supply company_id for the per-company
                // queries; their names and images are not passed to the callback.
                companiesList = companiesCarDao.query(queryBuilder.distinct().selectColumns("company_id").selectColumns("company_name").selectColumns("company_img").prepare());
                // Example: companies A (cars at 300, 100, 0) and B (car at 200) give [[A 100, A
                // 300], [B 200]].
                for (int i = 0; i < companiesList.size(); i++) {
                    QueryBuilder<CompaniesCar_Save, String> queryBuilder1 =
                            companiesCarDao.queryBuilder();
                    queryBuilder1.where().eq("company_id", companiesList.get(i).getCompany_id()).and().gt("fee_bazaar", 0L);
                    queryBuilder1.orderBy("fee_bazaar", true);
                    // Each inner list is sorted by fee_bazaar ascending, so its first element is
                    // that company's cheapest priced car.
                    companiesCarList.add(companiesCarDao.query(queryBuilder1.prepare()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A failure partway through leaves the inner lists built so far; the callback gets
            // them, and an empty outer list if the first query failed.
            carCallback.onReceive(companiesCarList);
        }
    }

    /**
     * Searches priced company cars whose own name or company name contains the given text and
     * passes the matches to the callback.
     */
    public static class searchCompaniesCarPriceList extends AsyncTask<Void, Void, Void> {

        public CompaniesCarListCallback carCallback;
        public Orm_Helper databaseHelper = null;
        public Dao<CompaniesCar_Save, String> companiesCarDao;
        public List<CompaniesCar_Save> companiesCarList = new ArrayList<>();
        public String searchText;

        public searchCompaniesCarPriceList(String searchText, CompaniesCarListCallback carCallback) {
            this.carCallback = carCallback;
            this.searchText = searchText;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companiesCarDao =
                        databaseHelper.getCompaniesCarDao();
                QueryBuilder<CompaniesCar_Save, String> queryBuilder =
                        companiesCarDao.queryBuilder();
                // The text is wrapped in % on both sides for a substring match and bound through
                // SelectArg, so it goes in as a query argument rather than being pasted into the
                // SQL; any % or _ typed by the user still acts as a LIKE wildcard.
                queryBuilder.where()
                        .like("name", new SelectArg("%" + searchText + "%"))
                        .or()
                        .like("company_name", new SelectArg("%" + searchText + "%"))
                        .and()
                        .gt("fee_bazaar", 0L);
                // Results are in whatever order the database returns them, with no sort applied.
                companiesCarList = companiesCarDao.query(queryBuilder.prepare());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list starts as an empty ArrayList, so a failed query gives the callback an empty
            // list rather than null.
            carCallback.onReceive(companiesCarList);
        }
    }

    /**
     * Saves one vehicle for the current user: it fills the flat columns from the nested vehicle
     * object, starts downloads of the vehicle image and company logo, writes the row, and returns
     * the same model object to the callback.
     */
    public static class addVehicle extends AsyncTask<Void, Void, Void> {


        public VehicleCallback callback;
        public VehicleModel_Save vehicleModel_save;
        public Orm_Helper databaseHelper = null;
        public Dao<VehicleModel_Save, String> vehicleDao;


        public addVehicle(VehicleModel_Save vehicleModel_save, VehicleCallback callback) {
            this.vehicleModel_save = vehicleModel_save;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                vehicleDao =
                        databaseHelper.getVehicleDao();

                VehicleModel_Save prevModel = vehicleDao.queryForId(vehicleModel_save.getUuid());


                // The row is tied to the user uuid in preferences, which is the same value
                // getVehicles filters on.
                vehicleModel_save.setUser_id(PrefsHelper.getUserUuid());

                // Stamping the current time moves this vehicle to the end of the ascending list
                // returned by getVehicles.
                vehicleModel_save.setUpdate_time(System.currentTimeMillis());

                // Properties are flattened into a JSON list of name/value pairs in tag_value. When
                // there are no properties, or the vehicle was loaded from the Vehicle table (which
                // keeps no vehicle object, as when the parking pin is saved), tag_value is left
                // untouched.
                if (vehicleModel_save.vehicle != null && vehicleModel_save.vehicle.vehicle_properties != null && vehicleModel_save.vehicle.vehicle_properties.size() > 0) {
                    List<TagValueObject> tagObjectList = new ArrayList<>();
                    for (int i = 0; i < vehicleModel_save.vehicle.vehicle_properties.size(); i++) {
                        tagObjectList.add(new TagValueObject(vehicleModel_save.vehicle.vehicle_properties.get(i).getProperty().getName(), vehicleModel_save.vehicle.vehicle_properties.get(i).getValue()));
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<TagValueObject>>() {
                    }.getType();

                    String json = gson.toJson(tagObjectList, type);
                    vehicleModel_save.setTag_value(json);
                }

                // Without a nested vehicle none of the id, uuid, title or company columns are
                // overwritten, so a model read from the table keeps its stored values; a nested
                // vehicle whose company is null throws here and nothing is saved.
                if (vehicleModel_save.getVehicle() != null) {
                    vehicleModel_save.setVehicleId(vehicleModel_save.getVehicle().getId());
                    vehicleModel_save.setVehicleUUID(vehicleModel_save.getVehicle().getUuid());
                    vehicleModel_save.setVehicleTitle(vehicleModel_save.getVehicle().getName());
                    // Company id, uuid and title come from the vehicle's nested company, which
                    // must be non-null when the vehicle is.
                    vehicleModel_save.setCompanyId(vehicleModel_save.getVehicle().getCompany().getId());
                    vehicleModel_save.setCompanyUUID(vehicleModel_save.getVehicle().getCompany().getUuid());
                    vehicleModel_save.setCompanyTitle(vehicleModel_save.getVehicle().getCompany().getName());
                    // A null image URL leaves any existing vehicleImage value in place instead of
                    // clearing it.
                    if (vehicleModel_save.getVehicle().getImg() != null) {
                        vehicleModel_save.setVehicleImage(vehicleModel_save.getVehicle().getImg());
                    }
                    if (vehicleModel_save.getVehicle().getCompany().getImg() != null) {
                        vehicleModel_save.setCompanyLogo(vehicleModel_save.getVehicle().getCompany().getImg());
                    }

                }
                // A non-empty image URL triggers a download; a null or empty one marks the saved
                // image as "default" in the else branch.
                if (vehicleModel_save.getVehicleImage() != null && !vehicleModel_save.getVehicleImage().isEmpty()) {
                    // The file is named after the vehicle's uuid plus ".png" in the vehicle image
                    // folder, so saving the same vehicle again overwrites the same file.
                    File vehicleFilePath = new File(AppUtils.getVehicleImageDirectory(), vehicleModel_save.getVehicleUUID() + ".png");
                    // The path is stored before the download finishes, so the row written below
                    // already points to a file that may not exist yet.
                    vehicleModel_save.setVehicleImageSave(vehicleFilePath.getPath());
                    // loadImage returns at once, so the createOrUpdate further down runs before
                    // this listener is called; the listener works with the same vehicleModel_save
                    // object and DAO.
                    ImageLoader.getInstance().loadImage(vehicleModel_save.getVehicleImage(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            try {
                                // A cause whose text contains "FileNotFound" falls back to
                                // "default"; any other failure, or a null cause, stores an empty
                                // string instead.
                                if (failReason.getCause() != null && failReason.getCause().toString().contains("FileNotFound")) {
                                    vehicleModel_save.setVehicleImageSave("default");
                                } else {
                                    vehicleModel_save.setVehicleImageSave("");
                                }
                                // The row was already written by the main flow, so this second
                                // createOrUpdate only replaces the image path with the fallback
                                // value.
                                vehicleDao.createOrUpdate(vehicleModel_save);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                // Only the vehicle image, not the company logo, is passed through
                                // encryptFile after it is written.
                                FileOutputStream out = new FileOutputStream(vehicleFilePath);
                                // PNG is lossless, so the quality argument of 100 has no effect on
                                // the output.
                                loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.close();
                                AppUtils.encryptFile(vehicleFilePath.getPath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                } else {
                    // No vehicle image URL, so the "default" marker is stored instead of a file
                    // path.
                    vehicleModel_save.setVehicleImageSave("default");
                }
                // Same scheme as the vehicle image, applied to the company logo URL.
                if (vehicleModel_save.getCompanyLogo() != null && !vehicleModel_save.getCompanyLogo().isEmpty()) {
                    // Named after the company uuid, so vehicles of the same company share one logo
                    // file and each save overwrites it.
                    File companyFilePath = new File(AppUtils.getCompanyImageDirectory(), vehicleModel_save.getCompanyUUID() + ".png");
                    vehicleModel_save.setCompanyImageSave(companyFilePath.getPath());
                    // Like the vehicle image load, this returns at once and its listener runs
                    // after the row below is written.
                    ImageLoader.getInstance().loadImage(vehicleModel_save.getCompanyLogo(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            try {
                                if (failReason.getCause() != null && failReason.getCause().toString().contains("FileNotFound")) {
                                    vehicleModel_save.setCompanyImageSave("default");
                                } else {
                                    vehicleModel_save.setCompanyImageSave("");
                                }
                                // Rewrites the row so the stored logo path matches the fallback
                                // value chosen above.
                                vehicleDao.createOrUpdate(vehicleModel_save);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                // The logo is written as plain PNG with no encryptFile step.
                                FileOutputStream out = new FileOutputStream(companyFilePath);
                                loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                } else {
                    // No logo URL, so the company image is marked "default".
                    vehicleModel_save.setCompanyImageSave("default");
                }

                // Creates the row if its uuid is new, otherwise updates it; both image path
                // columns already hold either a file path or "default" at this point.
                vehicleDao.createOrUpdate(vehicleModel_save);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called after the row is written but without waiting for either download, so the
            // image files may not exist yet when the callback runs.
            callback.onReceive(vehicleModel_save);
        }
    }

    /**
     * Loads one stored vehicle by its uuid primary key and hands it to the callback.
     */
    public static class getVehiclesIdFromUUID extends AsyncTask<Void, Void, Void> {


        public VehicleCallback callback;
        public String uuid;
        public Orm_Helper databaseHelper = null;
        public VehicleModel_Save vms;
        public Dao<VehicleModel_Save, String> vehicleDao;


        public getVehiclesIdFromUUID(String uuid, VehicleCallback callback) {
            this.uuid = uuid;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                vehicleDao =
                        databaseHelper.getVehicleDao();
                // The uuid is the primary key, so this returns the single matching row or null
                // when there is none.
                vms = vehicleDao.queryForId(uuid);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both a missing row and a failed query give the callback null.
            callback.onReceive(vms);
        }
    }

    /**
     * Stores every company in the given list with createOrUpdate, keyed by its primary key, with
     * no callback.
     */
    public static class saveCompanyList extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<CompanyModel_Save, String> companyDao;
        public List<CompanyModel_Save> companyList;


        public saveCompanyList(List<CompanyModel_Save> companyList) {
            this.companyList = companyList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                companyDao =
                        databaseHelper.getCompanyDao();
                // Each company is saved on its own; an exception stops the loop, keeping the
                // companies already saved and skipping the rest, and an empty list saves nothing.
                for (int i = 0; i < companyList.size(); i++) {
                    companyDao.createOrUpdate(companyList.get(i));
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
     * Merges a received vehicle list into the table: each vehicle gets the same column filling and
     * image downloads as a single save, keeps pin and auto-kilometre data from its stored row, and
     * stored vehicles missing from the list may be deleted.
     */
    public static class addVehiclesList extends AsyncTask<Void, Void, Void> {


        public Orm_Helper databaseHelper = null;
        /**
         * vehicleModelSaveList is the incoming list to save; databaseVms is the set of rows
         * already stored, used only to find rows to delete.
         */
        public List<VehicleModel_Save> vehicleModelSaveList, databaseVms;
        public Dao<VehicleModel_Save, String> vehicleDao;
        public VehicleListCallback callback;

        /**
         * Set when at least one image or logo download is started, which makes onPostExecute delay
         * the callback.
         */
        public boolean isDelayNeeded = false;

        public addVehiclesList(List<VehicleModel_Save> vehicleModelSaveList, List<VehicleModel_Save> databaseVms, VehicleListCallback callback) {
            this.vehicleModelSaveList = vehicleModelSaveList;
            this.callback = callback;
            this.databaseVms = databaseVms;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                vehicleDao =
                        databaseHelper.getVehicleDao();

                // Items are saved one at a time; an exception stops the loop, so earlier vehicles
                // are saved and later ones are not.
                for (int i = 0; i < vehicleModelSaveList.size(); i++) {

                    // The stored row with the same uuid is read before the save so its pin and
                    // auto-kilometre data can be carried into the new object.
                    VehicleModel_Save prevModel = vehicleDao.queryForId(vehicleModelSaveList.get(i).getUuid());


                    // Rows are tied to the user uuid in preferences, so getVehicles will return
                    // them for that user.
                    vehicleModelSaveList.get(i).setUser_id(PrefsHelper.getUserUuid());

                    vehicleModelSaveList.get(i).setUpdate_time(System.currentTimeMillis());

                    if (vehicleModelSaveList.get(i).getVehicle() != null) {
                        vehicleModelSaveList.get(i).setVehicleId(vehicleModelSaveList.get(i).getVehicle().getId());
                        vehicleModelSaveList.get(i).setVehicleUUID(vehicleModelSaveList.get(i).getVehicle().getUuid());
                        vehicleModelSaveList.get(i).setVehicleTitle(vehicleModelSaveList.get(i).getVehicle().getName());
                        vehicleModelSaveList.get(i).setCompanyId(vehicleModelSaveList.get(i).getVehicle().getCompany().getId());
                        vehicleModelSaveList.get(i).setCompanyUUID(vehicleModelSaveList.get(i).getVehicle().getCompany().getUuid());
                        vehicleModelSaveList.get(i).setCompanyTitle(vehicleModelSaveList.get(i).getVehicle().getCompany().getName());
                        if (vehicleModelSaveList.get(i).getVehicle().getImg() != null) {
                            vehicleModelSaveList.get(i).setVehicleImage(vehicleModelSaveList.get(i).getVehicle().getImg());
                        }
                        if (vehicleModelSaveList.get(i).getVehicle().getCompany().getImg() != null) {
                            vehicleModelSaveList.get(i).setCompanyLogo(vehicleModelSaveList.get(i).getVehicle().getCompany().getImg());
                        }
                    }
                    // A stored pin is copied over only when the stored row is pinned, so a
                    // received vehicle never clears an existing pin; a vehicle with no stored row
                    // keeps whatever pin fields it arrived with.
                    if (prevModel != null && prevModel.getPined() != null && prevModel.getPined()) {
                        vehicleModelSaveList.get(i).setPined(true);
                        vehicleModelSaveList.get(i).setPinedText(prevModel.getPinedText());
                        vehicleModelSaveList.get(i).setPinedLat(prevModel.getPinedLat());
                        vehicleModelSaveList.get(i).setPinedLong(prevModel.getPinedLong());
                    }
                    // The auto-kilometre reading is kept only when the stored value and date are
                    // both present and the value is above zero; otherwise the received values are
                    // saved as they are.
                    if (prevModel != null && prevModel.getAutoKm() != null && prevModel.getAutoKmDate() != null && prevModel.getAutoKm() > 0L) {
                        vehicleModelSaveList.get(i).setAutoKm(prevModel.getAutoKm());
                        vehicleModelSaveList.get(i).setAutoKmDate(prevModel.getAutoKmDate());
                    }
                    if (vehicleModelSaveList.get(i).vehicle != null && vehicleModelSaveList.get(i).vehicle.vehicle_properties != null && vehicleModelSaveList.get(i).vehicle.vehicle_properties.size() > 0) {
                        List<TagValueObject> tagObjectList = new ArrayList<>();
                        for (int i1 = 0; i1 < vehicleModelSaveList.get(i).vehicle.vehicle_properties.size(); i1++) {
                            tagObjectList.add(new TagValueObject(vehicleModelSaveList.get(i).vehicle.vehicle_properties.get(i1).getProperty().getName(), vehicleModelSaveList.get(i).vehicle.vehicle_properties.get(i1).getValue()));
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TagValueObject>>() {
                        }.getType();

                        String json = gson.toJson(tagObjectList, type);
                        vehicleModelSaveList.get(i).setTag_value(json);
                    }
                    // Same download rule as the single save: a non-empty URL starts a download,
                    // otherwise the image is marked "default".
                    if (vehicleModelSaveList.get(i).getVehicleImage() != null && !vehicleModelSaveList.get(i).getVehicleImage().isEmpty()) {
                        // Once any download starts the flag stays true for the rest of the run.
                        isDelayNeeded = true;
                        File vehicleFilePath = new File(AppUtils.getVehicleImageDirectory(), vehicleModelSaveList.get(i).getVehicleUUID() + ".png");
                        vehicleModelSaveList.get(i).setVehicleImageSave(vehicleFilePath.getPath());
                        // The loop index is copied into an effectively final variable so the
                        // listener can reach the right list item after the loop has moved on.
                        int finalI = i;
                        ImageLoader.getInstance().loadImage(vehicleModelSaveList.get(i).getVehicleImage(), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                try {
                                    // A cause mentioning "FileNotFound" gives "default", any other
                                    // failure an empty string, matching the single-vehicle save.
                                    if (failReason.getCause() != null && failReason.getCause().toString().contains("FileNotFound")) {
                                        vehicleModelSaveList.get(finalI).setVehicleImageSave("default");
                                    } else {
                                        vehicleModelSaveList.get(finalI).setVehicleImageSave("");
                                    }
                                    // Rewrites only this item, using the finalI index captured
                                    // when its download started.
                                    vehicleDao.createOrUpdate(vehicleModelSaveList.get(finalI));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                try {
                                    FileOutputStream out = new FileOutputStream(vehicleFilePath);
                                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    out.close();
                                    AppUtils.encryptFile(vehicleFilePath.getPath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });
                    } else {
                        vehicleModelSaveList.get(i).setVehicleImageSave("default");
                    }
                    // The company logo gets the same treatment, saved under the company uuid and
                    // shared by vehicles of that company.
                    if (vehicleModelSaveList.get(i).getCompanyLogo() != null && !vehicleModelSaveList.get(i).getCompanyLogo().isEmpty()) {
                        isDelayNeeded = true;
                        File companyFilePath = new File(AppUtils.getCompanyImageDirectory(), vehicleModelSaveList.get(i).getCompanyUUID() + ".png");
                        vehicleModelSaveList.get(i).setCompanyImageSave(companyFilePath.getPath());
                        int finalI1 = i;
                        ImageLoader.getInstance().loadImage(vehicleModelSaveList.get(i).getCompanyLogo(), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                try {
                                    if (failReason.getCause() != null && failReason.getCause().toString().contains("FileNotFound")) {
                                        vehicleModelSaveList.get(finalI1).setCompanyImageSave("default");
                                    } else {
                                        vehicleModelSaveList.get(finalI1).setCompanyImageSave("");
                                    }
                                    vehicleDao.createOrUpdate(vehicleModelSaveList.get(finalI1));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                try {
                                    FileOutputStream out = new FileOutputStream(companyFilePath);
                                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });
                    } else {
                        vehicleModelSaveList.get(i).setCompanyImageSave("default");
                    }

                    // Each vehicle is written as soon as it is prepared, before its downloads
                    // finish.
                    vehicleDao.createOrUpdate(vehicleModelSaveList.get(i));
                }

                // Drop stored vehicles that are no longer in the received list
                if (!PrefsHelper.prefs.getBoolean("firstActionAfterMigrateKy9", false)) {
                    // Nothing is deleted when either list is null or empty, so an empty received
                    // list never clears the table.
                    if (databaseVms != null && databaseVms.size() > 0 && vehicleModelSaveList != null && vehicleModelSaveList.size() > 0) {
                        for (int i = 0; i < databaseVms.size(); i++) {
                            boolean isExist = false;
                            for (int j = 0; j < vehicleModelSaveList.size(); j++) {
                                // uuids are compared ignoring case, so "ABC" and "abc" count as
                                // the same vehicle.
                                if (vehicleModelSaveList.get(j).getUuid().equalsIgnoreCase(databaseVms.get(i).getUuid())) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                // Example: stored [u1, u2, u3] and received [U1, u3] keep u1 and
                                // u3 and delete u2.
                                vehicleDao.deleteById(databaseVms.get(i).getUuid());
                            }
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
            // The delay is a fixed wait and does not track whether the downloads have finished.
            if (isDelayNeeded) {
                // Give the image downloads a moment before reporting the list
                final Handler handler = new Handler();
                // Created in onPostExecute on the main thread, so the handler posts back to the
                // main looper and the callback still runs there, 1000 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReceive(vehicleModelSaveList);
                    }
                }, 1000);
            } else {
                // With no downloads started, the list is reported at once.
                callback.onReceive(vehicleModelSaveList);
            }
        }
    }

    /**
     * Saves company cars, copying each car's company fields into flat columns and its properties
     * into JSON, then optionally reports the list.
     */
    public static class saveCompaniesCarList extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<CompaniesCar_Save, String> companiesCarDao;
        public List<CompaniesCar_Save> companiesCarList;
        public CompaniesCarListCallback callback;

        /**
         * Without a callback the save happens silently; onPostExecute checks for null.
         */
        public saveCompaniesCarList(List<CompaniesCar_Save> companiesCarList) {
            this.companiesCarList = companiesCarList;
        }


        /**
         * With a callback the same list object, now carrying its filled columns, is handed back
         * after the save.
         */
        public saveCompaniesCarList(List<CompaniesCar_Save> companiesCarList, CompaniesCarListCallback callback) {
            this.companiesCarList = companiesCarList;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                companiesCarDao =
                        databaseHelper.getCompaniesCarDao();
                for (int i = 0; i < companiesCarList.size(); i++) {
                    // Every car must have a non-null company; one without throws, ending the loop
                    // with earlier cars saved and later ones not.
                    companiesCarList.get(i).setCompany_id(companiesCarList.get(i).getCompany().getId());
                    companiesCarList.get(i).setCompany_name(companiesCarList.get(i).getCompany().getName());
                    companiesCarList.get(i).setCompany_img(companiesCarList.get(i).getCompany().getImg());
                    if (companiesCarList.get(i).getVehicle_properties() != null && companiesCarList.get(i).getVehicle_properties().size() > 0) {
                        List<TagValueObject> tagObjectList = new ArrayList<>();
                        for (int i1 = 0; i1 < companiesCarList.get(i).getVehicle_properties().size(); i1++) {
                            // Each property entry is cast to PropertiesResponseObject, so the list
                            // must hold that type; only the property name and its value go into
                            // the JSON pairs.
                            tagObjectList.add(new TagValueObject(((PropertiesResponseObject) companiesCarList.get(i).getVehicle_properties().get(i1)).getProperty().getName(), ((PropertiesResponseObject) companiesCarList.get(i).getVehicle_properties().get(i1)).getValue()));
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TagValueObject>>() {
                        }.getType();

                        String json = gson.toJson(tagObjectList, type);
                        companiesCarList.get(i).setTag_value(json);
                    }
                    // createOrUpdate keys on the car's primary key, so saving a list again updates
                    // the same rows.
                    companiesCarDao.createOrUpdate(companiesCarList.get(i));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the two-argument constructor sets a callback, so tasks built with the
            // one-argument form report nothing.
            if (callback != null) {
                callback.onReceive(companiesCarList);
            }
        }
    }

    /**
     * Creates or updates a single company row, with no callback.
     */
    public static class saveCompanyItem extends AsyncTask<Void, Void, Void> {

        public Orm_Helper databaseHelper = null;
        public Dao<CompanyModel_Save, String> companyDao;
        public CompanyModel_Save companyItem;


        public saveCompanyItem(CompanyModel_Save companyItem) {
            this.companyItem = companyItem;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {

                companyDao =
                        databaseHelper.getCompanyDao();

                // A company with an existing primary key is updated in place; a new one is
                // inserted.
                companyDao.createOrUpdate(companyItem);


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
     * Removes one vehicle row by its uuid, with no callback; the image files written during save
     * are left on disk.
     */
    public static class deleteVehicle extends AsyncTask<Void, Void, Void> {


        public Orm_Helper databaseHelper = null;
        public VehicleModel_Save vehicleModelSave;
        public Dao<VehicleModel_Save, String> vehicleDao;

        public deleteVehicle(VehicleModel_Save vehicleModelSave) {
            this.vehicleModelSave = vehicleModelSave;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                vehicleDao =
                        databaseHelper.getVehicleDao();

                // Only the uuid of the passed model is used; an unknown uuid deletes nothing.
                vehicleDao.deleteById(vehicleModelSave.getUuid());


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
     * Removes every vehicle row belonging to the given user, with no callback.
     */
    public static class deleteAllVehicle extends AsyncTask<Void, Void, Void> {


        public Orm_Helper databaseHelper = null;
        public String userId;
        public Dao<VehicleModel_Save, String> vehicleDao;

        public deleteAllVehicle(String userId) {
            this.userId = userId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }

            try {

                vehicleDao =
                        databaseHelper.getVehicleDao();

                DeleteBuilder deleteBuilder = vehicleDao.deleteBuilder();

                // The filter uses the given userId rather than the preference value, so any user's
                // vehicles can be cleared; rows of other users stay.
                deleteBuilder.where().eq("user_id", userId);

                // The builder's delete runs the filtered delete straight away; the prepared delete
                // that follows uses the same where clause.
                deleteBuilder.delete();

                PreparedDelete preparedDelete = deleteBuilder.prepare();

                vehicleDao.delete(preparedDelete);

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
