/*
 * Wraps the payment table in AsyncTask classes: each task gets the shared Orm_Helper and the
 * payment Dao on the background thread, runs one query or write there, and hands any result to its
 * callback in onPostExecute on the main thread. Reads filter either on isPaid or on the billId and
 * paymentId pair, and savePayment uses that same pair to find an existing row before writing. Each
 * task is built with its inputs and started by execute(), and results are kept in instance fields
 * between the background step and the main-thread step.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentsCallback;

import java.util.List;

public class PaymentDatabaseHandler {


    /**
     * Loads every payment whose isPaid column is true, with no other filter or ordering.
     */
    public static class getPayments extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<PaymentModel_Save, Integer> paymentDao;
        public List<PaymentModel_Save> pmsList;
        public PaymentsCallback callback;


        public getPayments(PaymentsCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {

            // The helper field starts null, so each task instance gets the helper here, off the
            // main thread.
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                paymentDao = databaseHelper.getPaymentDao();
                QueryBuilder<PaymentModel_Save, Integer> queryBuilder = paymentDao.queryBuilder();
                queryBuilder.where().eq("isPaid", true);
                pmsList = paymentDao.query(queryBuilder.prepare());

            } catch (Exception e) {
                // A failed query leaves pmsList null, which onPostExecute reports the same way as
                // no rows.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty result and a failure both reach the callback as null, never as an empty
            // list.
            if (pmsList != null && pmsList.size() > 0) {
                callback.onReceive(pmsList);
            } else {

                callback.onReceive(null);
            }
        }


    }


    /**
     * Looks up the payment for one billId and paymentId pair; if several rows match, only the
     * first one returned is delivered.
     */
    public static class getPayment extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<PaymentModel_Save, Integer> paymentDao;
        public List<PaymentModel_Save> pmsList;
        public PaymentCallback callback;
        public String billId, paymentId;

        public getPayment(String billId, String paymentId, PaymentCallback callback) {
            this.callback = callback;
            this.billId = billId;
            this.paymentId = paymentId;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                paymentDao = databaseHelper.getPaymentDao();
                QueryBuilder<PaymentModel_Save, Integer> queryBuilder = paymentDao.queryBuilder();
                queryBuilder.where().eq("billId", billId).and().eq("paymentId", paymentId);
                pmsList = paymentDao.query(queryBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pmsList != null && pmsList.size() > 0) {
                callback.onReceive(pmsList.get(0));
            } else {

                callback.onReceive(null);
            }
        }


    }


    /**
     * Inserts or refreshes an unpaid payment record keyed by billId and paymentId, and hands the
     * stored item back, or null when that pair is already paid.
     */
    public static class savePayment extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<PaymentModel_Save, Integer> paymentDao;
        public List<PaymentModel_Save> pmsList;
        public PaymentModel_Save pms;
        public PaymentCallback callback;

        public savePayment(PaymentModel_Save item, PaymentCallback callback) {
            this.pms = item;
            this.callback = callback;
        }

        /**
         * Takes the current epoch milliseconds, drops the first two digits, then appends one
         * random digit from 0 to 9 (Math.random() times 10, truncated). A 13-digit value such as
         * 1234567890123 gives 34567890123 plus a digit, e.g. 345678901237, 12 characters in all.
         */
        public static String generateInvoiceNumber() {
            String first = String.valueOf(System.currentTimeMillis());
            first = first.substring(2);
            return first + ((int) (Math.random() * 10));
        }

        /**
         * Builds a fresh unpaid record from a violation item: amount, barcode, billId, paymentId
         * and serial are copied, the time is now, the gateway is fixed, and every call generates a
         * new invoice number.
         */
        public savePayment(VioInquiryItem item, PaymentCallback callback) {
            PaymentModel_Save pms = new PaymentModel_Save();
            pms.setAmount(item.getAmount());
            pms.setTimeMillis(System.currentTimeMillis());
            pms.setBarcode(item.getBarcode());
            pms.setBillId(item.getBillId());
            pms.setPaymentId(item.getPaymentId());
            pms.setPaid(false);
            pms.setSerial(item.getSerial());
            pms.setGateway("PECCO_MPL");
            pms.setInvoiceNumber(generateInvoiceNumber());


            this.pms = pms;
            this.callback = callback;

        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                paymentDao = databaseHelper.getPaymentDao();
                QueryBuilder<PaymentModel_Save, Integer> queryBuilder = paymentDao.queryBuilder();
                queryBuilder.where().eq("billId", pms.getBillId()).and()
                        .eq("paymentId", pms.getPaymentId());
                pmsList = paymentDao.query(queryBuilder.prepare());

                if (pmsList != null && pmsList.size() > 0) {
                    if (pmsList.get(0).getPaid()) {

                        // already paid: nothing is saved and the callback gets null
                        pms = null;

                    } else {
                        // Copying the existing row's id makes createOrUpdate overwrite that row
                        // instead of inserting a second one for the same pair, so the new invoice
                        // number and time replace the stored ones.
                        pms.setId(pmsList.get(0).getId());
                        paymentDao.createOrUpdate(pms);
                    }

                } else {
                    // No row matches the pair, so createOrUpdate inserts a new one.
                    paymentDao.createOrUpdate(pms);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {


            super.onPostExecute(result);
            // If the query or write threw, the callback still gets the item as it was built.
            callback.onReceive(pms);
        }


    }

    /**
     * Removes the given row by its id through the Dao and reports nothing back.
     */
    public static class deletePayment extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<PaymentModel_Save, Integer> paymentDao;
        public PaymentModel_Save pms;

        public deletePayment(PaymentModel_Save item) {
            this.pms = item;
        }

        @Override
        public Void doInBackground(Void... params) {

            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            try {
                paymentDao = databaseHelper.getPaymentDao();
                paymentDao.delete(pms);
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
}
