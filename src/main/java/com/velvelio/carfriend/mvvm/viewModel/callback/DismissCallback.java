/*
 * Single-method interface receiving one boxed Boolean flag when it is invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface DismissCallback {
    void onReceive(Boolean b);
}
