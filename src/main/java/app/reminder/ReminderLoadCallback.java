/*
 * Sets up ReminderFragment for either editing or creating, depending on whether a stored reminder
 * was found. A non-null reminder switches the fragment into edit mode and restores its fields by
 * remind type. Null leaves create mode with the matching header and button labels.
 */
package app.reminder;

import android.view.View;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

import app.prefs.PrefsHelper;

public class ReminderLoadCallback implements ReminderCallback
{
    public final ReminderFragment fragment;

    public ReminderLoadCallback(final ReminderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final ReminderModel_Save reminder)
    {
        if (reminder != null) {
            // Stored on the fragment so the bind helpers and later actions work on the same
            // reminder.
            fragment.existingReminder = reminder;
            fragment.isEditing = true;
            fragment.binding.titleText.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u06cc\u0627\u062f\u0622\u0648\u0631 \u062e\u0648\u062f\u0631\u0648 " + PrefsHelper.getChosenVehicleName());
            fragment.binding.submitButton.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u06cc\u0627\u062f\u0622\u0648\u0631");
            // The delete button is shown only when editing; the create path leaves its visibility
            // as it is.
            fragment.binding.deleteButton.setVisibility(View.VISIBLE);
            switch (fragment.existingReminder.getRemindType()) {
                case "kilometer":
                    fragment.binding.contentInput.setText(fragment.existingReminder.getContent());
                    // The option is clicked before binding, so its listener runs first and the
                    // stored values are applied after it.
                    fragment.binding.kilometerOption.performClick();
                    ReminderFragment.bindKilometers(fragment, fragment.existingReminder);
                    break;
                case "date":
                    fragment.binding.contentInput.setText(fragment.existingReminder.getContent());
                    fragment.binding.dateOption.performClick();
                    ReminderFragment.bindReminder(fragment, fragment.existingReminder);
                    break;
                case "multiple":
                    fragment.binding.contentInput.setText(fragment.existingReminder.getContent());
                    // A "multiple" reminder selects the date option, then restores both the
                    // kilometer and the date fields.
                    fragment.binding.dateOption.performClick();
                    ReminderFragment.bindKilometers(fragment, fragment.existingReminder);
                    ReminderFragment.bindReminder(fragment, fragment.existingReminder);
                    // Any other remind type gets only the edit-mode header and buttons, with no
                    // fields restored.
                    break;
            }
        }
        else {
            // existingReminder is left as it was; only the editing flag and labels change.
            fragment.isEditing = false;
            fragment.binding.submitButton.setText("\u0627\u06cc\u062c\u0627\u062f \u06cc\u0627\u062f\u0622\u0648\u0631");
            fragment.binding.titleText.setText("\u0627\u06cc\u062c\u0627\u062f \u06cc\u0627\u062f\u0622\u0648\u0631 \u062e\u0648\u062f\u0631\u0648 " + PrefsHelper.getChosenVehicleName());
        }
    }
}
