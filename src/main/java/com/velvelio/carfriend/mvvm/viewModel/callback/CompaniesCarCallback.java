/*
 * Single-method interface that delivers one CompaniesCar_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;

public interface CompaniesCarCallback {
    void onReceive(CompaniesCar_Save car);
}
