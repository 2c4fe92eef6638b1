/*
 * Reports a copy click by passing a View and a String value together.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import android.view.View;

public interface CopyClickCallback {
    void onCopyClicked(View view,String value);
}
