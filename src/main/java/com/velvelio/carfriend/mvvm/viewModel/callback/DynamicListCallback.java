/*
 * Single-method interface that delivers a flat List of DynamicModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.DynamicModel_Save;

import java.util.List;

public interface DynamicListCallback {
     void onReceive(List<DynamicModel_Save> dynamicList);
}
