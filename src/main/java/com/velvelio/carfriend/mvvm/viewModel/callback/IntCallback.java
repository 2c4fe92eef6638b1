/*
 * Single-method interface receiving a boxed Integer, whose type also admits null.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface IntCallback {
    void onReceive(Integer i);
}
