/*
 * Single-method interface that delivers nested lists, a List of Lists of FactorModel_Save.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.FactorModel_Save;

import java.util.List;

public interface FactorsListCallback {
    void onReceive(List<List<FactorModel_Save>> list);
}
