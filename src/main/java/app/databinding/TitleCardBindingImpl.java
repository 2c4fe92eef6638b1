package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;
import lib.binding.DataBindingComponent;

/**
 * Binding for a title card whose root is the CardView itself, so it has no separate mboundView0
 * field.
 */
public class TitleCardBindingImpl extends DynamicListRowBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This title id comes from the dexter library's R class while content uses the app's R, so
        // the two must stay qualified as written.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fenrezo.pricing.R.id.content, 2);
    }
    public long mDirtyFlags = -1L;

    public TitleCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sViewsWithIds));
    }
    private TitleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rowCard; the content and title slots are passed before it
        // in parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root is also rowCard, so this line is what clears its tag.
        this.rowCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void a() {
        // No variables are bound, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
