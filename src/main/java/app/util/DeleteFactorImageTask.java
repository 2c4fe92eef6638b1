package app.util;

import android.os.AsyncTask;

import java.io.File;

/**
 * Deletes the stored image directory/name+extension, if there is one.
 */
public class DeleteFactorImageTask extends AsyncTask<Void, Void, Boolean> {
    public final String directory;
    public final String name;
    public final String extension;

    public DeleteFactorImageTask(String directory, String name, String extension) {
        this.directory = directory;
        this.name = name;
        this.extension = extension;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return new File(directory, name + extension).delete();
    }
}
