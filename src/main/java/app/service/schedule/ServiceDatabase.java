/*
 * Service-table access built on DatabaseManager, plus the comparator that orders reminders by how
 * soon they fall due.
 */
package app.service.schedule;

import android.content.Context;

import app.db.DatabaseManager;

public class ServiceDatabase extends DatabaseManager
{
    public String[] serviceColumns = {"Id", "ServiceTitleIdRef", "ChangePos", "IsChangingAtDist", "HasReminder", "IsImportant"};

    public ServiceDatabase(Context context)
    {
        super(context);
    }

    /**
     * The sign flips when exactly one side is unknown (-1 odometer, 0 date), so unknown values
     * sort after known ones. Example: lhs -1 and rhs 5000 give -5001, flipped to 5001.
     */
    public static int compareByDue(ReminderInfo lhs, ReminderInfo rhs)
    {
        int odoDiff = lhs.dueOdometer - rhs.dueOdometer;
        if (lhs.dueOdometer == -1)
            odoDiff *= -1;
        if (rhs.dueOdometer == -1)
            odoDiff *= -1;
        if (odoDiff != 0)
            return odoDiff;

        long dateDiff = lhs.dueDateJdn - rhs.dueDateJdn;
        if (lhs.dueDateJdn == 0)
            dateDiff *= -1;
        if (rhs.dueDateJdn == 0)
            dateDiff *= -1;
        if (dateDiff != 0)
            return dateDiff < 0 ? -1 : 1;

        return lhs.title.compareToIgnoreCase(rhs.title);
    }
}
