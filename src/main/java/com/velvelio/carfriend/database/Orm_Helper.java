/*
 * Defines the app's SQLite database through ORMLite. On a first install it creates tables for
 * thirteen model classes, it migrates older schema versions step by step, and it caches one Dao
 * per model. onUpgrade runs, in ascending order, every migration block whose threshold is above
 * oldVersion, then calls onCreate so that any table still missing is created. Each Dao getter
 * builds its Dao on the first call and reuses it until close() clears all the cached fields.
 * KilometerDatabaseHandler obtains this helper through OpenHelperManager and uses only the
 * kilometer Dao.
 */
package com.velvelio.carfriend.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;

import java.sql.SQLException;

public class Orm_Helper extends OrmLiteSqliteOpenHelper {

    /**
     * This is the file name SQLiteOpenHelper opens. Changing it makes the app open a different,
     * empty database file.
     */
    public static final String DATABASE_NAME = "DATABASE.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, passing the stored
     * version as oldVersion. Each schema change needs a new block that tests oldVersion against
     * the new number.
     */
    public static final int DATABASE_VERSION = 23;

    /**
     * These cached Daos are null until their getter first runs, and close() sets them back to
     * null.
     */
    public Dao<VehicleModel_Save, String> vehicleDao;
    public Dao<AddressModel_Save, String> addressDao;
    public Dao<UserModel_Save, String> userDao;
    public Dao<DynamicModel_Save, String> dynamicDao;
    public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;
    public Dao<CompanyModel_Save, String> companyDao;
    public Dao<CompaniesCar_Save, String> companiesCarDao;
    public Dao<ReminderModel_Save, String> reminderDao;
    /**
     * VioInquiryItem and PaymentModel_Save are keyed by Integer; the other eleven models are keyed
     * by String.
     */
    public Dao<VioInquiryItem, Integer> vioDao;
    public Dao<PaymentModel_Save, Integer> paymentDao;
    public Dao<FactorModel_Save, String> factorDao;
    public Dao<KilometerModel_Save, String> kmDao;
    public Dao<VendorModel_Save, String> vendorDao;

    public Orm_Helper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {

            // createTableIfNotExists has no effect on a table that already exists. onUpgrade
            // relies on this when it calls onCreate after migrating.
            TableUtils.createTableIfNotExists(connectionSource, AddressModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, VehicleModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, UserModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, DynamicModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, DynamicDetailModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, CompanyModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, CompaniesCar_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, ReminderModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, VioInquiryItem.class);
            TableUtils.createTableIfNotExists(connectionSource, PaymentModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, FactorModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, KilometerModel_Save.class);
            TableUtils.createTableIfNotExists(connectionSource, VendorModel_Save.class);

        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so the exception is wrapped and
            // rethrown. A table that fails to be created then makes the database open fail instead
            // of leaving a partial schema unnoticed.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // These are independent ifs, not else-ifs, so upgrades accumulate. A device at version
            // 10 runs every block from 11 through 23 in order, while one at 20 runs only the 21,
            // 22 and 23 blocks.
            if (oldVersion < 11){
                // In SQLite, ADD COLUMN with no type gives the column no declared type, so it
                // stores whatever value it is given. Existing rows get NULL in the new column.
                database.execSQL("ALTER TABLE violation ADD COLUMN vehicleId");
            }

            if (oldVersion < 12){
                database.execSQL("ALTER TABLE Vehicle ADD COLUMN isPined");
                database.execSQL("ALTER TABLE Vehicle ADD COLUMN pinedLat");
                database.execSQL("ALTER TABLE Vehicle ADD COLUMN pinedLong");
                database.execSQL("ALTER TABLE Vehicle ADD COLUMN pinedText");
            }

            if (oldVersion < 13){
                // Devices older than 13 have no kilometer table, so it is created here. The
                // onCreate call at the end would also create it.
                TableUtils.createTableIfNotExists(connectionSource, KilometerModel_Save.class);
                database.execSQL("ALTER TABLE Factor ADD COLUMN totalNote");
                database.execSQL("ALTER TABLE Factor ADD COLUMN attachImage");
                database.execSQL("ALTER TABLE Vehicle ADD COLUMN autoKm");
                database.execSQL("ALTER TABLE Vehicle ADD COLUMN autoKmDate");
            }

            if (oldVersion < 14){
                database.execSQL("ALTER TABLE Reminder ADD COLUMN remindStartKilometer");
                database.execSQL("ALTER TABLE Reminder ADD COLUMN monthlyPeriodicTime");
                database.execSQL("ALTER TABLE Reminder ADD COLUMN isPinned");
                database.execSQL("ALTER TABLE Reminder ADD COLUMN important");
            }

            if (oldVersion < 15){
                // CompaniesCar gains two columns here, and VendorModel_Save's table is created for
                // devices coming from before 15.
                TableUtils.createTableIfNotExists(connectionSource, VendorModel_Save.class);
                database.execSQL("ALTER TABLE CompaniesCar ADD COLUMN average_fee_bazaar");
                database.execSQL("ALTER TABLE CompaniesCar ADD COLUMN average_fee_company");
            }

            if (oldVersion < 16){
                // This repeats the version-15 creation. Because of IfNotExists, the second call
                // has no effect when both blocks run.
                TableUtils.createTableIfNotExists(connectionSource, VendorModel_Save.class);
                database.execSQL("ALTER TABLE Reminder ADD COLUMN periodicLastDone");
            }

            if (oldVersion < 17){
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN is_fav");
            }

            if (oldVersion < 18){
                //Dynamic
                database.execSQL("ALTER TABLE Dynamic ADD COLUMN previewType");
                database.execSQL("ALTER TABLE Dynamic ADD COLUMN grayImage");
                database.execSQL("ALTER TABLE Dynamic ADD COLUMN forceUpdateDate");

                //DynamicDetail
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN convertToHTML");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN viewType");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN grayImage");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN postType");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN canShare");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN textDirection");
            }

            if (oldVersion < 19){
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN DeliveryConditions");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN Guarantee");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN Author");
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN WEB_URL");
            }

            if (oldVersion < 20){
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN AutoLink");
            }

            if (oldVersion < 21){
                database.execSQL("ALTER TABLE violation ADD COLUMN dateTime");
            }

            if (oldVersion < 22){
                database.execSQL("ALTER TABLE DynamicDetail ADD COLUMN DeliveryStatement");
            }

            if (oldVersion < 23){
                // The newest block matches DATABASE_VERSION. A new version's migration goes after
                // it, so that it runs last.
                database.execSQL("ALTER TABLE Dynamic ADD COLUMN Help");
            }

            // After migration this makes sure every model table exists, covering any table that no
            // block creates. Tables that already exist are left as they are.
            onCreate(database, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failed statement stops the remaining blocks. SQLiteOpenHelper runs onUpgrade
            // inside a transaction, so the stored version stays at oldVersion and the next open
            // tries the whole upgrade again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        // The caches are cleared after the connection closes, so a later getter asks ORMLite for a
        // Dao again instead of reusing one from before the close.
        super.close();

        vehicleDao = null;
        addressDao = null;
        userDao = null;
        dynamicDao = null;
        dynamicDetailDao = null;
        companyDao = null;
        companiesCarDao = null;
        reminderDao = null;
        vioDao = null;
        paymentDao = null;
        factorDao = null;
        kmDao = null;
        vendorDao = null;
    }

    /**
     * Every getter below follows this lazy pattern: getDao builds the Dao on the first call, and
     * the field returns it on later calls until close() resets it.
     */
    public Dao<VehicleModel_Save, String> getVehicleDao() throws SQLException {
        if (vehicleDao == null) {
            vehicleDao = getDao(VehicleModel_Save.class);
        }
        return vehicleDao;
    }

    public Dao<AddressModel_Save, String> getAddressDao() throws SQLException {
        if (addressDao == null) {
            addressDao = getDao(AddressModel_Save.class);
        }
        return addressDao;
    }

    public Dao<UserModel_Save, String> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserModel_Save.class);
        }
        return userDao;
    }

    public Dao<DynamicModel_Save, String> getDynamicDao() throws SQLException {
        if (dynamicDao == null) {
            dynamicDao = getDao(DynamicModel_Save.class);
        }
        return dynamicDao;
    }

    public Dao<DynamicDetailModel_Save, String> getDynamicDetailDao() throws SQLException {
        if (dynamicDetailDao == null) {
            dynamicDetailDao = getDao(DynamicDetailModel_Save.class);
        }
        return dynamicDetailDao;
    }

    public Dao<CompanyModel_Save, String> getCompanyDao() throws SQLException {
        if (companyDao == null) {
            companyDao = getDao(CompanyModel_Save.class);
        }
        return companyDao;
    }

    public Dao<CompaniesCar_Save, String> getCompaniesCarDao() throws SQLException {
        if (companiesCarDao == null) {
            companiesCarDao = getDao(CompaniesCar_Save.class);
        }
        return companiesCarDao;
    }

    public Dao<ReminderModel_Save, String> getReminderDao() throws SQLException {
        if (reminderDao == null) {
            reminderDao = getDao(ReminderModel_Save.class);
        }
        return reminderDao;
    }

    /**
     * Its name differs from both the field and the model class, but it is the accessor for the
     * VioInquiryItem Dao keyed by Integer.
     */
    public Dao<VioInquiryItem, Integer> getViolationDao() throws SQLException {
        if (vioDao == null) {
            vioDao = getDao(VioInquiryItem.class);
        }
        return vioDao;
    }

    public Dao<PaymentModel_Save, Integer> getPaymentDao() throws SQLException {
        if (paymentDao == null) {
            paymentDao = getDao(PaymentModel_Save.class);
        }
        return paymentDao;
    }

    public Dao<FactorModel_Save, String> getFactorDao() throws SQLException {
        if (factorDao == null) {
            factorDao = getDao(FactorModel_Save.class);
        }
        return factorDao;
    }

    /**
     * Every task in KilometerDatabaseHandler calls this, so after the first call they all share
     * one cached Dao until close().
     */
    public Dao<KilometerModel_Save, String> getKilometerDao() throws SQLException {
        if (kmDao == null) {
            kmDao = getDao(KilometerModel_Save.class);
        }
        return kmDao;
    }

    /**
     * VendorModel_Save's table can come from either onCreate or the version-15 and version-16
     * migrations, so this Dao finds the table whichever path created it.
     */
    public Dao<VendorModel_Save, String> getVendorDao() throws SQLException {
        if (vendorDao == null) {
            vendorDao = getDao(VendorModel_Save.class);
        }
        return vendorDao;
    }
}
