/*
 * Click listener that holds a fragment and a file path and, on each click, passes both to
 * DynamicContentFragment.openFile, which opens the file by its MIME type.
 */
package app.dynamic.content;

import android.view.View;

public class FileOpenClickListener implements View.OnClickListener {

    public final DynamicContentFragment fragment;
    public final String filePath;

    public FileOpenClickListener(DynamicContentFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        DynamicContentFragment.openFile(fragment, filePath);
    }

}
