/*
 * Single-method interface that delivers nested lists, a List of Lists of KilometerModel_Save.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.KilometerModel_Save;

import java.util.List;

public interface KilometersListCallback {
    void onReceive(List<List<KilometerModel_Save>> list);
}
