/*
 * Factor callback that ignores the saved row it receives; the fragment passed to the constructor
 * is not kept.
 */
package app.factor.dialog;

import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;

public class EmptyFactorCallback implements FactorCallback {

    public EmptyFactorCallback(FactorEditFragment fragment) {
    }

    @Override
    public void onReceive(FactorModel_Save save) {

    }
}
