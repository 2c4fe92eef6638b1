/*
 * Binds a form page of thirty-four views. The constructor resolves them from the inflated root,
 * passes thirty-three to FormPageBinding and keeps the root LinearLayout in rootLayout. No
 * variables or observed fields are bound, so invalidateAll just marks the binding dirty and
 * requests a rebind. executeBindings clears the mark and writes nothing to the views.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class FineInquiryBinding extends FormPageBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds slot 0, the one view FormPageBinding does not receive.
     */
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FineInquiryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns slots 0 to 33. Slot 0 is the root, and the rest are filled from the
        // id table, which lists indices 1 to 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private FineInquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FormPageBinding's parameter order, not slot order; webView is slot
        // 6 yet the last argument. Changing an id's index in the static block means updating the
        // matching cast here, or the wrong view is bound or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (TextView)bindings[24], (TextView)bindings[25], (ImageView)bindings[3], (ImageView)bindings[8], (MaterialCardView)bindings[10], (MaterialButton)bindings[16], (AppCompatEditText)bindings[15], (FrameLayout)bindings[9], (ImageView)bindings[11], (LinearLayout)bindings[22], (TextInputEditText)bindings[7], (TextView)bindings[23], (LinearLayout)bindings[26], (ProgressView)bindings[13], (TextView)bindings[30], (TextView)bindings[27], (TextView)bindings[29], (TextView)bindings[28], (NestedScrollView)bindings[21], (FrameLayout)bindings[32], (TextView)bindings[33], (TextView)bindings[2], (ImageView)bindings[4], (TextView)bindings[12], (RecyclerView)bindings[31], (ImageView)bindings[14], (ImageView)bindings[5], (TextView)bindings[19], (TextView)bindings[20], (LinearLayout)bindings[18], (CardView)bindings[1], (ProgressView)bindings[17], (WebView)bindings[6]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    // Runs the pending bindings.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Invalidates all bindings and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // 2 is just a non-zero mark: hasPendingBindings reports true until the next
            // executeBindings sets it to 0.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Each index maps one view id, and mapBindings puts the view with that id into the same
        // slot; for example, R.id.webView goes to slot 6.
        ids.put(R.id.toolbarFrame, 1);
        ids.put(R.id.pageTitle, 2);
        ids.put(R.id.backBtn, 3);
        ids.put(R.id.printBtn, 4);
        ids.put(R.id.searchBtn, 5);
        ids.put(R.id.webView, 6);
        ids.put(R.id.digitalCodeET, 7);
        ids.put(R.id.barcodeScannerBtn, 8);
        ids.put(R.id.captchaFrame, 9);
        ids.put(R.id.capCard, 10);
        ids.put(R.id.captchaImage, 11);
        ids.put(R.id.problemText, 12);
        ids.put(R.id.loader, 13);
        ids.put(R.id.refreshCaptchaBtn, 14);
        ids.put(R.id.captchaET, 15);
        ids.put(R.id.captchaBtn, 16);
        ids.put(R.id.vioLoader, 17);
        ids.put(R.id.setVioFrame, 18);
        ids.put(R.id.setVioFineCount, 19);
        ids.put(R.id.setVioFineTotalCount, 20);
        ids.put(R.id.nestedScroll, 21);
        ids.put(com.karumi.dexter.R.id.container, 22);
        ids.put(R.id.inquiryDate, 23);
        ids.put(R.id.allAmountTV, 24);
        ids.put(R.id.allCountTV, 25);
        ids.put(R.id.licensePlate, 26);
        ids.put(R.id.lp55, 27);
        ids.put(R.id.lpAlphabet, 28);
        ids.put(R.id.lp555, 29);
        ids.put(R.id.lp11, 30);
        ids.put(R.id.recycler, 31);
        ids.put(R.id.noFineFrame, 32);
        ids.put(R.id.noFineText, 33);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0, so no observable field is ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
