package app.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a downloaded avatar bitmap to avatar.jpg in the user's avatar folder and hands back the
 * file, or null when it could not be written.
 */
public class BitmapSaveTask extends AsyncTask<Void, Void, File> {
    public final Bitmap bitmap;
    public final FileCallback callback;

    public BitmapSaveTask(Bitmap bitmap, FileCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = new File(AppUtils.getAvatarDirectory(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        callback.onReceive(file);
    }
}
