/*
 * Holds typed references to the player, frame, loader, play button and title of the voice row
 * layout; the constructor stores every view it receives. inflate inflates that layout with the
 * default binding component and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

import androidx.databinding.DataBindingUtil;

public abstract class DynamicVoiceRowBinding extends ViewDataBinding {
  public final PlayerView player;

  public final FrameLayout frame;

  public final ProgressView loader;

  public final ImageView playButton;

  public final TextView titleText;

  public DynamicVoiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView player, FrameLayout frame, ProgressView loader, ImageView playButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.frame = frame;
    this.loader = loader;
    this.playButton = playButton;
    this.titleText = titleText;
  }

  /**
   * attachToRoot true adds the row to root at once; false lets root only supply layout parameters,
   * and the caller adds the row itself.
   */
  public static DynamicVoiceRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (DynamicVoiceRowBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_dynamic_voice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
