/*
 * Plays a single video from videoUrl with ExoPlayer in the player view of the video_player_frag
 * layout. onViewCreated schedules player setup 300 ms later. That setup builds the player,
 * attaches it to the view, and wires the fullscreen button to FullscreenToggleListener, which
 * shares isFullscreen with this fragment. onDetach stops and releases whatever player exists at
 * that moment.
 */
package app.dynamic.content;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.VideoPlayerViewModel;

import app.base.BindingFragment;
import app.databinding.PlayerBinding3;

public class VideoPlayerFragment extends BindingFragment {

  /**
   * Must be set to a non-null value before the view is created, because Uri.parse throws on null
   * when the delayed setup runs.
   */
  public String videoUrl;
  public PlayerBinding3 binding17;
  public VideoPlayerViewModel viewModel;

  public ExoPlayer player;
  public DefaultRenderersFactory renderersFactory;
  public DefaultTrackSelector trackSelector;
  public ExoTrackSelection.Factory trackSelectionFactory;
  public MediaSource mediaSource;
  public DataSource.Factory dataSourceFactory;
  public DefaultBandwidthMeter bandwidthMeter;
  /**
   * Read and flipped by FullscreenToggleListener, which sets the activity orientation to match
   * each change.
   */
  public boolean isFullscreen = false;

  @Override
  public AndroidViewModel createViewModel() {
    viewModel = ViewModelProviders.of(this).get(VideoPlayerViewModel.class);
    return viewModel;
  }

  /**
   * The player is stopped and released here; it is null if detached before the delayed setup
   * ran.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.video_player_frag;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding17 = (PlayerBinding3) binding;

    // The no-argument Handler binds to the calling thread's looper, so the setup runs on the UI
    // thread 300 ms after the view is created.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        final Uri uri = Uri.parse(videoUrl);

        initialisePlayer(uri, activity);
        // fsBtn is looked up inside the player view's controls. The layout must contain it;
        // otherwise the null result makes setOnClickListener throw.
        final ImageView fullscreenButton = binding17.playerView.findViewById(R.id.fsBtn);
        fullscreenButton.setOnClickListener(new FullscreenToggleListener(VideoPlayerFragment.this, fullscreenButton));
      }
    }, 300L);
  }

  private void initialisePlayer(final Uri uri, final DefaultActivity appCompatActivity) {

    renderersFactory = new DefaultRenderersFactory(appCompatActivity);
    trackSelectionFactory = new AdaptiveTrackSelection.Factory();
    trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    DefaultLoadControl loadControl = new DefaultLoadControl();
    // The player is created per call, so an earlier player is released first.
    if (player != null) {
      player.release();
    }
    player = new SimpleExoPlayer.Builder(appCompatActivity, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
    binding17.playerView.setPlayer(player);
    // Both seek buttons jump by 30000 ms, that is 30 seconds.
    binding17.playerView.setFastForwardIncrementMs(30000);
    binding17.playerView.setRewindIncrementMs(30000);
    // The bandwidth meter is passed to the data source factory so that transfers from it feed the
    // bandwidth estimate.
    bandwidthMeter = new DefaultBandwidthMeter.Builder(appCompatActivity).build();
    // Util.getUserAgent joins the given name with the app's version name, the Android release and
    // the ExoPlayer library version to build the User-Agent header.
    dataSourceFactory = new DefaultDataSourceFactory(appCompatActivity, Util.getUserAgent(appCompatActivity, "KyAndroidApp"), bandwidthMeter);
    // A progressive source reads one plain media file at the URI rather than an adaptive stream
    // manifest.
    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    player.prepare(mediaSource);
    // With playWhenReady set to true, playback starts by itself once prepare has buffered enough.
    player.setPlayWhenReady(true);
  }
}
