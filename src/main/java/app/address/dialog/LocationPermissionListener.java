/*
 * Dexter listener for the fine-location check started in initMap; it records the outcome in the
 * dialog's permissionGranted flag, which initMap and onMapReady read.
 */
package app.address.dialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class LocationPermissionListener implements PermissionListener {

	public final CarPositionDialog dialog;

	public LocationPermissionListener(CarPositionDialog dialog) {this.dialog = dialog;}

	@Override
	public void onPermissionGranted(PermissionGrantedResponse response) {
		dialog.permissionGranted = true;
	}

	@Override
	public void onPermissionDenied(PermissionDeniedResponse response) {
		// A denial that is not permanent leaves the flag unchanged.
		if (response.isPermanentlyDenied()) {
			dialog.permissionGranted = false;
		}
	}

	@Override
	public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
		// Continues the request straight away without showing any rationale.
		token.continuePermissionRequest();
	}


}
