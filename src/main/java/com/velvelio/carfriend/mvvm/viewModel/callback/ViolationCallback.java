/*
 * Single-method interface that delivers one VioInquiryItem to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VioInquiryItem;

public interface ViolationCallback {
    void onReceive(VioInquiryItem violation);
}
