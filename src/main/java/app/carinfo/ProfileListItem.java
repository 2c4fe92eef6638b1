/*
 * Summary entry for one profile row, built by CarInfoTable.loadProfileItems. It holds the row's
 * id.
 */
package app.carinfo;

public class ProfileListItem {
    public int id;

    public ProfileListItem(int id, String profileAlias, int carKindPos, int carIdentifier) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
