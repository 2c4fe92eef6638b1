/*
 * Single-method interface that delivers a flat List of ReminderModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.ReminderModel_Save;

import java.util.List;

public interface ReminderListCallback {
    void onReceive(List<ReminderModel_Save> reminderList);
}
