/*
 * Concrete binding for a card that holds a video player view. It finds the player by id, passes it
 * to PlayerBinding2, and keeps the root material card itself. The bind pass writes nothing to the
 * views, so flag handling only records whether the first bind has run.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public class VideoBinding extends PlayerBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The player is the only id-mapped view and sits in slot 1, after the root card in slot 0.
    sViewsWithIds.put(R.id.videoPlayer, 1);
  }
  public final com.google.android.material.card.MaterialCardView rootCard;

  public long mDirtyFlags = -1;

  public VideoBinding(DataBindingComponent bindingComponent, View root) {
    // Collects two slots in total: the root card and the player.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // bindings holds the views found under root, indexed by binding slot
  private VideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must hold a PlayerView, or the cast fails while the binding is being built.
    super(bindingComponent, root, 0, (PlayerView) bindings[1]);
    this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the player. The pass only clears the flag.
      mDirtyFlags = 0;
    }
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
      // Called once from the constructor to mark the initial bind as pending and schedule it.
      mDirtyFlags = 1;
    }
    requestRebind();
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
