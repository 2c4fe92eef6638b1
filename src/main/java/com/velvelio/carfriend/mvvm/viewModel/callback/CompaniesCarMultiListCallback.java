/*
 * Single-method interface that delivers nested lists, a List of Lists of CompaniesCar_Save, in one
 * call.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;

import java.util.List;

public interface CompaniesCarMultiListCallback {
    void onReceive(List<List<CompaniesCar_Save>> carList);

}
