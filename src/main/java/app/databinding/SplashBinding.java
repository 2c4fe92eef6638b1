/*
 * Binds the splash layout, which has no variables: mapBindings fills seven slots, most views go to
 * the superclass, and this class keeps the root frame and poweredText. Its only work is on a full
 * pass, triggered by invalidateAll setting bit 0x2, which fixes the visibility of the animated
 * views and loads poweredText from string resources.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class SplashBinding extends AnimationBaseBinding  {

    /**
     * Only the loader is looked up by id, at slot 6; slots 0 to 5 are not in this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout frame;
    public final TextView poweredText;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.loader, 6);
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jaredrummler.android.widget.AnimatedSvgView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.rey.material.widget.ProgressView) bindings[6]
                , (com.jaredrummler.android.widget.AnimatedSvgView) bindings[2]
                , (com.velvelio.carfriend.utils.timely.TimelyView) bindings[4]
        );
        // Tags are cleared on each view that executeBindings updates, plus the frame; the loader
        // at slot 6 keeps its tag.
        this.svgBrand.setTag(null);
        this.lottieAnimation.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.poweredText = (android.widget.TextView) bindings[5];
        this.poweredText.setTag(null);
        this.svgCheck.setTag(null);
        this.timelyView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        android.content.res.Resources poweredTextAndroidR = null;
        java.lang.String poweredTextAndroidRStringSplashPoweredTextStatic = null;

        // Bit 0x2 is set only by invalidateAll, so this block runs on the first pass and after
        // later full invalidations.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.svgBrand, false);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.lottieAnimation, false);

                // The string is taken from the view's own Resources, so it follows the view's
                // context and configuration.
                poweredTextAndroidR = poweredText.getResources();
                poweredTextAndroidRStringSplashPoweredTextStatic = poweredTextAndroidR.getString(R.string.splashPoweredTextStatic);
            TextViewBindingAdapter.setText(this.poweredText, poweredTextAndroidRStringSplashPoweredTextStatic);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.svgCheck, true);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.timelyView, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the -1 set at construction with 0x2, so hasPendingBindings stays true until
     * executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }
}
