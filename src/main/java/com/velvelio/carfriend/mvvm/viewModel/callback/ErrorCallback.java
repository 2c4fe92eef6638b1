/*
 * Implementers must supply all four methods, each receiving a single String argument.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

public interface ErrorCallback {
    void onNetworkFailed(String err);
    void onNotFound(String err);
    void onFailed(String err);
    void onLoginRequire(String err);
}
