/*
 * Concrete binding for an image-and-title card. It finds all three views through mapBindings with
 * no id map, keeps the root CardView as cardView2, and passes the image and title views to its
 * superclass. executeBindings passes null to setImageUrlFader for the image and sets the title
 * text to null whenever a flag in 0x3 is set. invalidateAll sets 0x2, so the constructor's call
 * triggers that reset on the first pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

public class ImageCardBinding2 extends ImageTitleBinding {

    public long dirtyFlags = -1;

    public final CardView cardView2;

    public ImageCardBinding2(DataBindingComponent bindingComponent, View root) {
        // With a null id map, mapBindings locates the three slots by their binding tags rather
        // than by ids; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.cardView2 = (CardView) bindings[0];
        this.cardView2.setTag(null);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so both views
        // are reset. The initial value of -1 also passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setImageUrlFader(this.image, null);
            TextViewBindingAdapter.setText(this.title, (CharSequence) null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
