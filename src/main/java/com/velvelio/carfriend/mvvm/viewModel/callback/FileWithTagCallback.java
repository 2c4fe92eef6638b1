/*
 * Delivers a java.io.File together with a String tag in one call.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import java.io.File;

public interface FileWithTagCallback {
    void onReceive(File file, String tag);
}
