/*
 * Binds a card with a frame and a title text on top of MaterialCardBaseBinding, and blanks the
 * title on the rebind that follows invalidateAll. The public constructor maps the views into three
 * slots. The private constructor passes the card to the base, keeps the frame and title, tags the
 * root and calls invalidateAll. The dirtyFlags word, used under synchronized(this), links
 * invalidateAll to executeBindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public class MainFrameCardBinding extends MaterialCardBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.mainFrame, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mainFrame;
    @NonNull
    public final android.widget.TextView titleText;

    public MainFrameCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // the mapped views have to be available before the super constructor runs
    private MainFrameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2]);
        this.mainFrame = (android.widget.FrameLayout) bindings[0];
        // Plain and keyed tags are stored apart, so clearing the plain tags here leaves the data
        // binding tag set on the root intact.
        this.mainFrame.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of dirtyFlags before the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set here; the check in executeBindings() uses mask 0x5, so 0x4 matches it through
                // the shared bit.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy outside it. An
        // invalidateAll during the view update therefore sets bits for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Passes null text, so the title is left empty after the rebind.
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) null);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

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
