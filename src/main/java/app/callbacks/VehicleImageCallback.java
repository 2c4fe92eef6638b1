/*
 * Shows a received image file as MainActivity's company logo by turning the file into a file URI
 * and setting it on the logo view.
 */
package app.callbacks;

import android.net.Uri;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import java.io.File;

public class VehicleImageCallback implements FileCallback {
    public final MainActivity activity;

    public VehicleImageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(File file) {
        activity.binding.companyLogo.setImageURI(Uri.fromFile(file));
    }
}
