package app.util;

import android.net.Uri;
import android.os.AsyncTask;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the picked (or cropped) image at source into directory/name+extension, replacing an
 * older copy, and hands back the new file, or null when the copy failed.
 */
public class UploadFactorImageTask extends AsyncTask<Void, Void, File> {
    public final Uri source;
    public final String name;
    public final String directory;
    public final String extension;
    public final FileCallback callback;

    public UploadFactorImageTask(Uri source, String name, String directory, String extension, FileCallback callback) {
        this.source = source;
        this.name = name;
        this.directory = directory;
        this.extension = extension;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = new File(directory, name + extension);
        try (InputStream in = MainApp.getAppContext().getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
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
