/*
 * Nested-list counterpart of LogHistoryCallback: one call delivers a List of Lists each for
 * FactorModel_Save, ReminderModel_Save and KilometerModel_Save, passed in that order as three
 * separate arguments.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;

import java.util.List;

public interface TotalLogHistoryCallback {
    void onReceive(List<List<FactorModel_Save>> factorListOfLists, List<List<ReminderModel_Save>> reminderListOfLists, List<List<KilometerModel_Save>> kilometerListOfLists);
}
