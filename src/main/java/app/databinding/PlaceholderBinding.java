/*
 * Minimal binding base: the constructor takes a text view and an image view but keeps neither,
 * passing only the root upward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public PlaceholderBinding(Object component, View root, int version, TextView textView, ImageView imageView) {
        super(component, root, version);
    }
}
