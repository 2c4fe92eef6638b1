/*
 * Single-method interface that delivers one CompanyModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.CompanyModel_Save;

public interface CompanyCallback {
    void onReceive(CompanyModel_Save companyModel_save);
}
