/*
 * Delivers a flat List of String, unlike StringListCallback's nested lists.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import java.util.List;

public interface ListOfStringCallback {
    void onReceive(List<String> list);
}
