/*
 * Click handler for the locate card that forces a recentre on the last known location, even for a
 * pinned vehicle.
 */
package app.address.dialog;

import android.view.View;

public class LocateClickListener implements View.OnClickListener {


	public final CarPositionDialog dialog;

	public LocateClickListener(CarPositionDialog dialog) {this.dialog = dialog;}


	@Override
	public void onClick(View v) {
		dialog.moveToLastLocation(true);
	}

}
