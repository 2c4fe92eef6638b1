/*
 * Handles the end of a file download started from the detail screen: it updates the screen's
 * controls, records where the file was saved and stores the detail model. On success, the saved
 * path is written to the file record at the pager's current page, and if the visible content page
 * shows a download record, its button becomes an open action. On error, paging is turned back on
 * and a toast is shown.
 */
package app.dynamic.content;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;

import app.util2.ToastUtils;

import java.io.File;

public class FileDownloadListener implements OnDownloadListener {

    public final DynamicDetailFragment fragment;

    public FileDownloadListener(DynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadComplete() {
        fragment.binding.viewPager.setPagingEnabled(true);
        fragment.binding.ratingText.setText("");
        fragment.binding.spinnerView.stop();
        fragment.binding.frameTwo.setEnabled(false);
        fragment.binding.starImage.setImageResource(R.drawable.ic_sd_card_black_24dp);
        fragment.binding.starImage.setVisibility(View.VISIBLE);

        ((FileResponseObject) fragment.detailModel.getFiles().get(fragment.currentPage)).setSaveFilePath(fragment.mimeType + File.separator + fragment.fileName);


        if (fragment.pagerAdapter != null && fragment.currentFragment != null) {
            String saveFilePath = fragment.mimeType + File.separator + fragment.fileName;
            DynamicContentFragment current = fragment.currentFragment;
            if (current.fileList.get(current.currentIndex).getType().equalsIgnoreCase("DOWNLOAD")) {
                current.binding.buttonOne.setText("باز کردن");
                current.binding.buttonOne.setOnClickListener(new FileOpenClickListener(current, saveFilePath));
            }
        }

        // Runs after the record in memory has been updated, so the stored model includes the new
        // save path.
        new DynamicDatabaseHandler.updateDynamicPostFile(fragment.detailModel).execute();
    }

    @Override
    public void onError(Error error) {
        fragment.binding.viewPager.setPagingEnabled(true);
        ToastUtils.showMessage("دانلود لغو شد");
    }
}
