/*
 * Binds a vendor record to a detail layout: the avatar image, the name, last name, activities,
 * address and phone texts, and a submit button whose showHide state follows whether the vendor has
 * a post. The vendor and callback setters set dirty bits and request a rebind. executeBindings
 * then snapshots and clears those bits, reads the vendor fields, works out which texts to show,
 * and writes to the views. A click on the button goes through ItemClickListener to onItemClicked,
 * which hands the vendor's post to the callback.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

public class DynamicDetailBinding3 extends DynamicDetailBinding2 implements ItemClickListener.ClickCallback {
  /**
   * Only the type view is mapped by id, to slot 8. mapBindings locates slots 0 to 7 without this
   * map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.type, 8);
  }
  public final FrameLayout rootLayout;
  public final RoundedImageView avatarImage;
  public final TextView activitiesText;
  public final TextView addressText;
  public final TextView lastNameText;
  public final TextView nameText;
  public final TextView phoneText;
  /**
   * A single listener, created in the constructor with id 1. It is attached to the submit button
   * only during a full rebind.
   */
  public final android.view.View.OnClickListener clickListener;

  // 0x1: vendor changed, 0x2: callback changed, 0x4: full rebind
  public long mDirtyFlags = -1;

  public DynamicDetailBinding3(DataBindingComponent bindingComponent, View root) {
    // Collects 9 slots: the root, avatar, name, last name, activities, address, phone, the submit
    // button (slot 7) and the type view (slot 8).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // bindings holds the views found under root, indexed by binding slot
  private DynamicDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The submit button and the type view go to the superclass. The superclass also holds
    // submitButton and the vendor and callback fields that the methods below read.
    super(bindingComponent, root, 0, (Button) bindings[7], (TextView) bindings[8]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (RoundedImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.activitiesText = (TextView) bindings[4];
    this.activitiesText.setTag(null);
    this.addressText = (TextView) bindings[5];
    this.addressText.setTag(null);
    this.lastNameText = (TextView) bindings[3];
    this.lastNameText.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.phoneText = (TextView) bindings[6];
    this.phoneText.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Created before invalidateAll, so the listener already exists when the first full bind
    // attaches it to the submit button.
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setVendor(VendorModel_Save vendor) {
    this.vendor = vendor;
    synchronized(this) {
      // Bit 0x1 marks the vendor-driven views for rebinding. It is ORed in, so any bits already
      // pending, such as a full rebind, stay set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    // Schedules a rebind instead of binding right away, so several setter calls can be handled by
    // a single executeBindings.
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means a full rebind. It replaces any pending bits because a full pass rewrites
      // every vendor view and also attaches the click listener.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setCallback(DynamicDetailCallback callback) {
    this.callback = callback;
    synchronized(this) {
      // Bit 0x2 on its own changes no view. The callback is read only at click time in
      // onItemClicked, and executeBindings tests only the 0x5 and 0x4 masks.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under one lock. A setter that runs during this pass therefore
    // sets fresh bits that cause a later pass, instead of being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VendorModel_Save vendor = this.vendor;
    // Nonzero when the vendor changed (0x1) or a full rebind (0x4) is pending. A callback-only
    // change (0x2) skips all vendor work.
    long vendorDirty = dirtyFlags & 0x5L;
    java.lang.String vendorName = null;
    boolean vendorNameNotNull;
    boolean vendorLastNameNotNull;
    java.lang.String activitiesWithValue;
    boolean vendorActivitiesNotNull;
    boolean vendorAddressNotNull;
    boolean vendorPostNotNull;
    java.lang.String addressWithValue;
    java.lang.String phoneWithValue;
    java.lang.String vendorLastName;
    java.lang.String vendorActivities;
    java.lang.String vendorAddress;
    java.lang.String vendorAvatar;

    if (vendorDirty != 0) {
      java.lang.String vendorUsername;
      DynamicDetailModel_Save vendorPost;
      if (vendor != null) {
        vendorName = vendor.getName();
        vendorUsername = vendor.getUsername();
        vendorLastName = vendor.getLastName();
        vendorActivities = vendor.getActivities();
        vendorAddress = vendor.getAddress();
        vendorAvatar = vendor.getAvatar();
        vendorPost = vendor.getPost();
      } else {
        // With no vendor, every field and the post are null, so the texts below are set from null
        // values and showHide gets false for the submit button.
        vendorPost = null;
        vendorUsername = null;
        vendorLastName = null;
        vendorActivities = null;
        vendorAddress = null;
        vendorAvatar = null;
      }
      vendorNameNotNull = vendorName != null;
      // Formats the phone line from the username through a resource string. When the vendor is
      // null, the format argument is null.
      phoneWithValue = this.phoneText.getResources().getString(R.string.phoneWithValue, vendorUsername);
      vendorLastNameNotNull = vendorLastName != null;
      activitiesWithValue = this.activitiesText.getResources().getString(R.string.activitiesWithValue, vendorActivities);
      vendorActivitiesNotNull = vendorActivities != null;
      vendorAddressNotNull = vendorAddress != null;
      addressWithValue = this.addressText.getResources().getString(R.string.addressWithValue, vendorAddress);
      vendorPostNotNull = vendorPost != null;
      // record which side of each null check was taken
      if ((dirtyFlags & 0x5L) != 0) {
        // Bit 0x100 records a non-null name and 0x80 a null one. Only 0x100 leads to the
        // empty-string test below, so that test never runs on null.
        if (vendorNameNotNull) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        // Bits 0x40 (non-null) and 0x20 (null) do the same job for the last name.
        if (vendorLastNameNotNull) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        // Bits 0x400 (non-null) and 0x200 (null) do the same job for the activities text.
        if (vendorActivitiesNotNull) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        // Bits 0x10 (non-null) and 0x8 (null) do the same job for the address.
        if (vendorAddressNotNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    else {
      // No vendor-related bit is set here, so these locals are placeholders. They are never
      // written to views, because bindDirty below is also zero.
      vendorActivities = null;
      vendorAddress = null;
      vendorName = null;
      vendorLastName = null;
      addressWithValue = null;
      activitiesWithValue = null;
      phoneWithValue = null;
      vendorAvatar = null;
      vendorPostNotNull = false;
      vendorLastNameNotNull = false;
      vendorActivitiesNotNull = false;
      vendorAddressNotNull = false;
      vendorNameNotNull = false;
    }
    // Each text starts hidden and becomes visible only when it is non-null and non-empty. For
    // example, the name "Ann" sets 0x100 and makes nameVisible true, while "" sets 0x100 but
    // leaves nameVisible false.
    boolean activitiesVisible = false;
    boolean lastNameVisible = false;
    boolean addressVisible = false;
    boolean nameVisible = false;
    if ((dirtyFlags & 0x400L) != 0) {
	    if(vendorActivities != null) activitiesVisible = !vendorActivities.equals("");
    }
    if ((dirtyFlags & 0x10L) != 0) {
	    if(vendorAddress != null) addressVisible = !vendorAddress.equals("");
    }
    if ((dirtyFlags & 0x100L) != 0) {
	    if(vendorName != null) nameVisible = !vendorName.equals("");
    }
    if ((dirtyFlags & 0x40L) != 0) {
	    if(vendorLastName != null) lastNameVisible = !vendorLastName.equals("");
    }
    // Computed again after the null tagging. The tag bits are 0x8 and above, so they never affect
    // this 0x5 mask.
    long bindDirty = dirtyFlags & 0x5L;
    if (bindDirty != 0) {
      // A null field always ends up hidden, whichever tag bits were set above.
      if (!vendorAddressNotNull) {
        addressVisible = false;
      }
      if (!vendorLastNameNotNull) {
        lastNameVisible = false;
      }
      if (!vendorNameNotNull) {
        nameVisible = false;
      }
      if (!vendorActivitiesNotNull) {
        activitiesVisible = false;
      }
    }
    else {
      lastNameVisible = false;
      activitiesVisible = false;
      addressVisible = false;
      nameVisible = false;
    }

    // All vendor views are written together, so any vendor change rewrites every text even if only
    // one field differs.
    if (bindDirty != 0) {
      // Passes whether the vendor has a post to showHide for the submit button. This matches
      // onItemClicked, which forwards that same post.
      CustomBindingAdapter.showHide(this.submitButton, vendorPostNotNull);
      // The avatar URL goes to setImageUrlFader and is null when there is no vendor.
      CustomBindingAdapter.setImageUrlFader(this.avatarImage, vendorAvatar);
      TextViewBindingAdapter.setText(this.nameText, vendorName);
      CustomBindingAdapter.showHide(this.nameText, nameVisible);
      CustomBindingAdapter.showHide(this.lastNameText, lastNameVisible);
      // The name and last name are set as raw strings, while the activities, address and phone
      // texts use the formatted resource strings built above.
      TextViewBindingAdapter.setText(this.lastNameText, vendorLastName);
      CustomBindingAdapter.showHide(this.activitiesText, activitiesVisible);
      TextViewBindingAdapter.setText(this.activitiesText, activitiesWithValue);
      CustomBindingAdapter.showHide(this.addressText, addressVisible);
      TextViewBindingAdapter.setText(this.addressText, addressWithValue);
      TextViewBindingAdapter.setText(this.phoneText, phoneWithValue);
    }
    // The click listener is attached only on a full rebind. The constructor's invalidateAll
    // guarantees that bit for the first pass, even if setVendor runs before that pass.
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onItemClicked(int position,android.view.View clickedView) {
    com.velvelio.carfriend.database.model.VendorModel_Save vendor = this.vendor;
    com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback callback = this.callback;
    boolean vendorJavaLangObjectNull = false;

    vendorJavaLangObjectNull = (vendor) != (null);
    if (vendorJavaLangObjectNull) {
      if ((callback) != (null)) {
        callback.onReceive(vendor.getPost());
      }
    }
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
