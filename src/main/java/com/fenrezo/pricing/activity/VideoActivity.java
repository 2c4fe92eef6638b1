/*
 * Plays the current cached video ad full screen, then shows its target page in a WebView. onCreate
 * requires a network connection. playVideo reads VideoAdLoader.currentAd, whose field id and
 * target URL are used by each later step. When the player is prepared, the view is sized to the
 * video's aspect ratio and the page load is scheduled. On completion, or on an error while the
 * AppConfig fallback flag is unset, the ad is marked watched, currentAd is cleared and
 * PurchaseFragment.onVideoWatched is called. finish warns the user whenever currentAd is still
 * set.
 */
package com.fenrezo.pricing.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.data.VideoCache;
import com.fenrezo.pricing.fragment.PurchaseFragment;
import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.util.AppConfig;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.VideoAdLoader;
import com.fenrezo.pricing.util.ads.AdConfig;
import com.velvelio.ui.util.ToastUtil;

public class VideoActivity extends AbstractActivity {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate from the ids in activity_video.
     */
    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.wait)
    View wait;

    @BindView(R.id.webViewWait)
    View webViewWait;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Set in onPrepared or onError, so onPause and onResume act only once playback has been set
     * up.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Target URL of the ad, set in playVideo; the WebView loads it and keeps navigation to it
     * inside the WebView.
     */
    private String videoUrl;
    /**
     * Captured when the page load is scheduled and used in the click analytics event.
     */
    private String fieldId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a network connection, the activity finishes before any layout is set or any view
        // is bound.
        if (AppUtils.isNetworkAvailable(this)) {
            Log.d("PRICING", "start video act");
            setContentView(R.layout.activity_video);
            ButterKnife.bind(this);
            setupVideoListeners();
            playVideo();
        } else {
            ToastUtil.showError(getString(R.string.network_error));
            finish();
        }

    }

    private void setupVideoListeners() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Hides the video and shows the WebView before reporting the ad as watched.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                webView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                onVideoFinished();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                wait.setVisibility(View.GONE);

                int height = mp.getVideoHeight();
                int width = mp.getVideoWidth();
                // A video wider than it is tall locks landscape; a square or taller video locks
                // portrait.
                if (height < width) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                showWebViewAfterDelay(mp.getDuration());
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // Fits the video inside the screen. On a 1080×1920 screen (ratio 0.5625), a
                // 1280×720 video (ratio about 1.78) takes the first branch: width 1080, height
                // 1080 / 1.78 ≈ 607. A video with a lower ratio than the screen fills the height
                // instead.
                float screenWidthHeightRatio = (float) metrics.widthPixels / metrics.heightPixels;
                float videoWidthHeightRatio = (float) width / height;

                if (screenWidthHeightRatio < videoWidthHeightRatio) {
                    videoView.getLayoutParams().width = metrics.widthPixels;
                    videoView.getLayoutParams().height = (int) (metrics.widthPixels / videoWidthHeightRatio);

                } else {
                    videoView.getLayoutParams().height = metrics.heightPixels;
                    videoView.getLayoutParams().width = (int) (videoWidthHeightRatio * metrics.heightPixels);

                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                mediaPlayer = mp;

                // The first error seen under the AppConfig flag still counts as watched and sets
                // the flag; later errors only close the activity with an error toast. Returning
                // true stops MediaPlayer from also calling the completion listener.
                if (!AppConfig.getInstance().isVideoFallbackUsed()) {
                    ToastUtil.showError(getString(R.string.not_playing_available));
                    AppConfig.getInstance().setVideoFallbackUsed();
                    onVideoFinished();
                    finish();
                } else {
                    ToastUtil.showError(getString(R.string.error_occurred_please_try_later));
                    finish();
                }

                return true;
            }
        });

    }


    /**
     * Schedules the page load for 30 s before the video ends, or after 500 ms for videos of 30 s
     * or less. A 45000 ms video loads at 15000 ms; a video of exactly 30000 ms loads at 500 ms.
     */
    private void showWebViewAfterDelay(int videoTime) {
        fieldId = VideoAdLoader.currentAd.getInfo().getFieldId();
        Handler dotHandler = new Handler();
        dotHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped if the activity is already finishing when the delay runs out.
                if (!isFinishing()) {
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        webView.getSettings().setAllowContentAccess(true);
                    }
                    webView.getSettings().setAppCacheEnabled(true);
                    webView.getSettings().setDatabaseEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setSaveFormData(true);
                    webView.getSettings().setSupportZoom(true);


                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            webViewWait.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (videoUrl.equalsIgnoreCase(url)) {

                                // The ad's own page stays in the WebView
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                            // Any other link opens in an external app
                            try {
                                // A missing handler is only logged; the click event is still sent
                                // and the WebView still doesn't load the URL.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }

                            Analytics.sendEvent("Ads", "Click Recommendation", "FieldId (Video Web Target): " + fieldId, 1);
                            return true;
                        }

                    });

                    // The wait view stays visible until onPageFinished hides it.
                    webViewWait.setVisibility(View.VISIBLE);
                    webView.loadUrl(videoUrl);
                }

            }
        }, videoTime > 30000 ? videoTime - 30000 : 500);
    }


    private void onVideoFinished() {
        // The field id is read before currentAd is cleared, because both the event and markWatched
        // need it. finish relies on currentAd being null to skip its warning toast.
        Analytics.sendEvent("Ads", "Click Recommendation", "FieldId: " + VideoAdLoader.currentAd.getInfo().getFieldId(), 1);

        VideoCache.getInstance().markWatched(VideoAdLoader.currentAd.getInfo().getFieldId(), AdConfig.getCurrent());
        VideoAdLoader.currentAd = null;

        PurchaseFragment.onVideoWatched(this);
    }

    private void playVideo() {
        // Only a ready ad is played, from its cached file keyed by field id.
        if (VideoAdLoader.currentAd != null && VideoAdLoader.currentAd.isReady()) {
            videoView.setVideoPath(VideoCache.getInstance().getVideoFile(VideoAdLoader.currentAd.getInfo().getFieldId()).getAbsolutePath());
            videoView.start();
            videoUrl = VideoAdLoader.currentAd.getInfo().getTargetUrl();

            Analytics.sendEvent("Ads", "Show Recommendation", "FieldId: " + VideoAdLoader.currentAd.getInfo().getFieldId(), 0);

        } else {
            ToastUtil.showError(getString(R.string.not_ready_video_please_try_later));
            finish();
            // The label and value separate a missing ad (value 0) from an ad that is not ready
            // (value 1, with its state in the label).
            Analytics.sendEvent("Ads", "Handle Video Error", VideoAdLoader.currentAd == null ? "Null Video" : "Not Ready Video: " + VideoAdLoader.currentAd.getState(), VideoAdLoader.currentAd == null ? 0 : 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // mediaPlayer is null until playback is prepared or fails, so an earlier pause does
            // nothing.
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes only while the video is still shown; after completion the WebView is visible
            // and playback does not restart. Any failure here closes the activity.
            if (mediaPlayer != null && videoView.getVisibility() == View.VISIBLE) {
                videoView.start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // currentAd is null only after onVideoFinished, so any other exit tells the user the video
        // was not counted.
        if (VideoAdLoader.currentAd != null) {
            ToastUtil.showError(getString(R.string.didnt_see_video_try_again));
        }
    }
}
