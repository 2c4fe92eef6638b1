/*
 * Splash screen that loads local data on background threads, then opens MainActivity or, when the
 * installed version is too old, asks the user to update. Once permissions pass, either in onCreate
 * or in the result for request code 12, startLoading runs initData on one thread while a second
 * thread polls every 600 ms until loading is false and the import listener reports idle. initData
 * imports the bundled car table, starts ads, fills in missing profile car names, schedules the
 * weekly reminder and syncs coins. The public static coin helpers hold no activity state and merge
 * a server coin response into the stored CoinBalance.
 */
package com.fenrezo.pricing.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.ads.AdManager;
import com.fenrezo.pricing.data.CarDataRepository;
import com.fenrezo.pricing.data.CarImporter;
import com.fenrezo.pricing.data.CoinManager;
import com.fenrezo.pricing.data.ProfileManager;
import com.fenrezo.pricing.dialog.DialogCallback;
import com.fenrezo.pricing.dialog.MessageDialog;
import com.fenrezo.pricing.fragment.NewCarsFragment;
import com.fenrezo.pricing.model.Car;
import com.fenrezo.pricing.model.CoinBalance;
import com.fenrezo.pricing.model.CoinResponse;
import com.fenrezo.pricing.model.ProfileInfo;
import com.fenrezo.pricing.network.ApiClient;
import com.fenrezo.pricing.receiver.WeeklyReminderSetter;
import com.fenrezo.pricing.util.AppConfig;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.CoinCalculator;
import com.fenrezo.pricing.util.PermissionChecker;
import com.velvelio.ui.util.NotificationHelper;
import com.velvelio.ui.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends AbstractActivity {

    /**
     * An incoming intent is kept only if it carries a ClassId extra, so those extras reach
     * MainActivity; otherwise a blank intent is used.
     */
    private Intent launchIntent;
    /**
     * Cleared by the loader thread after initData returns and read by the waiting thread.
     */
    private boolean loading = true;
    /**
     * False between onImportStarted and onImportFinished, so the wait loop also covers an import
     * that is reported as still running.
     */
    private boolean importIdle = true;
    private CarImporter.CarImportListener importListener = new CarImporter.CarImportListener() {
        @Override
        public void onImportStarted() {
            importIdle = false;
        }

        @Override
        public void onImportSlow() {
            // The toast and the message view are posted to the UI thread because this callback may
            // arrive on a background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showInfo(getString(R.string.please_wait_for_import_years));
                    findViewById(R.id.msgTV).setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onImportFinished() {
            importIdle = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initTapsell();

        launchIntent = getIntent();
        if (launchIntent == null || !launchIntent.hasExtra("ClassId")) {
            launchIntent = new Intent();
        }
        // setClass replaces any component the incoming intent named, so the target is always
        // MainActivity.
        launchIntent.setClass(this, MainActivity.class);

        // When the check returns false, loading waits for onRequestPermissionsResult with request
        // code 12.
        if (PermissionChecker.check(this)) {
            startLoading();
        }
    }

    private void initTapsell() {
        ir.tapsell.sdk.Tapsell.initialize(this, "YOUR_TAPSELL_APP_KEY");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loading starts on code 12 whatever grantResults contain.
        if (requestCode == 12) {
            startLoading();
        }
    }

    private void startLoading() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initData();
                loading = false;
            }
        }).start();

        // Even when both flags are already settled, the loop sleeps four times, so the splash
        // stays up for at least about 2.4 s (4 × 600 ms).
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Wait for loading and the car import, at least four rounds
                for (int cnt = 0; !importIdle || loading || cnt < 4; cnt++) {
                    try {
                        Thread.sleep(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // An installed version at or below the configured one must update first
                if (AppConfig.getInstance().getMinVersionCode() != -1 && AppUtils.getVersionCode(SplashActivity.this) <= AppConfig.getInstance().getMinVersionCode()) {
                    // A minimum of -1 turns the check off. With a minimum of 20, versions 20 and
                    // below reach this dialog and version 21 goes on.
                    showUpdateDialog();
                } else {
                    // Runs on the waiting thread; finishing right away keeps the splash out of the
                    // back stack.
                    startActivity(launchIntent);
                    finish();
                }
            }
        }).start();
    }

    private void showUpdateDialog() {
        // Dialogs must be shown on the UI thread, but this is called from the waiting thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MessageDialog(SplashActivity.this, getString(R.string.update_msg), new DialogCallback() {
                    @Override
                    public void onConfirm(String tag) {
                        Intent intent = AppUtils.getMarketIntent(SplashActivity.this);
                        // When no installed app handles the market intent, it falls back to
                        // opening the market URL with ACTION_VIEW.
                        if (AppUtils.countHandlers(intent, SplashActivity.this) == 0) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getMarketUrl(SplashActivity.this)));
                        }

                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onCancel() {
                        // Both confirm and cancel finish the splash, so an outdated install never
                        // reaches MainActivity from here.
                        finish();
                    }
                }).show();
            }
        });
    }

    private void initData() {

        // importCarsIfNeeded runs synchronously first, and the id it read from assets is passed to
        // importYears together with the listener that drives importIdle.
        CarImporter.importYears(importCarsIfNeeded(this), importListener);
        AdManager.getInstance().init();
        AdManager.getInstance().prefetch();
        emptyStep();
        prepareCarsAndReminder();
        syncCoins();
        NewCarsFragment.fetchNewCars(this);
    }

    private void syncCoins() {
        // A missing balance is replaced in storage by a zero balance; only a positive stored count
        // is copied into AppConfig.
        CoinBalance b = CoinManager.getInstance().getBalance();
        if (b == null) {
            resetCoins();
        }

        if (b != null && b.getCoins() > 0) {
            AppConfig.getInstance().setCoinCount(b.getCoins());
        }

        // Passing true lets a server correction show a toast.
        syncCoinsWithServer(true);
    }

    public static void resetCoins() {
        // Stores zero coins with no server token; the remaining fields are null and 0.
        CoinManager.getInstance().save(new CoinBalance(0, null, null, 0));
    }

    public static void syncCoinsWithServer(final boolean showMsg) {
        // At most once an hour
        if (AppConfig.getInstance().getLastCoinSyncTime() < System.currentTimeMillis() - 3600000) {
            // Sends the current count, encoded by CoinCalculator with the app's key, along with
            // the package name, device name, device id and user id. Failures are ignored and leave
            // the last sync time unchanged, so the next call tries again. For example, a sync 59
            // minutes ago is skipped and one 61 minutes ago goes ahead.
            CoinBalance b = CoinManager.getInstance().getBalance();
            ApiClient.syncCoins(AppUtils.context.getPackageName(), AppUtils.getDeviceName(), AppUtils.getDeviceId(AppUtils.context), b.getUserId(), CoinCalculator.encode(CoinCalculator.getKey(AppUtils.context), String.valueOf(b.getCoins())), new Callback<CoinResponse>() {
                @Override
                public void success(CoinResponse coinResponse, Response response) {
                    applyCoinResponse(coinResponse, showMsg);
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }

    /**
     * Both response fields are decoded with the app's key: coins as the server's count for this
     * client, prize coins as a grant. A higher server count replaces the local one and the prize
     * is not added; otherwise any prize is added on top. Local 10, server 15, prize 0 gives 15
     * with a toast. Local 10, server 8, prize 5 gives 15 with a notification. A null response
     * changes nothing, not even the sync time.
     */
    public static void applyCoinResponse(CoinResponse coinResponse, boolean showMsg) {
        if (coinResponse != null) {
            CoinBalance b = CoinManager.getInstance().getBalance();
            Integer clientCoins = CoinCalculator.decodeInt(CoinCalculator.getKey(AppUtils.context), coinResponse.getCoins());
            Integer sentCoins = CoinCalculator.decodeInt(CoinCalculator.getKey(AppUtils.context), coinResponse.getPrizeCoins());

            if (b == null) {
                b = new CoinBalance(clientCoins, coinResponse.getServerToken(), null, 0);
            } else {
                // An existing server token is kept; the response's token only fills an empty one.
                if (TextUtils.isEmpty(b.getServerToken())) {
                    b.setServerToken(coinResponse.getServerToken());
                }
            }

            if (clientCoins > b.getCoins()) {
                b.setCoins(clientCoins);
                if (showMsg && sentCoins == 0) {
                    ToastUtil.showInfo(AppUtils.context.getString(R.string.coins_corrected_your_coins_count_is_value, clientCoins));
                }
            } else if (sentCoins > 0) {
                b.setCoins(b.getCoins() + sentCoins);
            }

            if (sentCoins > 0) {
                // The notification links to the app's home screen and shows the prize and the new
                // total.
                NotificationHelper.showNotification(AppUtils.context, "pricing://home", AppUtils.context.getString(R.string.value_coins_prized, sentCoins), AppUtils.context.getString(R.string.you_have_value_coins_to_pricing, b.getCoins()), R.drawable.icon_white);
            }

            CoinManager.getInstance().save(b);

            // The time is stamped only after a response has been applied, so the hourly limit in
            // syncCoinsWithServer counts from the last successful sync.
            AppConfig.getInstance().setLastCoinSyncTime(System.currentTimeMillis());

        }
    }

    /**
     * With no profiles, one is created and given the default car name. Otherwise, each profile
     * whose name is null or blank gets its car's name, or the default name when its car id is 0 or
     * less.
     */
    private void prepareCarsAndReminder() {
        List<ProfileInfo> profiles = ProfileManager.getInstance().getProfiles();
        if (profiles.size() == 0) {
            int profileId = ProfileManager.getInstance().createProfile();
            ProfileManager.getInstance().setCarName(profileId, ProfileManager.getInstance().getDefaultCarName());
        } else {
            for (ProfileInfo i : profiles) {
                if (i.getCarName() == null || i.getCarName().trim().equals("")) {
                    String carName;
                    if (i.getCarId() > 0) {
                        Car c = CarDataRepository.getInstance().getCar(i.getCarId());
                        carName = c.getName();
                    } else {
                        carName = ProfileManager.getInstance().getDefaultCarName();
                    }

                    ProfileManager.getInstance().setCarName(i.getId(), carName);
                }
            }
        }

        // The check uses the profile list read at the start of this method, before any profile was
        // created here.
        if (!WeeklyReminderSetter.isScheduled(this, profiles)) {
            WeeklyReminderSetter.schedule(this);
        }
    }

    /**
     * Reads latestCarXmlIdentifier from local.properties in assets; the id stays -1 if that file
     * can't be read. The car table is reparsed from tables/cars.xml when the stored version is
     * older than this id or not positive. Stored 3 with assets 5 clears and reparses; stored 5
     * with assets 5 keeps the data. Returns the assets id.
     */
    public static int importCarsIfNeeded(Context c) {
        Properties props = new Properties();
        int carXmlId = -1;
        try {
            props.load(c.getAssets().open("local.properties"));
            carXmlId = Integer.valueOf(props.getProperty("latestCarXmlIdentifier"));
        } catch (IOException e) {
        }

        int localId = CarDataRepository.getInstance().getStoredVersion();
        if (localId < carXmlId) {
            CarDataRepository.getInstance().clear();
            localId = 0;
        }

        if (localId <= 0) {
            try {
                // Parse or read errors are only logged, leaving the table without the bundled
                // cars.
                parseCarsXml(AppUtils.parseXml(AppUtils.readStream(c.getAssets().open("tables/cars.xml"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return carXmlId;
    }

    /**
     * Builds one Car per element child of the root, skipping text and comment nodes. The id, ompos
     * and price_range attributes are converted from strings, and the whole list is saved in a
     * single saveAll call.
     */
    private static ArrayList<Car> parseCarsXml(Document doc) {
        ArrayList<Car> cars = new ArrayList<Car>();
        Element root = doc.getDocumentElement();
        NodeList childs = root.getChildNodes();
        for (int i = 0; i < childs.getLength(); i++) {
            Node n = childs.item(i);
            if (n instanceof Element) {
                Element el = (Element) n;
                cars.add(new Car(
                        el.getAttribute("name"),
                        Integer.valueOf(el.getAttribute("ompos")),
                        el.getAttribute("company"),
                        el.getAttribute("old_name"),
                        Integer.valueOf(el.getAttribute("id")),
                        (Long.valueOf(el.getAttribute("price_range")))
                ));
            }
        }

        CarDataRepository.getInstance().saveAll(cars);

        return cars;
    }

    private void emptyStep() {
    }

}
