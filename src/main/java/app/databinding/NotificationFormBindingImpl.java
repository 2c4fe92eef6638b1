/*
 * Binds a notification entry form to the SettingsFormBinding base. mapBindings gathers 27 slots:
 * the root frame at 0 and the 26 listed ids at 1 to 26. The private constructor casts slots 1 to
 * 26 into the superclass in that base's parameter order. It then clears the root's tag, stores
 * this binding on the root and calls invalidateAll; with no variables or observed fields,
 * executeBindings only resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;


public class NotificationFormBindingImpl extends SettingsFormBinding  {

    /**
     * Slots 6 and 20 are keyed by ids from com.karumi.dexter.R rather than the app's R.
     * mapBindings compares the numeric id each view carries against these keys.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.v7, 1);
        VIEW_IDS.put(R.id.v6, 2);
        VIEW_IDS.put(R.id.v4, 3);
        VIEW_IDS.put(R.id.v2, 4);
        VIEW_IDS.put(R.id.v1, 5);
        VIEW_IDS.put(com.karumi.dexter.R.id.title, 6);
        VIEW_IDS.put(R.id.notifDist, 7);
        VIEW_IDS.put(R.id.notifTitle, 8);
        VIEW_IDS.put(R.id.notifDesc, 9);
        VIEW_IDS.put(R.id.typeSpinner, 10);
        VIEW_IDS.put(R.id.contentTypeText, 11);
        VIEW_IDS.put(R.id.contentArrow, 12);
        VIEW_IDS.put(R.id.contentTypeSpinner, 13);
        VIEW_IDS.put(R.id.btnTextLabel, 14);
        VIEW_IDS.put(R.id.btnText, 15);
        VIEW_IDS.put(R.id.btnLinkLabel, 16);
        VIEW_IDS.put(R.id.btnLink, 17);
        VIEW_IDS.put(R.id.imgFrame, 18);
        VIEW_IDS.put(R.id.notifImage, 19);
        VIEW_IDS.put(com.karumi.dexter.R.id.image, 20);
        VIEW_IDS.put(R.id.contentTag, 21);
        VIEW_IDS.put(R.id.notifContent, 22);
        VIEW_IDS.put(R.id.extraLabel, 23);
        VIEW_IDS.put(R.id.notifExtra, 24);
        VIEW_IDS.put(R.id.enterBtn, 25);
        VIEW_IDS.put(R.id.loader, 26);
    }
    public final FrameLayout rootFrame;

    public long dirtyFlags = -1L;

    public NotificationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the root slot 0 plus the 26 mapped ids. Raising the highest VIEW_IDS index needs
        // this count raised too, or that index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private NotificationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. The first is btnLink from slot
        // 17, cast as an EditText, and the last five are the Guidelines in slots 5 down to 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[17]
            , (TextView) bindings[16]
            , (EditText) bindings[15]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (TextView) bindings[21]
            , (Spinner) bindings[13]
            , (TextView) bindings[11]
            , (Button) bindings[25]
            , (TextView) bindings[23]
            , (RoundedImageView) bindings[20]
            , (TextView) bindings[18]
            , (ProgressView) bindings[26]
            , (EditText) bindings[22]
            , (EditText) bindings[9]
            , (SwitchCompat) bindings[7]
            , (EditText) bindings[24]
            , (EditText) bindings[19]
            , (EditText) bindings[8]
            , (TextView) bindings[6]
            , (Spinner) bindings[10]
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings locate slot 0, now that the view has been captured.
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; executeBindings reads no bits and simply zeroes the field.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
