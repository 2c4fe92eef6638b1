/*
 * Abstract base for the VioInquiry row. It stores fourteen views in final fields, keeps the
 * current item and two callbacks in mutable fields, and declares setters for those three that a
 * concrete subclass implements. inflate builds the row from its layout through the data binding
 * library, which chooses the subclass. In VioInquiryDetailBinding those setters mark dirty bits
 * and request a rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;

public abstract class VioInquiryRowBinding extends ViewDataBinding {

    public final TextView amountText;
    public final TextView billIdText;
    public final FrameLayout rootFrame;
    /**
     * The field is public and mutable. Writing it directly skips setCopyClickCallback, so in
     * VioInquiryDetailBinding no dirty bit is set and no property change is announced.
     */
    public CopyClickCallback copyClickCallback;
    /**
     * Read both when the text is bound and when a click arrives. Assign it through bindItem so
     * that a rebind is scheduled.
     */
    public VioInquiryItem item;
    public final TextView billIdCopyView;
    public final TextView paymentIdCopyView;
    public ViolationCallback violationCallback;
    public final TextView dateText;
    public final TextView explainText;
    public final Button detailsButton;
    public final TextView paymentIdText;
    public final TextView placeText;
    public final TextView serialText;
    public final TextView timeText;
    public final TextView typeText;
    public final TextView codeText;

    public VioInquiryRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView billIdText, FrameLayout rootFrame, TextView billIdCopyView, TextView paymentIdCopyView, TextView dateText, TextView explainText, Button detailsButton, TextView paymentIdText, TextView placeText, TextView serialText, TextView timeText, TextView typeText, TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.billIdText = billIdText;
        this.rootFrame = rootFrame;
        this.billIdCopyView = billIdCopyView;
        this.paymentIdCopyView = paymentIdCopyView;
        this.dateText = dateText;
        this.explainText = explainText;
        this.detailsButton = detailsButton;
        this.paymentIdText = paymentIdText;
        this.placeText = placeText;
        this.serialText = serialText;
        this.timeText = timeText;
        this.typeText = typeText;
        this.codeText = codeText;
    }

    public static VioInquiryRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VioInquiryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_vio_inquiry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * VioInquiryDetailBinding stores the item and requests a rebind here. The views update on the
     * next executeBindings, not during this call.
     */
    public abstract void bindItem(VioInquiryItem item);

    public abstract void setCopyClickCallback(CopyClickCallback copyClickCallback);

    public abstract void setViolationCallback(ViolationCallback violationCallback);

}
