/*
 * Finishes resaving a custom factor once its stored rows are deleted: each row with an amount gets
 * the kept factorId and the fragment's current title, note, picked date, image path and kilometer,
 * each row is saved, and resultCallback is then called with null.
 */
package app.factor.dialog;

import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;

import app.util.AppUtils;

public class FactorResaveCallback implements FactorCallback {
    /**
     * Source of the rows, input fields, calendar and image file read when the delete finishes.
     */
    public final FactorEditFragment fragment;
    public final String factorId;

    public FactorResaveCallback(FactorEditFragment fragment, String factorId) {
        this.fragment = fragment;
        this.factorId = factorId;
    }

    @Override
    public void onReceive(FactorModel_Save save) {
        for (int i = 0; i < fragment.factors.size(); i++) {
            if (fragment.factors.get(i).getAmount() != null) {
                fragment.factors.get(i).setFactorId(factorId);
                fragment.factors.get(i).setFactorTitle(AppUtils.toStringOrEmpty(fragment.binding21.phoneEdit.getText()));
                fragment.factors.get(i).setDate(fragment.calendar.getTimeInMillis());
                fragment.factors.get(i).setTotalNote(AppUtils.toStringOrEmpty(fragment.binding21.nameEdit.getText()));
                if (fragment.attachImageFile != null && fragment.attachImageFile.exists())
                    fragment.factors.get(i).setAttachImage(fragment.attachImageFile.getPath());
                else
                    fragment.factors.get(i).setAttachImage("");

                // An empty kilometer field keeps each row's own value.
                if (!fragment.binding21.emailInput.getText().toString().isEmpty())
                    fragment.factors.get(i).setKilometer(Long.valueOf(fragment.binding21.emailInput.getText().toString()));

                new FactorDatabaseHandler.saveFactor(fragment.factors.get(i), new FactorCallback() {
                    @Override
                    public void onReceive(FactorModel_Save save) {
                    }
                }).execute();
            }
        }


        // Runs right after the writes are issued, not after they finish.
        fragment.resultCallback.onReceive(null);
    }
}
