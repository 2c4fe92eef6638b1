package app.helper;

import android.os.AsyncTask;

import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import java.io.File;

import app.util.AppUtils;

/**
 * Finds the saved image of a company ("company") or a vehicle by its UUID and hands the file on
 * when it exists.
 */
public class ImageFileTask extends AsyncTask<Void, Void, File> {
    public final String type;
    public final String uuid;
    public final FileCallback callback;

    public ImageFileTask(String type, String uuid, FileCallback callback) {
        this.type = type;
        this.uuid = uuid;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Void... voids) {
        String directory = "company".equals(type) ? AppUtils.getCompanyImageDirectory() : AppUtils.getVehicleImageDirectory();
        File file = new File(directory, uuid + ".png");
        return file.exists() ? file : null;
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) callback.onReceive(file);
    }
}
