/*
 * Receives the items that InquiryResultObserver saved and passes them, with that observer's
 * fragment, to ViolationInquiryFragment.scheduleReminders.
 */
package app.dortatro;

import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;

import java.util.List;

public class ViolationsSaveCallback implements ViolationsCallback {

    /**
     * Used only to reach observer.fragment when the save completes.
     */
    public final InquiryResultObserver observer;

    public ViolationsSaveCallback(InquiryResultObserver observer) {

        this.observer = observer;
    }

    @Override
    public void onReceive(List<VioInquiryItem> iItems) {

        ViolationInquiryFragment.scheduleReminders(observer.fragment, iItems);
    }
}
