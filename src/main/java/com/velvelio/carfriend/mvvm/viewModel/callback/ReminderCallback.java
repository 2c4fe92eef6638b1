/*
 * Single-method interface that delivers one ReminderModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.ReminderModel_Save;

public interface ReminderCallback {
    void onReceive(ReminderModel_Save reminder);
}
