package app.util;

import android.os.AsyncTask;

import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import java.io.File;

/**
 * Looks up the stored file directory/name+extension and hands it back, or null when there is none.
 */
public class AvatarFileTask extends AsyncTask<Void, Void, File> {
    public final String directory;
    public final String name;
    public final String extension;
    public final FileCallback callback;

    public AvatarFileTask(String directory, String name, String extension, FileCallback callback) {
        this.directory = directory;
        this.name = name;
        this.extension = extension;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = new File(directory, name + extension);
        return file.exists() ? file : null;
    }

    @Override
    protected void onPostExecute(File file) {
        callback.onReceive(file);
    }
}
