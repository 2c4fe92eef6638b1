/*
 * Converts vehicle data held in the older local stores into the ORMLite models used by the rest of
 * the app. For each car profile, syncPrevVehicle.doInBackground turns its invoices into factor
 * rows and its service items into reminders. If the car matches a vehicle already in vehicleList,
 * those rows are saved straight away under that vehicle's uuid. Otherwise a catalog car is looked
 * up and the new vehicle, its factors and its reminders are collected into lists. After the cars,
 * every paid fine is saved as a payment, and onPostExecute hands the four collected lists to the
 * four callbacks. The static reminder builders append to the caller's per-car list, and the custom
 * ones take their post id from a counter in PrefsHelper that is read and then incremented.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;
import android.text.format.DateUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.InvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.RemindersListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;

import app.data.PaidFineRepository;
import app.prefs.PrefsHelper;
import app.carinfo.CarInfo;
import app.carinfo.CarInfoStore;
import app.carinfo.ProfileListItem;
import app.invoice.FactorLineItem;
import app.invoice.Invoice;
import app.invoice.InvoiceItemStore;
import app.invoice.InvoiceStore;
import app.odometer.OdometerStore;
import app.profile2.CarProfile;
import app.service.schedule.ReminderInfo;
import app.service.schedule.ServiceScheduler;
import app.db.vehicle.VehicleManual;
import app.db.vehicle.VehicleManualRepository;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Only a holder for the migration task and the two static reminder builders; it keeps no state of
 * its own.
 */
public class syncPrevDatabase {

    /**
     * The constructor only stores the inputs; the helper, the DAOs and all result lists are filled
     * during doInBackground.
     */
    public static class syncPrevVehicle extends AsyncTask<Void, Void, Void> {

        /**
         * Acquired lazily at the start of doInBackground when still null, so a caller may set it
         * beforehand.
         */
        public Orm_Helper databaseHelper = null;
        /**
         * Vehicles the app already knows; a car counts as matched when an entry's getId equals the
         * car's getKyId.
         */
        public List<VehicleModel_Save> vehicleList;
        public VehicleListCallback vehicleCallback;
        public FactorsListCallback factorCallback;
        public RemindersListCallback reminderCallback;
        public ReminderListCallback activeReminderCallback;
        /**
         * One vehicle for each car that had no match in vehicleList and for which a catalog car
         * was found; delivered to vehicleCallback.
         */
        public List<VehicleModel_Save> vehicleListNotSaveOnServer = new ArrayList<>();
        /**
         * Holds one inner list per unmatched vehicle, but only when that vehicle has factors, so
         * positions line up with vehicleListNotSaveOnServer only if every such vehicle has at
         * least one factor.
         */
        public List<List<FactorModel_Save>> factorList = new ArrayList<>();
        public List<List<ReminderModel_Save>> reminderList = new ArrayList<>();
        /**
         * Filled only from the save callbacks of date reminders belonging to matched vehicles, and
         * only with reminders whose is_active flag is set.
         */
        public List<ReminderModel_Save> activeReminderList = new ArrayList<>();
        /**
         * Source of the service categories; when it is null or its extra_data is empty, every item
         * and reminder is treated as custom.
         */
        public InvoiceResponseObject invoiceResponseObject;
        /**
         * Overwritten for each unmatched car, so after the run it holds the catalog car of the
         * last vehicle that was resolved.
         */
        public CompaniesCar_Save companiesCar;
        public Dao<VehicleModel_Save, String> vehicleDao;
        public Dao<CompaniesCar_Save, String> companiesCarDao;

        /**
         * The last callback, reminderCallback2, receives activeReminderList; the other three
         * receive the lists that match their names.
         */
        public syncPrevVehicle(List<VehicleModel_Save> vehicleList, InvoiceResponseObject invoiceResponseObject,
                               VehicleListCallback vehicleCallback, FactorsListCallback factorCallback, RemindersListCallback reminderCallback, ReminderListCallback reminderCallback2) {
            this.vehicleList = vehicleList;
            this.vehicleCallback = vehicleCallback;
            this.factorCallback = factorCallback;
            this.invoiceResponseObject = invoiceResponseObject;
            this.reminderCallback = reminderCallback;
            this.activeReminderCallback = reminderCallback2;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on the AsyncTask worker thread, so all database and store reads below stay off
            // the main thread.
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                vehicleDao = databaseHelper.getVehicleDao();

                // Both lists are indexed by the same i, so the profile at position i must belong
                // to the car at position i, and profileListItems must be at least as long as
                // carInfos.
                List<ProfileListItem> profileListItems = CarInfoStore.getInstance().getProfileItems();
                List<CarInfo> carInfos = CarInfoStore.getInstance().getCarInfos();
                // With no cars, the loop is skipped and control goes straight to the paid-fine
                // conversion; the lists are reset here so each run starts empty.
                if (carInfos.size() > 0) {
                    factorList = new ArrayList<>();
                    reminderList = new ArrayList<>();
                    activeReminderList = new ArrayList<>();
                    // Built once before the first car so that reminder matching has categories
                    // even for a car without invoices; the item loop below may replace it with an
                    // equal rebuilt list.
                    List<NameIdResponseObject> listOfKineticCategory = buildCategoryList();
                    for (int i = 0; i < carInfos.size(); i++) {
                        List<FactorModel_Save> factorModel_saves = new ArrayList<>();
                        List<ReminderModel_Save> reminderModel_saves = new ArrayList<>();
                        // Invoices are fetched by the profile id at the same index as the current
                        // car.
                        List<Invoice> invoices = InvoiceStore.getInstance().getInvoices(profileListItems.get(i).getId());
                        for (int l = 0; l < invoices.size(); l++) {
                            List<FactorLineItem> invoices2 = InvoiceItemStore.getInstance().getItems(invoices.get(l).getId());
                            // Joins every item name of the invoice with an Arabic comma and a
                            // space, for example items Oil and Filter give "Oil، Filter"; each row
                            // of that invoice carries this same title.
                            StringBuilder factorTitle = new StringBuilder("");
                            for (int t = 0; t < invoices2.size(); t++) {
                                factorTitle.append(invoices2.get(t).getName());
                                if (t != invoices2.size() - 1)
                                    factorTitle.append("، ");
                            }
                            Random random = new Random();
                            // A random number from 10000 to 19999 that every row from this invoice
                            // shares; it is not checked against the ids drawn for earlier
                            // invoices.
                            int factorId = random.nextInt(10000) + 10000;
                            // One factor row for each line item; an invoice with no items produces
                            // no rows.
                            for (int t = 0; t < invoices2.size(); t++) {
                                FactorModel_Save factorModel_save = new FactorModel_Save();
                                // The invoice's day number is turned into the stored date by
                                // ToastUtils.toRemindDate.
                                factorModel_save.setDate(ToastUtils.toRemindDate(invoices.get(l).getDateJdn()));
                                if (invoices.get(l).isCostSet()) {
                                    // the invoice total is split over its items, the remainder goes to the first item
                                    long totalAmount = invoices.get(l).getCostSum();
                                    // For a total of 1000 over 3 items the remainder is 1, so the
                                    // first row gets 999/3+1 = 334 and the others 333 each, which
                                    // adds back to 1000.
                                    long remainder = totalAmount % invoices2.size();
                                    if (remainder != 0) {
                                        if (t == 0) {
                                            factorModel_save.setAmount((totalAmount - remainder) / invoices2.size() + remainder);
                                        } else {
                                            factorModel_save.setAmount((totalAmount - remainder) / invoices2.size());
                                        }
                                    } else {
                                        // The even case: for example 900 over 3 items gives 300 to
                                        // every row.
                                        factorModel_save.setAmount(invoices.get(l).getCostSum() / invoices2.size());
                                    }
                                } else if (invoices2.get(t).getPrice() != -1) {
                                    // Without an invoice total, each item keeps its own price; a
                                    // price of -1 marks an item without a price, and that row is
                                    // stored as 0.
                                    factorModel_save.setAmount(invoices2.get(t).getPrice());
                                } else {
                                    factorModel_save.setAmount(0L);
                                }
                                // A null or empty invoice note leaves totalNote at the model's
                                // default.
                                if (invoices.get(l).getNote() != null && !invoices.get(l).getNote().isEmpty()) {
                                    factorModel_save.setTotalNote(invoices.get(l).getNote());
                                }
                                factorModel_save.setRowState("normal");
                                factorModel_save.setVehicleTitle(carInfos.get(i).getProfileAlias());
                                // This timestamp is also part of the row id built below.
                                factorModel_save.setAddedTime(System.currentTimeMillis());
                                // Trimmed so that surrounding spaces do not stop a
                                // case-insensitive match with a category or with an earlier row.
                                String itemTitle = invoices2.get(t).getName().trim();
                                if (invoiceResponseObject != null && invoiceResponseObject.extra_data != null
                                        && invoiceResponseObject.extra_data.size() > 0) {
                                    // Rebuilt for every item from the same invoiceResponseObject,
                                    // so each call returns the same names and uuids.
                                    List<NameIdResponseObject> categories = buildCategoryList();
                                    boolean isFound = false;
                                    for (int g = 0; g < categories.size(); g++) {
                                        // The first category whose name equals the item title,
                                        // ignoring case, wins; parents come before their own subs
                                        // in the flattened list.
                                        if (categories.get(g).getName().equalsIgnoreCase(itemTitle)) {
                                            factorModel_save.setPost_id(categories.get(g).getUuid());
                                            factorModel_save.setTitle(categories.get(g).getName());
                                            isFound = true;
                                            break;
                                        }
                                    }
                                    if (!isFound) {
                                        // factorModel_saves spans every invoice of this car, so
                                        // repeated custom titles for the same car reuse the post
                                        // id of their first occurrence.
                                        for (int k = 0; k < factorModel_saves.size(); k++) {
                                            if (factorModel_saves.get(k).getTitle().equalsIgnoreCase(itemTitle)) {
                                                factorModel_save.setPost_id(factorModel_saves.get(k).getPost_id());
                                                factorModel_save.setTitle(factorModel_saves.get(k).getTitle());
                                                isFound = true;
                                                break;
                                            }
                                        }
                                        if (!isFound) {
                                            // A custom post id from 10000 to 10999, stored as
                                            // text.
                                            factorModel_save.setPost_id(String.valueOf(random.nextInt(1000) + 10000));
                                            factorModel_save.setTitle(itemTitle);
                                        }
                                    }
                                    // The category list is kept for the reminder matching further
                                    // down. It is built before the first car and refreshed here
                                    // while items are being processed.
                                    listOfKineticCategory = categories;
                                } else {
                                    // With no categories there is no reuse by title either, so
                                    // each item gets its own random post id.
                                    factorModel_save.setPost_id(String.valueOf(random.nextInt(1000) + 10000));
                                    factorModel_save.setTitle(itemTitle);
                                }
                                // The id is built as title_postId_addedTime, for example Oil_10234
                                // followed by the millisecond timestamp.
                                factorModel_save.setId(factorModel_save.getTitle() + "_" + factorModel_save.getPost_id() + "_" + factorModel_save.getAddedTime());
                                // A negative odometer reading is stored as kilometer 0.
                                if (invoices.get(l).getOdometer() >= 0) {
                                    factorModel_save.setKilometer((long) invoices.get(l).getOdometer());
                                } else {
                                    factorModel_save.setKilometer(0L);
                                }
                                // Every migrated factor row is marked custom, including rows whose
                                // title matched a category.
                                factorModel_save.setCustom(true);
                                factorModel_save.setNote(invoices2.get(t).getNote());
                                factorModel_save.setFactorTitle(factorTitle.toString());
                                factorModel_save.setFactorId(String.valueOf(factorId));
                                factorModel_saves.add(factorModel_save);
                            }
                        }
                        // Reminder conversion has its own try, so an exception here ends only this
                        // car's remaining reminders while the vehicle and its factors are still
                        // handled.
                        try {
                            List<ReminderInfo> reminderInfo = ServiceScheduler.getInstance().getServiceItems(profileListItems.get(i).getId());
                            for (int h = 0; h < reminderInfo.size(); h++) {
                                boolean isGet = false;
                                if (invoiceResponseObject != null)
                                    if (invoiceResponseObject.extra_data != null)
                                        if (invoiceResponseObject.extra_data.size() > 0) {
                                            // Matching compares the service item title with the
                                            // category names, ignoring case, and runs only when
                                            // categories were supplied.
                                            for (int g = 0; g < listOfKineticCategory.size(); g++) {
                                                if (listOfKineticCategory.get(g).getName().equalsIgnoreCase(reminderInfo.get(h).title)) {
                                                    // Builds a category-linked reminder and adds it to
                                                    // this car's reminderModel_saves; i and h pick the
                                                    // car and the service item.
                                                    addPrevReminderToListProcess(carInfos, listOfKineticCategory.get(g).getName(), listOfKineticCategory.get(g).getUuid(),
                                                            i, reminderModel_saves, reminderInfo, h);
                                                    isGet = true;
                                                    break;
                                                }
                                            }
                                        }
                                if (!isGet) {
                                    // The counter is read, used as the post id and then stored one
                                    // higher: a stored 5 gives a reminder with post id 5 and
                                    // leaves 6.
                                    int idCustom = PrefsHelper.getLastCustomNotifId();
                                    addCustomPrevReminderToListProcess(carInfos, reminderInfo.get(h).title, idCustom, i, reminderModel_saves, reminderInfo, h);
                                    PrefsHelper.setLastCustomNotifId(idCustom + 1);
                                }
                            }
                        } catch (Exception q) {
                            q.printStackTrace();
                        }

                        VehicleModel_Save vehicleModel_save = new VehicleModel_Save();
                        vehicleModel_save.setUser_id(PrefsHelper.getUserUuid());
                        vehicleModel_save.setUpdate_time(System.currentTimeMillis());

                        // Looked up before matching, but only the unmatched branch uses it.
                        int mapByModelId = VehicleManualRepository.getInstance().getKyCarIdByIdentifier(carInfos.get(i).getId());
                        boolean isSavedVehicle = false;
                        int vehicleSize = vehicleList.size();
                        for (int u = 0; u < vehicleSize; u++) {
                            // Only the first vehicle with the same id is used; the break at the
                            // end of this block stops the search.
                            if (vehicleList.get(u).getId().equals(carInfos.get(i).getKyId())) {
                                isSavedVehicle = true;
                                if (factorModel_saves.size() > 0) {
                                    // For a matched vehicle, factors are saved directly under its
                                    // uuid and are never added to factorList.
                                    new FactorDatabaseHandler.saveFactors(factorModel_saves, vehicleList.get(u).getUuid()).execute();
                                }
                                try {
                                    if (reminderModel_saves.size() > 0) {
                                        for (int p = 0; p < reminderModel_saves.size(); p++) {
                                            // Ids are built from the vehicle uuid, the post id, D
                                            // for date or K for kilometer, and _custom for custom
                                            // ones; for example uuid u1, post id 7, custom date
                                            // gives u1_7D_custom.
                                            if (reminderModel_saves.get(p).getRemindType().equalsIgnoreCase("date")) {
                                                if (reminderModel_saves.get(p).isCustom) {
                                                    reminderModel_saves.get(p).setId(vehicleList.get(u).getUuid() + "_" + reminderModel_saves.get(p).getPost_id() + "D_custom");
                                                } else {
                                                    reminderModel_saves.get(p).setId(vehicleList.get(u).getUuid() + "_" + reminderModel_saves.get(p).getPost_id() + "D");
                                                }
                                                // Each active date reminder is added to
                                                // activeReminderList from its save callback.
                                                new ReminderDatabaseHandler.saveReminders(reminderModel_saves.get(p), vehicleList.get(u).getUuid(), new ReminderCallback() {
                                                    @Override
                                                    public void onReceive(ReminderModel_Save data) {
                                                        if (data.getIs_active())
                                                            activeReminderList.add(data);
                                                    }
                                                }).execute();
                                            } else {
                                                if (reminderModel_saves.get(p).isCustom) {
                                                    reminderModel_saves.get(p).setId(vehicleList.get(u).getUuid() + "_" + reminderModel_saves.get(p).getPost_id() + "K_custom");
                                                } else {
                                                    reminderModel_saves.get(p).setId(vehicleList.get(u).getUuid() + "_" + reminderModel_saves.get(p).getPost_id() + "K");
                                                }
                                                // Kilometer reminders are saved with a callback that
                                                // discards the result.
                                                new ReminderDatabaseHandler.saveReminders(reminderModel_saves.get(p), vehicleList.get(u).getUuid(), new ReminderCallback() {
                                                    @Override
                                                    public void onReceive(ReminderModel_Save data) {
                                                    }
                                                }).execute();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                        // An unmatched car needs a catalog car before it can become a vehicle.
                        if (!isSavedVehicle) {
                            List<CompaniesCar_Save> companiesCar_save2 = new ArrayList<>();
                            companiesCarDao = databaseHelper.getCompaniesCarDao();
                            // A nonzero mapping id is looked up by catalog id; otherwise the
                            // manual's new name is used, or the profile alias when there is no
                            // manual or no new name.
                            if (mapByModelId != 0) {
                                QueryBuilder<CompaniesCar_Save, String> queryBuilder2 = companiesCarDao.queryBuilder();
                                queryBuilder2.where().eq("id", mapByModelId);
                                companiesCar_save2 = companiesCarDao.query(queryBuilder2.prepare());
                            } else {
                                VehicleManual vehicleManual = VehicleManualRepository.getInstance().getManualByIdentifier(carInfos.get(i).getId());
                                if (vehicleManual != null && vehicleManual.getNewName() != null) {
                                    QueryBuilder<CompaniesCar_Save, String> queryBuilder2 = companiesCarDao.queryBuilder();
                                    // like() gets the name as it is, with no wildcards added, so
                                    // only a name that equals the pattern matches.
                                    queryBuilder2.where().like("name", vehicleManual.getNewName());
                                    companiesCar_save2 = companiesCarDao.query(queryBuilder2.prepare());
                                } else {
                                    QueryBuilder<CompaniesCar_Save, String> queryBuilder2 = companiesCarDao.queryBuilder();
                                    queryBuilder2.where().like("name", carInfos.get(i).getProfileAlias());
                                    companiesCar_save2 = companiesCarDao.query(queryBuilder2.prepare());
                                }

                                // Only the name-lookup branch falls back to the one catalog entry
                                // with this fixed id; an id lookup that finds nothing gets no
                                // fallback.
                                if (companiesCar_save2 == null || (companiesCar_save2 != null && companiesCar_save2.size() <= 0)) {
                                    CompaniesCar_Save companiesCar_save3 = companiesCarDao.queryForId("dcc0857b-5750-496b-87f9-bcb470f2fd97");
                                    if (companiesCar_save3 != null) {
                                        companiesCar_save2.add(companiesCar_save3);
                                    }
                                }
                            }

                            if (companiesCar_save2 != null && companiesCar_save2.size() > 0) {
                                companiesCar = companiesCar_save2.get(0);
                            } else {
                                // Without a catalog car, this car's vehicle, factors and reminders
                                // are dropped and the loop goes on to the next car.
                                continue;
                            }

                            try {
                                vehicleModel_save.setVehicleId(companiesCar.getId());
                                vehicleModel_save.setVehicleUUID(companiesCar.getUuid());

                                vehicleModel_save.setVehicleTitle(companiesCar.getName());
                                vehicleModel_save.setCompanyId(companiesCar.getCompany_id());
                                vehicleModel_save.setCompanyUUID(companiesCar.getCompany_uuid());
                                vehicleModel_save.setCompanyTitle(companiesCar.getCompany_name());

                                vehicleModel_save.setName(carInfos.get(i).getProfileAlias());
                                vehicleModel_save.setDigital_code(carInfos.get(i).getGovahiNo());
                                vehicleModel_save.setVin(carInfos.get(i).getBarcode());
                                // The highest recorded odometer of the profile is stored as text,
                                // and only when it is positive.
                                int odometer = OdometerStore.getInstance().getMaxOdometer(profileListItems.get(i).getId());
                                if (odometer > 0) {
                                    vehicleModel_save.setKilometer(String.valueOf(odometer));
                                }
                                // The number from getDistEstPos is written as two digits: 12 stays
                                // "12" while 7 becomes "07", between the other plate parts.
                                if (carInfos.get(i).getDistEstPos() / 10 > 0) {
                                    vehicleModel_save.setPlaque(carInfos.get(i).getPelak55() + "" + carInfos.get(i).getDistEstPos() + "" + carInfos.get(i).getPelakAlefba() + "" + carInfos.get(i).getVin());
                                } else {
                                    vehicleModel_save.setPlaque(carInfos.get(i).getPelak55() + "0" + carInfos.get(i).getDistEstPos() + "" + carInfos.get(i).getPelakAlefba() + "" + carInfos.get(i).getVin());
                                }

                                // Empty factor or reminder lists are never added, so factorList
                                // and reminderList hold only cars with content.
                                if (factorModel_saves.size() > 0) {
                                    factorList.add(factorModel_saves);
                                }

                                vehicleListNotSaveOnServer.add(vehicleModel_save);
                                if (reminderModel_saves.size() > 0) {
                                    reminderList.add(reminderModel_saves);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Paid fines are converted whether or not any car exists, each one saved on its
                // own with a callback that discards the result.
                List<CarProfile> carProfileList = PaidFineRepository.getInstance().getPaidFines();
                for (int i = 0; i < carProfileList.size(); i++) {
                    PaymentModel_Save paymentModel_save = new PaymentModel_Save();
                    paymentModel_save.setId(carProfileList.get(i).getId());
                    paymentModel_save.setReference(carProfileList.get(i).getReference());
                    paymentModel_save.setTrackingCode(carProfileList.get(i).getTrackingCode());
                    paymentModel_save.setTimeMillis(carProfileList.get(i).getTimeMillis());
                    paymentModel_save.setPaid(carProfileList.get(i).isPaid());
                    paymentModel_save.setToken(carProfileList.get(i).getToken());
                    paymentModel_save.setInvoiceNumber(carProfileList.get(i).getInvoiceNumber());
                    paymentModel_save.setGateway(carProfileList.get(i).getGateway());
                    paymentModel_save.setSerial(carProfileList.get(i).getSerial());
                    paymentModel_save.setPaymentId(carProfileList.get(i).getPaymentId());
                    paymentModel_save.setBillId(carProfileList.get(i).getBillId());
                    // A paid fine carries its barcode in the vin field.
                    paymentModel_save.setBarcode(carProfileList.get(i).getVin());
                    paymentModel_save.setAmount(carProfileList.get(i).getAmount());
                    new PaymentDatabaseHandler.savePayment(paymentModel_save, new PaymentCallback() {
                        @Override
                        public void onReceive(PaymentModel_Save data) {

                        }
                    }).execute();
                }

            } catch (Exception v) {
                // An exception in the outer try skips the remaining work, including the payments,
                // and the lists keep whatever was gathered so far.
                v.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // AsyncTask runs this on the main thread after doInBackground returns; all four
            // callbacks must be non-null, and they are called in this fixed order.
            vehicleCallback.onReceive(vehicleListNotSaveOnServer);
            factorCallback.onReceive(factorList);
            reminderCallback.onReceive(reminderList);
            activeReminderCallback.onReceive(activeReminderList);
        }

        /**
         * Flattens the categories: each top-level entry is added as a new object marked as a
         * parent, and its subs follow it, each marked as a child.
         */
        private List<NameIdResponseObject> buildCategoryList() {
            List<NameIdResponseObject> categories = new ArrayList<>();
            // Returns an empty list when there is no response or no extra_data, so callers can
            // loop over the result without null checks.
            if (invoiceResponseObject == null || invoiceResponseObject.extra_data == null)
                return categories;
            for (int g = 0; g < invoiceResponseObject.extra_data.size(); g++) {
                NameIdResponseObject object = new NameIdResponseObject();
                object.setUuid(invoiceResponseObject.extra_data.get(g).getUuid());
                object.setName(invoiceResponseObject.extra_data.get(g).getName());
                object.setChild(false);
                categories.add(object);
                // Each sub is cast to NameIdResponseObject, so getSubs() must hold only that type.
                for (int s = 0; s < invoiceResponseObject.extra_data.get(g).getSubs().size(); s++) {
                    ((NameIdResponseObject) invoiceResponseObject.extra_data.get(g).getSubs().get(s)).setChild(true);
                    categories.add((NameIdResponseObject) invoiceResponseObject.extra_data.get(g).getSubs().get(s));
                }
            }
            return categories;
        }
    }

    /**
     * Looks up the category by uuid through DynamicDatabaseHandler; if it is found, a reminder
     * with the category's id as post id is added to reminderModel_saves, and if it is not found, a
     * custom reminder is added instead. i indexes carInfos and h indexes reminderInfo.
     */
    public static void addPrevReminderToListProcess(List<CarInfo> carInfos, String name, String uuid, int i, List<ReminderModel_Save> reminderModel_saves, List<ReminderInfo> reminderInfo, int h) {
        // A changingAtDist of 0 means a time-based reminder that repeats monthly. Any other value means
        // a reminder based on distance.
        if (reminderInfo.get(h).changingAtDist == 0) {
            new DynamicDatabaseHandler.getCategoriesFromUUID(new DynamicCallback() {
                @Override
                public void onReceive(DynamicModel_Save data) {
                    // A null result means no category exists for the uuid, and the else branch
                    // builds a custom reminder with a counter id instead.
                    if (data != null) {
                        Integer post_id = data.getId();
                        ReminderModel_Save reminderModel_save = new ReminderModel_Save();
                        reminderModel_save.setTitle(name);
                        reminderModel_save.setPost_id(post_id);
                        reminderModel_save.setContent("");
                        reminderModel_save.setMonthlyPeriodicEnable(true);
                        reminderModel_save.setWeeklyPeriodicEnable(false);
                        reminderModel_save.setRemindType("date");
                        reminderModel_save.setNotifType("remind");
                        reminderModel_save.setPreRemind(0L);

                        reminderModel_save.setVehicleTitle(carInfos.get(i).profileAlias);
                        reminderModel_save.setCustom(false);
                        reminderModel_save.setPinned(reminderInfo.get(h).pinned);
                        reminderModel_save.setImportant(reminderInfo.get(h).important);
                        // A state of 1 gives an inactive reminder; any other state gives an active
                        // one.
                        reminderModel_save.setIs_active(reminderInfo.get(h).state != 1);
                        reminderModel_save.setIs_done(false);
                        reminderModel_save.setRemindTimeSet(false);
                        reminderModel_save.setAddedTime(System.currentTimeMillis());
                        reminderModel_save.setMonthlyPeriodicDate("");

                        // changePos picks an entry from the time cycle resource array. An index
                        // outside that array throws here, inside the callback.
                        int cycleTime = MainApp.getAppContext().getResources().getIntArray(R.array.changeTimeCycleData_array)[reminderInfo.get(h).changePos];
                        // A positive last-service day sets the first reminder to that day;
                        // otherwise it is now plus the cycle, for example a cycle of 90 days gives
                        // now plus 90 × 86,400,000 ms.
                        if (carInfos.get(i).defLastServDjdn > 0) {
                            reminderModel_save.setRemindDate(ToastUtils.toRemindDate(carInfos.get(i).defLastServDjdn));
                        } else {
                            reminderModel_save.setRemindDate((long) (System.currentTimeMillis() + (cycleTime * DateUtils.DAY_IN_MILLIS)));
                        }
                        // The repeat period is the cycle in milliseconds, for example 30 days
                        // gives 2,592,000,000; the int is widened to long by DAY_IN_MILLIS, so it
                        // does not overflow.
                        reminderModel_save.setMonthlyPeriodicTime(cycleTime * DateUtils.DAY_IN_MILLIS);

                        reminderModel_saves.add(reminderModel_save);
                    } else {
                        // Same counter handling as in doInBackground: read, use as post id, store
                        // one higher.
                        int idCustom = PrefsHelper.getLastCustomNotifId();
                        addCustomPrevReminderToListProcess(carInfos, reminderInfo.get(h).title, idCustom, i, reminderModel_saves, reminderInfo, h);
                        PrefsHelper.setLastCustomNotifId(idCustom + 1);
                    }
                }
            }, uuid).execute();
        } else {
            new DynamicDatabaseHandler.getCategoriesFromUUID(new DynamicCallback() {
                @Override
                public void onReceive(DynamicModel_Save data) {
                    if (data != null) {
                        Integer post_id = data.getId();
                        ReminderModel_Save reminderModel_save = new ReminderModel_Save();
                        reminderModel_save.setTitle(name);
                        reminderModel_save.setPost_id(post_id);
                        reminderModel_save.setContent("");
                        reminderModel_save.setPost_id(post_id);
                        reminderModel_save.setAddedTime(System.currentTimeMillis());
                        reminderModel_save.setVehicleTitle(carInfos.get(i).profileAlias);
                        reminderModel_save.setPinned(reminderInfo.get(h).pinned);
                        reminderModel_save.setImportant(reminderInfo.get(h).important);
                        reminderModel_save.setIs_active(reminderInfo.get(h).state != 1);
                        reminderModel_save.setCustom(false);

                        // Counting starts from the last service odometer when it is positive, and
                        // from 0 otherwise.
                        if (carInfos.get(i).defLastServOdo > 0) {
                            reminderModel_save.setRemindStartKilometer((long) carInfos.get(i).defLastServOdo);
                        } else {
                            reminderModel_save.setRemindStartKilometer(0L);
                        }
                        reminderModel_save.setPeriodicKilometerEnable(true);
                        // The distance cycle comes from the resource array at index changePos; for
                        // example, an entry of 5000 gives a reminder every 5000 km from the start
                        // kilometer.
                        int cycleTime = MainApp.getAppContext().getResources().getIntArray(R.array.changeDistCycleData_array)[reminderInfo.get(h).changePos];
                        reminderModel_save.setRemindKilometer((long) cycleTime);
                        reminderModel_save.setRemindType("kilometer");
                        reminderModel_save.setNotifType("remind");
                        reminderModel_saves.add(reminderModel_save);
                    } else {
                        int idCustom = PrefsHelper.getLastCustomNotifId();
                        addCustomPrevReminderToListProcess(carInfos, reminderInfo.get(h).title, idCustom, i, reminderModel_saves, reminderInfo, h);
                        PrefsHelper.setLastCustomNotifId(idCustom + 1);
                    }
                }
            }, uuid).execute();
        }
    }

    /**
     * Builds the same two kinds of reminder as addPrevReminderToListProcess, but marks them
     * custom, uses the given id as post id and adds the reminder right away without any category
     * lookup.
     */
    public static void addCustomPrevReminderToListProcess(List<CarInfo> carInfos, String s, Integer id, int i, List<ReminderModel_Save> reminderModel_saves, List<ReminderInfo> reminderInfo, int h) {
        if (reminderInfo.get(h).changingAtDist == 0) {
            ReminderModel_Save reminderModel_save = new ReminderModel_Save();
            reminderModel_save.setTitle(s);
            reminderModel_save.setPost_id(id);
            reminderModel_save.setContent("");
            reminderModel_save.setMonthlyPeriodicEnable(true);
            reminderModel_save.setWeeklyPeriodicEnable(false);
            reminderModel_save.setVehicleTitle(carInfos.get(i).profileAlias);
            reminderModel_save.setCustom(true);
            reminderModel_save.setRemindType("date");
            reminderModel_save.setNotifType("remind");
            reminderModel_save.setPreRemind(0L);
            reminderModel_save.setRemindTimeSet(false);
            reminderModel_save.setPinned(reminderInfo.get(h).pinned);
            reminderModel_save.setImportant(reminderInfo.get(h).important);
            reminderModel_save.setIs_active(reminderInfo.get(h).state != 1);
            reminderModel_save.setAddedTime(System.currentTimeMillis());
            reminderModel_save.setMonthlyPeriodicDate("");

            // changePos must be a valid index into the time cycle array, or this call throws.
            int cycleTime = MainApp.getAppContext().getResources().getIntArray(R.array.changeTimeCycleData_array)[reminderInfo.get(h).changePos];

            // A positive last-service day is used as the first reminder date; otherwise it is now
            // plus the cycle in days.
            if (carInfos.get(i).defLastServDjdn > 0) {
                reminderModel_save.setRemindDate(ToastUtils.toRemindDate(carInfos.get(i).defLastServDjdn));
            } else {
                reminderModel_save.setRemindDate((long) (System.currentTimeMillis() + (cycleTime * DateUtils.DAY_IN_MILLIS)));
            }
            reminderModel_save.setMonthlyPeriodicTime(cycleTime * DateUtils.DAY_IN_MILLIS);
            reminderModel_saves.add(reminderModel_save);
        } else {
            ReminderModel_Save reminderModel_save = new ReminderModel_Save();
            reminderModel_save.setTitle(s);
            reminderModel_save.setPost_id(id);
            reminderModel_save.setContent("");
            reminderModel_save.setPost_id(id);
            reminderModel_save.setPinned(reminderInfo.get(h).pinned);
            reminderModel_save.setImportant(reminderInfo.get(h).important);
            reminderModel_save.setIs_active(reminderInfo.get(h).state != 1);
            reminderModel_save.setAddedTime(System.currentTimeMillis());
            reminderModel_save.setVehicleTitle(carInfos.get(i).profileAlias);
            reminderModel_save.setCustom(true);
            // A last-service odometer of 0 or less gives a start kilometer of 0.
            if (carInfos.get(i).defLastServOdo > 0) {
                reminderModel_save.setRemindStartKilometer((long) carInfos.get(i).defLastServOdo);
            } else {
                reminderModel_save.setRemindStartKilometer(0L);
            }
            reminderModel_save.setPeriodicKilometerEnable(true);
            // changePos also indexes the distance cycle array here, so it must be valid for that
            // array too.
            int cycleTime = MainApp.getAppContext().getResources().getIntArray(R.array.changeDistCycleData_array)[reminderInfo.get(h).changePos];
            reminderModel_save.setRemindKilometer((long) cycleTime);
            reminderModel_save.setRemindType("kilometer");
            reminderModel_save.setNotifType("remind");
            reminderModel_saves.add(reminderModel_save);
        }
    }
}
