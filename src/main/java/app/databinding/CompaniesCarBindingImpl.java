/*
 * Binds one item row to a CompaniesCar_Save record and two callbacks. Each of the three setters
 * stores its value, sets a dirty bit, notifies listeners and requests a rebind. executeBindings
 * then writes the record's name into companyNameText and, on a full rebind, attaches the two click
 * listeners. Clicks come back through onItemClicked, which reads the current record and callback
 * at click time, so a new callback takes effect without a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;

import app.ui.click.ItemClickListener;

public class CompaniesCarBindingImpl extends CompaniesCarItemBinding
    implements ItemClickListener.ClickCallback {

    /**
     * Only the two fee views are found by ID, at slots 4 and 5; slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.feeCompany, 4);
        viewIds.put(R.id.feeBazaar, 5);
    }

    /**
     * Created with id 2, which onItemClicked routes to carCallback.
     */
    @NonNull
    public final View.OnClickListener deleteClickListener;

    /**
     * Created with id 1, which onItemClicked routes to detailCallback.
     */
    @NonNull
    public final View.OnClickListener editClickListener;

    @NonNull
    public final TextView companyNameText;

    /**
     * Bits: 0x1 carCallback, 0x2 companiesCar, 0x4 detailCallback, 0x8 full rebind; guarded by
     * synchronized(this).
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout rootFrame;

    public CompaniesCarBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private CompaniesCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 (feeBazaar, feeCompany) go first, then the image views at slots 2 and 3.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4],
            (ImageView) bindings[2], (ImageView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.companyNameText = (TextView) bindings[1];
        this.companyNameText.setTag(null);
        // iconView and actionIcon are superclass fields filled by the call above; their tags are
        // cleared like the others.
        this.iconView.setTag(null);
        this.actionIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both final listeners are created before invalidateAll, so they exist by the time
        // executeBindings attaches them.
        deleteClickListener = new ItemClickListener(this, 2);
        editClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setCarCallback(@Nullable CompaniesCarCallback CarCallback) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.carCallback = CarCallback;
        synchronized(this) {
            // OR keeps the other pending bits. 0x1 is outside both executeBindings masks (0xa and
            // 0x8), so this rebind writes no view.
            dirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the property with this numeric id changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setDetailCallback(@Nullable CompaniesCarCallback DetailCallback) {
        this.detailCallback = DetailCallback;
        synchronized(this) {
            // 0x4 is likewise outside both masks; the new callback is only read when an item is
            // clicked.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 replaces all bits, so a pending 0x2 is dropped but still served, because 0x8
            // also passes the 0xa test.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setCompaniesCar(@Nullable CompaniesCar_Save CompaniesCar) {
        this.companiesCar = CompaniesCar;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompaniesCar_Save CompaniesCar = this.companiesCar;
        String CompaniesCarStatus = null;
        // 0x2 = companies car changed, 0x8 = full rebind
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null record the text is set to null.
            if (CompaniesCar != (null)) {
                CompaniesCarStatus = CompaniesCar.getName();
            }
        }
        // Example: after setCompaniesCar alone the flags are 0x2. 0x2 & 0xa is non-zero, so the
        // text is written, and 0x2 & 0x8 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.companyNameText, CompaniesCarStatus);
        }
        // The listeners are final, so attaching them once on a full rebind is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(editClickListener);
            this.actionIcon.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public final void onItemClicked(int eventType, View v) {
        // Event ids 1 and 2 match the ids given to editClickListener and deleteClickListener; any
        // other id does nothing.
        switch (eventType) {
            case 1: {
                // The record may be null, and it is passed to the callback as it is.
                CompaniesCar_Save CompaniesCar = this.companiesCar;
                boolean DetailCallbackJavaLangObjectNull = false;
                CompaniesCarCallback DetailCallback = this.detailCallback;

                DetailCallbackJavaLangObjectNull = (DetailCallback) != (null);
                // Without a detail callback the click is ignored.
                if (DetailCallbackJavaLangObjectNull) {
                    DetailCallback.onReceive(CompaniesCar);
                }
                break;
            }
            case 2: {
                CompaniesCar_Save CompaniesCar = this.companiesCar;
                boolean CarCallbackJavaLangObjectNull = false;
                CompaniesCarCallback CarCallback = this.carCallback;

                CarCallbackJavaLangObjectNull = (CarCallback) != (null);
                // Without a car callback the click is ignored.
                if (CarCallbackJavaLangObjectNull) {
                    CarCallback.onReceive(CompaniesCar);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are set only through the typed setters; this id-based route accepts none.
        return false;
    }
}
