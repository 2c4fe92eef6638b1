/*
 * Single-method interface that hands one String to its implementer when invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface StringCallback {
    void onReceive(String text);
}
