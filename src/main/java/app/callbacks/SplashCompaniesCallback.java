/*
 * Observes the company vehicle list requested by SplashActivity and decides how startup continues.
 * A successful response with more than five entries is saved to the database and marked as
 * received in preferences, and then MainActivity is started. A short list, or a failed response
 * while offline, shows a retry/exit dialog. A failure while online shows a toast and retries after
 * a delay.
 */
package app.callbacks;

import app.util.AppUtils;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.activity.SplashActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;

import app.util2.ToastUtils;
import app.prefs.PrefsHelper;

public class SplashCompaniesCallback implements Observer<CompaniesCarResponseObject> {

    public final SplashActivity activity;

    public SplashCompaniesCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CompaniesCarResponseObject companiesCarResponseObject) {
        // The progress view stops on every outcome, before any branching.
        activity.binding4.progressView.stop();
        // Only the status string "success" counts; anything else goes to the error branch.
        if (companiesCarResponseObject != null && companiesCarResponseObject.getStatus().equals("success")) {
            if (companiesCarResponseObject.data.size()>5){

                PrefsHelper.setIsAllVehicleReceive(true);
                new VehicleDatabaseHandler.saveCompaniesCarList(companiesCarResponseObject.data).execute();

                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }else {
                // Retry reruns SplashActivity.continueStartup and then dismisses the dialog, while
                // exit finishes the activity.
                activity.permissionDialog = AppUtils.createTwoButtonDialog(activity, activity.getString(R.string.getAllVehicleProblemExist), activity.getString(R.string.retryBtnText), activity.getString(R.string.exitBtnText), v -> {
                    SplashActivity.continueStartup(activity);
                    activity.permissionDialog.dismiss();
                }, v -> activity.finish(), false);
                activity.permissionDialog.show();
            }

        } else {
            if (!AppUtils.isNetworkAvailable(activity)) {
                activity.permissionDialog = AppUtils.createTwoButtonDialog(activity, activity.getString(R.string.getAllVehicleInternetMessage), activity.getString(R.string.retryBtnText), activity.getString(R.string.exitBtnText), v -> {
                    SplashActivity.continueStartup(activity);
                    activity.permissionDialog.dismiss();
                }, v -> activity.finish(), false);
                activity.permissionDialog.show();
            } else {
                // With the network available, the failure is treated as temporary: a toast is
                // shown, then DelayedSplashRunnable is posted one second later on a new Handler.
                ToastUtils.show(activity.getString(R.string.problemExistMessage));
                (new Handler()).postDelayed(new DelayedSplashRunnable(this), 1000);
            }
        }
    }
}
