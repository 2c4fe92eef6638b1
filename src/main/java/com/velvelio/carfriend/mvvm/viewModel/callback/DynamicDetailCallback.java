/*
 * Single-method interface that delivers one DynamicDetailModel_Save to its implementer when
 * invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

public interface DynamicDetailCallback {
    void onReceive(DynamicDetailModel_Save dynamicDetailModel_save);
}
