/*
 * Builds the binding for a layout with a web view, captcha views and result text. The public
 * constructor maps 25 view slots from the root, and the private one passes them, cast to their
 * widget types, to the WebFormBinding constructor. No variables are bound, so the dirty flag only
 * tracks whether a rebind is pending: invalidateAll sets a bit and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import androidx.databinding.DataBindingComponent;

public class CaptchaInquiryBindingImpl extends WebFormBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use 1 to 24; for example, backBtn takes slot 2, which is the first view passed to the
     * superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageTitle, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.printBtn, 3);
        sViewsWithIds.put(R.id.searchBtn, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.prevDortaTroFrame, 6);
        sViewsWithIds.put(R.id.minusDate, 7);
        sViewsWithIds.put(R.id.prevVioNumber, 8);
        sViewsWithIds.put(R.id.prevMinusNumber, 9);
        sViewsWithIds.put(R.id.prevDcNumber, 10);
        sViewsWithIds.put(R.id.digitalCodeET, 11);
        sViewsWithIds.put(R.id.barcodeScannerBtn, 12);
        sViewsWithIds.put(R.id.capCard, 13);
        sViewsWithIds.put(R.id.captchaImage, 14);
        sViewsWithIds.put(R.id.problemText, 15);
        sViewsWithIds.put(R.id.loader, 16);
        sViewsWithIds.put(R.id.refreshCaptchaBtn, 17);
        sViewsWithIds.put(R.id.captchaET, 18);
        sViewsWithIds.put(R.id.captchaBtn, 19);
        sViewsWithIds.put(R.id.dortaTroFrame, 20);
        sViewsWithIds.put(R.id.vioNumber, 21);
        sViewsWithIds.put(R.id.minusNumber, 22);
        sViewsWithIds.put(R.id.dcNumber, 23);
        sViewsWithIds.put(R.id.noFineText, 24);
    }
    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll call replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public CaptchaInquiryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 25 as the slot count, one for the root plus the 24 ids above; a view missing from
        // the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private CaptchaInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each index must
        // match the id map; for example, bindings[19] is captchaBtn and bindings[5] is webView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.rey.material.widget.ProgressView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.webkit.WebView) bindings[5]
            );
        // Slot 0 is the root LinearLayout, kept here because it is not a superclass field; its tag
        // is cleared once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding id so the binding can be looked up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a rebind only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the flag is set and outside the lock, so the scheduled rebind sees the
        // dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }
}
