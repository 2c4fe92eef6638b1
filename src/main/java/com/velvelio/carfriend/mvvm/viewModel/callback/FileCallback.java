/*
 * Single-method interface that hands one java.io.File to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import java.io.File;

public interface FileCallback {
    void onReceive(File file);
}
