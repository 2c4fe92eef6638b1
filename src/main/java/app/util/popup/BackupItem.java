package app.util.popup;

/**
 * One row of the backup list: its text, and whether it belongs to the automatic backups (which
 * are drawn checked).
 */
public class BackupItem {
    public String title;
    public boolean checked;

    public BackupItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}
