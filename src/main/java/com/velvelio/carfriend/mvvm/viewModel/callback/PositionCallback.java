/*
 * Receives a boxed Integer, the same method shape as IntCallback.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface PositionCallback {
    void onReceive(Integer position);
}
