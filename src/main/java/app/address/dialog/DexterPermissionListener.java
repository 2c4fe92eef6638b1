/*
 * Takes the Dexter result for the dialog's single location-permission request and writes it to the
 * dialog's permissionGranted flag, which setupMap and onMapReady read.
 */
package app.address.dialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class DexterPermissionListener implements PermissionListener {

    public final AddAddressDialog dialog;

    public DexterPermissionListener(AddAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Only a permanent denial writes false; an ordinary denial leaves the flag as it was.
        if (response.isPermanentlyDenied()) {
            dialog.permissionGranted = false;
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        dialog.permissionGranted = true;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request without showing any rationale.
        token.continuePermissionRequest();
    }
}
