/*
 * Single-method interface that delivers a flat List of VioInquiryItem to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VioInquiryItem;

import java.util.List;

public interface ViolationsCallback {
    void onReceive(List<VioInquiryItem> violationList);
}
