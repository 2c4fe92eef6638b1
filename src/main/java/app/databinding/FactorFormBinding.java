/*
 * Binds a form screen, switching part of it by one editable flag. The form has a kilometer field,
 * date and time buttons, a row table with a loader and a total, a note, an attachment picker and
 * an image preview. setEditable stores the flag, sets dirty bit 0 and schedules a rebind, and
 * invalidateAll sets bit 2 for a full pass. executeBindings snapshots and clears the bits under
 * the lock, then, when either bit is set, calls CustomBindingAdapter.showHide on four views.
 * hintText always receives the negation of what the other three receive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

public class FactorFormBinding extends ProfileEditBinding2 {
    /**
     * Slot 2 of the mapped views, found by its binding tag and toggled by the editable flag.
     */
    public final FrameLayout attachFrame;
    
    /**
     * Maps ids to slots 5 to 29. Slots 0 to 4 have no entry because those views carry binding
     * tags.
     */
    public static final SparseIntArray viewIds;
    public final FrameLayout imageFrame;
    public final FrameLayout kilometerFrame;
    
    /**
     * Bit 0 means the editable flag changed and bit 2 means a full invalidation. The bits are read
     * and cleared under this object's lock.
     */
    public long dirtyFlags;
    
    @Override
    public void setEditable(final boolean enabled) {
        // The flag is written before the dirty bit is raised, so the scheduled pass reads the new
        // value.
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Notifies any observers registered on this binding of property id 30.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, which falls inside the 0x5 mask executeBindings tests, so the
            // first pass applies the editable state.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
    
    public FactorFormBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 30 slots, one past the highest viewIds index, 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIds));
    }
    
    private FactorFormBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Every slot from 1 to 29 except 2 and 4 goes to the superclass, in its parameter order
        // rather than by index.
        super(bindingComponent, root, 0, (ImageView) bindings[19], (CardView) bindings[21], (ImageView) bindings[22], (TextView) bindings[23], (ImageView) bindings[5], (ImageView) bindings[6], (Button) bindings[25], (ImageView) bindings[29], (Button) bindings[24], (TextView) bindings[3], (Button) bindings[12], (ImageView) bindings[8], (ImageView) bindings[28], (AppCompatEditText) bindings[20], (AppCompatEditText) bindings[1], (FrameLayout) bindings[26], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (ProgressView) bindings[17], (TextView) bindings[13], (RecyclerView) bindings[16], (TextView) bindings[15], (PhotoView) bindings[27], (TextView) bindings[14], (Button) bindings[11], (TextView) bindings[7], (TextView) bindings[18]);
        this.dirtyFlags = -1;
        // The views executeBindings updates lose their binding tags once mapped.
        this.hintText.setTag((Object) null);
        this.phoneEdit.setTag((Object) null);
        this.kilometerFrame = (FrameLayout) bindings[0];
        this.kilometerFrame.setTag((Object) null);
        this.attachFrame = (FrameLayout) bindings[2];
        this.attachFrame.setTag((Object) null);
        this.imageFrame = (FrameLayout) bindings[4];
        this.imageFrame.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hidden;
        boolean editable;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen together. A setEditable arriving during this pass
            // therefore sets a fresh bit and gets its own rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        hidden = false;
        // enabled is read after the lock is released. A change racing this line is still covered
        // by the bit setEditable sets.
        editable = this.enabled;
        // Rebind when the editable flag changed (bit 0) or on a full invalidation (bit 2)
        long n;
        if ((dirtyFlags & 0x5) != 0x0) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n != 0) {
            // Example: with enabled false, hidden becomes true, so hintText gets true while
            // phoneEdit, attachFrame and imageFrame get false. With enabled true the values swap.
            hidden = !editable;
        }
        // Both setEditable (bit 0) and invalidateAll (bit 2) lead here, so each of them refreshes
        // all four views.
        if ((dirtyFlags & 0x5) != 0x0) {
            CustomBindingAdapter.showHide(this.hintText, hidden);
            CustomBindingAdapter.showHide(this.phoneEdit, editable);
            CustomBindingAdapter.showHide(this.attachFrame, editable);
            CustomBindingAdapter.showHide(this.imageFrame, editable);
        }
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.backBtn, 5);
        FactorFormBinding.viewIds.put(R.id.backBtnFull, 6);
        FactorFormBinding.viewIds.put(com.karumi.dexter.R.id.title, 7);
        FactorFormBinding.viewIds.put(R.id.deleteBtn, 8);
        FactorFormBinding.viewIds.put(R.id.kilometerLayout, 9);
        FactorFormBinding.viewIds.put(R.id.kilometerET, 10);
        FactorFormBinding.viewIds.put(R.id.timeBtn, 11);
        FactorFormBinding.viewIds.put(R.id.dateBtn, 12);
        FactorFormBinding.viewIds.put(R.id.note, 13);
        FactorFormBinding.viewIds.put(R.id.tableTitle, 14);
        FactorFormBinding.viewIds.put(R.id.rowId, 15);
        FactorFormBinding.viewIds.put(R.id.recycler, 16);
        FactorFormBinding.viewIds.put(R.id.loader, 17);
        FactorFormBinding.viewIds.put(R.id.totalPrice, 18);
        FactorFormBinding.viewIds.put(R.id.addRowBtn, 19);
        FactorFormBinding.viewIds.put(R.id.factorNoteET, 20);
        FactorFormBinding.viewIds.put(R.id.attachBtn, 21);
        FactorFormBinding.viewIds.put(R.id.attachImage, 22);
        FactorFormBinding.viewIds.put(R.id.attachText, 23);
        FactorFormBinding.viewIds.put(R.id.createFactorBtn, 24);
        FactorFormBinding.viewIds.put(R.id.cancelFactorBtn, 25);
        FactorFormBinding.viewIds.put(R.id.imageFrame, 26);
        FactorFormBinding.viewIds.put(R.id.showImage, 27);
        FactorFormBinding.viewIds.put(R.id.deleteImage, 28);
        FactorFormBinding.viewIds.put(R.id.closeImage, 29);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
