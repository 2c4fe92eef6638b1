/*
 * Download progress callback that writes a floored percentage to the detail fragment's rating text
 * and, when the current content page shows a DOWNLOAD file, to that page's first button as well.
 */
package app.dynamic.content;
import app.util.StringUtils;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * Shows the transfer progress of a file as a percentage.
 */
public class DownloadProgressListener implements OnProgressListener {

  public final DynamicDetailFragment fragment;

  public DownloadProgressListener(final DynamicDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgress(final Progress progressInfo) {
    // The value is floored: 1536 of 2048 bytes gives "75 %", and 2047 of 2048 still gives "99 %".
    final String percent = StringUtils.concat((int) Math.floor((progressInfo.currentBytes * 100F) / progressInfo.totalBytes), " %");
    fragment.binding.ratingText.setText(percent);
    final DynamicContentFragment c = fragment.currentFragment;
    // The type check ignores case; with no current content fragment only the rating text changes.
    if (c != null && c.fileList.get(c.currentIndex).getType().equalsIgnoreCase("DOWNLOAD")) {
      c.binding.buttonOne.setText(percent);
    }
  }
}
