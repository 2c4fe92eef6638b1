/*
 * Single-method interface that hands a List of java.io.File to implementers.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    void onReceive(List<File> fileList);
}
