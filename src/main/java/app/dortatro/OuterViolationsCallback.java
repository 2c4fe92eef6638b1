/*
 * Passes the saved violation items, together with the fragment of the ParseViolationsTask that
 * owns this callback, to ViolationInquiryFragment.scheduleReminders.
 */
package app.dortatro;

import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;

import java.util.List;

public class OuterViolationsCallback implements ViolationsCallback {

    /**
     * Only holder.fragment is read, at the moment items arrive.
     */
    public final ViolationInquiryFragment.ParseViolationsTask holder;

    public OuterViolationsCallback(ViolationInquiryFragment.ParseViolationsTask holder) {

        this.holder = holder;
    }

    @Override
    public void onReceive(List<VioInquiryItem> iItems) {

        ViolationInquiryFragment.scheduleReminders(holder.fragment, iItems);
    }
}
