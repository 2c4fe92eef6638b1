/*
 * Deletes a confirmed photo. It starts a background task that removes the photo's .jpg file, drops
 * the photo and its name from the adapter, refreshes the list and closes the dialog.
 */
package app.adapter;

import app.util.AppUtils;
import android.view.View;

import app.util.DeleteFactorImageTask;

public class DeleteConfirmListener implements View.OnClickListener {
    public final ConfirmDeleteListener confirm;
    public DeleteConfirmListener(ConfirmDeleteListener confirm) {
        this.confirm = confirm;
    }
    @Override
    public void onClick(View v) {
        // A true externalStorage picks the vehicle certificate directory; otherwise the
        // certificate directory is used.
        if(confirm.holder.getAdapter().externalStorage){
            new DeleteFactorImageTask(AppUtils.getVehicleCertificateDirectory(), confirm.holder.getAdapter().names.get(confirm.position),".jpg").execute();
        }else {
            new DeleteFactorImageTask(AppUtils.getCertificateDirectory(), confirm.holder.getAdapter().names.get(confirm.position),".jpg").execute();
        }
        PhotoAdapter adapter= confirm.holder.getAdapter();
        // photos and names are parallel lists, so both must lose the same index to stay aligned.
        adapter.photos.remove(confirm.position);
        adapter.names.remove(confirm.position);
        adapter.notifyDataSetChanged();
            confirm.holder.dialog.dismiss();
    }
}
