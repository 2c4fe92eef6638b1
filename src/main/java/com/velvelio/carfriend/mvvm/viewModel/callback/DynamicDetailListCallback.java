/*
 * Single-method interface that delivers a flat List of DynamicDetailModel_Save objects to its
 * implementer in one call.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

import java.util.List;

public interface DynamicDetailListCallback {
    void onReceive(List<DynamicDetailModel_Save> dynamicDetailModel_saveList);
}
