/*
 * Delivers three separate lists in one call, of FactorModel_Save, ReminderModel_Save and
 * KilometerModel_Save in that order, so an implementer receives all three at once rather than
 * through separate callbacks.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;

import java.util.List;

public interface LogHistoryCallback {
    void onReceive(List<FactorModel_Save> factorList, List<ReminderModel_Save> reminderList, List<KilometerModel_Save> kilometerList);
}
