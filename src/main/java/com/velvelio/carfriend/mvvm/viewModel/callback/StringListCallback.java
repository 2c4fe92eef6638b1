/*
 * Delivers nested lists of String, unlike ListOfStringCallback's flat List.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import java.util.List;

public interface StringListCallback {
    void onReceive(List<List<String>> list);
}
