/*
 * Single-method interface that delivers a List of SetAvarezDetails to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.mvvm.network.apiModel.SetAvarezDetails;

import java.util.List;

public interface AvarezListCallback {
    void onReceive(List<SetAvarezDetails> list);
}
