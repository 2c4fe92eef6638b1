/*
 * Single-method interface that delivers one PaymentModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.PaymentModel_Save;

public interface PaymentCallback {
    void onReceive(PaymentModel_Save payment);
}
