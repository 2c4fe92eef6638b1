package app.service.schedule;

/**
 * One service item of the previous app's schedule, with when it was last done and when it is due.
 * changingAtDist is 1 for items that recur by distance, 0 for items that recur by time; changePos
 * indexes the matching cycle array. A dueOdometer of -1 and a dueDateJdn of 0 mean unknown.
 */
public class ReminderInfo {
    public String title;
    public boolean important;
    public boolean pinned;
    public int state;
    public int changePos;
    public int changingAtDist;
    public int hasReminder;
    public long lastDateJdn;
    public int lastOdometer;
    public long dueDateJdn;
    public int dueOdometer;
    public DueStatus dueStatus;
}
