/*
 * Concrete binding that writes a VioInquiryItem's details into the row's text views and routes
 * three click targets to callbacks. The setters for the item and the two callbacks store the
 * value, set a dirty bit and request a rebind. executeBindings then takes and clears the bits
 * under the lock, formats text when bit 0x1 or 0x8 is set, and attaches click listeners only on a
 * full rebind (0x8). Clicks come back through onItemClicked, which reads the item and callback
 * fields at click time.
 */
package app.databinding;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;

import app.ui.click.ItemClickListener;

public class VioInquiryDetailBinding extends VioInquiryRowBinding implements ItemClickListener.ClickCallback {

    /**
     * Holds a single entry, timeTV at slot 13, the last of the 14 slots that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Built once in the constructor with ids 1, 2 and 3, which match the cases in onItemClicked.
     * They are attached to their views only when bit 0x8 is set.
     */
    public final View.OnClickListener billIdCopyListener;
    public final View.OnClickListener paymentIdCopyListener;
    public final View.OnClickListener violationListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.timeTV, 13);
    }
    /**
     * The bits are 0x1 for the item, 0x2 for the copy callback, 0x4 for the violation callback and
     * 0x8 for a full rebind. The value starts at -1, then the constructor's invalidateAll sets it
     * to 0x8.
     */
    public long dirtyFlags = -1L;
    public VioInquiryDetailBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 14, null, viewIdMap));
    }

    // Views are looked up once; index 0 is the root, the others follow the layout and viewIdMap.
    private VioInquiryDetailBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The parent constructor's parameter order decides where each slot goes. For example, slot
        // 0, the root, becomes rootFrame and slot 13 becomes timeText.
        super(_bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (Button) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.amountText.setTag((Object) null);
        this.billIdText.setTag((Object) null);
        this.rootFrame.setTag((Object) null);
        this.billIdCopyView.setTag((Object) null);
        this.paymentIdCopyView.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.explainText.setTag((Object) null);
        this.detailsButton.setTag((Object) null);
        this.paymentIdText.setTag((Object) null);
        this.placeText.setTag((Object) null);
        this.serialText.setTag((Object) null);
        this.typeText.setTag((Object) null);
        this.codeText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        this.billIdCopyListener = new ItemClickListener(this, 1);
        this.violationListener = new ItemClickListener(this, 3);
        this.paymentIdCopyListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void bindItem(VioInquiryItem item) {
        // The item is stored first so the scheduled executeBindings and later clicks see the new
        // value. ORing in 0x1 keeps any other pending bits.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x8. Because executeBindings tests the item text
            // against 0x9, a full rebind still refreshes every text view along with the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setCopyClickCallback(CopyClickCallback copyClickCallback) {
        // Bit 0x2 is cleared by executeBindings but nothing is bound from it. The callback is read
        // when a copy view is clicked, so a new callback takes effect at once.
        this.copyClickCallback = copyClickCallback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViolationCallback(ViolationCallback violationCallback) {
        // Follows the same pattern with bit 0x4: clicks on detailsButton read this field directly.
        this.violationCallback = violationCallback;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs during binding
        // sets its bit again and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VioInquiryItem item = this.item;
        // 0x1 marks a new item, 0x8 a full rebind
        long itemDirtyFlags = 0x9L & dirtyFlags;
        String amountValue = null;
        String billIdValue;
        String paymentIdValue;
        String codeValue;
        String typeValue;
        String serialValue;
        String placeValue;
        String explainValue;
        String itemPr_date;
        // For example, after the constructor and one bindItem the flags are 0x9, so both the text
        // and the listeners are set. A later bindItem on its own gives 0x1, which updates only the
        // text.
        if (itemDirtyFlags != 0) {
            String itemType = null;
            String itemExplain;
            String itemCity;
            int itemAmount;
            String itemBillId;
            String itemPaymentId;
            String itemCode;
            String itemPlace;
            String itemSerial;
            // A null item leaves every part null and the amount at 0, and the formatting below
            // still runs on those values.
            if (item != null) {
                itemSerial = item.getSerial();
                itemType = item.getType();
                itemExplain = item.getExplain();
                itemCity = item.getCity();
                itemAmount = item.getAmount();
                itemBillId = item.getBillId();
                itemPaymentId = item.getPaymentId();
                itemCode = item.getCode();
                itemPr_date = item.getPr_date();
                itemPlace = item.getPlace();
            } else {
                itemAmount = 0;
                itemSerial = null;
                itemPlace = null;
                itemExplain = null;
                itemCity = null;
                itemBillId = null;
                itemPaymentId = null;
                itemCode = null;
                itemPr_date = null;
            }
            serialValue = this.serialText.getResources().getString(R.string.serial_value, itemSerial);
            explainValue = this.explainText.getResources().getString(R.string.violation_explain_value, itemExplain);
            // The place argument is the city, then " , ", then the place. For city "A" and place
            // "B" the resource receives "A , B".
            String cityPrefix = itemCity + " , ";
            String formattedAmount = AppUtils.formatLong((long) itemAmount);
            billIdValue = this.billIdText.getResources().getString(R.string.bill_id_value, itemBillId);
            paymentIdValue = this.paymentIdText.getResources().getString(R.string.payment_id_value, itemPaymentId);
            codeValue = this.codeText.getResources().getString(R.string.violation_code_value, itemCode);
            String cityAndPlace = cityPrefix + itemPlace;
            placeValue = this.placeText.getResources().getString(R.string.violation_place_value, cityAndPlace);
            typeValue = itemType;
            amountValue = formattedAmount;
        } else {
            // With no item bit set these values stay null but are never written, because the text
            // block below checks the same condition.
            itemPr_date = null;
            explainValue = null;
            billIdValue = null;
            paymentIdValue = null;
            placeValue = null;
            serialValue = null;
            typeValue = null;
            codeValue = null;
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            TextViewBindingAdapter.setText(this.billIdText, billIdValue);
            TextViewBindingAdapter.setText(this.dateText, itemPr_date);
            TextViewBindingAdapter.setText(this.explainText, explainValue);
            TextViewBindingAdapter.setText(this.paymentIdText, paymentIdValue);
            TextViewBindingAdapter.setText(this.placeText, placeValue);
            TextViewBindingAdapter.setText(this.serialText, serialValue);
            TextViewBindingAdapter.setText(this.typeText, typeValue);
            TextViewBindingAdapter.setText(this.codeText, codeValue);
        }
        // Listeners are attached only on a full rebind. They read the fields at click time, so a
        // new item or callback does not require attaching them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.billIdCopyView.setOnClickListener(this.billIdCopyListener);
            this.paymentIdCopyView.setOnClickListener(this.paymentIdCopyListener);
            this.detailsButton.setOnClickListener(this.violationListener);
        }
    }

    @Override
    public final void onItemClicked(int position, View v) {
        // The cases match the ids given to ItemClickListener in the constructor: 1 copies the bill
        // id, 2 copies the payment id and 3 passes the item to the violation callback.
        switch(position) {
            case 1: {
                VioInquiryItem item = this.item;
                CopyClickCallback copyClickCallback = this.copyClickCallback;
                // Nothing happens unless both a copy callback and an item are set. The clicked
                // copy view is passed along with the id.
                if (copyClickCallback != null) {
                    if (item != null) {
                        String billId;
                        billId = item.getBillId();
                        copyClickCallback.onCopyClicked(this.billIdCopyView, billId);
                    }
                }
                break;
            }
            case 3: {
                VioInquiryItem item = this.item;
                ViolationCallback violationCallback = this.violationCallback;
                // Unlike the copy cases, this case does not check the item, so the callback can
                // receive null if bindItem has not been called.
                if (violationCallback != null) {
                    violationCallback.onReceive(item);
                }
                break;
            }
            case 2: {
                VioInquiryItem item = this.item;
                CopyClickCallback copyClickCallback = this.copyClickCallback;
                if (copyClickCallback != null) {
                    if (item != null) {
                        String paymentId;
                        paymentId = item.getPaymentId();
                        copyClickCallback.onCopyClicked(this.paymentIdCopyView, paymentId);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
