/*
 * Binds the profile screen to four boolean flags that decide which of its views are shown. Each
 * setter stores one flag in a superclass field, marks its own dirty bit under the lock and
 * requests a rebind; executeBindings takes and clears those bits, derives each view's value from a
 * snapshot of the flags and passes it to CustomBindingAdapter.showHide, or showHideFade for
 * scrollView. invalidateAll marks bit 0x20, which every mask in executeBindings contains, so a
 * full pass also sets five views whose values no flag controls.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class ProfileFragmentBinding extends ScreenBaseBinding  {

    /**
     * Maps view ids to slots 21 to 49 of the bindings array. Slots 0 to 20 are not listed, yet the
     * constructor still reads several of them, for example the views kept by this class at 4 to 8
     * and 13.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ConstraintLayout constraintRoot;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView textOne;
    public final TextView textTwo;
    /**
     * Dirty bits: setChecked marks 0x2 for isVisible, setVisible 0x4 for isLoading, setLoading 0x8
     * for isChecked, setEnabled 0x10 for isEnabled, and invalidateAll 0x20.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.appbar, 21);
        VIEW_IDS.put(R.id.collapseActionView, 22);
        VIEW_IDS.put(com.karumi.dexter.R.id.image, 23);
        VIEW_IDS.put(R.id.vehicleBlurImage, 24);
        VIEW_IDS.put(R.id.editProfileBtn, 25);
        VIEW_IDS.put(R.id.frame, 26);
        VIEW_IDS.put(R.id.userFullName, 27);
        VIEW_IDS.put(R.id.username, 28);
        VIEW_IDS.put(R.id.pager, 29);
        VIEW_IDS.put(R.id.loader, 30);
        VIEW_IDS.put(R.id.indicator, 31);
        VIEW_IDS.put(R.id.toolbar, 32);
        VIEW_IDS.put(R.id.toolbarTitle, 33);
        VIEW_IDS.put(R.id.avatarImage, 34);
        VIEW_IDS.put(R.id.addImage, 35);
        VIEW_IDS.put(R.id.logoutBtn, 36);
        VIEW_IDS.put(R.id.kyName, 37);
        VIEW_IDS.put(R.id.g6, 38);
        VIEW_IDS.put(R.id.g2, 39);
        VIEW_IDS.put(R.id.usernameFrame, 40);
        VIEW_IDS.put(R.id.phoneNumberET, 41);
        VIEW_IDS.put(R.id.passwordET, 42);
        VIEW_IDS.put(R.id.rulesFrame, 43);
        VIEW_IDS.put(R.id.ruleSwitch, 44);
        VIEW_IDS.put(R.id.ruleText, 45);
        VIEW_IDS.put(R.id.loaderPinView, 46);
        VIEW_IDS.put(R.id.msgLinear, 47);
        VIEW_IDS.put(R.id.v6, 48);
        VIEW_IDS.put(R.id.v2, 49);
    }

    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Fifty slots hold indexes 0 to 49, so 49, the highest index in VIEW_IDS, still fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, VIEW_IDS));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order; for example slot 35
        // comes first and slot 0 near the end.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[35]
                , (com.google.android.material.appbar.AppBarLayout) bindings[21]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.constraintlayout.widget.Guideline) bindings[38]
                , (android.widget.FrameLayout) bindings[23]
                , (com.google.android.material.tabs.TabLayout) bindings[31]
                , (android.widget.TextView) bindings[37]
                , (com.rey.material.widget.ProgressView) bindings[30]
                , (com.rey.material.widget.ProgressView) bindings[46]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (android.widget.ScrollView) bindings[3]
                , (com.rey.material.widget.ProgressView) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[36]
                , (android.widget.LinearLayout) bindings[47]
                , (androidx.viewpager.widget.ViewPager) bindings[29]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[42]
                , (android.widget.EditText) bindings[41]
                , (com.goodiebag.pinview.Pinview) bindings[11]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.rey.material.widget.ProgressView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.FrameLayout) bindings[43]
                , (androidx.appcompat.widget.Toolbar) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.FrameLayout) bindings[40]
                , (androidx.constraintlayout.widget.Guideline) bindings[49]
                , (androidx.constraintlayout.widget.Guideline) bindings[48]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tag of each view that executeBindings updates, and of bottomFrame.
        this.rootLayout.setTag(null);
        this.headerCard.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView.setTag(null);
        this.progressView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.constraintRoot.setTag(null);
        this.imageOne = (android.widget.ImageView) bindings[4];
        this.imageOne.setTag(null);
        this.imageTwo = (android.widget.ImageView) bindings[5];
        this.imageTwo.setTag(null);
        this.imageThree = (android.widget.ImageView) bindings[6];
        this.imageThree.setTag(null);
        this.textOne = (android.widget.TextView) bindings[7];
        this.textOne.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[8];
        this.textTwo.setTag(null);
        this.pinView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.bottomFrame.setTag(null);
        this.confirmButton.setTag(null);
        this.spinnerView.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.errorText.setTag(null);
        // Registers this binding on the root under the library's dataBinding key so it can be
        // fetched back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-rebind bit 0x20 before the first pass, so every branch in executeBindings() runs
        // once.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set. The initial -1 means a fresh object counts
     * as dirty until the first executeBindings().
     */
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
     * Stores the value, then sets its dirty bit under the lock, then notifies field 34 and
     * requests a rebind. Storing before the bit is set keeps a concurrent executeBindings() from reading the old
     * value after clearing the bit.
     */
    @Override
    public void setChecked(boolean value) {
        // code entry: shows the code box, its countdown and help text
        this.isVisible = value;
        synchronized (this) {
            // Bit 0x2 reruns the 0x22 block (rootLayout, constraintRoot, pinView, labelText,
            // errorText) and the 0x32 block (titleText, valueText) on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean value) {
        // logged out: shows the login form (scrollView) in place of the profile (coordinatorLayout)
        this.isLoading = value;
        synchronized (this) {
            // Bit 0x4 reruns only the 0x24 block, for scrollView and coordinatorLayout.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean value) {
        // edit mode, read back as isChecked: hides the edit card
        this.isChecked = value;
        synchronized (this) {
            // Bit 0x8 reruns only the 0x28 block, which passes !isChecked for headerCard.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Stores isEnabled; bit 0x10 reruns the 0x30 block for the buttons and spinners and the 0x32
     * block for titleText and valueText.
     */
    @Override
    public void setEnabled(boolean value) {
        this.isEnabled = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bits 0x2, 0x4, 0x8 and 0x10 mark the four flags; 0x20 marks a full rebind.
        long dirtyFlagsLocal = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass marks a fresh bit and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // The flags are copied once, so every view in this pass is set from the same values even
        // if a setter changes a field meanwhile.
        boolean visibleLocal = isVisible;
        boolean loadingLocal = isLoading;
        boolean checkedLocal = isChecked;
        boolean enabledLocal = isEnabled;
        boolean visibleIsLoadingVisibilityGone = false;
        boolean isLoadingBoolean = false;
        boolean visibleVisibilityGone = false;
        boolean visibleIsLoadingSpinnerVisibilityGone = false;
        // Mask 0x32 covers a change to isVisible (0x2), isEnabled (0x10) or a full rebind (0x20),
        // the inputs of the values computed inside.
        if ((dirtyFlagsLocal & 0x32L) != 0) {
            if ((dirtyFlagsLocal & 0x32L) != 0) {
                if (enabledLocal) {
                    dirtyFlagsLocal |= 0x200L;
                } else {
                    dirtyFlagsLocal |= 0x100L;
                }
            }

            // Computed on every 0x32 pass, and the 0x22 block below can only run when 0x32 is
            // dirty, so that block always sees a fresh value.
            visibleIsLoadingVisibilityGone = (!visibleLocal);
            if ((dirtyFlagsLocal & 0x32L) != 0) {
                // When isVisible is false, bit 0x80 is added to the local copy so the spinner
                // value is computed below even if only 0x2 was dirty, because titleText needs it
                // then.
                if (visibleIsLoadingVisibilityGone) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }
            // With isEnabled changed or a full rebind, the spinner value is !isEnabled right away.
            if ((dirtyFlagsLocal & 0x30L) != 0) {
                visibleIsLoadingSpinnerVisibilityGone = (!enabledLocal);
            }
        }

        // !isLoading feeds coordinatorLayout; it is computed only when isLoading changed or on a
        // full rebind.
        if ((dirtyFlagsLocal & 0x24L) != 0) {
            isLoadingBoolean = (!loadingLocal);
        }
        if ((dirtyFlagsLocal & 0x28L) != 0) {
            visibleVisibilityGone = (!checkedLocal);
        }
        // Example: only setChecked(false) ran while isEnabled was true, so the dirty copy is 0x2;
        // the 0x30 check above failed, 0x80 was added, and here the value becomes false, giving
        // titleText false and valueText true.
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            visibleIsLoadingSpinnerVisibilityGone = (!enabledLocal);
        }
        // Reduces to isEnabled || isVisible while mask 0x32 is dirty; for example isEnabled false
        // and isVisible true give true.
        boolean dirtyFlagsLocalFlags_0x32l = ((dirtyFlagsLocal & 0x32L) != 0) ? ((enabledLocal) ? true : visibleLocal) : false;
        // Reduces to !isVisible && !isEnabled, since the spinner value equals !isEnabled whenever
        // isVisible is false; only both flags false give true, so titleText and valueText always
        // get opposite values.
        boolean dirtyFlagsLocalFlags_0x32l_1 = ((dirtyFlagsLocal & 0x32L) != 0) ? ((visibleIsLoadingVisibilityGone) ? visibleIsLoadingSpinnerVisibilityGone : false) : false;
        // rootLayout and constraintRoot get !isVisible and the other three views isVisible, so the
        // two groups always get opposite values.
        if ((dirtyFlagsLocal & 0x22L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.rootLayout, visibleIsLoadingVisibilityGone);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.constraintRoot, visibleIsLoadingVisibilityGone);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.pinView, visibleLocal);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.labelText, visibleLocal);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.errorText, visibleLocal);
        }
        // headerCard gets !isChecked, computed above under the same 0x28 mask.
        if ((dirtyFlagsLocal & 0x28L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.headerCard, visibleVisibilityGone);
        }
        // primaryButton gets isEnabled and the four views after it get !isEnabled, so the button
        // and the spinners never get the same value.
        if ((dirtyFlagsLocal & 0x30L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.primaryButton, enabledLocal);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.secondaryButton, visibleIsLoadingSpinnerVisibilityGone);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.progressView, visibleIsLoadingSpinnerVisibilityGone);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.confirmButton, visibleIsLoadingSpinnerVisibilityGone);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.spinnerView, visibleIsLoadingSpinnerVisibilityGone);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.titleText, dirtyFlagsLocalFlags_0x32l_1);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.valueText, dirtyFlagsLocalFlags_0x32l);
        }
        // scrollView gets isLoading through the fading variant and coordinatorLayout gets
        // !isLoading.
        if ((dirtyFlagsLocal & 0x24L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHideFade(this.scrollView, loadingLocal);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.coordinatorLayout, isLoadingBoolean);
        }
        // Runs only on the full rebind from invalidateAll. These five views have fixed visibility that
        // no setter changes.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.imageOne, false);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.imageTwo, true);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.imageThree, false);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.textOne, false);
            com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter.showHide(this.textTwo, false);
        }
    }

    /**
     * Overwrites any pending bits with 0x20 alone; no update is lost because every mask in
     * executeBindings includes 0x20.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a change to act
     * on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
