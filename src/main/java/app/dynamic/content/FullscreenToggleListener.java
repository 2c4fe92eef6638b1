/*
 * Click handler for the video player's fullscreen button. It flips
 * VideoPlayerFragment.isFullscreen and, with it, the button icon and the activity's requested
 * orientation.
 */
package app.dynamic.content;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.fenrezo.pricing.R;

public class FullscreenToggleListener implements View.OnClickListener {

  public final VideoPlayerFragment fragment;
  public final ImageView fullscreenButton;

  public FullscreenToggleListener(final VideoPlayerFragment videoPlayerFragment, final ImageView fullscreenButton) {
    this.fragment = videoPlayerFragment;
    this.fullscreenButton = fullscreenButton;
  }

  @Override
  public void onClick(final View view) {
    // A true flag gives landscape with the exit icon and clears the flag. A false flag gives
    // portrait with the plain icon and sets the flag, so clicks alternate between the two.
    if (fragment.isFullscreen) {
      fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
      fragment.isFullscreen = false;
      fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp);
      fragment.isFullscreen = true;
      fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }
}
