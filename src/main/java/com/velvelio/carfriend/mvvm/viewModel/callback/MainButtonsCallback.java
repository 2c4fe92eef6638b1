/*
 * Single-method interface that hands one MainButtonsModel to its implementer when invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;

public interface MainButtonsCallback {
    void onReceive(MainButtonsModel mainButtonsModel);
}
