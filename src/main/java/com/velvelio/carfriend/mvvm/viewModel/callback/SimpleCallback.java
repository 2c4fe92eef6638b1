/*
 * Single no-argument method that signals an event without passing any data.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface SimpleCallback {
    void onReceive();
}
