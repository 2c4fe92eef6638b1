/*
 * Writes one reminder's status to the database in the background, then reports on the main thread.
 * doInBackground gets the ORMLite helper on first use, builds an update matched on post_id that
 * sets one flag column and periodicLastDone, and executes it. onPostExecute then hands the same
 * in-memory reminder to the callback.
 */
package app.reminder;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderUpdateTask extends AsyncTask<Void, Void, Void> {
    public Dao<ReminderModel_Save, String> dao;
    public Orm_Helper helper = null;
    public Boolean active;
    public ReminderModel_Save reminder;
    public ReminderCallback callback;
    public String updateKind;

    public ReminderUpdateTask(ReminderModel_Save lastReminder, String updateKind, boolean active, ReminderCallback callback) {
        this.active = active;
        this.reminder = lastReminder;
        this.callback = callback;
        this.updateKind = updateKind;
    }
    @Override
    public Void doInBackground(Void... params) {

        if (helper == null) {
            helper = OpenHelperManager.getHelper(MainApp.getAppContext(),
                    Orm_Helper.class);
        }
        try {

            dao = helper.getReminderDao();
            UpdateBuilder<ReminderModel_Save, String> updateBuilder = dao.updateBuilder();

            updateBuilder.where().eq("post_id", reminder.getPost_id());
            // Only "active", ignoring case, selects is_active; any other kind writes the flag to
            // is_done.
            if(updateKind.equalsIgnoreCase("active"))
                updateBuilder.updateColumnValue("is_active", active);
            else
                updateBuilder.updateColumnValue("is_done", active);
            updateBuilder.updateColumnValue("periodicLastDone",reminder.getPeriodicLastDone());
            updateBuilder.update();
            dao.update(updateBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
        callback.onReceive(reminder);
    }
}
