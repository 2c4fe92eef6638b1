/*
 * Single-method interface that delivers a flat List of PaymentModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.PaymentModel_Save;

import java.util.List;

public interface PaymentsCallback {
    void onReceive(List<PaymentModel_Save> list);
}
