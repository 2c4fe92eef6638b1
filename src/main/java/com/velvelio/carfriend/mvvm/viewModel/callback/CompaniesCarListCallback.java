/*
 * Single-method interface that delivers a flat List of CompaniesCar_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;

import java.util.List;

public interface CompaniesCarListCallback {
    void onReceive(List<CompaniesCar_Save> carList);
}
