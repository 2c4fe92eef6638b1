/*
 * Dexter single-permission listener that records the result on its VendorMapFragment:
 * useCurrentLocation becomes true on a grant and false only after a permanent denial.
 */
package app.address.dialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class PermissionCallback implements PermissionListener
{
    public final VendorMapFragment owner;

    public PermissionCallback(final VendorMapFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPermissionDenied(final PermissionDeniedResponse response)
    {
        // A denial that is not permanent leaves useCurrentLocation unchanged.
        if (response.isPermanentlyDenied())
            owner.useCurrentLocation = false;
    }

    @Override
    public void onPermissionGranted(final PermissionGrantedResponse response)
    {
        owner.useCurrentLocation = true;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token)
    {
        // No rationale is shown; the request goes straight on to the system prompt.
        token.continuePermissionRequest();
    }
}
