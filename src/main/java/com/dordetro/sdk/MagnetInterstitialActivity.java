/*
 * Shows one step of a tracked ad impression full screen, with the impression id and step key
 * arriving as intent extras and resolved through ImpressionTracker. onCreate fixes the orientation
 * to the step's and builds a frame holding a loading indicator, the ad view, a hidden close button
 * and a logo. These sit either across the whole screen or in a centred box sized to a first HTML
 * creative, plus a replay button when an HTML step follows a video step. The ad view's listener
 * reports load, view and unlock events to the tracker, and unlocking reveals the close button.
 * Until then the locked flag blocks the close button, the back key and forwarded taps; every exit
 * goes through completeAd, which ends the ad session, records video completion and finishes.
 */
package com.dordetro.sdk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents activity shown on screen as fullscreen ad
 */

public class MagnetInterstitialActivity extends Activity {
    MagnetStepType stepType;
    /**
     * Format of the shown step; it chooses the layout branch, the replay button, logo dimming,
     * reward cancellation and whether completion is tracked.
     */
    MagnetFormats format;
    FrameLayout contentLayout;
    boolean logoShown = false;
    /**
     * Starts true and is cleared only by enableClose; while it is set, the close button, the back
     * key and the container's tap forwarding all do nothing.
     */
    boolean locked = true;
    View rootView;
    /**
     * Built by AdViewFactory in onCreate and set to null by onBackPressed and onDestroy, after
     * which the instanceof checks skip it.
     */
    View adView;
    /**
     * Created once by createCloseButton. enableClose dereferences it, and both layout branches of
     * onCreate create it before onCreate's own enableClose call.
     */
    Button closeButton;
    Button replayButton;
    ImageView logoView;
    Context context;
    LoadingView loadingView;
    String impressionId;
    ImpressionDetail impression;
    String adStepKey;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        // The extras name an impression held by ImpressionTracker and a step key inside it; every
        // later lookup goes through getStep with this key.
        impressionId = (String) getIntent().getStringExtra("EXTRA_IMPRESSION_ID");
        impression = ImpressionTracker.INSTANCE.getImpression(impressionId);
        adStepKey = (String) getIntent().getStringExtra("EXTRA_ADSTEP_KEY");
        stepType = impression.getStep(adStepKey).getStepType();
        format = impression.getStep(adStepKey).getFormat();

        // The step is cast to VideoAdStep whatever its format, so any step shown here must be one;
        // the same cast is used again for the background color and the first-step layout.
        MagnetOrientation magnetOrientation = ((VideoAdStep) impression.getStep(adStepKey)).getOrientation();

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();

        // Each orientation keeps the side the device is already on. A landscape step on a display
        // rotated 270 degrees asks for reverse landscape, and a portrait step at 180 degrees asks
        // for reverse portrait. Any other orientation value requests nothing.
        switch(magnetOrientation) {

            case Landscape:
                if (rotation == Surface.ROTATION_270) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Portrait:
                if (rotation == Surface.ROTATION_180) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }

        FrameLayout layoutContainer = new FrameLayout(context);
        FrameLayout.LayoutParams layoutContainerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutContainer.setLayoutParams(layoutContainerParams);
        layoutContainer.removeAllViews();

        // The color string comes from ColorConfig, one value for full-screen steps and another for
        // dialog-style ones, and is parsed with Color.parseColor.
        layoutContainer.setBackgroundColor(Color.parseColor(((VideoAdStep)impression.getStep(adStepKey)).isFullScreen() ? ColorConfig.fullScreenBackground :  ColorConfig.dialogBackground));

        adView = AdViewFactory.createAdView(null, impression, adStepKey, context);

        // Only a MagnetAdView gets this listener. Any other view sends no load, view or unlock
        // events, so its close button appears only if the step is already unlocked.
        if (adView instanceof MagnetAdView) {
            ((MagnetAdView)adView).setListener(new AdViewListener() {

                @Override
                public void onAdViewed() {
                    // A video step is tracked on view whatever its configured track event, and
                    // other steps only when their track event is OnView. Afterwards a video step
                    // is completed, which finishes the activity.
                    AdStep step = impression.getStep(adStepKey);
                    if (step.getTrackEvent().equals(StepEvents.OnView) ||
                            step.getFormat().equals(MagnetFormats.Video) && StepEvents.OnView.equals(StepEvents.OnView)) {
                        // Event time is in whole seconds by integer division, e.g. 12,345 ms
                        // becomes 12.
                        step.setEventTime(System.currentTimeMillis()/1000);
                        ImpressionTracker.trackStepEvent(impression, adStepKey, getApplicationContext());
                    }

                    switch(StepEvents.OnView) {
                        case OnLoad:
                            break;
                        case OnView:
                            if (step.getFormat().equals(MagnetFormats.Video))
                            completeAd();
                        break;
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Tracked only when the step's track event is OnLoad; loading never completes
                    // the ad.
                    AdStep step = impression.getStep(adStepKey);
                    if (step.getTrackEvent().equals(StepEvents.OnLoad) ||
                            step.getFormat().equals(MagnetFormats.Video) && StepEvents.OnLoad.equals(StepEvents.OnView)) {
                        step.setEventTime(System.currentTimeMillis()/1000);
                        ImpressionTracker.trackStepEvent(impression, adStepKey, getApplicationContext());
                    }

                    switch(StepEvents.OnLoad) {
                        case OnLoad:
                            break;
                        case OnView:
                            if (step.getFormat().equals(MagnetFormats.Video))
                                completeAd();
                            break;
                    }
                }

                @Override
                public void onAdUnlocked() {

                    // The lock is cleared first, so the close button, back key and taps work from
                    // here on. Tracking happens only when the step's track event is OnUnLock.
                    enableClose();

                    AdStep step = impression.getStep(adStepKey);
                    if (step.getTrackEvent().equals(StepEvents.OnUnLock) ||
                            step.getFormat().equals(MagnetFormats.Video) && StepEvents.OnUnLock.equals(StepEvents.OnView)) {
                        step.setEventTime(System.currentTimeMillis()/1000);
                        ImpressionTracker.trackStepEvent(impression, adStepKey, getApplicationContext());
                    }

                    switch(StepEvents.OnUnLock) {
                        case OnLoad:
                            break;
                        case OnView:
                            if (step.getFormat().equals(MagnetFormats.Video))
                            completeAd();
                            break;
                    }
                }
            });
        }

        // finish only schedules closing, so onCreate returns straight after it.
        if (adView == null) {
            finish();
            return;
        }

        View view1;
        // When the shown step is step "0", is HTML and is not full screen, everything goes into
        // the sized box from createAdLayout. Otherwise the children are stacked straight into the
        // full-screen container with 20 px close and logo margins.
        AdStep firstStep = impression.getStep("0");
        if (format.equals(MagnetFormats.Html) && adStepKey.equals("0") && !((VideoAdStep)firstStep).isFullScreen()) view1 = createAdLayout(context, firstStep);
        else {
            // FrameLayout draws later children on top, so the close button and logo sit above the
            // ad view, which sits above the loading indicator.
            layoutContainer.addView(createLoadingView(context));
            layoutContainer.addView(adView);
            layoutContainer.addView(createCloseButton(context, true));
            view1 = createLogo(context, 20);
        }
        layoutContainer.addView(view1);

        // Keys are numeric strings. For an HTML step with key "3", step "2" is checked and, if it
        // is a video, a replay button is added; a non-numeric key throws NumberFormatException
        // here.
        if (format.equals(MagnetFormats.Html) && !adStepKey.equals("0")) {
            AdStep replayOption = impression.getStep(String.valueOf(Integer.valueOf(adStepKey) - 1));
            if (replayOption.getFormat().equals(MagnetFormats.Video)) {
                layoutContainer.addView(createReplayButton(context));
            }
        }

        layoutContainer.setVisibility(View.VISIBLE);
        layoutContainer.setClickable(true);
        // Once unlocked, and when the ad view doesn't take clicks itself, a tap on the container
        // is replayed to the ad view as a down and an up event at (-1, -1). This gives the ad view
        // a click from a tap anywhere in the frame; below API 11 taps are ignored.
        layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    if (!adView.isClickable()) {
                        MotionEvent e1 = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN,
                                -1, -1,
                                0
                        );
                        MotionEvent e2 = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP,
                                -1, -1,
                                0
                        );
                        adView.dispatchTouchEvent(e1);
                        adView.dispatchTouchEvent(e2);
                    }
                }
            }
        });

        rootView = layoutContainer;

        setContentView(rootView);
        // A step already marked unlocked shows the close button at once instead of waiting for
        // onAdUnlocked.
        if (impression.getStep(adStepKey).isUnlocked()) enableClose();
    }

    /**
     * Builds the button only on the first call; later calls return the same instance and ignore
     * withMargins.
     */
    private Button createCloseButton(Context context, boolean withMargins) {
        if (closeButton == null) {
            closeButton = new Button(context);
            closeButton.setVisibility(View.INVISIBLE);

            // The size is 32 by 31 dp converted to pixels, e.g. 64 by 62 px at density 2.0, while
            // the 20 px margins are raw pixels.
            FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams((int) (32 * context.getResources().getDisplayMetrics().density), (int) (31 * context.getResources().getDisplayMetrics().density));
            closeButtonParams.gravity = Gravity.LEFT | Gravity.TOP;
            if (withMargins) closeButtonParams.setMargins(20, 20, 0, 0);

            closeButton.setLayoutParams(closeButtonParams);

            StateListDrawable listDrawable = new StateListDrawable();
            File file = null;
            try {
                // A drawable file named close in the assets directory replaces the drawn button.
                // Any exception while locating the directory leaves file null and falls through to
                // the drawn look.
                file = new File(AdFileHelper.getAssetsDir(getApplicationContext()).toString() + File.separator + "close");
            } catch (Exception e) {
            }
            if (file != null && file.exists()) {
                Drawable d = Drawable.createFromPath(file.toString());
                listDrawable.addState(new int[]{android.R.attr.state_pressed}, d);
                listDrawable.addState(new int[]{android.R.attr.state_focused}, d);
                listDrawable.addState(new int[]{}, d);
            } else {
                // The fallback look is a grey oval outline, 5 px normally and 8 px when pressed,
                // with a bold grey X as the label.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.mutate();
                gradientDrawable.setStroke(5, Color.argb(255, 70, 70, 70));

                GradientDrawable gradientDrawableSelected = new GradientDrawable();
                gradientDrawableSelected.setShape(GradientDrawable.OVAL);
                gradientDrawableSelected.mutate();
                gradientDrawableSelected.setStroke(8, Color.argb(255, 70, 70, 70));

                closeButton.setText("X");
                closeButton.setTypeface(null, Typeface.BOLD);
                closeButton.setTextColor(Color.argb(255, 70, 70, 70));

                listDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientDrawableSelected);
                listDrawable.addState(new int[]{android.R.attr.state_focused}, gradientDrawable);
                listDrawable.addState(new int[]{}, gradientDrawable);
            }

            // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                closeButton.setBackground(listDrawable);
            } else {
                closeButton.setBackgroundDrawable(listDrawable);
            }

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing while locked. Once unlocked, a video that isn't marked
                    // unlocked first reports the reward failure, and then the ad completes.
                    if (!locked) {
                        cancelRewardAd();
                        completeAd();
                    }
                }
            });

            return closeButton;
        }

        return closeButton;
    }

    /**
     * Clears the lock and reveals the close button. It is called from onCreate and from the ad
     * view's unlock callback, and needs closeButton to exist.
     */
    void enableClose() {
        locked = false;
        closeButton.setVisibility(View.VISIBLE);
    }

    private Button createReplayButton(Context context) {
        if (replayButton == null) {
            replayButton = new Button(context);
            replayButton.setVisibility(View.VISIBLE);

            // The left margin is the button's own 32 dp width plus 40 px, which puts it right of
            // the close button. At density 2.0 that is 104 px, against the close button's 20 to 84
            // px span, leaving a 20 px gap; the top margin is 17 px against the close button's 20.
            FrameLayout.LayoutParams replayParams = new FrameLayout.LayoutParams((int) (32 * context.getResources().getDisplayMetrics().density), (int) (32 * context.getResources().getDisplayMetrics().density));
            replayParams.gravity = Gravity.LEFT | Gravity.TOP;
            replayParams.setMargins((int) (32 * context.getResources().getDisplayMetrics().density) + 40, 17, 0, 0);

            replayButton.setLayoutParams(replayParams);

            StateListDrawable listDrawable = new StateListDrawable();
            File file = null;
            try {
                file = new File(AdFileHelper.getAssetsDir(getApplicationContext()).toString() + File.separator + "replay");
            } catch (Exception e) {
            }
            // Without a replay file the state list stays empty, so the button has neither image
            // nor text.
            if (file != null && file.exists()) {
                Drawable d = Drawable.createFromPath(file.toString());
                listDrawable.addState(new int[]{android.R.attr.state_pressed}, d);
                listDrawable.addState(new int[]{android.R.attr.state_focused}, d);
                listDrawable.addState(new int[]{}, d);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                replayButton.setBackground(listDrawable);
            } else {
                replayButton.setBackgroundDrawable(listDrawable);
            }

            replayButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Replay ends the current session and asks ImpressionTracker to show the
                    // previous step, e.g. key "2" when this is key "3". It then finishes this
                    // activity.
                    AdSessionHelper.finishSession();
                    if (format.equals(MagnetFormats.Html)) {
                        ImpressionTracker.showAdStep(null, null, impression, String.valueOf(Integer.valueOf(adStepKey) - 1), context);
                    }
                    finish();
                }
            });

            return replayButton;
        }

        return replayButton;
    }

    /**
     * Created once, so only the first call's margin counts; the margin is in pixels from the top
     * and right edges. A missing logo file hides the view with GONE.
     */
    private ImageView createLogo(Context context, int margin) {
        if (logoView == null) {
            logoView = new ImageView(context);
            logoView.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams((int) (32 * context.getResources().getDisplayMetrics().density), (int) (31 * context.getResources().getDisplayMetrics().density));
            logoParams.gravity = Gravity.RIGHT | Gravity.TOP;
            logoParams.setMargins(0, margin, margin, 0);

            logoView.setLayoutParams(logoParams);

            File file = null;
            try {
                file = new File(AdFileHelper.getAssetsDir(getApplicationContext()).toString() + File.separator + "magnetLogo");

            } catch (Exception e) {
            }

            if (file != null && file.exists()) {
                Drawable d = Drawable.createFromPath(file.toString());
                logoView.setImageDrawable(d);
            } else {
                logoView.setVisibility(View.GONE);
            }

            // A zero-length alpha animation with fill-after pins a video ad's logo at 20 percent
            // opacity without any visible fade.
            if (format.equals(MagnetFormats.Video)) {
                AlphaAnimation alphaVideo = new AlphaAnimation(0.2f, 0.2f);
                alphaVideo.setDuration(0); // Make animation instant
                alphaVideo.setFillAfter(true); // Tell it to persist after the animation ends
                logoView.startAnimation(alphaVideo);
            }

            return logoView;
        }

        return logoView;
    }

    /**
     * Fades the logo from 20 percent to full over 200 ms; three seconds later hideLogo fades it
     * back to 20 percent over one second.
     */
    private void showLogo() {
        AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
        alpha.setDuration(200);
        alpha.setFillAfter(true);
        logoView.startAnimation(alpha);
        logoShown = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLogo();
            }
        }, 3000);
    }

    private void hideLogo() {
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.2f);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        logoView.startAnimation(alpha);
        logoShown = false;
    }

    /**
     * Builds, once, the centred box for a non-full-screen first HTML step, sized to the creative
     * plus a margin and backed by a shadow when there is room.
     */
    private FrameLayout createAdLayout(Context context, AdStep firstStep) {
        if (contentLayout == null) {
            contentLayout = new FrameLayout(context);


            int defaultMargin = 51;
            // The creative's Size is in dp and is scaled by display density to pixels.
            int adWidth = (int) (((VideoAdStep)firstStep).getCreative().Size.Width * this.context.getResources().getDisplayMetrics().density);
            int adHeight = (int) (((VideoAdStep)firstStep).getCreative().Size.Height * this.context.getResources().getDisplayMetrics().density);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // At density 2.0 a 300 by 250 creative is 600 by 500 px. On a 1080 by 1920 screen 51 +
            // 600 fits, so the box is 651 by 551 with a shadow. On a 620 px wide screen the margin
            // shrinks to 620 - 600 = 20 and the shadow is dropped; too little height shrinks it to
            // height minus ad height the same way.
            boolean drawShadow = defaultMargin + adWidth <= displaymetrics.widthPixels;
            int margin = drawShadow ? defaultMargin : displaymetrics.widthPixels - adWidth;
            if (margin + adHeight > displaymetrics.heightPixels) {
                margin = displaymetrics.heightPixels - adHeight;
                drawShadow = false;
            }

            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(adWidth + margin, adHeight + margin);
            contentParams.gravity = Gravity.CENTER;

            contentLayout.setLayoutParams(contentParams);

            if (drawShadow) {
                try {
                    // A null bitmap or any exception while building the shadow leaves the box
                    // without a background.
                    String imagePath = AdFileHelper.getAssetsDir(getApplicationContext()).toString() + File.separator + "shadow.9.png";
                    Bitmap bitmap = BitmapUtils.decodeFile(new File(imagePath));
                    NinePatchDrawable d;
                    if (bitmap == null) {
                        d = null;
                    } else {
                        // Strip the one pixel nine-patch border and build the chunk from it
                        Resources resources = this.context.getResources();
                        BitmapUtils.NinePatchDivs divs = BitmapUtils.findDivs(bitmap);
                        // Cropping one pixel from each edge turns, say, a 40 by 40 image into 38
                        // by 38 content pixels.
                        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2,
                                bitmap.getHeight() - 2);
                        ByteBuffer chunk = BitmapUtils.buildChunk(divs.xDivs, divs.yDivs);
                        d = new NinePatchDrawable(resources, content, chunk.array(), new Rect(), null);
                    }
                    if (d != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            contentLayout.setBackgroundDrawable(d);
                        } else {
                            contentLayout.setBackground(d);
                        }
                    }
                } catch (Exception e) {
                }
            }

            contentLayout.addView(createLoadingView(context));
            contentLayout.addView(adView);
            contentLayout.addView(createCloseButton(context, false));
            // In this box the close button gets no margins, and the logo margin is 8 px plus half
            // the box margin, e.g. 8 + 51/2 = 33 px.
            contentLayout.addView(createLogo(context, 8 + margin/2));

            // The whole box fades in over 500 ms.
            AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(500);
            alpha.setFillAfter(true); // Tell it to persist after the animation ends

            contentLayout.startAnimation(alpha);

            return contentLayout;
        }

        return contentLayout;
    }

    /**
     * Created once as a 90 dp square in the centre. Half a second later it is marked started and
     * redrawn, and on API 11 and up it also scales from nothing to full size over 300 ms.
     */
    private LoadingView createLoadingView(Context context) {
        if (loadingView == null) {
            loadingView = new LoadingView(context);

            FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams((int) (90 * this.context.getResources().getDisplayMetrics().density), (int) (90 * this.context.getResources().getDisplayMetrics().density));
            loadingParams.gravity = Gravity.CENTER;

            loadingView.setLayoutParams(loadingParams);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingView view = loadingView;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0f, 1.0f});
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0f, 1.0f});
                        scaleX.setDuration(300);
                        scaleX.setInterpolator(new LinearInterpolator());
                        scaleY.setDuration(300);
                        scaleY.setInterpolator(new LinearInterpolator());
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(scaleX, scaleY);
                        set.start();
                    }
                    view.started = true;
                    view.invalidate();
                }
            }, 500);

            return loadingView;
        }

        return loadingView;
    }

    /**
     * Shared exit path for the view callback, the close button and the back key. It ends the ad
     * session, reports completion only for video steps, then finishes.
     */
    void completeAd() {
        AdSessionHelper.finishSession();
        if (format.equals(MagnetFormats.Video)) {
            ImpressionTracker.trackCompletion(impression, adStepKey, context);
        }

        finish();
    }

    /**
     * Acts only for a video step not yet marked unlocked, and only when a reward ad instance
     * exists. That reward ad then gets one error with code 1; in every other case this does
     * nothing.
     */
    private void cancelRewardAd() {
        if (format.equals(MagnetFormats.Video)
                && !impression.getStep(adStepKey).isUnlocked()) {
            MagnetRewardAd rewardAd = MagnetRewardAd.getInstance();
            if (rewardAd != null) {
                List<Errors> errors = new ArrayList<>();
                errors.add(new Errors(1, "User closes the reward ad"));
                MagnetErrors magnetErrors = new MagnetErrors();
                magnetErrors.setErrors(errors);
                rewardAd.dispatchFailure(magnetErrors);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while locked. Otherwise the ad view is destroyed and references are
        // dropped before the exit path, and super.onBackPressed runs after completeAd has already
        // called finish.
        if (locked) return;

        if (adView instanceof MagnetAdView) {
            ((MagnetAdView)adView).destroy();
        }

        adView = null;
        rootView = null;

        cancelRewardAd();
        completeAd();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // After onBackPressed adView is null, so the instanceof check fails and the view isn't
        // destroyed twice.
        if (adView instanceof MagnetAdView) {
            ((MagnetAdView)adView).destroy();
        }
        adView = null;
        rootView = null;

        super.onDestroy();
    }
}
