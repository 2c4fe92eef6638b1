package app.util;

import android.os.AsyncTask;

import com.velvelio.carfriend.mvvm.viewModel.callback.FileWithTagCallback;

import java.io.File;

/**
 * Looks up the stored document image directory/name+extension and hands it back with name as its
 * tag; the file is null when none is stored yet.
 */
public class DefaultImageTask extends AsyncTask<Void, Void, File> {
    public final String directory;
    public final String name;
    public final String extension;
    public final FileWithTagCallback callback;

    public DefaultImageTask(String directory, String name, String extension, FileWithTagCallback callback) {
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
        callback.onReceive(file, name);
    }
}
