/*
 * Single-method interface that delivers one DynamicModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.DynamicModel_Save;

public interface DynamicCallback {
    void onReceive(DynamicModel_Save dynamic);
}
