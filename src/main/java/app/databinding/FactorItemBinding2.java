/*
 * Binds one factor row to two inputs: an editing flag and a FactorModel_Save. Each setter stores
 * its value, sets its own dirty bit, notifies a property change and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views those
 * bits reach. Bit 1 (editing) drives the icon, bit 2 (factor) drives the row background and texts,
 * and bit 4 from invalidateAll falls inside both masks, so it refreshes everything.
 */
package app.databinding;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

public class FactorItemBinding2 extends FactorItemBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 4, the
     * refresh-everything bit.
     */
    public long mDirtyFlags = -1L;

    public FactorItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FactorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve slots. Slot 0 is the SwipeLayout root, slots 1 to 5 are not in sViewsWithIds and
        // are found by their binding tags, which the lines below clear, and slots 6 to 11 come
        // from the id table.
        super(bindingComponent, root, 0, (ImageView)bindings[11], (TextView)bindings[3], (ImageView)bindings[6], (ImageView)bindings[10], (ImageView)bindings[7], (LinearLayout)bindings[1], (EditText)bindings[2], (ImageView)bindings[8], (EditText)bindings[5], (TextView)bindings[4], (SwipeLayout)bindings[0], (Spinner)bindings[9]);
        this.iconOne.setTag(null);
        this.rowLayout.setTag(null);
        this.quantityInput.setTag(null);
        this.priceInput.setTag(null);
        this.titleText.setTag(null);
        this.swipeLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    // Dirty bit 1: editing state changed.
    @Override
    public void setEditing(boolean editing) {
        this.selected = editing;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }


        // Notifies listeners and schedules a rebind; setter calls made before that rebind runs
        // share one executeBindings pass that sees all their bits.
        super.notifyPropertyChanged(30);
        super.requestRebind();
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
            // 4 lies in both masks used by executeBindings (4 & 5 and 4 & 6 are non-zero), so a
            // full invalidation refreshes the icon and the whole row.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    // Dirty bit 2: factor changed.
    @Override
    public void setFactor( FactorModel_Save factor) {
        this.factor = factor;
        synchronized(this) {
            // Bit 2 lies only in mask 6, so a new factor refreshes the row background and texts
            // but leaves the icon alone.
            this.mDirtyFlags |= 2L;
        }


        super.notifyPropertyChanged(20);
        super.requestRebind();
    }

    // Runs the pending bindings.
    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean editing = this.selected;
        FactorModel_Save factor = this.factor;
        // The icon shows only when not editing. When bits 1 and 4 are both clear, this value stays
        // false but is never applied, because the showHide call checks the same mask.
        boolean showIcon = (flags & 5L) != 0L ? !editing : false;
        Long amount = null;
        String note = null;
        String position = null;
        long hasPosition = flags & 6L;
        int itemPosition = 0;
        boolean isActivite = false;
        int rowBgColor = 0;
        // Row values are computed only on a factor change or a full refresh. A null factor leaves
        // amount and note null and the position at 0, so the row shows number 1, an empty amount
        // and the even background.
        if (hasPosition != 0L) {
            if (factor != null) {
                amount = factor.getAmount();
                itemPosition = factor.itemPosition;
                note = factor.getNote();
            }

            isActivite = amount != null;
            int itemPositionPlusOne = itemPosition + 1;
            if (hasPosition != 0L) {
                // Bit 16 is set only for a non-null amount, so the formatter below never receives
                // null.
                if (isActivite) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            // Even positions get the grey tint and odd ones stay transparent. For example,
            // itemPosition 0 shows "1" on grey, and itemPosition 3 shows "4" on a clear
            // background.
            boolean isEven = itemPosition % 2 == 0;
            position = String.valueOf(itemPositionPlusOne);
            if ((flags & 6L) != 0L) {
                if (isEven) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }

            if (isEven) {
                rowBgColor = ViewDataBinding.getColorFromResource(this.rowLayout, R.color.grey_transparent_20);
            } else {
                rowBgColor = ViewDataBinding.getColorFromResource(this.rowLayout, R.color.full_transparent);
            }
        }

        String equalBillStr = null;
        if ((flags & 16L) != 0L) {
            equalBillStr = AppUtils.formatLongWithSeparators(amount, false);
        }

        String amountText = null;
        if ((flags & 6L) != 0L) {
            // With no amount, the quantity input is set to an empty string, which clears text left
            // by an earlier binding of this view.
            if (isActivite) {
                amountText = equalBillStr;
            } else {
                amountText = "";
            }
        }

        if ((flags & 5L) != 0L) {
            CustomBindingAdapter.showHide(this.iconOne, showIcon);
        }

        if ((flags & 6L) != 0L) {
            this.rowLayout.setBackground(new ColorDrawable(rowBgColor));
            TextViewBindingAdapter.setText(this.quantityInput, amountText);
            TextViewBindingAdapter.setText(this.priceInput, note);
            TextViewBindingAdapter.setText(this.titleText, position);
        }
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.deleteBtn, 6);
        ids.put(R.id.editBtn, 7);
        ids.put(R.id.note, 8);
        ids.put(R.id.titleSpinner, 9);
        ids.put(R.id.deleteBtn2, 10);
        ids.put(R.id.actionBtn, 11);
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
