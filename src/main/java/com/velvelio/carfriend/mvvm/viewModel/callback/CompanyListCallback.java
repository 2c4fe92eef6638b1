/*
 * Single-method interface delivering a flat List of CompanyModel_Save to its implementer in one
 * call.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.CompanyModel_Save;

import java.util.List;

public interface CompanyListCallback {
     void onReceive(List<CompanyModel_Save> companyListResponseApiModel);
}
