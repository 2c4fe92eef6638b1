package app.callbacks;

import com.velvelio.carfriend.activity.SplashActivity;

/**
 * Tries the splash start-up again after a failed vehicle-list request.
 */
public class DelayedSplashRunnable implements Runnable {
    public final SplashCompaniesCallback callback;

    public DelayedSplashRunnable(SplashCompaniesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SplashActivity.continueStartup(callback.activity);
    }
}
