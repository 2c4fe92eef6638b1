/*
 * Runs app startup behind an animated splash. On API 23 and above without storage permission, it
 * first asks through a dialog: the allow button requests the permission through Dexter, and the
 * exit button finishes the activity. Otherwise it goes straight to navigateAfterSync. That method
 * either starts a full vehicle download through the view model or opens MainActivity after a
 * delay. The vehicle LiveData is observed with SplashCompaniesCallback, which receives this
 * activity.
 */
package com.velvelio.carfriend.activity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.karumi.dexter.Dexter;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.SplashViewModel;

import app.util.AppUtils;

import app.callbacks.SplashCompaniesCallback;
import app.callbacks.SplashPermissionListener;
import app.databinding.AnimationBaseBinding;
import app.util2.ToastUtils;
import app.prefs.PrefsHelper;

public class SplashActivity extends DefaultActivity {
  public AnimationBaseBinding binding4;
  public Dialog permissionDialog;
  public boolean startupDone;

  public SplashViewModel viewModel;

  /**
   * A static entry that lets other classes resume startup on a given splash instance.
   */
  public static void continueStartup(SplashActivity activity) {
    activity.navigateAfterSync();
  }

  @Override
  public AndroidViewModel getViewModel() {
    viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
    return viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_splash;
  }

  public final void navigateAfterSync() {
    // The default false means a first launch always downloads the vehicles before going further.
    Boolean vehicleStatus = PrefsHelper.prefs.getBoolean("is_all_vehicle_receive",
            false);

    if (!vehicleStatus) {
      // This can run before the observer is registered in onCreate. LiveData delivers the latest
      // value once the observer becomes active, so the result is not lost.
      viewModel.getAllVehicle();

      ToastUtils.showToast(getString(R.string.refreshVehicleInfoFromSplashText));
      binding4.progressView.start();
    } else {
      // The Handler is tied to the calling thread's looper, here the main thread. MainActivity
      // opens after 2500 ms and the splash finishes so back does not return to it.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          startActivity(new Intent(SplashActivity.this, MainActivity.class));
          finish();
        }
      }, 2500);

    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      binding4 = (AnimationBaseBinding) binding;
      // The trace animation starts 200 ms after the view is posted, with its colours set just
      // before start.
      binding4.svgCheck.postDelayed(() -> {

        binding4.svgCheck.setTraceColor(Color.WHITE);
        binding4.svgCheck.setTraceResidueColor(ContextCompat.getColor(this, R.color.white_semi_semi));

        binding4.svgCheck.start();
      }, 200);

      // Below API 23 the permission is granted at install time, so startup goes on directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ContextCompat.checkSelfPermission(SplashActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

          permissionDialog = AppUtils.createTwoButtonDialog(SplashActivity.this,
                  getString(R.string.getStoragePermissionMessage),
                  getString(R.string.allowBtnText),
                  getString(R.string.exitBtnText),
                  view -> {

                    // The dialog is dismissed right after the request starts, without waiting for
                    // the answer. The answer reaches SplashPermissionListener.
                    Dexter.withActivity(SplashActivity.this)
                            .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new SplashPermissionListener(SplashActivity.this)).check();

                    permissionDialog.dismiss();
                  }, view -> finish(), false);

          permissionDialog.show();

        } else {
          navigateAfterSync();
        }

      } else {
        navigateAfterSync();
      }

      // AppUtils.generateSecretKey() runs only while "keyGeneratedSavedNew" is false. Its failures are logged and startup
      // goes on.
      if (!PrefsHelper.prefs.getBoolean("keyGeneratedSavedNew", false)) {
        try {
          AppUtils.generateSecretKey();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // This is registered after any navigateAfterSync call above and on every launch, whatever
      // path was taken.
      viewModel.getAllVehicleLiveData().observe(this,
              new SplashCompaniesCallback(this));

      binding4.executePendingBindings();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
