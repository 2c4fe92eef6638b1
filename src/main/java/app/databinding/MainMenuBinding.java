/*
 * Binds a menu screen whose LinearLayout root holds a pageTitle text, backBtn, printBtn and
 * searchBtn image views, a mainFrame and nine CardView views such as paidBtn and guideBtn. All are
 * mapped into a fifteen-slot array and passed to the superclass. No expressions are bound, so
 * invalidateAll sets flag 2 and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class MainMenuBinding extends GridCardsBinding {

    /**
     * Fourteen ids take slots 1 to 14; slot 0 is the root LinearLayout, hence 15 in mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pageTitle, 1);
        viewIdMap.put(R.id.backBtn, 2);
        viewIdMap.put(R.id.printBtn, 3);
        viewIdMap.put(R.id.searchBtn, 4);
        viewIdMap.put(R.id.mainFrame, 5);
        viewIdMap.put(R.id.khalafiWCBtn, 6);
        viewIdMap.put(R.id.khalafiBtn, 7);
        viewIdMap.put(R.id.dortaTroBtn, 8);
        viewIdMap.put(R.id.avarezBtn, 9);
        viewIdMap.put(R.id.paidBtn, 10);
        viewIdMap.put(R.id.lastFineBtn, 11);
        viewIdMap.put(R.id.smsVioBtn, 12);
        viewIdMap.put(R.id.vioTableBtn, 13);
        viewIdMap.put(R.id.guideBtn, 14);
    }

    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public MainMenuBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Maps the views once and passes the array to the private constructor, which casts each
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private MainMenuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: avarezBtn (slot 9)
        // comes first and backBtn (slot 2) second.
        super(bindingComponent, root, 0, (CardView) bindings[9], (ImageView) bindings[2], (CardView) bindings[14], (CardView) bindings[7], (CardView) bindings[6], (CardView) bindings[11], (FrameLayout) bindings[5], (CardView) bindings[8], (TextView) bindings[1], (CardView) bindings[10], (ImageView) bindings[3], (ImageView) bindings[4], (CardView) bindings[12], (CardView) bindings[13]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses 2, not 1; executeBindings clears every bit, so the value matters only to
            // hasPendingBindings, which tests for non-zero.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is never a field change to handle.
        return false;
    }
}
