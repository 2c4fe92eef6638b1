/*
 * Concrete binding for the main slider row; it extends the shop slider binding and also keeps the
 * root FrameLayout. The constructor maps the views once, hands six of them to the parent in the
 * parent's argument order and keeps the root itself. It holds no variables: invalidateAll marks
 * the binding dirty and schedules a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class MainSliderBinding extends ShopSliderBinding {

    /**
     * Six ids fill slots 1 to 6 and slot 0 holds the root, which is why mapBindings is asked for
     * seven slots.
     */
    public static final SparseIntArray viewIdMap;
    public final FrameLayout rootFrame;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainSliderFrame, 1);
        viewIdMap.put(R.id.sliderImage, 2);
        viewIdMap.put(R.id.gradient, 3);
        viewIdMap.put(R.id.sliderText, 4);
        viewIdMap.put(R.id.offCard, 5);
        viewIdMap.put(R.id.offText, 6);
    }
    public long dirtyFlags = -1L;
    public MainSliderBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 7, null, viewIdMap));
    }

    // Views are looked up once; index 0 is the root, the others follow viewIdMap.
    private MainSliderBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. For example,
        // slot 3 becomes gradientView, slot 1 becomes mainSliderCard and slot 5 becomes offCard.
        super(_bindingComponent, root, 0
                , (View) bindings[3]
                , (CardView) bindings[1]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        rootFrame.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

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
