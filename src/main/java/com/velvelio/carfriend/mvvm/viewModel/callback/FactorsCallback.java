/*
 * Single-method interface delivering a flat List of FactorModel_Save to implementers.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.FactorModel_Save;

import java.util.List;

public interface FactorsCallback {
    void onReceive(List<FactorModel_Save> list);
}
