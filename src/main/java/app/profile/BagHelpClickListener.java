/*
 * Click handler for the certificate bag's help button; it asks the host MainActivity to open a
 * vehicle fragment showing the content identified by R.string.bagHelpUUID.
 */
package app.profile;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

public class BagHelpClickListener implements View.OnClickListener {
    public final CertificateBagFragment fragment;

    public BagHelpClickListener(CertificateBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) this.fragment.activity).openVehicleFragment("راهنمای کیف مدارک", false, this.fragment.getString(R.string.bagHelpUUID), false);
    }
}
