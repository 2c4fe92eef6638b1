package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

/**
 * Binds the message layout: slot 0 is the root frame, 1 the messageLayout, 2 the recycler.
 */
public class MessageBinding extends MessageBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.messageLayout, 1);
        viewIdMap.put(R.id.recycler, 2);
    }
    
    /**
     * Begins with every bit set, so pending work is reported until cleared.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout messageFrame;

    public MessageBinding(d.k.d_2 bindingComponent, View root) {
        // Three slots: the root frame plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, MessageBinding.viewIdMap));
    }
    // receives the views found in the layout, indexed as in viewIdMap
    private MessageBinding(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.messageFrame = (FrameLayout) bindings[0];
        // Clears the frame's tag; afterwards the root view carries this binding under the
        // dataBinding tag.
        this.messageFrame.setTag(null);
        root.setTag(R$id.dataBinding, this);
        
        e();
    }

    /**
     * Sets dirty bit 0x2, then calls d().
     */
    public void e() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        d();
    }

    /**
     * Returns true while any dirty bit is set, checked under the instance lock.
     */
    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all dirty bits under the lock shared with e() and c().
     */
    @Override
    public void a() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
