package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class MainSliderBinding extends ShopSliderBinding {

    public static final SparseIntArray viewIdMap;
    public final FrameLayout rootFrame;

    static {
        viewIdMap = new SparseIntArray();
        // Six child views at indexes 1 to 6 plus the root at 0 give the array size of 7 below.
        viewIdMap.put(R.id.mainSliderFrame, 1);
        viewIdMap.put(R.id.sliderImage, 2);
        viewIdMap.put(R.id.gradient, 3);
        viewIdMap.put(R.id.sliderText, 4);
        viewIdMap.put(R.id.offCard, 5);
        viewIdMap.put(R.id.offText, 6);
    }
    public long dirtyFlags = -1L;
    public MainSliderBinding(d.k.d_2 _bindingComponent, View root) {
        // 7 must equal the highest index in viewIdMap plus one, or the lookups below run past the
        // array.
        this(_bindingComponent, root, ViewDataBinding.a(_bindingComponent, root, 7, viewIdMap));
    }

    // Views are looked up once; index 0 is the root, the others follow viewIdMap.
    private MainSliderBinding(d.k.d_2 _bindingComponent, View root, Object[] bindings) {
        // The order follows the parent parameters: gradient, card, off card, off text, image,
        // slider text.
        super(_bindingComponent, root, 0
                , (View) bindings[3]
                , (CardView) bindings[1]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        // Slot 0 always holds the root view.
        this.rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces the first pass so the binding does not start out clean.
        invalidateAll();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit covers the whole binding.
            dirtyFlags = 1L;
        }
        d();
    }

    @Override
    public void a() {
        // No variables are bound, so this pass only resets the flags.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

}
