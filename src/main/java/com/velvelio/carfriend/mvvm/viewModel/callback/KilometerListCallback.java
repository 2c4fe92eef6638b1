/*
 * Single-method interface that delivers a flat List of KilometerModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.KilometerModel_Save;

import java.util.List;

public interface KilometerListCallback {
    void onReceive(List<KilometerModel_Save> list);
}
