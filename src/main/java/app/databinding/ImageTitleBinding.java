/*
 * Abstract base that holds a rounded image and a title view. A subclass maps the views and passes
 * them, with the component and local field count, to this constructor, which stores them in final
 * fields after ViewDataBinding's constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView title;
    public ImageTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, RoundedImageView image, TextView title) {
        super(bindingComponent, root ,localFieldCount);
        this.image = image;
        this.title = title;
    }

}
