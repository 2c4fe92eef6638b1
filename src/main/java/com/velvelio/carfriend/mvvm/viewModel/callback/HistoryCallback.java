/*
 * Single-method interface that delivers a flat List of LogHistoryModel to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.mvvm.network.apiModel.LogHistoryModel;

import java.util.List;

public interface HistoryCallback {
    void onReceive(List<LogHistoryModel> historyList);
}
