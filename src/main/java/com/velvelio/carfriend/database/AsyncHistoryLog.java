/*
 * Turns saved invoices, reminders and kilometer readings into history entries on a background
 * thread and hands the finished list to a HistoryCallback in onPostExecute. logHistory works on
 * three flat lists. logHistoryList works on lists grouped by index and puts a header before each
 * group that has rows. In both tasks, back-to-back invoice rows with the same factor id merge into
 * one entry whose name shows their total amount, and entries are sorted by time of day, earliest
 * first. Each entry keeps a sort tag for its source and its index there, so a caller can find the
 * record again.
 */
package com.velvelio.carfriend.database;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.os.AsyncTask;

import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.LogHistoryModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.HistoryCallback;

import app.util.AppUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AsyncHistoryLog {
    public static class logHistory extends AsyncTask<Void,Void,Void> {

        /**
         * Any of the three input lists may be null or empty and is then skipped.
         */
        public List<FactorModel_Save> factors;
        public List<ReminderModel_Save> reminders;
        public List<KilometerModel_Save> kms;
        public List<LogHistoryModel> logHistoryModelList;
        public HistoryCallback historyCallback;

        public logHistory(List<FactorModel_Save> factors,List<ReminderModel_Save> reminders,List<KilometerModel_Save> kms, HistoryCallback historyCallback) {
            this.factors = factors;
            this.reminders = reminders;
            this.kms = kms;
            this.historyCallback = historyCallback;
        }

        @Override
        public Void doInBackground(Void... voids) {

            logHistoryModelList = new ArrayList<>();
            if(factors != null && factors.size() > 0){
                // fId holds the factor id of the last entry added. Starting empty means the first
                // invoice always opens a new entry, and a row with a null factor id sets fId to
                // null, so the next row cannot merge into it.
                String fId = "";
                for (int i = 0; i < factors.size(); i++) {

                                if(fId != null && !fId.isEmpty() && fId.equals(factors.get(i).getFactorId())){
                                    // Merges into the last entry only when this row's factor id
                                    // matches that entry's, so only adjacent rows merge. After the
                                    // count is raised, the amounts of the count rows ending at i
                                    // are summed: with count 2 and amounts 100 at i-1 and 200 at
                                    // i, the name shows 300.
                                    logHistoryModelList.get(logHistoryModelList.size() - 1).count += 1;
                                    long amount = 0;
                                    for (int e = 0; e < logHistoryModelList.get(logHistoryModelList.size() - 1).count; e++) {
                                        amount +=factors.get(i - e).getAmount();
                                    }
                                    // The merged name replaces the entry's name and uses the
                                    // factor title rather than the row title.
                                    String mergeTxt = factors.get(i).getFactorTitle() + " مجموعا به مبلغ " + AppUtils.formatLongWithSeparators(amount,true);
                                    logHistoryModelList.get(logHistoryModelList.size() - 1).setName(mergeTxt);
                                }else{
                                    LogHistoryModel item = new LogHistoryModel();
                                    item.setDate(factors.get(i).getDate());
                                    item.setTitle("ثبت فاکتور");
                                    item.setName(factors.get(i).getTitle() + " به مبلغ " + AppUtils.formatBoxedLongWithSeparators(factors.get(i).getAmount(),true));
                                    // Index in factors of the row that opened the entry, which is
                                    // the first row of a merged run.
                                    item.setPosition(i);
                                    item.setSort("factor");
                                    fId = factors.get(i).getFactorId();
                                    logHistoryModelList.add(item);
                                }
                            }
            }

            // Reminders and readings never merge; each row gives one entry, dated by its remind
            // date or its reading date.
            if(reminders != null && reminders.size() > 0){
                for (int i = 0; i < reminders.size(); i++) {
                    LogHistoryModel item = new LogHistoryModel();
                    item.setDate(reminders.get(i).getRemindDate());
                    item.setTitle("ثبت یادآور");
                    item.setName(reminders.get(i).getTitle());
                    item.setPosition(i);
                    item.setSort("reminder");
                    logHistoryModelList.add(item);
                }
            }

            if(kms != null && kms.size() > 0){
                for (int i = 0; i < kms.size(); i++) {
                    LogHistoryModel item = new LogHistoryModel();
                    item.setDate(kms.get(i).getDate());
                    item.setTitle("ثبت کیلومتر");
                    item.setName("کیلومتر وارد شده: " + kms.get(i).getKilometer());
                    item.setPosition(i);
                    item.setSort("km");
                    logHistoryModelList.add(item);
                }
            }

            // The inner comparator builds its first calendar from the second argument, so on its
            // own it orders later times first; reverseOrder flips that, and the list ends up
            // ascending, e.g. 09:30 before 14:05. Only hour and minute are read, so the same clock
            // time on different days compares equal, and so does a null date on either side. The
            // sort is stable, so equal entries keep their input order of invoices, reminders, then
            // readings.
            Collections.sort(logHistoryModelList, Collections.reverseOrder(new Comparator<LogHistoryModel>() {
                @Override
                public int compare(LogHistoryModel logHistoryModel, LogHistoryModel nextItem) {
                    int comp = 0;
                    if(nextItem.getDate() != null && logHistoryModel.getDate() != null){
                        PersianCalendar pcOne = new PersianCalendar();
                        pcOne.setTimeInMillis(nextItem.getDate());
                        PersianCalendar pcTwo = new PersianCalendar();
                        pcTwo.setTimeInMillis(logHistoryModel.getDate());

                        // HOUR_OF_DAY is the 24-hour field, so 1 AM and 1 PM compare as different hours.
                        if (pcOne.get(PersianCalendar.HOUR_OF_DAY) == pcTwo.get(PersianCalendar.HOUR_OF_DAY)) {
                            comp = Integer.compare(pcOne.get(PersianCalendar.MINUTE),pcTwo.get(PersianCalendar.MINUTE));

                        } else {
                            comp = Integer.compare(pcOne.get(PersianCalendar.HOUR_OF_DAY),pcTwo.get(PersianCalendar.HOUR_OF_DAY));
                        }
                    }
                    return comp;
                }
            }));

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // When every input was null or empty, the callback receives an empty list.
            historyCallback.onReceive(logHistoryModelList);
        }
    }

    public static class logHistoryList extends AsyncTask<Void,Void,Void> {

        public List<List<FactorModel_Save>> factors;
        public List<List<ReminderModel_Save>> reminders;
        public List<List<KilometerModel_Save>> kms;
        public List<LogHistoryModel> lhmList;
        public HistoryCallback historyCallback;
        /**
         * The caller's calendar is changed in place: its Persian day is set for each group to read
         * the header name.
         */
        public PersianCalendar calendar;

        public logHistoryList(List<List<FactorModel_Save>> factors,List<List<ReminderModel_Save>> reminders,List<List<KilometerModel_Save>> kms,PersianCalendar month, HistoryCallback historyCallback) {
            this.factors = factors;
            this.reminders = reminders;
            this.kms = kms;
            this.calendar = month;
            this.historyCallback = historyCallback;
        }

        @Override
        public Void doInBackground(Void... voids) {

            lhmList = new ArrayList<>();
            // Only factors is null-checked and only its size drives the loop. reminders and kms
            // are read at every index below that size, so they must be non-null and at least as
            // long, although their inner lists may be null.
            if(factors != null && factors.size() > 0){

                for (int i = 0; i < factors.size(); i++) {

                    // A header is added only when at least one of the three lists at i has rows.
                    // Its name is the calendar's Persian month name after the day is set to i + 1,
                    // so group 0 corresponds to day 1.
                    if((factors.get(i) != null && factors.get(i).size() > 0)||(reminders.get(i) != null && reminders.get(i).size() > 0) || (kms.get(i) != null && kms.get(i).size() > 0)){
                        LogHistoryModel lhm = new LogHistoryModel();
                        calendar.setPersianDay(i + 1);
                        lhm.isHeader = true;
                        lhm.setName(calendar.getPersianMonthName());
                        lhmList.add(lhm);
                    }
                    // Each group is built and sorted on its own, so sorting never moves an entry
                    // past a header.
                    List<LogHistoryModel> logHistoryModelList = new ArrayList<>();
                    if(factors.get(i) != null && factors.get(i).size() > 0){
                        String fId = "";
                        for (int y = 0; y < factors.get(i).size(); y++) {

                            // Same merge as in logHistory, limited to one group; fId starts over
                            // for each group, so runs never merge across groups.
                            if(fId != null && !fId.isEmpty() && fId.equals(factors.get(i).get(y).getFactorId())){
                                logHistoryModelList.get(logHistoryModelList.size() - 1).count += 1;
                                long amount = 0;
                                for (int e = 0; e < logHistoryModelList.get(logHistoryModelList.size() - 1).count; e++) {
                                    amount += factors.get(i).get(y - e).getAmount();
                                }
                                String mergeTxt = factors.get(i).get(y).getFactorTitle() + " مجموعا به مبلغ " + AppUtils.formatLongWithSeparators(amount,true);
                                logHistoryModelList.get(logHistoryModelList.size() - 1).setName(mergeTxt);
                            }else{
                                LogHistoryModel item = new LogHistoryModel();
                                item.setDate(factors.get(i).get(y).getDate());
                                item.setTitle("ثبت فاکتور");
                                item.setName(factors.get(i).get(y).getTitle() + " به مبلغ " + AppUtils.formatBoxedLongWithSeparators(factors.get(i).get(y).getAmount(),true));
                                // position is the row index within the group and itemPosition is
                                // the group index, so a caller can read
                                // factors.get(itemPosition).get(position).
                                item.setPosition(y);
                                item.setItemPosition(i);
                                item.setSort("factor");
                                fId = factors.get(i).get(y).getFactorId();
                                logHistoryModelList.add(item);
                            }
                        }
                    }

                    if(reminders.get(i) != null && reminders.get(i).size() > 0){
                        for (int y = 0; y < reminders.get(i).size(); y++) {
                            LogHistoryModel item = new LogHistoryModel();
                            item.setDate(reminders.get(i).get(y).getRemindDate());
                            item.setTitle("ثبت یادآور");
                            item.setName(reminders.get(i).get(y).getTitle());
                            item.setPosition(y);
                            item.setItemPosition(i);
                            item.setSort("reminder");
                            logHistoryModelList.add(item);
                        }
                    }

                    if(kms.get(i) != null && kms.get(i).size() > 0){
                        for (int y = 0; y < kms.get(i).size(); y++) {
                            LogHistoryModel item = new LogHistoryModel();
                            item.setDate(kms.get(i).get(y).getDate());
                            item.setTitle("ثبت کیلومتر");
                            item.setName("کیلومتر وارد شده: " + kms.get(i).get(y).getKilometer());
                            item.setPosition(y);
                            item.setItemPosition(i);
                            item.setSort("km");
                            logHistoryModelList.add(item);
                        }
                    }

                    // Same ascending time-of-day order as in logHistory, applied only to this
                    // group's entries.
                    Collections.sort(logHistoryModelList, Collections.reverseOrder(new Comparator<LogHistoryModel>() {
                        @Override
                        public int compare(LogHistoryModel logHistoryModel, LogHistoryModel nextItem) {
                            int comp = 0;
                            if(nextItem.getDate() != null && logHistoryModel.getDate() != null){
                                PersianCalendar pcOne = new PersianCalendar();
                                pcOne.setTimeInMillis(nextItem.getDate());
                                PersianCalendar pcTwo = new PersianCalendar();
                                pcTwo.setTimeInMillis(logHistoryModel.getDate());

                                if (pcOne.get(PersianCalendar.HOUR_OF_DAY) == pcTwo.get(PersianCalendar.HOUR_OF_DAY)) {
                                    comp = Integer.compare(pcOne.get(PersianCalendar.MINUTE),pcTwo.get(PersianCalendar.MINUTE));

                                } else {
                                    comp = Integer.compare(pcOne.get(PersianCalendar.HOUR_OF_DAY),pcTwo.get(PersianCalendar.HOUR_OF_DAY));
                                }
                            }
                            return comp;
                        }
                    }));

                    // A group with rows always produces entries, so each header added above is
                    // followed by at least one entry.
                    if(logHistoryModelList.size() > 0){
                        lhmList.addAll(logHistoryModelList);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Headers and entries reach the callback in a single flat list, with each header
            // followed by its group's entries.
            historyCallback.onReceive(lhmList);
        }
    }

}
