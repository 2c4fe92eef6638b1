/*
 * Binds an item layout made of an image and a text. mapBindings finds the two views by ID into a
 * three-slot array, the superclass receives them, and the root LinearLayout is kept in the root
 * field. Nothing is bound to data, so dirtyFlags only records a pending bind, which
 * executeBindings clears.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class ImageTextItemBindingImpl extends ImageTextViewBinding {

    public long dirtyFlags;

    /**
     * Holds slot 0, the layout's root LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The text is slot 1 and the image slot 2, the reverse of the order in which the
        // superclass takes them.
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.text, 1);
    }

    public ImageTextItemBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The unqualified root here is the constructor parameter, which shadows the root field;
        // tagging it lets DataBindingUtil.getBinding find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits, including the -1 from construction.
            dirtyFlags = 1;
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
        synchronized(this) {
            // Writes no view; it only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
