/*
 * Turns a fine-inquiry response into the ViolationInquiryFragment's list, summary and stored
 * records. A response is used only when it is non-null and ToastUtils.checkResponse accepts it;
 * the loader is then swapped for the fading-in scroll view. Each returned fine becomes a
 * VioInquiryItem tagged with the barcode typed into inputEdit, and the new list replaces
 * fragment.violations. The header shows today's Persian date and the total, and the items are
 * saved and handed on through ViolationsSaveCallback. Every accepted response, with or without
 * fines, adds one to the "vioFineDoneCount" preference.
 */
package app.dortatro;
import androidx.lifecycle.Observer;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.network.apiModel.CarFineResponseObject;

import app.adapter.ViolationAdapter;
import app.prefs.PrefsHelper;
import app.util.PersianDate;
import app.util2.ToastUtils;

import java.util.ArrayList;

public class InquiryResultObserver implements Observer {

    public final ViolationInquiryFragment fragment;

    public InquiryResultObserver(ViolationInquiryFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {

        // The raw Observer delivers an Object, so a value of any other type fails this cast with
        // ClassCastException.
        CarFineResponseObject response = (CarFineResponseObject) o;

        if (response != null) {

            // When checkResponse returns false nothing below runs: the loader keeps showing and
            // the counter is not raised.
            if (ToastUtils.checkResponse(response.status, response.msg, response.showMsg, response.showMsgType, fragment.activity, fragment.errorCallback)) {

                fragment.binding.loaderView.stop();
                fragment.binding.loaderView.setVisibility(View.GONE);
                fragment.binding.scrollView.setVisibility(View.VISIBLE);
                fragment.binding.scrollView.startAnimation(AnimationUtils.loadAnimation(fragment.activity, android.R.anim.fade_in));

                if (response.data != null && response.data.size() > 0) {

                    // A fresh list is built on each response, so items from an earlier inquiry are
                    // not carried over.
                    fragment.violations = new ArrayList<>();
                    // Read once before the loop so every item gets the same barcode.
                    String barcode = fragment.binding.inputEdit.getText().toString();

                    for (int i = 0; i < response.data.size(); i++) {

                        VioInquiryItem item = new VioInquiryItem();
                        item.setAmount(response.data.get(i).getAmount());
                        item.setBarcode(barcode);

                        PersianCalendar pc = new PersianCalendar();
                        String dateTime = response.data.get(i).getDateTime();
                        // Falls back to the current time when the violation date can't be parsed
                        Long dateMillis;
                        try {
                            dateMillis = fragment.dateFormat.parse(dateTime).getTime();
                        } catch (Exception e) {
                            dateMillis = System.currentTimeMillis();
                        }
                        // persianMonth has one added before PersianDate is built, while the time
                        // string is taken from the calendar as it is.
                        pc.setTimeInMillis(dateMillis);
                        PersianDate persianDate = new PersianDate(pc.persianYear, pc.persianMonth + 1, pc.persianDay);
                        item.setDateTime(pc.getPersianTime());
                        item.setDate(persianDate);
                        // Code and serial are not filled from this response and are set to empty
                        // strings.
                        item.setCode("");
                        item.setSerial("");
                        item.setBillId(response.data.get(i).getBillID());
                        item.setPaymentId(response.data.get(i).getPaymentID());
                        item.setCity(response.data.get(i).getCity());
                        // The fine's type text goes into explain, and its delivery value goes into
                        // type.
                        item.setExplain(response.data.get(i).getType());
                        item.setType(response.data.get(i).getDelivery());
                        item.setPlace(response.data.get(i).getLocation());

                        fragment.violations.add(item);
                    }

                    // A new calendar holds the current moment, so the label shows the day of the
                    // inquiry rather than any fine's date.
                    PersianCalendar calendar = new PersianCalendar();
                    String date = calendar.persianDay + " " + calendar.getPersianMonthName() + " " + calendar.persianYear;

                    fragment.binding.labelText.setText(fragment.getString(R.string.inquiry_date_value, date));
                    // The fragment totals the new list, and the result is cast to long for
                    // formatting.
                    fragment.binding.titleText.setText(AppUtils.formatLong((long) fragment.totalAmount(fragment.violations)));

                    // The save runs asynchronously through execute; ViolationsSaveCallback
                    // receives the stored items once saving ends.
                    new ViolationDatabaseHandler.saveViolations(fragment.violations, AppUtils.toStringOrEmpty(fragment.binding.inputEdit.getText()), new ViolationsSaveCallback(this)).execute();

                    if (fragment.violations.size() > 0) {

                        fragment.binding.listView.setVisibility(View.VISIBLE);
                        fragment.binding.subtitleText.setText(fragment.getString(R.string.violation_count_value, fragment.violations.size()));

                        ViolationAdapter adapter = new ViolationAdapter(fragment.violations, fragment.copyCallback, fragment.violationCallback);
                        fragment.binding.listView.setAdapter(adapter);
                    } else {

                        fragment.binding.subtitleText.setText(fragment.getString(R.string.no_fine));
                        fragment.binding.titleText.setText("");
                        fragment.binding.containerFrame.setVisibility(View.VISIBLE);
                    }

                    // The progress dialog is dismissed only on this branch, that is, when fines
                    // were returned.
                    if (fragment.progressDialog != null)
                        fragment.progressDialog.dismiss();
                } else {

                    // With no data the page shows the no-fine text, clears the total and shows
                    // containerFrame. fragment.violations keeps its earlier value.
                    fragment.binding.subtitleText.setText(fragment.getString(R.string.no_fine));
                    fragment.binding.titleText.setText("");
                    fragment.binding.containerFrame.setVisibility(View.VISIBLE);
                }
                // Example: a stored 4 becomes 5; on first use the default 0 applies, giving 1.
                int count = PrefsHelper.prefs.getInt("vioFineDoneCount", 0);
                count++;
                PrefsHelper.prefs.edit().putInt("vioFineDoneCount", count).apply();
            }
        }
    }
}
