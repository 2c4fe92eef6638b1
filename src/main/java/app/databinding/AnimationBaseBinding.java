/*
 * Holds five views of an animation layout as public final fields so callers can reach them
 * directly, and forwards the binding component, root view and observed-field count to
 * ViewDataBinding. Views are matched by position only.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaredrummler.android.widget.AnimatedSvgView;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.utils.timely.TimelyView;

public abstract class AnimationBaseBinding extends ViewDataBinding {
    
    
    public final AnimatedSvgView svgBrand;
    
    
    public final LottieAnimationView lottieAnimation;
    
    
    public final ProgressView progressView;
    
    
    public final TimelyView timelyView;
    
    
    public final AnimatedSvgView svgCheck;
    
    public AnimationBaseBinding(Object dataBindingComponent, View root, int localFieldCount
         , AnimatedSvgView svgBrand
         , LottieAnimationView lottieAnimation
         , ProgressView progressView
         , AnimatedSvgView svgCheck
         , TimelyView timelyView
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.svgBrand = svgBrand;
        this.lottieAnimation = lottieAnimation;
        this.progressView = progressView;
        // svgCheck is the fourth constructor argument and timelyView the fifth, which is the
        // reverse of their field order, so callers must follow the parameter order.
        this.svgCheck = svgCheck;
        this.timelyView = timelyView;
    }
}
