/*
 * Runs each read or write of the reminder table as its own AsyncTask: doInBackground fetches the
 * Orm_Helper through OpenHelperManager, gets the reminder DAO and runs ORMLite queries, updates,
 * deletes or saves, and onPostExecute, on the main thread, hands any result to the task's
 * callback. Exceptions are printed and swallowed, so a failed task still calls back, usually with
 * null or its unchanged input. The three per-vehicle list readers sort rows nearest first, then
 * filter them or fill display fields in memory. Ids of vehicle uuid, underscore, post id and a D
 * or K suffix, optionally _custom, are built by saveAllReminders and rebuilt by getReminder and
 * deleteReminder.
 */
package com.velvelio.carfriend.database;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.BooleanCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.RemindersListCallback;

import app.prefs.PrefsHelper;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own; each nested static task carries its own DAO, helper and result
 * fields, and since an AsyncTask instance can be executed only once, a caller needs a new task
 * object for every operation.
 */
public class ReminderDatabaseHandler {

    /**
     * Reassigns reminders from an earlier vehicle to a new one: it finds the first vehicle in
     * prevVehicles whose name equals the new vehicle's name ignoring case, and rewrites vehicle_id
     * from that vehicle's uuid to the new uuid on every matching reminder row. There is no
     * callback, so the caller is not told whether any row changed.
     */
    public static class updateVehicleIdOfReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public VehicleModel_Save newVehicle;
        public List<VehicleModel_Save> prevVehicles;

        public List<ReminderModel_Save> rmsList;

        /**
         * Both arguments are only stored and are read later in doInBackground; a null
         * prevVehiclesArg throws at the loop there, and the catch ends the task without changing
         * any row.
         */
        public updateVehicleIdOfReminders(List<VehicleModel_Save> prevVehiclesArg, VehicleModel_Save newVehicleArg) {
            newVehicle = newVehicleArg;
            prevVehicles = prevVehiclesArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The field starts null, so the first run fetches the helper from OpenHelperManager
            // against the application context; every task in this class repeats this same lazy
            // step before touching its DAO.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                for (int index = 0; index < prevVehicles.size(); index++) {
                    // Names are compared ignoring letter case, so two vehicles whose names differ
                    // only in case count as the same vehicle; list order alone decides which
                    // earlier vehicle is used.
                    if (prevVehicles.get(index).getName().equalsIgnoreCase(newVehicle.getName())) {
                        UpdateBuilder<ReminderModel_Save, String> builder = reminderDao.updateBuilder();
                        // The where clause selects rows by the old uuid and the column update sets
                        // them to the new uuid, so reminders of every other vehicle stay as they
                        // are.
                        builder.where().eq("vehicle_id", prevVehicles.get(index).getUuid());
                        builder.updateColumnValue("vehicle_id", newVehicle.getUuid());
                        builder.update();
                        reminderDao.update(builder.prepare());
                        // Stops after the first name match, so a second earlier vehicle with the
                        // same name keeps its reminders under its own uuid.
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
        }
    }

    /**
     * Derives the next custom notification id from stored reminders: it reads all rows ordered by
     * post_id descending and, on the main thread, stores the highest post_id plus 10 through
     * PrefsHelper.setLastCustomNotifId.
     */
    public static class saveLastNotifId extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderCallback callback;
        public List<ReminderModel_Save> reminderModelSave;

        public saveLastNotifId() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                QueryBuilder<ReminderModel_Save, String> query = reminderDao.queryBuilder();
                // Descending order puts the largest post_id at index 0; the whole table is still
                // loaded, because no limit is set on the query.
                query.orderBy("post_id", false);
                reminderModelSave = reminderDao.query(query.prepare());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // An empty table, or a query that threw and left the list null, leaves the stored id
            // unchanged. Example: post ids 5, 37 and 12 put 37 first, so 47 is stored.
            if (reminderModelSave != null && reminderModelSave.size() > 0) {
                Integer last_id = reminderModelSave.get(0).getPost_id();
                PrefsHelper.setLastCustomNotifId(last_id + 10);
            }
        }
    }

    /**
     * Removes the reminder rows of every vehicle in one delete statement, with no callback to
     * report the outcome.
     */
    public static class deleteAllReminder extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;

        public deleteAllReminder() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                DeleteBuilder<ReminderModel_Save, String> deleteBuilder = reminderDao.deleteBuilder();
                // The condition matches each row whose id differs from the empty string, so every
                // reminder row that carries an id is deleted.
                deleteBuilder.where().ne("id", "");
                deleteBuilder.delete();
                reminderDao.delete(deleteBuilder.prepare());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
        }
    }

    /**
     * Deletes every reminder row whose vehicle_id equals the given id, whatever its type,
     * notifType or active and done flags.
     */
    public static class deleteAllVehicleReminder extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public String id;

        public deleteAllVehicleReminder(String id) {
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                DeleteBuilder<ReminderModel_Save, String> deleteBuilder = reminderDao.deleteBuilder();
                deleteBuilder.where().eq("vehicle_id", id);
                deleteBuilder.delete();
                reminderDao.delete(deleteBuilder.prepare());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
        }
    }

    /**
     * Deletes only those reminders of one vehicle whose notifType is vio; and() joins the two
     * conditions, so rows of other notifTypes or other vehicles stay.
     */
    public static class deleteVioVehicleReminder extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public String id;

        public deleteVioVehicleReminder(String id) {
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                DeleteBuilder<ReminderModel_Save, String> deleteBuilder = reminderDao.deleteBuilder();
                deleteBuilder.where().eq("vehicle_id", id).and().eq("notifType", "vio");
                deleteBuilder.delete();
                reminderDao.delete(deleteBuilder.prepare());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
        }
    }

    /**
     * Loads every reminder row of every vehicle as stored, unsorted and without any computed
     * display fields.
     */
    public static class getAllReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public List<ReminderModel_Save> rmsList;
        public ReminderListCallback callback;

        public getAllReminders(ReminderListCallback callbackArg) {
            callback = callbackArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                rmsList = reminderDao.queryForAll();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Always calls back, so the callback must be non-null; it receives null when the query
         * threw before rmsList was assigned.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            callback.onReceive(rmsList);
        }
    }

    /**
     * Rewrites every stored reminder: the old is_done value moves into is_active and is_done is
     * cleared. A second run would copy the now-false is_done into is_active and so deactivate
     * every reminder.
     */
    public static class migrateAllReminderAction extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public List<ReminderModel_Save> rmsList;

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                rmsList = reminderDao.queryForAll();
                for (int index = 0; index < rmsList.size(); index++) {
                    // The old value is read before is_done is cleared on the next lines; swapping
                    // these steps would copy false into is_active for every row.
                    boolean prevDoneValue = rmsList.get(index).getIs_done();
                    rmsList.get(index).setIs_active(prevDoneValue);
                    rmsList.get(index).setIs_done(false);
                    // Each row is saved as soon as it changes, so if a save throws, the rows
                    // before it stay migrated and the rest keep their old values.
                    reminderDao.createOrUpdate(rmsList.get(index));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
        }
    }

    /**
     * Loads one vehicle's reminders, orders them so the one nearest in time or kilometers comes
     * first, and fills each model's display fields in memory: prePeriod and lastPeriod bounds, the
     * next-period and last-done texts, isPeriodPassed and, for monthly periodic reminders,
     * monthlyText. Nothing is written back to the database.
     */
    public static class getAllVehicleReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public List<ReminderModel_Save> rmsList;
        public ReminderListCallback callback;
        public String vehicleUUID;
        /**
         * Scratch value written by the repeatedDate chain and copied into each monthly periodic
         * reminder; it is not cleared between reminders, so when no unit in the chain matches, the
         * copied text is the one set for an earlier reminder in the list, or empty for the first.
         */
        public String monthlyText = "";

        public getAllVehicleReminders(String vehicleUUIDArg, ReminderListCallback callbackArg) {
            callback = callbackArg;
            vehicleUUID = vehicleUUIDArg;
        }

        /**
         * Query, sort, then per-item calculation, in that order; the calculations read rmsList by
         * index, so the list must not change size while the loop runs.
         */
        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                QueryBuilder<ReminderModel_Save, String> builder = reminderDao.queryBuilder();
                builder.where().eq("vehicle_id", vehicleUUID);
                // Ascending remindDate is only a starting order: the in-memory sort below is
                // stable, so rows it rates equal keep this date order.
                builder.orderBy("remindDate", true);
                rmsList = reminderDao.query(builder.prepare());
                if (rmsList != null && rmsList.size() > 0) {
                    // Sorting runs before the display fields are filled; the comparators compute
                    // their own effective dates and never read prePeriod or lastPeriod.
                    sortReminderItemsByNearerDateOrKilometerOrder(rmsList);
                    for (int index = 0; index < rmsList.size(); index++) {
                        // date and multiple reminders take the time-based path and every other
                        // type the kilometer path, compared ignoring case. A null remindType
                        // throws here and the catch below ends the loop, so later items keep no
                        // computed fields, while the callback still gets the whole list.
                        if (rmsList.get(index).getRemindType().equalsIgnoreCase("date") ||
                                rmsList.get(index).getRemindType().equalsIgnoreCase("multiple")) {
                            datePeriodTimeCalc(index);
                        } else {
                            kilometerPeriodCalc(index);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Fills time-based display fields for the reminder at index. Monthly periodic reminders
         * get their period label, the current period bounds and texts; weekly reminders get bounds
         * derived from weekday indexes; a one-shot date reminder gets nothing here.
         */
        private void datePeriodTimeCalc(int index) {
            if (rmsList.get(index).getMonthlyPeriodicEnable()) {
                if (rmsList.get(index).getMonthlyPeriodicTime() != null
                        && rmsList.get(index).getMonthlyPeriodicTime() > 0) {
                    // The stored period is in milliseconds and each count is truncated, with a
                    // year taken as 360 days and a month as 30. Example: a 45-day period gives
                    // yearRepeat 0, monthRepeat 1, weekRepeat 6 and dayRepeat 45.
                    int yearRepeat = (int) (rmsList.get(index).getMonthlyPeriodicTime() / (1000L * 60 * 60 * 24 * 360));
                    int monthRepeat = (int) (rmsList.get(index).getMonthlyPeriodicTime() / (1000L * 60 * 60 * 24 * 30));
                    int weekRepeat = (int) (rmsList.get(index).getMonthlyPeriodicTime() / (1000L * 60 * 60 * 24 * 7));
                    int dayRepeat = (int) (rmsList.get(index).getMonthlyPeriodicTime() / (1000L * 60 * 60 * 24));
                    // 1000 * 60 * 60 is 3,600,000 and fits in an int; the quotient is a long
                    // because the period value is a Long.
                    long hourRepeat = rmsList.get(index).getMonthlyPeriodicTime() / (1000 * 60 * 60);
                    long minuteRepeat = rmsList.get(index).getMonthlyPeriodicTime() / (1000 * 60);

                    // The chain starts at the year unit and stops at the first unit whose count
                    // times that unit gets a zero result from StringUtils.getPeriodRemainder,
                    // setting monthlyText to that count and unit label.
                    repeatedDateYearProcess(rmsList.get(index), yearRepeat, monthRepeat, weekRepeat,
                            dayRepeat, hourRepeat, minuteRepeat);
                    rmsList.get(index).monthlyText = monthlyText;
                }

                // This block also runs when the period check above failed; a zero period then
                // throws ArithmeticException and a null one NullPointerException at the division,
                // and the catch in doInBackground stops processing the remaining items.
                long currentTime = System.currentTimeMillis();
                if (rmsList.get(index).getRemindDate() <= currentTime) {
                    // diff counts the whole periods elapsed since the first reminder date.
                    // Example: a start at day 0, a 10-day period and now at day 25 give diff 2,
                    // prePeriod day 20 and lastPeriod day 30.
                    long diff = (currentTime - rmsList.get(index).getRemindDate()) / rmsList.get(index).getMonthlyPeriodicTime();
                    if (diff >= 0) {
                        long nextPeriod = rmsList.get(index).getRemindDate() + ((diff + 1) * rmsList.get(index).getMonthlyPeriodicTime());
                        long prePeriod = rmsList.get(index).getRemindDate() + (diff * rmsList.get(index).getMonthlyPeriodicTime());
                        rmsList.get(index).lastPeriod = nextPeriod;
                        rmsList.get(index).prePeriod = prePeriod;
                        // The next period is shown through PersianCalendar as a Persian long date
                        // followed by its time.
                        PersianCalendar nextPc = new PersianCalendar();
                        nextPc.setTimeInMillis(nextPeriod);
                        rmsList.get(index).lastPeriodText = "دوره بعدی: " + nextPc.getPersianLongDate() + " ساعت: "
                                + nextPc.getPersianTime();

                        if (rmsList.get(index).getPeriodicLastDone() != null
                                && rmsList.get(index).getPeriodicLastDone() != 0) {
                            PersianCalendar lastDonePc = new PersianCalendar();
                            lastDonePc.setTimeInMillis(rmsList.get(index).getPeriodicLastDone());
                            rmsList.get(index).lastDoneText = "آخرین سرویس: " + lastDonePc.getPersianLongDate();
                        }

                        // isPeriodPassed is set only when a last-done time exists at or after the
                        // first reminder date: true when it lies in the current period, at or
                        // after prePeriod. In the example above a last-done at day 22 gives true
                        // and one at day 15 gives false; otherwise the field keeps the model's
                        // value.
                        if (rmsList.get(index).getPeriodicLastDone() != null
                                && rmsList.get(index).getPeriodicLastDone() >= rmsList.get(index).getRemindDate()) {
                            if (rmsList.get(index).getPeriodicLastDone() >= prePeriod) {
                                rmsList.get(index).isPeriodPassed = true;
                            } else {
                                rmsList.get(index).isPeriodPassed = false;
                            }
                        }
                    }
                } else {
                    // A first date still in the future gets only the fixed waiting text; prePeriod
                    // and lastPeriod stay unset for it.
                    rmsList.get(index).lastPeriodText = "هنوز موعد سرویس نرسیده است";
                }
            } else if (rmsList.get(index).getWeeklyPeriodicEnable()) {
                long currentTime = System.currentTimeMillis();
                if (rmsList.get(index).getRemindDate() <= currentTime) {
                    PersianCalendar currentPC = new PersianCalendar();
                    // Index of today in PersianCalendarConstants.persianWeekDays. It stays 0 if no name
                    // matches, so the weekday-name comparison must use the same strings as
                    // PersianCalendar.getWeekDayName.
                    int currentWeekDay = 0;
                    for (int i = 0; i < 7; i++) {
                        if (currentPC.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[i])) {
                            currentWeekDay = i;
                        }
                    }
                    // periodWeekDay is the last selected day of the pattern, so with several
                    // selected days only the highest index shapes the bounds.
                    int periodWeekDay = weeklyPeriodProcess(index);
                    int passedDayCount = 0;
                    // passedDayCount counts days back from today to the pattern day. Example:
                    // today index 5 and pattern day 2 give 3, so prePeriod is now minus 3 days and
                    // lastPeriod now plus 4; today 2 and pattern 5 give (7 - 2) + 5 = 10, so
                    // prePeriod is now minus 10 days and lastPeriod, by Math.abs(7 - 10), now plus
                    // 3; equal indexes give 0 and a next period 7 days ahead.
                    if (currentWeekDay == periodWeekDay) {
                        passedDayCount = 0;
                    } else if (currentWeekDay > periodWeekDay) {
                        passedDayCount = currentWeekDay - periodWeekDay;
                    } else {
                        passedDayCount = ((7 - currentWeekDay) + periodWeekDay);
                    }
                    // The product is computed in int before widening; the largest count, 13, gives
                    // 1,123,200,000 milliseconds, which still fits in an int.
                    rmsList.get(index).prePeriod = currentTime - (passedDayCount * 60 * 60 * 24 * 1000);
                    rmsList.get(index).lastPeriod = currentTime +
                            (Math.abs(7 - passedDayCount) * 60 * 60 * 24 * 1000);


                    PersianCalendar nextPc = new PersianCalendar();
                    nextPc.setTimeInMillis(rmsList.get(index).lastPeriod);
                    // As in the monthly branch, the last-done date is shown only when it is set
                    // and non-zero; isPeriodPassed is never set for weekly reminders here.
                    if (rmsList.get(index).getPeriodicLastDone() != null
                            && rmsList.get(index).getPeriodicLastDone() != 0) {
                        PersianCalendar lastDonePc = new PersianCalendar();
                        lastDonePc.setTimeInMillis(rmsList.get(index).getPeriodicLastDone());
                        rmsList.get(index).lastDoneText = "آخرین سرویس: " + lastDonePc.getPersianLongDate();
                    }
                    rmsList.get(index).lastPeriodText = "دوره بعدی: " + nextPc.getPersianLongDate() + " ساعت: "
                            + nextPc.getPersianTime();
                } else {
                    rmsList.get(index).lastPeriodText = "هنوز موعد سرویس نرسیده است";
                }
            }
        }

        // Returns the last selected week day index of the weekly pattern, 0 when the pattern is missing.
        private int weeklyPeriodProcess(int index) {
            int i = 0;
            String weeklyDate = rmsList.get(index).getWeeklyPeriodicDate();
            int result = 0;
            // Only a 7-character mask is read, one character per weekday index, with 1 marking a
            // selected day. Example: mask 0100100 gives 4, and a mask with no 1 gives 0, the same
            // as a mask selecting only day 0.
            if (weeklyDate != null && weeklyDate.length() == 7) {
                if (weeklyDate.charAt(i) == '1') {
                    i = 0;
                }
                if (weeklyDate.charAt(1) == '1') {
                    i = 1;
                }
                if (weeklyDate.charAt(2) == '1') {
                    i = 2;
                }
                if (weeklyDate.charAt(3) == '1') {
                    i = 3;
                }
                if (weeklyDate.charAt(4) == '1') {
                    i = 4;
                }
                if (weeklyDate.charAt(5) == '1') {
                    i = 5;
                }
                if (weeklyDate.charAt(6) == '1') {
                    result = 6;
                } else {
                    result = i;
                }
            }
            return result;
        }

        /**
         * Fills kilometer display fields, but only for periodic kilometer reminders; a one-shot
         * kilometer reminder gets nothing here. The current odometer comes from PrefsHelper for
         * the chosen vehicle, not from vehicleUUID.
         */
        private void kilometerPeriodCalc(int index) {
            if (rmsList.get(index).getPeriodicKilometerEnable()) {
                long currentKm = PrefsHelper.getChosenVehicleKilometer();
                // A missing start kilometer is replaced by 0 on the model in memory, so the
                // arithmetic below never unboxes null; this change is not saved.
                if (rmsList.get(index).getRemindStartKilometer() == null) {
                    rmsList.get(index).setRemindStartKilometer(0L);
                }
                // The value from StringUtils.getKilometerDiff is divided by the interval and
                // truncated toward zero. Example: with a start of 10,000, an interval of 5,000 and
                // a quotient of 2, prePeriod is 20,000 and lastPeriod 25,000.
                long kilometerDiff = (StringUtils.getKilometerDiff(rmsList.get(index), currentKm
                ) / rmsList.get(index).getRemindKilometer());
                // Java integer division truncates toward zero, so any difference above minus one
                // interval gives 0 and still lands here; only a difference of a whole interval or
                // more below zero shows the waiting text.
                if (kilometerDiff >= 0) {
                    long nextPeriod = (rmsList.get(index).getRemindStartKilometer() +
                            (rmsList.get(index).getRemindKilometer() * (kilometerDiff + 1)));
                    long prePeriod = (rmsList.get(index).getRemindStartKilometer() +
                            (rmsList.get(index).getRemindKilometer() * (kilometerDiff)));
                    rmsList.get(index).lastPeriod = nextPeriod;
                    rmsList.get(index).prePeriod = prePeriod;

                    if (rmsList.get(index).getPeriodicLastDone() != null
                            && rmsList.get(index).getPeriodicLastDone() != 0) {
                        // For kilometer reminders the same last-done value is shown as a kilometer
                        // count, not as a date.
                        rmsList.get(index).lastDoneText = "آخرین سرویس: "
                                + rmsList.get(index).getPeriodicLastDone() + " کیلومتر";
                    }

                    rmsList.get(index).lastPeriodText = "دوره بعدی: " + nextPeriod + " کیلومتر";

                    // Same rule as the date path: with a last-done reading at or after the start
                    // kilometer, isPeriodPassed is true once it reaches prePeriod. Example:
                    // prePeriod 20,000 and last done 21,000 give true; 18,000 gives false.
                    if (rmsList.get(index).getPeriodicLastDone() != null
                            && rmsList.get(index).getPeriodicLastDone() >= rmsList.get(index).getRemindStartKilometer()) {
                        if (rmsList.get(index).getPeriodicLastDone() >= prePeriod) {
                            rmsList.get(index).isPeriodPassed = true;
                        } else {
                            rmsList.get(index).isPeriodPassed = false;
                        }
                    }
                } else {
                    rmsList.get(index).lastPeriodText = "هنوز موعد سرویس نرسیده است";
                }

            }
        }

        /**
         * Called on the main thread; the callback gets the sorted list with its computed fields,
         * or null if the query threw.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            callback.onReceive(rmsList);
        }

        /**
         * Sorts in two stable passes. The first orders by remindType: its comparator already
         * compares in reverse and reverseOrder flips it back, so types end in ascending string
         * order, with null types counted equal. The second pass decides the final order, and the
         * type order only breaks its ties.
         */
        private void sortReminderItemsByNearerDateOrKilometerOrder(List<ReminderModel_Save> rmsList) {
            Collections.sort(rmsList, Collections.reverseOrder(new Comparator<ReminderModel_Save>() {
                public int compare(ReminderModel_Save rs, ReminderModel_Save t1) {
                    if (t1.getRemindType() != null && rs.getRemindType() != null) {
                        return t1.getRemindType().compareTo(rs.getRemindType());
                    } else {
                        return 0;
                    }
                }
            }));

            // The second comparator swaps names: rsDate holds t1's effective value and t1Date
            // holds rs's. It returns -1 when t1 is nearer to now and reverseOrder inverts that, so
            // the item whose effective date or kilometer lies nearer sorts first. Example: at day
            // 10, a reminder due day 12, 2 days away, comes before one due day 3, 7 days away.
            Collections.sort(rmsList, Collections.reverseOrder(new Comparator<ReminderModel_Save>() {
                public int compare(ReminderModel_Save rs, ReminderModel_Save t1) {

                    try {
                        long rsDate = 0, t1Date = 0;
                        // The branch is chosen by t1's type alone; when either item has no
                        // remindDate, for example a kilometer reminder, the pair counts as equal.
                        if (t1.getRemindType().equalsIgnoreCase("date") ||
                                t1.getRemindType().equalsIgnoreCase("multiple")) {
                            if (rs.getRemindDate() != null && t1.getRemindDate() != null) {
                                long currentTime = System.currentTimeMillis();
                                rsDate = t1.getRemindDate();
                                t1Date = rs.getRemindDate();

                                // A monthly periodic reminder past its first date is compared by
                                // its next occurrence, start plus (diff + 1) periods; with less
                                // than one period elapsed diff is 0 and the first date is kept.
                                // Example: start day 0, period 10 days and now day 25 give diff 2
                                // and day 30.
                                if (t1.getMonthlyPeriodicEnable()) {
                                    if (currentTime - t1.getRemindDate() > 0) {
                                        long diff = ((currentTime - t1.getRemindDate()) / t1.getMonthlyPeriodicTime());
                                        if (diff > 0) {
                                            rsDate = t1.getRemindDate() + ((diff + 1) * t1.getMonthlyPeriodicTime());
                                        }
                                    }
                                } else if (t1.getWeeklyPeriodicEnable()) {
                                    // A weekly reminder past its first date uses the first date
                                    // plus the elapsed days modulo 7. Example: 16 elapsed days
                                    // give 2, so the first date plus 2 days. The int product 1000
                                    // * 60 * 60 * 24 is 86,400,000 and fits.
                                    if (currentTime - t1.getRemindDate() > 0) {
                                        long diff = ((currentTime - t1.getRemindDate()) / (1000 * 60 * 60 * 24));
                                        long remainDays = diff % 7;
                                        rsDate = remainDays * 1000 * 60 * 60 * 24 + t1.getRemindDate();
                                    }
                                }

                                // The same rules are applied to rs, with the result written into
                                // t1Date.
                                if (rs.getMonthlyPeriodicEnable()) {
                                    if (currentTime - rs.getRemindDate() > 0) {
                                        long diff = ((currentTime - rs.getRemindDate()) / rs.getMonthlyPeriodicTime());
                                        if (diff > 0) {
                                            t1Date = rs.getRemindDate() + ((diff + 1) * rs.getMonthlyPeriodicTime());
                                        }
                                    }
                                } else if (rs.getWeeklyPeriodicEnable()) {
                                    if (currentTime - rs.getRemindDate() > 0) {
                                        long diff = ((currentTime - rs.getRemindDate()) / (1000 * 60 * 60 * 24));
                                        long remainDays = diff % 7;
                                        t1Date = remainDays * 1000 * 60 * 60 * 24 + rs.getRemindDate();
                                    }
                                }

                                // Distances are absolute, so a date 2 days past and one 2 days
                                // ahead count as equally near.
                                long diff1 = Math.abs(rsDate - currentTime);
                                long diff2 = Math.abs(t1Date - currentTime);
                                if (diff1 < diff2) {
                                    return -1;
                                } else if (diff1 == diff2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 0;
                            }

                        } else if (t1.getRemindType().equalsIgnoreCase("kilometer")) {
                            // Kilometer reminders compare against the chosen vehicle's odometer
                            // from PrefsHelper; when either item has no remindKilometer the pair
                            // counts as equal.
                            if (rs.getRemindKilometer() != null && t1.getRemindKilometer() != null) {
                                long currentKm = PrefsHelper.getChosenVehicleKilometer();
                                rsDate = t1.getRemindKilometer();
                                t1Date = rs.getRemindKilometer();

                                // A periodic kilometer reminder with a start kilometer uses the
                                // next threshold once at least one interval has passed, and the
                                // start kilometer otherwise. Example: start 10,000, interval 5,000
                                // and odometer 22,000 give diff 2 and 25,000; at 13,000 diff is 0
                                // and 10,000 is used.
                                if (t1.getPeriodicKilometerEnable() && t1.getRemindStartKilometer() != null) {
                                    if (currentKm - t1.getRemindStartKilometer() > 0) {
                                        long diff = ((currentKm - t1.getRemindStartKilometer()) / t1.getRemindKilometer());
                                        if (diff > 0) {
                                            rsDate = t1.getRemindStartKilometer() + ((diff + 1) * t1.getRemindKilometer());
                                        } else {
                                            rsDate = t1.getRemindStartKilometer();
                                        }
                                    } else {
                                        rsDate = t1.getRemindStartKilometer();
                                    }
                                }
                                if (rs.getPeriodicKilometerEnable() && rs.getRemindStartKilometer() != null) {
                                    if (currentKm - rs.getRemindStartKilometer() > 0) {
                                        long diff = ((currentKm - rs.getRemindStartKilometer()) / rs.getRemindKilometer());
                                        if (diff > 0) {
                                            t1Date = rs.getRemindStartKilometer() + ((diff + 1) * rs.getRemindKilometer());
                                        } else {
                                            t1Date = rs.getRemindStartKilometer();
                                        }
                                    } else {
                                        t1Date = rs.getRemindStartKilometer();
                                    }
                                }

                                long diff1 = Math.abs(rsDate - currentKm);
                                long diff2 = Math.abs(t1Date - currentKm);
                                if (diff1 < diff2) {
                                    return -1;
                                } else if (diff1 == diff2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 0;
                            }
                        } else {
                            return 0;
                        }
                    } catch (Exception ex) {
                        // A null type or period, or a zero period, throws inside the comparator;
                        // the exception is printed and the pair is treated as equal.
                        ex.printStackTrace();
                    }
                    return 0;
                }
            }));

        }

        /**
         * First step of the label chain: when the period spans at least one 360-day year and
         * StringUtils.getPeriodRemainder returns 0 for yearRepeat years, monthlyText names the
         * year count; otherwise the month step runs.
         */
        private void repeatedDateYearProcess(ReminderModel_Save reminderModelSave,
                                             int yearRepeat, int monthRepeat, int weekRepeat, int dayRepeat,
                                             long hourRepeat, long minuteRepeat) {
            if (yearRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, yearRepeat * 12 * 30 * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + yearRepeat + " سال";
                } else {
                    repeatedDateMonthProcess(reminderModelSave, monthRepeat, weekRepeat, dayRepeat, hourRepeat,
                            minuteRepeat);
                }
            } else {
                repeatedDateMonthProcess(reminderModelSave, monthRepeat, weekRepeat, dayRepeat, hourRepeat,
                        minuteRepeat);
            }
        }

        /**
         * Month step with 30-day months; a non-zero result from getPeriodRemainder, or a period
         * under 30 days, passes on to the week step.
         */
        private void repeatedDateMonthProcess(ReminderModel_Save reminderModelSave,
                                              int monthRepeat, int weekRepeat, int dayRepeat, long hourRepeat,
                                              long minuteRepeat) {
            if (monthRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, monthRepeat * 30 * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + monthRepeat + " ماه";
                } else {
                    repeatedDateWeekProcess(reminderModelSave, weekRepeat, dayRepeat, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateWeekProcess(reminderModelSave, weekRepeat, dayRepeat, hourRepeat, minuteRepeat);
            }
        }

        /**
         * Week step of seven days; a non-zero result or a period under a week passes on to the day
         * step.
         */
        private void repeatedDateWeekProcess(ReminderModel_Save reminderModelSave,
                                             int weekRepeat, int dayRepeat, long hourRepeat, long minuteRepeat) {
            if (weekRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, weekRepeat * 7 * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + weekRepeat + " هفته";
                } else {
                    repeatedDateDayProcess(reminderModelSave, dayRepeat, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateDayProcess(reminderModelSave, dayRepeat, hourRepeat, minuteRepeat);
            }
        }

        /**
         * Day step; 1000L makes dayRepeat times a day a long product, so large counts do not
         * overflow int.
         */
        private void repeatedDateDayProcess(ReminderModel_Save reminderModelSave,
                                            int dayRepeat, long hourRepeat, long minuteRepeat) {
            if (dayRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, dayRepeat * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + dayRepeat + " روز";
                } else {
                    repeatedDateHourProcess(reminderModelSave, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateHourProcess(reminderModelSave, hourRepeat, minuteRepeat);
            }
        }

        /**
         * Hour step; hourRepeat is a long, so hourRepeat * 1000 * 60 * 60 is computed in long.
         */
        private void repeatedDateHourProcess(ReminderModel_Save reminderModelSave,
                                             long hourRepeat, long minuteRepeat) {
            if (hourRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, hourRepeat * 1000 * 60 * 60);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + hourRepeat + " ساعت";
                } else {
                    repeatedDateMinuteProcess(reminderModelSave, minuteRepeat);
                }
            } else {
                repeatedDateMinuteProcess(reminderModelSave, minuteRepeat);
            }

        }

        /**
         * Last step; when no unit matched anywhere in the chain, monthlyText keeps whatever it
         * held before the chain ran.
         */
        private void repeatedDateMinuteProcess(ReminderModel_Save reminderModelSave,
                                               long minuteRepeat) {
            if (minuteRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, minuteRepeat * 1000 * 60);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + minuteRepeat + " دقیقه";
                }
            }
        }
    }

    /**
     * Builds a per-day calendar of time-based reminders for the chosen vehicle: for day numbers 1
     * to monthCount of pc's Persian year and month, it queries the reminders, sorts them and keeps
     * the date and multiple ones that fall on that day, appending one list per day. The outer list
     * holds an entry for every processed day in order, empty when nothing matches, so index i
     * stands for day i + 1.
     */
    public static class getAllVehicleSetReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public List<List<ReminderModel_Save>> listOfReminders;
        public List<ReminderModel_Save> rmsList;
        public RemindersListCallback callback;
        public PersianCalendar pc;
        /**
         * Used as the number of days to build; loop index i stands for day number i + 1 of pc's
         * month.
         */
        public int monthCount;
        public String monthlyText = "";

        public getAllVehicleSetReminders(PersianCalendar pcArg, int monthCountArg,
                                         RemindersListCallback callbackArg) {
            callback = callbackArg;
            pc = pcArg;
            monthCount = monthCountArg;
            // Created here so the outer list exists even if doInBackground throws before the first
            // day; onPostExecute then passes an empty list.
            this.listOfReminders = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();

                for (int i = 0; i < monthCount; i++) {
                    PersianCalendar currentPC = new PersianCalendar();
                    currentPC.setPersianDate(pc.persianYear, pc.persianMonth, i + 1);

                    PersianCalendar minRangePC = new PersianCalendar();
                    // The bounds cover the same calendar day, from its first to its last
                    // millisecond.
                    minRangePC.setPersianDate(currentPC.persianYear, currentPC.persianMonth, currentPC.persianDay);
                    minRangePC.set(Calendar.HOUR_OF_DAY, 0);
                    minRangePC.set(Calendar.MINUTE, 0);
                    minRangePC.set(Calendar.SECOND, 0);
                    minRangePC.set(Calendar.MILLISECOND, 0);

                    PersianCalendar maxRangePC = new PersianCalendar();
                    maxRangePC.setPersianDate(currentPC.persianYear, currentPC.persianMonth, currentPC.persianDay);
                    maxRangePC.set(Calendar.HOUR_OF_DAY, 23);
                    maxRangePC.set(Calendar.MINUTE, 59);
                    maxRangePC.set(Calendar.SECOND, 59);
                    maxRangePC.set(Calendar.MILLISECOND, 999);

                    QueryBuilder<ReminderModel_Save, String> builder = reminderDao.queryBuilder();
                    // The vehicle comes from PrefsHelper, not from a constructor argument, and the
                    // query runs again for every day, so each day's list comes from its own query
                    // result.
                    builder.where().eq("vehicle_id", PrefsHelper.getChosenVehicleUuid());
                    builder.orderBy("remindDate", true);
                    rmsList = reminderDao.query(builder.prepare());

                    if (rmsList != null && rmsList.size() > 0) {
                        // Items are sorted before filtering, so each day's list keeps the
                        // nearest-first order of the reminders that survive.
                        sortReminderItemsByNearerDateOrKilometerOrder(rmsList);

                        for (Iterator<ReminderModel_Save> it = rmsList.iterator();
                             it.hasNext(); ) {
                            ReminderModel_Save it_rms = it.next();
                            // A null remindType throws here; the catch below then ends the whole
                            // day loop, so the outer list holds only the days finished before it.
                            if (it_rms.getRemindType().equalsIgnoreCase("date") ||
                                    it_rms.getRemindType().equalsIgnoreCase("multiple")) {
                                boolean removeItem = datePeriodTimeCalc(it_rms, currentPC, minRangePC, maxRangePC);
                                if (removeItem) {
                                    it.remove();
                                }
                            } else {
                                // Kilometer reminders are never part of the per-day lists.
                                it.remove();
                            }
                        }
                    }
                    // A day with no match still gets an entry, which keeps list positions aligned
                    // with day numbers.
                    if (rmsList != null && !rmsList.isEmpty()) {
                        this.listOfReminders.add(rmsList);
                    } else {
                        rmsList = new ArrayList<>();
                        this.listOfReminders.add(rmsList);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Returns true when the reminder should be removed from the day's list and false when it
         * falls on that day. minPC and maxPC are the day's first and last millisecond; currentPC
         * is the calendar set to that day in the loop.
         */
        private boolean datePeriodTimeCalc(ReminderModel_Save reminderModelSave,
                                           PersianCalendar currentPC,
                                           PersianCalendar minPC,
                                           PersianCalendar maxPC) {
            if (reminderModelSave.getMonthlyPeriodicEnable()) {
                long currentTime = maxPC.getTimeInMillis();
                if (reminderModelSave.getRemindDate() <= currentTime) {
                    // The day's end acts as now, so an occurrence later that same day still
                    // counts; a zero period throws ArithmeticException here, which ends the day
                    // loop in doInBackground.
                    long diff = (currentTime - reminderModelSave.getRemindDate()) /
                            reminderModelSave.getMonthlyPeriodicTime();
                    // This is the latest occurrence at or before the day's end. Example: start R,
                    // period P, day end R + 2.5P gives R + 2P, and the item is kept only if R + 2P
                    // falls inside the day's bounds.
                    long nextPeriod = reminderModelSave.getRemindDate() + ((diff + 0) * reminderModelSave.getMonthlyPeriodicTime());
                    if (nextPeriod >= minPC.getTimeInMillis() && nextPeriod <= maxPC.getTimeInMillis()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    // A monthly reminder whose first date is after the day's end is removed.
                    return true;
                }
            } else if (reminderModelSave.getWeeklyPeriodicEnable()) {
                // Weekly reminders compare their first date with currentPC's time, and take the
                // weekday from minPC, the start of that same day.
                long currentTime = currentPC.getTimeInMillis();
                if (reminderModelSave.getRemindDate() <= currentTime) {
                    int currentWeekDay = 0;
                    for (int i = 0; i < 7; i++) {
                        if (minPC.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[i])) {
                            currentWeekDay = i;
                        }
                    }
                    // Kept only when the pattern selects this weekday; the flag is inverted
                    // because true from this method means remove.
                    boolean isPeriodWeekDay = weeklyPeriodProcess(currentWeekDay, reminderModelSave);
                    return !isPeriodWeekDay;
                } else {
                    return true;
                }
            } else {
                // A one-shot date is kept only when it lies within the day, both bounds included.
                // Example: a remindDate at 14:30 on that day is kept; one at 00:00 the next day is
                // removed.
                if (reminderModelSave.getRemindDate() >= minPC.getTimeInMillis() &&
                        reminderModelSave.getRemindDate() <= maxPC.getTimeInMillis()) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        // Whether the given week day is selected in the weekly pattern.
        private boolean weeklyPeriodProcess(int currentDay, ReminderModel_Save reminderModelSave) {
            String weeklyDate = reminderModelSave.getWeeklyPeriodicDate();
            boolean result = false;
            // A mask that is null or not exactly 7 characters selects no day. Example: mask
            // 0010000 with currentDay 2 gives true, and with any other day false.
            if (weeklyDate != null && weeklyDate.length() == 7) {
                if (weeklyDate.charAt(0) == '1' && currentDay == 0) {
                    result = true;
                }
                if (weeklyDate.charAt(1) == '1' && currentDay == 1) {
                    result = true;
                }
                if (weeklyDate.charAt(2) == '1' && currentDay == 2) {
                    result = true;
                }
                if (weeklyDate.charAt(3) == '1' && currentDay == 3) {
                    result = true;
                }
                if (weeklyDate.charAt(4) == '1' && currentDay == 4) {
                    result = true;
                }
                if (weeklyDate.charAt(5) == '1' && currentDay == 5) {
                    result = true;
                }
                if (weeklyDate.charAt(6) == '1' && currentDay == 6) {
                    result = true;
                }
            }
            return result;
        }

        /**
         * Called on the main thread with one list per processed day; the callback must be
         * non-null.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            callback.onReceive(this.listOfReminders);
        }

        /**
         * Same two-pass nearest-first ordering as in getAllVehicleReminders: a type sort, then a
         * stable sort by distance from now or from the chosen vehicle's odometer.
         */
        private void sortReminderItemsByNearerDateOrKilometerOrder(List<ReminderModel_Save> rmsList) {
            Collections.sort(rmsList, Collections.reverseOrder(new Comparator<ReminderModel_Save>() {
                public int compare(ReminderModel_Save rs, ReminderModel_Save t1) {
                    if (t1.getRemindType() != null && rs.getRemindType() != null) {
                        return t1.getRemindType().compareTo(rs.getRemindType());
                    } else {
                        return 0;
                    }
                }
            }));

            // Names are swapped here as well, rsDate holding t1's value, and reverseOrder turns
            // the comparison into nearest first.
            Collections.sort(rmsList, Collections.reverseOrder(new Comparator<ReminderModel_Save>() {
                public int compare(ReminderModel_Save rs, ReminderModel_Save t1) {

                    try {
                        long rsDate = 0, t1Date = 0;
                        if (t1.getRemindType().equalsIgnoreCase("date") ||
                                t1.getRemindType().equalsIgnoreCase("multiple")) {
                            if (rs.getRemindDate() != null && t1.getRemindDate() != null) {
                                long currentTime = System.currentTimeMillis();
                                rsDate = t1.getRemindDate();
                                t1Date = rs.getRemindDate();

                                if (t1.getMonthlyPeriodicEnable()) {
                                    if (currentTime - t1.getRemindDate() > 0) {
                                        long diff = ((currentTime - t1.getRemindDate()) / t1.getMonthlyPeriodicTime());
                                        if (diff > 0) {
                                            rsDate = t1.getRemindDate() + ((diff + 1) * t1.getMonthlyPeriodicTime());
                                        }
                                    }
                                } else if (t1.getWeeklyPeriodicEnable()) {
                                    if (currentTime - t1.getRemindDate() > 0) {
                                        long diff = ((currentTime - t1.getRemindDate()) / (1000 * 60 * 60 * 24));
                                        long remainDays = diff % 7;
                                        rsDate = remainDays * 1000 * 60 * 60 * 24 + t1.getRemindDate();
                                    }
                                }

                                if (rs.getMonthlyPeriodicEnable()) {
                                    if (currentTime - rs.getRemindDate() > 0) {
                                        long diff = ((currentTime - rs.getRemindDate()) / rs.getMonthlyPeriodicTime());
                                        if (diff > 0) {
                                            t1Date = rs.getRemindDate() + ((diff + 1) * rs.getMonthlyPeriodicTime());
                                        }
                                    }
                                } else if (rs.getWeeklyPeriodicEnable()) {
                                    if (currentTime - rs.getRemindDate() > 0) {
                                        long diff = ((currentTime - rs.getRemindDate()) / (1000 * 60 * 60 * 24));
                                        long remainDays = diff % 7;
                                        t1Date = remainDays * 1000 * 60 * 60 * 24 + rs.getRemindDate();
                                    }
                                }

                                long diff1 = Math.abs(rsDate - currentTime);
                                long diff2 = Math.abs(t1Date - currentTime);
                                if (diff1 < diff2) {
                                    return -1;
                                } else if (diff1 == diff2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 0;
                            }

                        } else if (t1.getRemindType().equalsIgnoreCase("kilometer")) {
                            if (rs.getRemindKilometer() != null && t1.getRemindKilometer() != null) {
                                long currentKm = PrefsHelper.getChosenVehicleKilometer();
                                rsDate = t1.getRemindKilometer();
                                t1Date = rs.getRemindKilometer();

                                if (t1.getPeriodicKilometerEnable() && t1.getRemindStartKilometer() != null) {
                                    if (currentKm - t1.getRemindStartKilometer() > 0) {
                                        long diff = ((currentKm - t1.getRemindStartKilometer()) / t1.getRemindKilometer());
                                        if (diff > 0) {
                                            rsDate = t1.getRemindStartKilometer() + ((diff + 1) * t1.getRemindKilometer());
                                        } else {
                                            rsDate = t1.getRemindStartKilometer();
                                        }
                                    } else {
                                        rsDate = t1.getRemindStartKilometer();
                                    }
                                }
                                if (rs.getPeriodicKilometerEnable() && rs.getRemindStartKilometer() != null) {
                                    if (currentKm - rs.getRemindStartKilometer() > 0) {
                                        long diff = ((currentKm - rs.getRemindStartKilometer()) / rs.getRemindKilometer());
                                        if (diff > 0) {
                                            t1Date = rs.getRemindStartKilometer() + ((diff + 1) * rs.getRemindKilometer());
                                        } else {
                                            t1Date = rs.getRemindStartKilometer();
                                        }
                                    } else {
                                        t1Date = rs.getRemindStartKilometer();
                                    }
                                }

                                long diff1 = Math.abs(rsDate - currentKm);
                                long diff2 = Math.abs(t1Date - currentKm);
                                if (diff1 < diff2) {
                                    return -1;
                                } else if (diff1 == diff2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 0;
                            }
                        } else {
                            return 0;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return 0;
                }
            }));

        }

        private void repeatedDateYearProcess(ReminderModel_Save reminderModelSave,
                                             int yearRepeat, int monthRepeat, int weekRepeat, int dayRepeat,
                                             long hourRepeat, long minuteRepeat) {
            if (yearRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, yearRepeat * 12 * 30 * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + yearRepeat + " سال";
                } else {
                    repeatedDateMonthProcess(reminderModelSave, monthRepeat, weekRepeat, dayRepeat, hourRepeat,
                            minuteRepeat);
                }
            } else {
                repeatedDateMonthProcess(reminderModelSave, monthRepeat, weekRepeat, dayRepeat, hourRepeat,
                        minuteRepeat);
            }
        }

        private void repeatedDateMonthProcess(ReminderModel_Save reminderModelSave,
                                              int monthRepeat, int weekRepeat, int dayRepeat, long hourRepeat,
                                              long minuteRepeat) {
            if (monthRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, monthRepeat * 30 * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + monthRepeat + " ماه";
                } else {
                    repeatedDateWeekProcess(reminderModelSave, weekRepeat, dayRepeat, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateWeekProcess(reminderModelSave, weekRepeat, dayRepeat, hourRepeat, minuteRepeat);
            }
        }

        private void repeatedDateWeekProcess(ReminderModel_Save reminderModelSave,
                                             int weekRepeat, int dayRepeat, long hourRepeat, long minuteRepeat) {
            if (weekRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, weekRepeat * 7 * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + weekRepeat + " هفته";
                } else {
                    repeatedDateDayProcess(reminderModelSave, dayRepeat, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateDayProcess(reminderModelSave, dayRepeat, hourRepeat, minuteRepeat);
            }
        }

        private void repeatedDateDayProcess(ReminderModel_Save reminderModelSave,
                                            int dayRepeat, long hourRepeat, long minuteRepeat) {
            if (dayRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, dayRepeat * 1000L * 60 * 60 * 24);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + dayRepeat + " روز";
                } else {
                    repeatedDateHourProcess(reminderModelSave, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateHourProcess(reminderModelSave, hourRepeat, minuteRepeat);
            }
        }

        private void repeatedDateHourProcess(ReminderModel_Save reminderModelSave,
                                             long hourRepeat, long minuteRepeat) {
            if (hourRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, hourRepeat * 1000 * 60 * 60);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + hourRepeat + " ساعت";
                } else {
                    repeatedDateMinuteProcess(reminderModelSave, minuteRepeat);
                }
            } else {
                repeatedDateMinuteProcess(reminderModelSave, minuteRepeat);
            }

        }

        private void repeatedDateMinuteProcess(ReminderModel_Save reminderModelSave,
                                               long minuteRepeat) {
            if (minuteRepeat > 0) {
                long remain = StringUtils.getPeriodRemainder(reminderModelSave, minuteRepeat * 1000 * 60);
                if (remain == 0) {
                    monthlyText = "یادآور دوره ای هر " + minuteRepeat + " دقیقه";
                }
            }
        }
    }

    /**
     * Lists one vehicle's overdue reminders: it queries the vehicle's rows, sorts them nearest
     * first, then removes inactive reminders and any item for which datePeriodTimeCalc or
     * kilometerPeriodCalc returns true. The survivors carry an overdue text in lastPeriodText, and
     * the list goes to the callback on the main thread.
     */
    public static class getAllVehiclePassedReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public List<ReminderModel_Save> rmsList;
        public ReminderListCallback callback;
        public String vehicleUUID;
        public String monthlyText = "";

        public getAllVehiclePassedReminders(String vehicleUUIDArg, ReminderListCallback callbackArg) {
            callback = callbackArg;
            vehicleUUID = vehicleUUIDArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                QueryBuilder<ReminderModel_Save, String> builder = reminderDao.queryBuilder();
                builder.where().eq("vehicle_id", vehicleUUID);
                builder.orderBy("remindDate", true);
                rmsList = reminderDao.query(builder.prepare());
                if (rmsList != null && rmsList.size() > 0) {
                    sortReminderItemsByNearerDateOrKilometerOrder(rmsList);
                    for (Iterator<ReminderModel_Save> it = rmsList.iterator();
                         it.hasNext(); ) {
                        ReminderModel_Save it_rms = it.next();

                        // Inactive reminders are removed before any calculation, so their display
                        // fields stay as loaded.
                        if (it_rms.getIs_active()) {
                            if (it_rms.getRemindType().equalsIgnoreCase("date") ||
                                    it_rms.getRemindType().equalsIgnoreCase("multiple")) {
                                boolean removeItem = datePeriodTimeCalc(it_rms);
                                if (removeItem) {
                                    // Removing through the iterator keeps the loop valid; calling
                                    // rmsList.remove inside this loop would throw
                                    // ConcurrentModificationException.
                                    it.remove();
                                }
                            } else {
                                boolean removeItem = kilometerPeriodCalc(it_rms);
                                if (removeItem) {
                                    it.remove();
                                }
                            }
                        } else {
                            it.remove();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Returns true to drop the reminder. Done reminders are always dropped, and weekly ones
         * too. A monthly periodic reminder is kept while its current period is not covered by a
         * last-done at or after prePeriod, and a one-shot date is kept once it is due.
         */
        private boolean datePeriodTimeCalc(ReminderModel_Save rms) {
            if (!rms.getIs_done()) {
                if (rms.getMonthlyPeriodicEnable()) {
                    long currentTime = System.currentTimeMillis();
                    if (rms.getRemindDate() <= currentTime) {
                        // Example: a first date at day 0, a 30-day period and now at day 65 give
                        // diff 2, prePeriod day 60 and nextPeriod day 90; a zero period throws
                        // here and ends the filtering loop through the catch in doInBackground.
                        long diff = (currentTime - rms.getRemindDate()) /
                                rms.getMonthlyPeriodicTime();
                        if (diff >= 0) {
                            long prePeriod = rms.getRemindDate() + ((diff + 0) * rms.getMonthlyPeriodicTime());
                            long nextPeriod = rms.getRemindDate() + ((diff + 1) * rms.getMonthlyPeriodicTime());
                            rms.prePeriod = prePeriod;
                            rms.lastPeriod = nextPeriod;
                            PersianCalendar nextPc = new PersianCalendar();
                            nextPc.setTimeInMillis(nextPeriod);
                            rms.lastPeriodText = "دوره بعدی: " + nextPc.getPersianLongDate() + " ساعت: "
                                    + nextPc.getPersianTime();

                            if (rms.getPeriodicLastDone() != null
                                    && rms.getPeriodicLastDone() != 0) {
                                PersianCalendar lastDonePc = new PersianCalendar();
                                lastDonePc.setTimeInMillis(rms.getPeriodicLastDone());
                                rms.lastDoneText = "آخرین سرویس: " + lastDonePc.getPersianLongDate();
                            }

                            // A last-done at or after prePeriod means the current period is
                            // handled, so the item is dropped; an earlier one, still at or after
                            // the first date, keeps it with a days-overdue text.
                            if (rms.getPeriodicLastDone() != null
                                    && rms.getPeriodicLastDone() >= rms.getRemindDate()) {
                                if (rms.getPeriodicLastDone() >= prePeriod) {
                                    rms.isPeriodPassed = true;
                                    return true;
                                } else {
                                    rms.isPeriodPassed = false;
                                    long timeDiff = currentTime - prePeriod;
                                    // Days past the period start are truncated, so 3.9 days give
                                    // 3; the divisor 86,400,000 is an int constant and fits.
                                    int passedDays = (int) (timeDiff / (1000 * 60 * 60 * 24));
                                    rms.lastPeriodText = passedDays + " روز از موعد گذشته";
                                    return false;
                                }
                            }

                            // Reached when there is no last-done value or it precedes the first
                            // date; the item is kept and counted from prePeriod. Example:
                            // prePeriod day 60 and now day 65 give 5 days.
                            long timeDiff = currentTime - prePeriod;
                            int passedDays = (int) (timeDiff / (1000 * 60 * 60 * 24));
                            rms.lastPeriodText = passedDays + " روز از موعد گذشته";
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        // A first date still ahead is not overdue; the waiting text is set, but
                        // the item is dropped anyway.
                        rms.lastPeriodText = "هنوز موعد سرویس نرسیده است";
                        return true;
                    }
                } else if (rms.getWeeklyPeriodicEnable()) {
                    // Weekly reminders never appear in this overdue list.
                    return true;
                } else {
                    long currentTime = System.currentTimeMillis();
                    // A one-shot date is kept once now reaches it, with the days counted from
                    // remindDate itself; a date still ahead falls through to the final return
                    // true.
                    if (currentTime >= rms.getRemindDate() && !rms.getIs_done()) {
                        int passedDays = (int) ((currentTime - rms.getRemindDate()) / (1000 * 60 * 60 * 24));
                        rms.lastPeriodText = passedDays + " روز از موعد گذشته";
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Returns true to drop the reminder. Done reminders are dropped. A periodic kilometer
         * reminder is kept while the odometer is past prePeriod and no last-done reading covers
         * that period; a one-shot one is kept once the odometer reaches remindKilometer.
         */
        private boolean kilometerPeriodCalc(ReminderModel_Save rms) {
            if (!rms.getIs_done()) {
                if (rms.getPeriodicKilometerEnable()) {
                    long currentKm = PrefsHelper.getChosenVehicleKilometer();

                    if (rms.getRemindStartKilometer() == null) {
                        rms.setRemindStartKilometer(0L);
                    }
                    // Same period arithmetic as in getAllVehicleReminders: the
                    // StringUtils.getKilometerDiff value divided by the interval, truncated toward
                    // zero.
                    long kilometerDiff = (StringUtils.getKilometerDiff(rms, currentKm
                    ) / rms.getRemindKilometer());
                    if (kilometerDiff >= 0) {
                        long nextPeriod = (rms.getRemindStartKilometer() +
                                (rms.getRemindKilometer() * (kilometerDiff + 1)));
                        long prePeriod = (rms.getRemindStartKilometer() +
                                (rms.getRemindKilometer() * (kilometerDiff)));
                        rms.lastPeriod = nextPeriod;
                        rms.prePeriod = prePeriod;

                        if (rms.getPeriodicLastDone() != null
                                && rms.getPeriodicLastDone() != 0) {
                            rms.lastDoneText = "آخرین سرویس: " + rms.getPeriodicLastDone() + " کیلومتر";
                        }

                        rms.lastPeriodText = "دوره بعدی: " + nextPeriod + " کیلومتر";

                        // With a last-done reading at or after the start kilometer, the item is
                        // dropped if that reading reaches prePeriod and otherwise kept with the
                        // kilometers past prePeriod. Example: prePeriod 20,000, last done 18,000
                        // and odometer 21,300 keep it with 1300.
                        if (rms.getPeriodicLastDone() != null
                                && rms.getPeriodicLastDone() >= rms.getRemindStartKilometer()) {
                            if (rms.getPeriodicLastDone() >= prePeriod) {
                                rms.isPeriodPassed = true;
                                return true;
                            } else {
                                rms.isPeriodPassed = false;
                                rms.lastPeriodText = (currentKm - prePeriod) + " کیلومتر گذشته";
                                return false;
                            }
                        } else if (currentKm > prePeriod) {
                            // Without a qualifying last-done reading, the item is kept only when
                            // the odometer is strictly past prePeriod; exactly at prePeriod it is
                            // dropped.
                            rms.lastPeriodText = (currentKm - prePeriod) + " کیلومتر گذشته";
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        // Reached only when the truncated quotient is negative; the item gets the
                        // waiting text and is dropped.
                        rms.lastPeriodText = "هنوز موعد سرویس نرسیده است";
                        return true;
                    }
                } else {
                    long currentKilometer = PrefsHelper.getChosenVehicleKilometer();
                    // A one-shot kilometer reminder is kept once the odometer reaches
                    // remindKilometer. Example: remindKilometer 30,000 and odometer 31,200 put
                    // 1200 in the text.
                    if (currentKilometer >= rms.getRemindKilometer() && !rms.getIs_done()) {
                        rms.lastPeriodText = (currentKilometer - rms.getRemindKilometer()) + " کیلومتر از موعد گذشته";
                        return false;
                    }
                }
            }
            return true;
        }

        // Returns the last selected week day index of the weekly pattern, 0 when the pattern is missing.
        private int weeklyPeriodProcess(int index) {
            int i = 0;
            String weeklyDate = rmsList.get(index).getWeeklyPeriodicDate();
            int result = 0;
            if (weeklyDate != null && weeklyDate.length() == 7) {
                if (weeklyDate.charAt(i) == '1') {
                    i = 0;
                }
                if (weeklyDate.charAt(1) == '1') {
                    i = 1;
                }
                if (weeklyDate.charAt(2) == '1') {
                    i = 2;
                }
                if (weeklyDate.charAt(3) == '1') {
                    i = 3;
                }
                if (weeklyDate.charAt(4) == '1') {
                    i = 4;
                }
                if (weeklyDate.charAt(5) == '1') {
                    i = 5;
                }
                if (weeklyDate.charAt(6) == '1') {
                    result = 6;
                } else {
                    result = i;
                }
            }
            return result;
        }

        /**
         * Called on the main thread with the filtered list, or null if the query threw; if an
         * exception stopped the loop, items already removed stay removed and the rest stay
         * unfiltered.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            callback.onReceive(rmsList);
        }

        /**
         * Same nearest-first two-pass sort as in the other per-vehicle readers.
         */
        private void sortReminderItemsByNearerDateOrKilometerOrder(List<ReminderModel_Save> rmsList) {
            Collections.sort(rmsList, Collections.reverseOrder(new Comparator<ReminderModel_Save>() {
                public int compare(ReminderModel_Save rs, ReminderModel_Save t1) {
                    if (t1.getRemindType() != null && rs.getRemindType() != null) {
                        return t1.getRemindType().compareTo(rs.getRemindType());
                    } else {
                        return 0;
                    }
                }
            }));

            Collections.sort(rmsList, Collections.reverseOrder(new Comparator<ReminderModel_Save>() {
                public int compare(ReminderModel_Save rs, ReminderModel_Save t1) {

                    try {
                        long rsDate = 0, t1Date = 0;
                        if (t1.getRemindType().equalsIgnoreCase("date") ||
                                t1.getRemindType().equalsIgnoreCase("multiple")) {
                            if (rs.getRemindDate() != null && t1.getRemindDate() != null) {
                                long currentTime = System.currentTimeMillis();
                                rsDate = t1.getRemindDate();
                                t1Date = rs.getRemindDate();

                                if (t1.getMonthlyPeriodicEnable()) {
                                    if (currentTime - t1.getRemindDate() > 0) {
                                        long diff = ((currentTime - t1.getRemindDate()) / t1.getMonthlyPeriodicTime());
                                        if (diff > 0) {
                                            rsDate = t1.getRemindDate() + ((diff + 1) * t1.getMonthlyPeriodicTime());
                                        }
                                    }
                                } else if (t1.getWeeklyPeriodicEnable()) {
                                    if (currentTime - t1.getRemindDate() > 0) {
                                        long diff = ((currentTime - t1.getRemindDate()) / (1000 * 60 * 60 * 24));
                                        long remainDays = diff % 7;
                                        rsDate = remainDays * 1000 * 60 * 60 * 24 + t1.getRemindDate();
                                    }
                                }

                                if (rs.getMonthlyPeriodicEnable()) {
                                    if (currentTime - rs.getRemindDate() > 0) {
                                        long diff = ((currentTime - rs.getRemindDate()) / rs.getMonthlyPeriodicTime());
                                        if (diff > 0) {
                                            t1Date = rs.getRemindDate() + ((diff + 1) * rs.getMonthlyPeriodicTime());
                                        }
                                    }
                                } else if (rs.getWeeklyPeriodicEnable()) {
                                    if (currentTime - rs.getRemindDate() > 0) {
                                        long diff = ((currentTime - rs.getRemindDate()) / (1000 * 60 * 60 * 24));
                                        long remainDays = diff % 7;
                                        t1Date = remainDays * 1000 * 60 * 60 * 24 + rs.getRemindDate();
                                    }
                                }

                                long diff1 = Math.abs(rsDate - currentTime);
                                long diff2 = Math.abs(t1Date - currentTime);
                                if (diff1 < diff2) {
                                    return -1;
                                } else if (diff1 == diff2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 0;
                            }

                        } else if (t1.getRemindType().equalsIgnoreCase("kilometer")) {
                            if (rs.getRemindKilometer() != null && t1.getRemindKilometer() != null) {
                                long currentKm = PrefsHelper.getChosenVehicleKilometer();
                                rsDate = t1.getRemindKilometer();
                                t1Date = rs.getRemindKilometer();

                                if (t1.getPeriodicKilometerEnable() && t1.getRemindStartKilometer() != null) {
                                    if (currentKm - t1.getRemindStartKilometer() > 0) {
                                        long diff = ((currentKm - t1.getRemindStartKilometer()) / t1.getRemindKilometer());
                                        if (diff > 0) {
                                            rsDate = t1.getRemindStartKilometer() + ((diff + 1) * t1.getRemindKilometer());
                                        } else {
                                            rsDate = t1.getRemindStartKilometer();
                                        }
                                    } else {
                                        rsDate = t1.getRemindStartKilometer();
                                    }
                                }
                                if (rs.getPeriodicKilometerEnable() && rs.getRemindStartKilometer() != null) {
                                    if (currentKm - rs.getRemindStartKilometer() > 0) {
                                        long diff = ((currentKm - rs.getRemindStartKilometer()) / rs.getRemindKilometer());
                                        if (diff > 0) {
                                            t1Date = rs.getRemindStartKilometer() + ((diff + 1) * rs.getRemindKilometer());
                                        } else {
                                            t1Date = rs.getRemindStartKilometer();
                                        }
                                    } else {
                                        t1Date = rs.getRemindStartKilometer();
                                    }
                                }

                                long diff1 = Math.abs(rsDate - currentKm);
                                long diff2 = Math.abs(t1Date - currentKm);
                                if (diff1 < diff2) {
                                    return -1;
                                } else if (diff1 == diff2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 0;
                            }
                        } else {
                            return 0;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return 0;
                }
            }));

        }

        private void repeatedDateYearProcess(long periodicTime,
                                             int yearRepeat, int monthRepeat, int weekRepeat, int dayRepeat,
                                             long hourRepeat, long minuteRepeat) {
            if (yearRepeat > 0) {
                if (yearRepeat * 12 * 30 * 86400000L % periodicTime == 0) {
                    monthlyText = yearRepeat + " سال";
                } else {
                    repeatedDateMonthProcess(periodicTime, monthRepeat, weekRepeat, dayRepeat, hourRepeat,
                            minuteRepeat);
                }
            } else {
                repeatedDateMonthProcess(periodicTime, monthRepeat, weekRepeat, dayRepeat, hourRepeat,
                        minuteRepeat);
            }
        }

        private void repeatedDateMonthProcess(long periodicTime,
                                              int monthRepeat, int weekRepeat, int dayRepeat, long hourRepeat,
                                              long minuteRepeat) {
            if (monthRepeat > 0) {
                if (monthRepeat * 30 * 86400000L % periodicTime == 0) {
                    monthlyText = monthRepeat + " ماه";
                } else {
                    repeatedDateWeekProcess(periodicTime, weekRepeat, dayRepeat, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateWeekProcess(periodicTime, weekRepeat, dayRepeat, hourRepeat, minuteRepeat);
            }
        }

        private void repeatedDateWeekProcess(long periodicTime,
                                             int weekRepeat, int dayRepeat, long hourRepeat, long minuteRepeat) {
            if (weekRepeat > 0) {
                if (weekRepeat * 7 * 86400000L % periodicTime == 0) {
                    monthlyText = weekRepeat + " هفته";
                } else {
                    repeatedDateDayProcess(periodicTime, dayRepeat, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateDayProcess(periodicTime, dayRepeat, hourRepeat, minuteRepeat);
            }
        }

        private void repeatedDateDayProcess(long periodicTime,
                                            int dayRepeat, long hourRepeat, long minuteRepeat) {
            if (dayRepeat > 0) {
                if (dayRepeat * 86400000L % periodicTime == 0) {
                    monthlyText = dayRepeat + " روز";
                } else {
                    repeatedDateHourProcess(periodicTime, hourRepeat, minuteRepeat);
                }
            } else {
                repeatedDateHourProcess(periodicTime, hourRepeat, minuteRepeat);
            }
        }

        private void repeatedDateHourProcess(long periodicTime,
                                             long hourRepeat, long minuteRepeat) {
            if (hourRepeat > 0) {
                if (3600000L * hourRepeat % periodicTime == 0) {
                    monthlyText = hourRepeat + " ساعت";
                } else {
                    repeatedDateMinuteProcess(periodicTime, minuteRepeat);
                }
            } else {
                repeatedDateMinuteProcess(periodicTime, minuteRepeat);
            }

        }

        private void repeatedDateMinuteProcess(long periodicTime,
                                               long minuteRepeat) {
            if (minuteRepeat > 0 && 60L * minuteRepeat * 1000L % periodicTime == 0) {
                monthlyText = minuteRepeat + " دقیقه";
            }
        }
    }

    /**
     * Stores one reminder for a vehicle: it sets vehicle_id on the model and calls createOrUpdate,
     * which inserts when no row has the model's id and otherwise overwrites that row. The id is
     * not set here, so the row written depends on the id the model already carries.
     */
    public static class saveReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderCallback callback;
        public ReminderModel_Save reminderModelSave;
        public String vehicleId;

        public saveReminders(ReminderModel_Save reminderModelSaveArg,
                             String vehicleIdArg, ReminderCallback callbackArg) {
            reminderModelSave = reminderModelSaveArg;
            callback = callbackArg;
            vehicleId = vehicleIdArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                reminderModelSave.setVehicle_id(vehicleId);
                reminderDao.createOrUpdate(reminderModelSave);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * The callback always gets the same model object, with vehicle_id set, even when the save
         * threw.
         */
        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            callback.onReceive(reminderModelSave);
        }
    }

    /**
     * Finds the reminder for one item of the chosen vehicle by rebuilding the ids that
     * saveAllReminders assigns: the date row under the D suffix, or D_custom when that is absent,
     * and the kilometer row under K or K_custom. For item 12 the keys are the chosen vehicle uuid
     * followed by _12D, _12D_custom, _12K and _12K_custom.
     */
    public static class getReminder extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderCallback callback;
        public Integer itemId;
        public List<ReminderModel_Save> dateReminder;
        public List<ReminderModel_Save> kilometerReminder;

        public getReminder(Integer itemIdArg, ReminderCallback callbackArg) {
            itemId = itemIdArg;
            callback = callbackArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                String vehicleId = PrefsHelper.getChosenVehicleUuid();
                QueryBuilder<ReminderModel_Save, String> dateBuilder = reminderDao.queryBuilder();
                // idEq matches the primary key, so each query returns at most one row.
                dateBuilder.where().idEq(vehicleId + "_" + itemId + "D");
                dateBuilder.orderBy("addedTime", true);
                dateReminder = reminderDao.query(dateBuilder.prepare());
                // The custom id is tried only when the plain one finds nothing, so a plain row
                // wins when both exist.
                if (dateReminder == null || dateReminder.size() == 0) {
                    QueryBuilder<ReminderModel_Save, String> customDateBuilder = reminderDao.queryBuilder();
                    customDateBuilder.where().idEq(vehicleId + "_" + itemId + "D_custom");
                    customDateBuilder.orderBy("addedTime", true);
                    dateReminder = reminderDao.query(customDateBuilder.prepare());
                }

                QueryBuilder<ReminderModel_Save, String> kilometerBuilder = reminderDao.queryBuilder();
                kilometerBuilder.where().idEq(vehicleId + "_" + itemId + "K");
                kilometerBuilder.orderBy("addedTime", true);
                kilometerReminder = reminderDao.query(kilometerBuilder.prepare());
                if (kilometerReminder == null || kilometerReminder.size() == 0) {
                    QueryBuilder<ReminderModel_Save, String> customKilometerBuilder = reminderDao.queryBuilder();
                    customKilometerBuilder.where().idEq(vehicleId + "_" + itemId + "K_custom");
                    customKilometerBuilder.orderBy("addedTime", true);
                    kilometerReminder = reminderDao.query(customKilometerBuilder.prepare());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            // When both rows exist, the date model is merged in memory into a multiple reminder:
            // it takes the kilometer interval, periodic flag and start kilometer from the
            // kilometer row, and the two contents are joined with an underscore. The merged object
            // is not saved here.
            if (dateReminder != null && dateReminder.size() > 0 &&
                    kilometerReminder != null && kilometerReminder.size() > 0) {
                dateReminder.get(0).setRemindKilometer(kilometerReminder.get(0).getRemindKilometer());
                dateReminder.get(0).setRemindType("multiple");
                dateReminder.get(0).setPeriodicKilometerEnable(kilometerReminder.get(0).getPeriodicKilometerEnable());
                dateReminder.get(0).setRemindStartKilometer(kilometerReminder.get(0).getRemindStartKilometer());
                dateReminder.get(0).setContent(dateReminder.get(0).getContent() + "_" + kilometerReminder.get(0).getContent());
                callback.onReceive(dateReminder.get(0));
            } else if (dateReminder != null && dateReminder.size() > 0) {
                callback.onReceive(dateReminder.get(0));
            } else if (kilometerReminder != null && kilometerReminder.size() > 0) {
                callback.onReceive(kilometerReminder.get(0));
            } else {
                // No row of either kind gives a null callback value, so callers must handle null.
                callback.onReceive(null);
            }
        }
    }

    /**
     * Deletes a reminder by its id; for a multiple reminder it also deletes the row whose id is
     * the chosen vehicle uuid, underscore, post id and K, the key saveAllReminders gives a
     * non-custom kilometer reminder.
     */
    public static class deleteReminder extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderCallback callback;
        public ReminderModel_Save rms;

        public deleteReminder(ReminderModel_Save rmsArg, ReminderCallback callbackArg) {
            rms = rmsArg;
            callback = callbackArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                // remindType must be non-null; a null throws, the catch leaves the rows in place,
                // and the callback still receives the model.
                if (rms.getRemindType().equalsIgnoreCase("multiple")) {
                    reminderDao.deleteById(rms.getId());
                    reminderDao.deleteById(PrefsHelper.getChosenVehicleUuid() +
                            "_" + rms.getPost_id() + "K");
                } else {
                    reminderDao.deleteById(rms.getId());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            callback.onReceive(rms);
        }
    }

    /**
     * Sets one flag on a reminder and saves the whole model: type doing sets is_done and type
     * active sets is_active, both matched ignoring case. Any other type changes nothing but still
     * writes the model through createOrUpdate.
     */
    public static class updateReminderAction extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderCallback callback;
        public ReminderModel_Save rms;
        public String type;
        /**
         * Boxed from the primitive constructor argument, so it is never null when set through the
         * constructor.
         */
        public Boolean state;

        public updateReminderAction(ReminderModel_Save rmsArg, String typeArg, boolean stateArg, ReminderCallback callbackArg) {
            type = typeArg;
            state = stateArg;
            rms = rmsArg;
            callback = callbackArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                if (type.equalsIgnoreCase("doing")) {
                    rms.setIs_done(state);
                } else if (type.equalsIgnoreCase("active")) {
                    rms.setIs_active(state);
                }
                reminderDao.createOrUpdate(rms);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            callback.onReceive(rms);
        }
    }

    /**
     * Saves a batch of reminders for one vehicle, first giving each a fixed id built from the
     * vehicle id, its post id and a type suffix. Because the id depends only on these, saving the
     * same post again overwrites its row instead of adding a new one.
     */
    public static class saveAllReminders extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderListCallback callback;
        public List<ReminderModel_Save> reminderModelSaveList;
        public String vehicleId;

        public saveAllReminders(List<ReminderModel_Save> reminderModelSaveListArg,
                                String vehicleIdArg, ReminderListCallback callbackArg) {
            reminderModelSaveList = reminderModelSaveListArg;
            callback = callbackArg;
            vehicleId = vehicleIdArg;
        }


        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                for (int index = 0; index < reminderModelSaveList.size(); index++) {
                    // Only remindType date gets the D suffix; kilometer, multiple and any other
                    // type get K, and isCustom adds _custom. Example: post 7 of type date with
                    // isCustom gets the vehicle id followed by _7D_custom.
                    if (reminderModelSaveList.get(index).getRemindType().equalsIgnoreCase("date")) {
                        if (reminderModelSaveList.get(index).isCustom) {
                            reminderModelSaveList.get(index).setId(vehicleId + "_" +
                                    reminderModelSaveList.get(index).getPost_id() + "D_custom");
                        } else {
                            reminderModelSaveList.get(index).setId(vehicleId + "_" +
                                    reminderModelSaveList.get(index).getPost_id() + "D");
                        }
                    } else {
                        if (reminderModelSaveList.get(index).isCustom) {
                            reminderModelSaveList.get(index).setId(vehicleId + "_" +
                                    reminderModelSaveList.get(index).getPost_id() + "K_custom");
                        } else {
                            reminderModelSaveList.get(index).setId(vehicleId + "_" +
                                    reminderModelSaveList.get(index).getPost_id() + "K");
                        }
                    }
                    reminderModelSaveList.get(index).setVehicle_id(vehicleId);
                    // Rows are saved one by one, so if a save throws, earlier rows stay written
                    // and the rest keep their new ids in memory but are not stored.
                    reminderDao.createOrUpdate(reminderModelSaveList.get(index));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            // The callback gets the input list with ids and vehicle_id set, whether or not every
            // save succeeded.
            callback.onReceive(reminderModelSaveList);
        }
    }

    /**
     * Lists the active reminders of one vehicle that carry a kilometer target: remindType other
     * than date, remindKilometer above 0 and vehicle_id equal to the given id, so multiple
     * reminders come along with kilometer ones. The callback gets null if the query threw.
     */
    public static class getKilometerReminder extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public ReminderListCallback callback;
        public String vehicleId;
        public List<ReminderModel_Save> kilometerReminder;

        public getKilometerReminder(String vehicleIdArg, ReminderListCallback callbackArg) {
            vehicleId = vehicleIdArg;
            callback = callbackArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                QueryBuilder<ReminderModel_Save, String> builder = reminderDao.queryBuilder();
                // The four conditions are chained with and(), so a row must meet all of them to be
                // returned.
                builder.where().eq("is_active", true).and().ne("remindType", "date").and().gt("remindKilometer", 0L)
                        .and().eq("vehicle_id", vehicleId);
                kilometerReminder = reminderDao.query(builder.prepare());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            callback.onReceive(kilometerReminder);
        }
    }

    /**
     * Reports whether the vehicle has at least one reminder with notifType km; a failed query
     * leaves reminderList null, which reports false.
     */
    public static class getWeeklyKilometerReminderExist extends AsyncTask<Void, Void, Void> {
        public Dao<ReminderModel_Save, String> reminderDao;
        public Orm_Helper databaseHelper = null;
        public BooleanCallback callback;
        public List<ReminderModel_Save> reminderList;
        public String vehicleId;

        public getWeeklyKilometerReminderExist(String vehicleIdArg, BooleanCallback callbackArg) {
            vehicleId = vehicleIdArg;
            callback = callbackArg;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                reminderDao = databaseHelper.getReminderDao();
                QueryBuilder<ReminderModel_Save, String> builder = reminderDao.queryBuilder();
                builder.where().eq("notifType", "km").and().eq("vehicle_id", vehicleId);
                reminderList = reminderDao.query(builder.prepare());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void ignored) {
            super.onPostExecute(ignored);
            if (reminderList != null && reminderList.size() > 0) {
                callback.onReceive(true);
            } else {
                callback.onReceive(false);
            }
        }
    }
}
