package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvelio.carfriend.database.model.FactorModel_Save;

/**
 * Bit 0x1 marks a new factor and bit 0x2 marks the full rebind, so mask 0x3 refreshes the title in
 * either case.
 */
public class FactorItemBinding3 extends FactorTagRowBinding  {

    public final TextView titleText;

    public long dirtyFlags = -1;

    public FactorItemBinding3(d.k.d_2 bindingComponent, View root) {
        // Passes null instead of an id map because both views are found by binding tags, in slots
        // 0 and 1.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, null));
    }

    private FactorItemBinding3(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        this.card.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFactor(FactorModel_Save value) {
        this.factor = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(21);
        super.d();
    }

    @Override
    public void a() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        FactorModel_Save factorLocal = factor;
        java.lang.String titleLocalSavedTitle = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // A null factor leaves the title null, so the text view is still updated rather than
            // skipped.
            if (factorLocal != null) {
                titleLocalSavedTitle = factorLocal.getTitle();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            d.b.a.m_2.i_2.a(this.titleText, titleLocalSavedTitle);
        }
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        d();
    }
}
