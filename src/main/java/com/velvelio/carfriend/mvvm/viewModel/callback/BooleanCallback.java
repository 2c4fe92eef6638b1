/*
 * Single-method interface receiving a boxed Boolean, whose type also admits null.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface BooleanCallback {
    void onReceive(Boolean value);
}
