package app.util;

import com.velvelio.carfriend.mvvm.viewModel.callback.FileWithTagCallback;

/**
 * Looks up the stored document image directory/name+extension and hands it back with name as its
 * tag; the file is null when none is stored yet.
 */
public class DefaultImageTask extends AvatarFileTask {

    public DefaultImageTask(String directory, String name, String extension, FileWithTagCallback callback) {
        super(directory, name, extension, file -> callback.onReceive(file, name));
    }
}
