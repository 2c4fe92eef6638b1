/*
 * Binds a pager layout with a title, a ViewPager, nextBtn and prevBtn buttons, a page indicator, a
 * dontShowFrame and a check box. The views are mapped into an eight-slot array and all of them,
 * the root frame included, go to the superclass. No variables are bound, so the rebind cycle only
 * raises and clears a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.R;
import com.rd.PageIndicatorView;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

public class PagerBinding extends GuideFragmentBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Seven ids take slots 1 to 7; slot 0 is the root frame.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.fenrezo.pricing.R.id.pager, 2);
        viewIdMap.put(com.fenrezo.pricing.R.id.nextBtn, 3);
        viewIdMap.put(com.fenrezo.pricing.R.id.prevBtn, 4);
        viewIdMap.put(com.fenrezo.pricing.R.id.indicator, 5);
        viewIdMap.put(com.fenrezo.pricing.R.id.dontShowFrame, 6);
        viewIdMap.put(com.fenrezo.pricing.R.id.check, 7);
    }

    public long dirtyFlags;

    public PagerBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private PagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root frame at slot 0 is the third view argument; the rootFrame used below is the
        // superclass's field.
        super(bindingComponent, root, 0, (CheckBox) bindings[7], (FrameLayout) bindings[6], (FrameLayout) bindings[0], (PageIndicatorView) bindings[5], (Button) bindings[3], (ViewPager) bindings[2], (Button) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the layout tag on the root through the inherited field.
        this.rootFrame.setTag((Object) null);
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
            // Marks a rebind pending; executeBindings only resets this to 0.
            this.dirtyFlags = 1L;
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
        // Local field count is 0, so no field change is ever handled.
        return false;
    }
}
