/*
 * Single-method interface that delivers nested lists, a List of Lists of ReminderModel_Save.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.ReminderModel_Save;

import java.util.List;

public interface RemindersListCallback {
    void onReceive(List<List<ReminderModel_Save>> list);
}
