/*
 * Fills the edit fragment's form from the saved factor rows that a callback delivers. The whole
 * list feeds the adapter and the total. The first row alone supplies the date, time, kilometer,
 * title, note and attached image. Image picking is switched on at the end whether or not a list
 * arrived.
 */
package app.factor.dialog;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsCallback;

import java.io.File;
import java.util.List;

public class FactorLoadCallback implements FactorsCallback {
    public final FactorEditFragment activity;

    public FactorLoadCallback(FactorEditFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(List<FactorModel_Save> factors) {
        if (factors != null) {
           activity.factors = factors;
           // The adapter gets the rows together with the tag list the fragment holds now;
           // InvoiceTagObserver fills that list before it starts the load that ends here.
           activity.adapter.setData(factors,activity.tags);
            FactorEditFragment.updateTotalAmount(activity,factors);
             // The shared calendar is set once from the first row's stored millis, and both the
             // date text and the time text below are read from it.
             activity.calendar.setTimeInMillis(factors.get(0).getDate());
            activity.binding21.pickButton.setText(activity.calendar.getPersianDate());
            activity.binding21.confirmButton.setText(activity.calendar.getPersianTime());
            if (factors.get(0).getKilometer() != null)
                activity.binding21.emailInput.setText(String.valueOf(factors.get(0).getKilometer()));
            activity.binding21.phoneEdit.setText(factors.get(0).getFactorTitle());
            activity.binding21.nameEdit.setText(factors.get(0).getTotalNote());
            if (factors.get(0).getAttachImage() != null && !factors.get(0).getAttachImage().isEmpty()) {
                activity.attachImageFile = (new File(factors.get(0).getAttachImage()));
                // A stored path that points to no existing file is dropped, so no missing image
                // stays attached; an existing file turns the title and the photo icon green.
                if (!activity.attachImageFile.exists())
                    activity.attachImageFile = null;
                else {
                    activity.binding21.titleText.setTextColor(activity.getResources().getColor(R.color.material_green_700));
                    activity.binding21.photoImage.setColorFilter(activity.getResources().getColor(R.color.material_green_700));
                }
            }
            activity.binding21.executePendingBindings();
        }
        // This sits outside the null check, so image picking is allowed even when no rows came
        // back.
        activity.canPickImage = true;
    }
}
