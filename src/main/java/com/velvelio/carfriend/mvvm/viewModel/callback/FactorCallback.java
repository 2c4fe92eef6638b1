/*
 * Single-method interface that delivers one FactorModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.FactorModel_Save;

public interface FactorCallback {
    void onReceive(FactorModel_Save saveModel);
}
