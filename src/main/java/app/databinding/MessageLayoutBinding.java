package app.databinding;

import android.view.View;

import com.fenrezo.pricing.R;

public class MessageLayoutBinding extends MessageBaseBinding2  {

    /**
     * Slot 0 is the root frame, slot 1 messageLayout and slot 2 recycler.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageLayout, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    public final android.widget.FrameLayout rootFrame;

    public long dirtyFlags = -1;

    public MessageLayoutBinding(d.k.d_2 bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, a(bindingComponent, root, 3, sViewsWithIds));
    }

    private MessageLayoutBinding(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public void a() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean c() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The flag value 0x2 only needs to be nonzero here, because a() ignores which bits are set.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        d();
    }
}
