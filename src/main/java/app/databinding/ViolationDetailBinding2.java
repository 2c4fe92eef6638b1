/*
 * Binds one VioInquiryItem into thirteen views. Nine texts show its formatted fields, and three
 * views forward clicks: two to a CopyClickCallback with a view and an id, and one to a
 * ViolationCallback with the item. The setters OR bit 1 (item), 2 (copy callback) or 4 (violation
 * callback) into pendingFlags, and invalidateAll sets 8. executeBindings formats every text when
 * bit 1 or 8 is set and attaches the listeners only on bit 8. Clicks read the item and callbacks
 * when they happen, so a callback change needs no view update.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import app.util.AppUtils;
import app.util.StringUtils;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;


public class ViolationDetailBinding2 extends ViolationItemBinding implements ItemClickListener.ClickCallback {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8.
     */
    public long pendingFlags = -1L;

    /**
     * The flags are serialClickListener 1, paymentClickListener 2 and billClickListener 3, each
     * matching a case in onItemClicked.
     */
    public final View.OnClickListener serialClickListener;
    public final View.OnClickListener paymentClickListener;
    public final View.OnClickListener billClickListener;
    public ViolationDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so all thirteen views are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    // The views are mapped once and shared by the super call and the fields.
    private ViolationDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; a mismatched cast
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[9],
                (FrameLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (Button) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        // Every view came from a tag, so each one has its tag cleared.
        this.dateText.setTag(null);
        this.plateText.setTag(null);
        this.scoreFrame.setTag(null);
        this.amountText.setTag(null);
        this.codeText.setTag(null);
        this.numberText.setTag(null);
        this.placeText.setTag(null);
        this.payButton.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.typeText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // All three listeners must exist before invalidateAll, because the first pass attaches
        // them.
        billClickListener = new ItemClickListener(this,3);
        serialClickListener = new ItemClickListener(this,1);
        paymentClickListener = new ItemClickListener(this,2);
        invalidateAll();
    }

    @Override
    public void setItem(VioInquiryItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 lies in mask 9, so the next pass rewrites all nine texts.
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True while any bit waits for a pass, including right after construction.
                return this.pendingFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; 8 alone still covers both the text
            // refresh and the listener step.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setCopyClickCallback(CopyClickCallback copyClickCallback) {
        this.mCopyClickCallback = copyClickCallback;
        synchronized (this) {
            // Bit 2 lies outside masks 9 and 8, so no view changes; cases 1 and 2 read the new
            // callback at click time.
            this.pendingFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViolationCallback(ViolationCallback callbackLiveData) {
        this.mViolationCallback = callbackLiveData;
        synchronized (this) {
            // Bit 4 is likewise outside both masks; case 3 reads this callback when a click
            // happens.
            this.pendingFlags |= 4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter running during the pass keeps its
            // bit for the next pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String explain = null;
        String dateSerialText = null;
        String amountText = null;
        String plateText = null;
        String placeText = null;
        String codeText = null;
        String paymentIdText = null;
        String typeText = null;
        String timeText = null;
        // Read once, so every text in this pass comes from the same item.
        VioInquiryItem item = mItem;
        String serial = null;
        String type = null;
        String city = null;
        // amount defaults to 0 and the strings to null; that is what the formatting below receives
        // when the item is null.
        int amount = 0;
        String billId = null;
        String paymentId = null;
        String code = null;
        String place = null;
        // Bit 1 marks a changed item.
        if ((dirtyFlags & 9L) != 0) {
            // With a null item the getters are skipped, but formatting and setText still run on
            // the null or zero values.
            if (item != null) {
                serial = item.getSerial();
                type = item.getType();
                explain = item.getExplain();
                city = item.getCity();
                amount = item.getAmount();
                billId = item.getBillId();
                paymentId = item.getPaymentId();
                code = item.getCode();
                timeText = item.getPr_date();
                place = item.getPlace();
            }
            // Local names do not match the views they fill. This serial line ends up in typeText,
            // the explain line is held in plateText and shown in placeText, and the code line goes
            // to timeText.
            dateSerialText = this.typeText.getResources().getString(R.string.serial_value, serial);
            plateText = this.placeText.getResources().getString(R.string.violation_explain_value, explain);
            // The place line is built in three steps: city joined with " , ", then joined with
            // place, then formatted by violation_place_value for noteText.
            placeText = StringUtils.concat(city," , ");
            // The int amount is widened to long for formatLong and shown in dateText.
            amountText = AppUtils.formatLong((long) amount);
            codeText = this.plateText.getResources().getString(R.string.bill_id_value, billId);
            paymentIdText = this.statusText.getResources().getString(R.string.payment_id_value, paymentId);
            typeText = this.timeText.getResources().getString(R.string.violation_code_value, code);
            placeText = StringUtils.concat(placeText,place);
            placeText = this.noteText.getResources().getString(R.string.violation_place_value, placeText);
        }

        // Example: flags 1 gives 1 & 9 = 1, so every text is set but the listeners are left as
        // they are; flags 8 sets both the texts and the listeners.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, amountText);
            TextViewBindingAdapter.setText(this.plateText, codeText);
            TextViewBindingAdapter.setText(this.numberText, timeText);
            TextViewBindingAdapter.setText(this.placeText, plateText);
            TextViewBindingAdapter.setText(this.statusText, paymentIdText);
            TextViewBindingAdapter.setText(this.noteText, placeText);
            TextViewBindingAdapter.setText(this.typeText, dateSerialText);
            TextViewBindingAdapter.setText(this.priceText, type);
            TextViewBindingAdapter.setText(this.timeText, typeText);
        }
        // Bit 8 is only set on a full rebind, when the listeners are attached.
        if ((dirtyFlags & 8L) != 0) {
            this.amountText.setOnClickListener(serialClickListener);
            this.codeText.setOnClickListener(paymentClickListener);
            this.payButton.setOnClickListener(billClickListener);
        }
    }

    //---------------------------------------------
    //------------ Handle Listener ----------------
    //---------------------------------------------

    @Override
    public final void onItemClicked(int flag, View view) {
        // Each case reads the item and callback when the click happens; with no callback the click
        // does nothing.
        switch (flag) {
            // The copy cases need both a callback and an item. Case 1 passes the amountText view
            // with the bill id.
            case 1:
                VioInquiryItem item = mItem;
                CopyClickCallback callback = mCopyClickCallback;
                if (callback != null) {
                    if (item != null) {
                        callback.onCopyClicked(amountText,item.getBillId());
                    }
                }
                break;
            // Passes the codeText view with the payment id.
            case 2:
                VioInquiryItem item2 = mItem;
                CopyClickCallback callback2 = mCopyClickCallback;
                if (callback2 != null) {
                    if (item2 != null) {
                        callback2.onCopyClicked(codeText,item2.getPaymentId());
                    }
                }
                break;
            // Unlike the copy cases, a null item is still handed to the violation callback.
            case 3:
                VioInquiryItem item3 = mItem;
                ViolationCallback callback3 = mViolationCallback;
                if (callback3 != null) {
                    callback3.onReceive(item3);
                }
                break;

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever causes a rebind.
        return false;
    }
}
