/*
 * Saves an image that has finished loading in the image loader to a file and shows that file as
 * the profile avatar. When loading completes, the bitmap goes to BitmapSaveTask. Its FileCallback
 * receives the saved file and sets it as a file URI on the profile fragment's avatar view. It also
 * passes the file to the hosting MainActivity. The start, failure and cancel events do nothing.
 */
package app.profile;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;


import java.io.File;

import app.util.BitmapSaveTask;

public class ImageSaveListener implements ImageLoadingListener {


    /**
     * Gives the callback its route to the profile fragment, whose binding and host activity
     * receive the saved file.
     */
    public final UserProfileObserver imageHolder;

    public ImageSaveListener(UserProfileObserver imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        try {
            new BitmapSaveTask(loadedImage, new FileCallback() {
                @Override
                public void onReceive(File result) {
                    // A null result means no file came back, so the avatar view and the activity
                    // are left as they were.
                    if (result != null) {
                        Uri uri = Uri.fromFile(result);
                        imageHolder.profileFragment.profileBinding.avatarImage.setImageURI(uri);
                        ((MainActivity) imageHolder.profileFragment.activity).setAvatarImage(result);
                    }
                }
            }
            ).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
