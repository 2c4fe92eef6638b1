/*
 * Single-method interface that hands one Android Bitmap to its implementer when invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onReceive(Bitmap bitmap);
}
