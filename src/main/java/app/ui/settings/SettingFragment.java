/*
 * Builds a settings screen that shows build details, a night-mode switch, ten push-topic switches
 * and database backup and restore actions. bindSettings fills the views from saved preferences and
 * scans three storage folders for backup files; bindListeners then attaches every handler. The db2
 * restore runs in this order: the second button, a confirmation dialog, listBackups turning file
 * names into BackupEntry objects, sortBackups ordering them, describeBackup formatting each row, a
 * popup placed next to the button, onBackupItemClick mapping the tapped row to a file, and
 * restoreBackup copying that file over the app database with copyStream and clearing local tables.
 * A separate pair of buttons copies a database into and out of the db9 folder. The handlers share
 * the file arrays captured at bind time and the dialog fields, which the dialogs' own click
 * handlers use to dismiss them.
 */
package app.ui.settings;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.SettingFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.PositionCallback;

import app.base.BindingFragment;
import app.adapter.StringListAdapter;
import app.adapter.TextAdapter;
import app.databinding.SettingsBinding;
import app.prefs.PrefsHelper;
import app.util.PersianDate;
import app.util2.CalendarUtil;
import app.util2.ToastUtils;
import app.util.popup.BackupItem;
import app.util.popup.BackupPopup;

import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingFragment extends BindingFragment {

    /**
     * Assigned in createViewModel. restoreBackup sends vehicle deletions through it, and
     * onViewCreated observes its deletion results.
     */
    public SettingFragViewModel viewModel;
    /**
     * The base binding cast to this screen's type at the start of onViewCreated; it is null until
     * then, and every handler reaches its views through it.
     */
    public SettingsBinding binding27;

    /**
     * Snapshots of the db2, db2/auto and db9 folders taken by bindSettings. listFiles returns null
     * when a folder is missing or cannot be read, so every use checks for null. Only migrateFiles
     * is listed again later (after a db9 backup); the other two keep the contents seen when the
     * screen was bound.
     */
    public File[] backupFiles, autoBackupFiles, migrateFiles;
    /**
     * Each folder is the sd_path_folder_name resource plus a fixed subfolder. restoreBackup and
     * the migrate handlers build their file paths from the same subfolder strings, so a rename
     * must change all of them together.
     */
    public File db2Dir, autoDir, db9Dir;

    /**
     * Kept as fields so the anonymous click handlers, created together with each dialog, can
     * dismiss it. Each one is rebuilt every time its button is pressed; waitDialog is shown while
     * restoreBackup waits on vehicle deletions.
     */
    public Dialog waitDialog, restoreDialog, listDialog, migrateDialog;

    /**
     * Set by restoreBackup to the number of deleteVehicle requests it is about to send.
     */
    public int pendingDeleteCount = 0;
    /**
     * The vehicles whose ids restoreBackup sends to the view model for deletion; that step is
     * skipped when the list is null or empty.
     */
    public List<VehicleModel_Save> vehicles;

    /**
     * Mirrors whether secondContainer is visible; only the thirdLabel click handler flips it.
     */
    public boolean expanded = false;

    @Override
    public int getLayoutId() {
        // Layout resource that the base fragment inflates and binds for this screen.
        return R.layout.setting_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // of(this) scopes the view model to this fragment. It is stored in the typed field before
        // being returned so that the listeners can call its methods without a cast.
        viewModel = ViewModelProviders.of(this).get(SettingFragViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View m, Bundle s) {
        // The base class runs first so the generic binding field exists before it is cast below.
        super.onViewCreated(m, s);

        // The whole setup sits in one try block. Any exception is only printed, which can leave
        // the screen partly bound, with some later listeners never attached.
        try {
            binding27 = (SettingsBinding) binding;

            // The order matters: bindSettings sets every switch's checked state before any
            // listener exists, so those setChecked calls neither restart the activity nor contact
            // the messaging service. Swapping the two calls would fire each switch listener once
            // every time the screen opens.
            bindSettings();
            bindListeners();

            // The fragment is the lifecycle owner, so LiveData stops delivering to this observer
            // when that lifecycle is destroyed. The observer is constructed with this fragment,
            // which gives it access to the public fields such as pendingDeleteCount and
            // waitDialog.
            viewModel.deleteVehicleLiveData().observe(this, new VehicleResponseObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSettings() {
        // The version shown is a literal in the code rather than a value read from package
        // information, so it changes only when this line is edited.
        String versionNumber = "37_3.1.5";

        // The release date and market name come from string resources and are joined to fixed
        // labels.
        String releaseDate = "تاریخ انتشار: " + " " + getString(R.string.publishDate);
        String marername = "ویژه مارکت: " + getString(R.string.marketName);

        binding27.fourthLabel.setText("شماره نسخه: " + " " + versionNumber);
        binding27.secondLabel.setText(releaseDate);
        binding27.firstLabel.setText(marername);

        // The switch's checked state and its label both follow the saved night-mode flag. The
        // listener later writes that flag directly under the key nightModeState.
        if (PrefsHelper.isNightModeState()) {
            binding27.thirdSwitch.setChecked(true);
            binding27.thirdSwitch.setText("حالت شب");
        } else {
            binding27.thirdSwitch.setChecked(false);
            binding27.thirdSwitch.setText("حالت روز");
        }

        // The auto folder sits inside db2, so both restore sources share one parent path.
        db2Dir = AppUtils.getStorageFile(getString(R.string.sd_path_folder_name) + "db2/");
        autoDir = AppUtils.getStorageFile(getString(R.string.sd_path_folder_name) + "db2/auto/");
        db9Dir = AppUtils.getStorageFile(getString(R.string.sd_path_folder_name) + "db9/");

        // File.listFiles gives no guaranteed order. The restore list gets its order later from
        // sortBackups, but the migrate list shows db9 names in the raw order returned here.
        backupFiles = db2Dir.listFiles();
        autoBackupFiles = autoDir.listFiles();
        migrateFiles = db9Dir.listFiles();

        // This method only ever makes the migrate-restore button visible: it needs at least one
        // entry in db9, and nothing here hides it again.
        if (migrateFiles != null && migrateFiles.length > 0) {
            binding27.firstButton.setVisibility(View.VISIBLE);
        }

        // The first five topic flags default to on and the last five to off, so a fresh install
        // shows exactly five switches checked. These reads use raw keys, while the listeners for
        // the first five save through PrefsHelper setters.
        binding27.sixthSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveNewsTopics", true));
        binding27.fourthSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveEduTopics", true));
        binding27.eleventhSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveStoreTopics", true));
        binding27.firstSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveCarmarketTopics", true));
        binding27.seventhSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveOffersTopics", true));
        binding27.secondSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveCm_CommonTopics", false));
        binding27.fifthSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveCm_ExchangeTopics", false));
        binding27.tenthSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveCm_SpecialsTopics", false));
        binding27.ninthSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveSm_EstateTopics", false));
        binding27.eighthSwitch.setChecked(PrefsHelper.prefs.getBoolean("keySaveSm_SpecialsTopics", false));
    }

    public final void bindListeners() {

        // When collapsed, secondContainer is GONE and the icon turned to -90 degrees. Expanding
        // shows it, turns the icon to 180 degrees and then starts a smooth scroll lasting 1000 ms.
        binding27.thirdLabel.setOnClickListener(v -> {
            if (expanded) {
                expanded = false;
                binding27.secondContainer.setVisibility(View.GONE);
                binding27.secondIcon.setRotation(-90);
            } else {
                expanded = true;
                binding27.secondContainer.setVisibility(View.VISIBLE);
                binding27.secondIcon.setRotation(180);
                // The scroll target is secondContainer.getScrollY(), which is that view's own
                // scroll offset rather than its position in the outer container.
                binding27.scrollContainer.smoothScrollTo(0,
                        binding27.secondContainer.getScrollY(), 1000);
            }
        });

        // Restores a db9 backup. It needs an available network and a login type exactly equal to
        // logged_in; otherwise a toast naming the app explains which condition failed.
        binding27.firstButton.setOnClickListener(v -> {

            if (AppUtils.isNetworkAvailable(activity)) {
                if (PrefsHelper.getLoginType().equals("logged_in")) {

                    ArrayList<String> list = new ArrayList<>();
                    // Rows are built in migrateFiles order, and the callback's position indexes
                    // that same array. The list and the array therefore stay aligned only while
                    // migrateFiles is not replaced.
                    for (int i = 0; i < migrateFiles.length; i++) {
                        list.add(migrateFiles[i].getName());
                    }

                    StringListAdapter stringListAdapter =
                            new StringListAdapter(list, new PositionCallback() {
                                @Override
                                public void onReceive(Integer position) {
                                    try {
                                        // The path is rebuilt from the folder resource and the
                                        // chosen file's name, which leads to the same file that
                                        // was listed.
                                        File backupFile =
                                                AppUtils.getStorageFile(
                                                        getString(R.string.sd_path_folder_name)
                                                                + "db9/"
                                                                + migrateFiles[position]
                                                                .getName());
                                        // Opening the FileOutputStream truncates DATABASE.db, so
                                        // the chosen backup replaces it completely. On an
                                        // IOException only a stack trace is printed: the toast,
                                        // the flag and the dismiss below are skipped, and the list
                                        // stays open.
                                        copyStream(new FileInputStream(backupFile),
                                                new FileOutputStream(activity.getDatabasePath(
                                                        "DATABASE.db")));
                                        ToastUtils.showMessage(
                                                getString(R.string.exit_and_enter_msg_for9));

                                        // The flag is set only after the copy has completed
                                        // without an exception.
                                        PrefsHelper.setFirstActionAfterMigrateKy9(true);

                                        listDialog.dismiss();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // A new dialog is built on each click and stored in listDialog so that the
                    // adapter callback above can dismiss it.
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.mainDialogTheme);

                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null);

                    RecyclerView recyclerView = view.findViewById(R.id.recycler);
                    TextView messageTv = view.findViewById(com.karumi.dexter.R.id.message);
                    messageTv.setText("لیست فایل های پشتیبان موجود:");

                    alertDialog.setView(view);

                    listDialog = alertDialog.create();
                    listDialog.setCancelable(true);
                    recyclerView.setAdapter(stringListAdapter);
                    // Called before show, while the dialog's content has not been installed yet,
                    // which is when a window feature can still be requested.
                    listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Replaces the default window background with a transparent one, so only the
                    // inflated layout draws.
                    listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    listDialog.show();

                    // A listener attached after show still runs on the later dismissal. It fires
                    // both after a successful pick, which dismisses the dialog in the callback,
                    // and when the user cancels, so saveLastNotifId runs in either case.
                    listDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            new ReminderDatabaseHandler.saveLastNotifId().execute();
                        }
                    });
                } else {
                    ToastUtils.showMessage(
                            getString(R.string.doLoginIfYouWantRestoreKy9Backup,
                                    getString(com.karumi.dexter.R.string.app_name)));
                }
            } else {
                ToastUtils.showMessage(

                        getString(R.string.checkInternetIfWantRestoreKy9Data,
                                getString(com.karumi.dexter.R.string.app_name)));
            }
        });

        // Creates a db9 backup under a name the user types, behind the same network and login
        // checks as the migrate restore.
        binding27.saveButton.setOnClickListener(v -> {

            if (AppUtils.isNetworkAvailable(activity)) {
                if (PrefsHelper.getLoginType().equals("logged_in")) {

                    View viewInflated = LayoutInflater.from(binding27.getRoot().getContext())
                            .inflate(R.layout.dialog_edittext_custom, null, false);

                    TextInputEditText editET = viewInflated.findViewById(R.id.editET);
                    TextInputLayout editLayout = viewInflated.findViewById(R.id.editLayout);

                    // The hint is set on both the edit text and its layout.
                    editET.setHint("نام فایل پشتیبان را تعیین نمایید");
                    editLayout.setHint("نام فایل پشتیبان را تعیین نمایید");

                    migrateDialog = AppUtils.createViewDialog(activity, viewInflated,

                            "ایجاد فایل پشتیبان خودرویار 9:\n" +
                                    getString(R.string.migrateDb9DialogMessage,
                                            getString(com.karumi.dexter.R.string.app_name)),

                            getString(R.string.approveBtnText),
                            getString(R.string.cancel_txt),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // An empty name puts an error on the layout and leaves the
                                    // dialog open. Any other text goes on to the copy.
                                    if (!editET.getText().toString().isEmpty()) {
                                        try {
                                            // Reads the live DATABASE.db from the app's database
                                            // path. AppUtils.copyDatabase receives the stream
                                            // together with the typed name as text.
                                            File dbFile = getDatabaseFile(activity, "DATABASE.db");
                                            AppUtils.copyDatabase(new FileInputStream(dbFile),
                                                    AppUtils.toStringOrEmpty(editET.getText()));

                                            // The db9 folder is listed again after the copy, so
                                            // the first backup makes the migrate-restore button
                                            // appear, and the next migrate list includes the new
                                            // file.
                                            migrateFiles = db9Dir.listFiles();
                                            if (migrateFiles != null && migrateFiles.length > 0) {
                                                binding27.firstButton.setVisibility(View.VISIBLE);
                                            }
                                            ToastUtils.showMessage("پشتیبان گیری با موفقیت انجام شد");
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        // The dismiss comes after the try/catch, so the dialog
                                        // closes even after a FileNotFoundException, while the
                                        // success toast appears only on the success path.
                                        migrateDialog.dismiss();
                                    } else {
                                        editLayout.setError("نام فایل پشتیبان نمی تواند خالی باشد");
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    migrateDialog.dismiss();
                                }
                            }, true);
                    migrateDialog.show();
                } else {
                    ToastUtils.showMessage(getString(R.string.doLoginIfYouWantBackupKy9,
                            getString(com.karumi.dexter.R.string.app_name)));
                }
            } else {
                ToastUtils.showMessage(getString(R.string.checkInternetIfWantBackupKy9,
                        getString(com.karumi.dexter.R.string.app_name)));
            }
        });

        // Restores a db2 or auto backup. It checks network and login first, then asks for
        // confirmation.
        binding27.secondButton.setOnClickListener(v -> {

            if (AppUtils.isNetworkAvailable(activity)) {
                if (PrefsHelper.getLoginType().equals("logged_in")) {

                    restoreDialog = AppUtils.createTwoButtonDialog(activity,

                            getString(R.string.useMigrateBackupButtonDialogMessage),

                            getString(R.string.restoreBtnText),
                            getString(R.string.cancel_txt),

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    boolean hasFiles = false;
                                    // The confirmation dialog closes before the scan, whatever the
                                    // outcome.
                                    restoreDialog.dismiss();
                                    // Uses the snapshots taken in bindSettings, so backups written
                                    // after the screen was bound are not listed until it is bound
                                    // again.
                                    if (backupFiles != null || autoBackupFiles != null) {

                                        // A null array is turned into an empty list, so the size
                                        // checks below need no null test.
                                        ArrayList<BackupEntry> tempList = null;
                                        if (backupFiles != null) {
                                            tempList = listBackups(backupFiles);
                                        } else
                                            tempList = new ArrayList<>();
                                        ArrayList<BackupEntry> preList = tempList;

                                        ArrayList<BackupEntry> tempList2 = null;
                                        if (autoBackupFiles != null) {
                                            tempList2 = listBackups(autoBackupFiles);
                                        } else
                                            tempList2 = new ArrayList<>();
                                        ArrayList<BackupEntry> autoList =
                                                tempList2;

                                        // The combined count picks the path: 0 shows the no-files
                                        // error, 1 restores that single entry straight away
                                        // without a popup, and anything larger opens the popup
                                        // list.
                                        int length =
                                                preList.size()
                                                        +
                                                        autoList.size();
                                        if (length > 0) {
                                            hasFiles = true;

                                            // With exactly one entry the else branch restores it
                                            // directly; isAuto is true only when the main list is
                                            // the empty one.
                                            if (length > 1) {
                                                preList = sortBackups(preList);
                                                autoList = sortBackups(autoList);
                                                // mArray is the display list: main rows first, then
                                                // a header row and the auto rows, but only when the
                                                // auto list is non-empty. For example, with 2 main
                                                // and 2 auto entries, positions 0 and 1 are main, 2
                                                // is the header, and 3 and 4 are auto.
                                                // onBackupItemClick depends on this layout.
                                                final ArrayList<BackupItem> mArray =
                                                        new ArrayList<BackupItem>();
                                                for (int i =
                                                     0; i < preList.size(); i++) {
                                                    BackupEntry _data =
                                                            preList.get(i);
                                                    String item =
                                                            describeBackup(_data.size,
                                                                    _data.date,
                                                                    _data.hour,
                                                                    _data.minute);
                                                    mArray.add(new BackupItem(item, false));
                                                }
                                                // The header row is added only when there is at
                                                // least one auto entry; otherwise the list holds
                                                // main rows alone.
                                                if (autoList.size() > 0) {
                                                    String auto =
                                                            getString(R.string.auto_backup_list);
                                                    mArray.add(new BackupItem(auto, true));
                                                    for (int i =
                                                         0; i < autoList.size(); i++) {
                                                        BackupEntry _data =
                                                                autoList.get(i);
                                                        String item =
                                                                describeBackup(_data.size,
                                                                        _data.date,
                                                                        _data.hour,
                                                                        _data.minute);
                                                        mArray.add(new BackupItem(item, true));
                                                    }
                                                }
                                                // preList and autoList are reassigned above, so they
                                                // cannot be captured by the lambda; these final
                                                // copies can.
                                                final ArrayList<BackupEntry> mainArray =
                                                        preList;
                                                final ArrayList<BackupEntry> autoSubArray =
                                                        autoList;
                                                final TextAdapter mAdapter =
                                                        new TextAdapter(getContext(), mArray);
                                                LayoutInflater myLayout =
                                                        LayoutInflater.from(getContext());
                                                View inflate =
                                                        myLayout.inflate(R.layout.qa_db_files, null);
                                                ListView myItemsListView =
                                                        inflate.findViewById(R.id.lv);
                                                myItemsListView.setAdapter(mAdapter);

                                                // The inflated list view goes into the popup's
                                                // container before the popup's placement is worked
                                                // out.
                                                final BackupPopup popup =
                                                        new BackupPopup(getContext(), 2);

                                                popup.container.addView(inflate);
                                                myItemsListView.setOnItemClickListener((parent,
                                                                                        view1,
                                                                                        position,
                                                                                        id) ->
                                                        onBackupItemClick(mAdapter,
                                                                mainArray,
                                                                autoSubArray,
                                                                popup,
                                                                parent,
                                                                view1,
                                                                position,
                                                                id));

                                                // show the popup next to the restore button
                                                View anchor = binding27.secondButton;
                                                // The popup is not shown without a content view, and
                                                // this exception is not caught inside the click
                                                // handler.
                                                if (popup.contentView == null) {
                                                    throw new IllegalStateException("setContentView was not called with a view to display.");
                                                }
                                                // When the popup has no background of its own, an
                                                // empty BitmapDrawable is set in its place.
                                                Drawable background = popup.background;
                                                if (background == null) {
                                                    popup.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                                                } else {
                                                    popup.popupWindow.setBackgroundDrawable(background);
                                                }
                                                // Starts at wrap-content; the width is replaced
                                                // further down by rootWidth.
                                                popup.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                                popup.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                                popup.popupWindow.setTouchable(true);
                                                popup.popupWindow.setFocusable(true);
                                                popup.popupWindow.setOutsideTouchable(true);
                                                popup.popupWindow.setContentView(popup.contentView);
                                                popup.dismissed = false;

                                                // anchorRect is the restore button's bounds in
                                                // screen coordinates. For example, left 100, top
                                                // 1500, width 200 and height 120 give the rect (100,
                                                // 1500, 300, 1620).
                                                int[] location = new int[2];
                                                anchor.getLocationOnScreen(location);
                                                DisplayMetrics displayMetrics =
                                                        anchor.getResources().getDisplayMetrics();
                                                Rect anchorRect = new Rect(location[0], location[1],
                                                        location[0] + anchor.getWidth(),
                                                        location[1] + anchor.getHeight());

                                                // The root view is measured to get its natural size.
                                                // rootWidth is taken from that measurement only
                                                // while it is still 0, so later shows reuse the
                                                // stored width.
                                                popup.rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                                int rootHeight = popup.rootView.getMeasuredHeight();
                                                if (popup.rootWidth == 0) {
                                                    popup.rootWidth = popup.rootView.getMeasuredWidth();
                                                }
                                                // Screen size is read from the default display, and
                                                // the width is stored on the popup.
                                                popup.screenWidth = popup.windowManager.getDefaultDisplay().getWidth();
                                                int screenHeight = popup.windowManager.getDefaultDisplay().getHeight();

                                                // Horizontal placement, with rootWidth 300 and
                                                // screen width 1080. An anchor at left 900 would
                                                // overflow (900 + 300 > 1080), so the popup's right
                                                // edge lines up with the anchor's: 900 - (300 - 200)
                                                // = 800, clamped at 0. A 400-wide anchor centres the
                                                // popup on itself. Otherwise the popup starts at the
                                                // anchor's left edge, for example 100.
                                                int xPos;
                                                if (anchorRect.left + popup.rootWidth > popup.screenWidth) {
                                                    xPos = anchorRect.left - (popup.rootWidth - anchor.getWidth());
                                                    if (xPos < 0) {
                                                        xPos = 0;
                                                    }
                                                } else if (anchor.getWidth() > popup.rootWidth) {
                                                    xPos = anchorRect.centerX() - popup.rootWidth / 2;
                                                } else {
                                                    xPos = anchorRect.left;
                                                }
                                                // arrowPos is the anchor's centre measured from the
                                                // popup's left edge. With the centre at 200 and xPos
                                                // 100 it is 100.
                                                int arrowPos = anchorRect.centerX() - xPos;

                                                // The popup goes on whichever side has more room
                                                // unless alwaysBelow forces it below. For example,
                                                // on a 2000 px screen with top 1500 and bottom 1620,
                                                // there is 1500 above against 380 below, so it goes
                                                // above.
                                                int dyTop = anchorRect.top;
                                                int dyBottom = screenHeight - anchorRect.bottom;
                                                boolean onTop = dyTop > dyBottom;
                                                if (popup.alwaysBelow) {
                                                    onTop = false;
                                                }

                                                int yPos;
                                                // Above the anchor: if the content is taller than
                                                // the space above, the popup is pinned 15 dp from
                                                // the top and its scroller is cut to that space
                                                // minus the anchor height. Otherwise its top is the
                                                // anchor top minus the content height plus 5 dp.
                                                if (onTop) {
                                                    if (rootHeight > dyTop) {
                                                        yPos = (int) AppUtils.dpToPxFloat(15.0F);
                                                        ScrollView scroller = popup.scroller;
                                                        if (scroller != null) {
                                                            scroller.getLayoutParams().height = dyTop - anchor.getHeight();
                                                        }
                                                    } else {
                                                        int aboveTop = anchorRect.top - rootHeight;
                                                        yPos = (int) AppUtils.dpToPxFloat(5.0F) + aboveTop;
                                                    }
                                                } else {
                                                    // Below the anchor: the popup starts 15 dp above the
                                                    // anchor's bottom edge, overlapping it, and the
                                                    // scroller is cut to the space below when the
                                                    // content is taller than that.
                                                    yPos = anchorRect.bottom - (int) AppUtils.dpToPxFloat(15.0F);
                                                    if (rootHeight > dyBottom) {
                                                        ScrollView scroller = popup.scroller;
                                                        if (scroller != null) {
                                                            scroller.getLayoutParams().height = dyBottom;
                                                        }
                                                    }
                                                }

                                                // A popup above the anchor shows the down arrow and
                                                // one below shows the up arrow. The hidden arrow is
                                                // made INVISIBLE rather than GONE, so it still takes
                                                // up its space.
                                                int arrowId = onTop ? R.id.arrow_down : R.id.arrow_up;
                                                View showArrow = arrowId == R.id.arrow_up
                                                        ? popup.arrowUp : popup.arrowDown;
                                                View hideArrow = arrowId == R.id.arrow_up
                                                        ? popup.arrowDown : popup.arrowUp;
                                                ImageView arrowUp = popup.arrowUp;
                                                if (arrowUp != null && popup.arrowDown != null) {
                                                    // The up arrow's measured width serves for both
                                                    // arrows. The shown arrow's left margin centres it
                                                    // on arrowPos; for example, 100 - 24 / 2 = 88.
                                                    int arrowWidth = arrowUp.getMeasuredWidth();
                                                    showArrow.setVisibility(View.VISIBLE);
                                                    ((ViewGroup.MarginLayoutParams) showArrow.getLayoutParams()).leftMargin =
                                                            arrowPos - arrowWidth / 2;
                                                    hideArrow.setVisibility(View.INVISIBLE);
                                                } else {
                                                    // Without both arrow views, the container gets 10 dp
                                                    // margins on the left and right instead.
                                                    FrameLayout container = popup.container;
                                                    if (container != null) {
                                                        ViewGroup.MarginLayoutParams layoutParams =
                                                                (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                                                        layoutParams.leftMargin = (int) AppUtils.dpToPxFloat(10.0F);
                                                        layoutParams.rightMargin = (int) AppUtils.dpToPxFloat(10.0F);
                                                    }
                                                }

                                                // A width set on the popup is applied here, but the
                                                // setWidth(rootWidth) call below replaces it.
                                                if (popup.width > -1) {
                                                    popup.popupWindow.setWidth(popup.width);
                                                }
                                                // rootWidth is capped at the display width minus 10
                                                // px. The cap is written back to the popup, so it
                                                // lasts for later shows.
                                                int maxWidth = displayMetrics.widthPixels - 10;
                                                if (popup.rootWidth > maxWidth) {
                                                    popup.rootWidth = maxWidth;
                                                }
                                                popup.popupWindow.setAnimationStyle(R.style.popup_window_animation);
                                                popup.popupWindow.setWidth(popup.rootWidth);
                                                try {
                                                    // With NO_GRAVITY, xPos and yPos are offsets on the
                                                    // screen. Any exception while showing is caught and
                                                    // dropped, so the tap then has no visible effect.
                                                    popup.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
                                                } catch (Exception e) {
                                                }
                                            } else
                                                restoreBackup((preList.isEmpty()) ? autoList.get(0).name :
                                                        preList.get(0).name, preList.isEmpty());

                                        }
                                    }
                                    // hasFiles stays false when both arrays are null or when
                                    // neither holds a name that matches. The error names only the
                                    // db2 path, even though the auto folder was checked too.
                                    if (!hasFiles)
                                        ToastUtils.showError(getString(R.string.no_database_in_path_value_msg,
                                                db2Dir.getAbsoluteFile() + "/"));
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    restoreDialog.dismiss();
                                }
                            }, true);
                    restoreDialog.show();
                } else {
                    // The login and network messages use different string resources from the db9
                    // flows.
                    ToastUtils.showMessage(getString(R.string.doLoginIfYouWantRestoreBackup));
                }
            } else {
                ToastUtils.showMessage(getString(R.string.checkInternetIfWantRestoreData));
            }
        });

        // The back icon hands off to the host activity's back handling.
        binding27.backIcon.setOnClickListener(v -> activity.onBackPressed());

        // Both branches write the flag, change the label and then start a fresh MainActivity
        // before finishing the current one, so the whole screen is rebuilt. The host activity must
        // be a MainActivity, or the cast throws.
        binding27.thirdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // apply writes to disk in the background, but SharedPreferences updates its
                    // in-memory value at once, so the new activity already sees the flag.
                    PrefsHelper.prefs.edit().putBoolean("nightModeState", true).apply();
                    binding27.thirdSwitch.setText("حالت شب");

                    Activity mainActivity = (MainActivity) activity;
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), MainActivity.class));
                    mainActivity.finish();

                } else {
                    PrefsHelper.prefs.edit().putBoolean("nightModeState", false).apply();
                    binding27.thirdSwitch.setText("حالت روز");

                    Activity mainActivity = (MainActivity) activity;
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), MainActivity.class));
                    mainActivity.finish();
                }
            }
        });

        // Each topic switch follows one pattern: subscribe or unsubscribe, then save the flag only
        // inside the success listener. With no failure listener, a failed call leaves the stored
        // flag at its old value while the switch shows the new one, and the next bindSettings
        // shows the stored value.
        binding27.secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // The topic cm_common is paired with the key keySaveCm_CommonTopics that
                    // bindSettings reads.
                    FirebaseMessaging.getInstance().subscribeToTopic("cm_common")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveCm_CommonTopics",
                                            true).apply();
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("cm_common")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveCm_CommonTopics",
                                            false).apply();
                                }
                            });
                }
            }
        });

        // The topic cm_exchange is paired with keySaveCm_ExchangeTopics.
        binding27.fifthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("cm_exchange")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveCm_ExchangeTopics",
                                            true).apply();
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("cm_exchange")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveCm_ExchangeTopics",
                                            false).apply();
                                }
                            });
                }
            }
        });

        // The topic cm_specials is paired with keySaveCm_SpecialsTopics.
        binding27.tenthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("cm_specials")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveCm_SpecialsTopics",
                                            true).apply();
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("cm_specials")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveCm_SpecialsTopics",
                                            false).apply();
                                }
                            });
                }
            }
        });

        // The topic sm_estate is paired with keySaveSm_EstateTopics.
        binding27.ninthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("sm_estate")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveSm_EstateTopics",
                                            true).apply();
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("sm_estate")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveSm_EstateTopics",
                                            false).apply();
                                }
                            });
                }
            }
        });

        // The topic sm_specials is paired with keySaveSm_SpecialsTopics.
        binding27.eighthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("sm_specials")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveSm_SpecialsTopics",
                                            true).apply();
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("sm_specials")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.prefs.edit().putBoolean(
                                            "keySaveSm_SpecialsTopics",
                                            false).apply();
                                }
                            });
                }
            }
        });

        // topics bind

        binding27.sixthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // This switch and the four after it save through PrefsHelper setters instead of
            // writing keys directly, while bindSettings reads raw keys such as keySaveNewsTopics;
            // each setter and its key must stay matched.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("news")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveNewsTopics(true);
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveNewsTopics(false);
                                }
                            });
                }
            }
        });

        // The topic edu is paired with the flag read as keySaveEduTopics.
        binding27.fourthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("edu")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveEduTopics(true);
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("edu")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveEduTopics(false);
                                }
                            });
                }
            }
        });

        // The topic store is paired with the flag read as keySaveStoreTopics.
        binding27.eleventhSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("store")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveStoreTopics(true);
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("store")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveStoreTopics(false);
                                }
                            });
                }
            }
        });

        // The topic carmarket is paired with the flag read as keySaveCarmarketTopics.
        binding27.firstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("carmarket")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveCarmarketTopics(true);
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("carmarket")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveCarmarketTopics(false);
                                }
                            });
                }
            }
        });

        // The topic offers is paired with the flag read as keySaveOffersTopics.
        binding27.seventhSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("offers")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveOffersTopics(true);
                                }
                            });
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("offers")
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    PrefsHelper.setKeySaveOffersTopics(false);
                                }
                            });
                }
            }
        });
    }

    // ----------------- Restore

    public static class BackupEntry implements Comparable, Serializable {
        /**
         * name is the bare file name, which restoreBackup joins to a folder path. size is
         * File.length in bytes. date, hour and minute are parsed from the name by listBackups, not
         * taken from the file's timestamp.
         */
        public String name;
        public long size;
        public PersianDate date;
        public int hour, minute;

        public BackupEntry(String name, long size, PersianDate date, int hour, int minute) {
            this.name = name;
            this.size = size;
            this.date = date;
            this.hour = hour;
            this.minute = minute;
        }

        // newest first
        @Override
        public int compareTo(Object o2) {
            // The argument is cast without a type check. The method returns 1 when this entry is
            // earlier, so sorting puts later entries first. For example, on the same day, 14:30
            // against 09:00 gives -1, and the 14:30 entry goes first. Equal timestamps give 0, and
            // Collections.sort keeps such entries in their existing order.
            BackupEntry s2 = (BackupEntry) o2;
            PersianDate d1 = date, d2 = s2.date;
            if (d1.year < d2.year) return 1;
            if (d1.year > d2.year) return -1;
            if (d1.month < d2.month) return 1;
            if (d1.month > d2.month) return -1;
            if (d1.day < d2.day) return 1;
            if (d1.day > d2.day) return -1;
            if (hour < s2.hour) return 1;
            if (hour > s2.hour) return -1;
            if (minute < s2.minute) return 1;
            if (minute > s2.minute) return -1;
            return 0;
        }
    }

    public final String describeBackup(long dataLen, PersianDate date, int hour, int minute) {
        // Persian date to Julian day number, used to find the day of the week
        int year = date.year;
        // Worked for 1400/1/1: year 926, epochYear 926 % 2820 + 474 = 1400, monthDays 0, dayOfYear
        // 1. Then days = 1399 * 365 + (954690 / 2816 + 1) = 510635 + 340 = 510975, and with
        // epochBase / 2820 = 0 the value passed on is 510975 + 1948320 = 2459295.
        int month = date.month;
        int day = date.day;
        // The offset is 474 for non-negative years and 473 for negative ones.
        if (year >= 0) {
            year -= 474;
        } else {
            year -= 473;
        }
        long epochBase = year;
        long epochYear = epochBase % 2820L + 474L;
        int monthDays;
        // Months up to 7 add 31 days for each earlier month, and later months add 30 per earlier
        // month plus 6. Month 7 gives 186 and month 8 gives 216.
        if (month <= 7) {
            month--;
            monthDays = month * 31;
        } else {
            month--;
            monthDays = month * 30 + 6;
        }
        long dayOfYear = (long) day + monthDays;
        long days = (epochYear - 1L) * 365L + ((682L * epochYear - 110L) / 2816L + dayOfYear);
        // The CalendarUtil is built from the computed day number. Field 7 is Calendar.DAY_OF_WEEK,
        // whose value from 1 to 7 indexes weekDayNames.
        CalendarUtil calendarUtil = ToastUtils.fromJulianDay(epochBase / 2820L * 1029983L + days + 1948320L);
        // The row text is formatted from the date_time_value resource with the weekday name, the
        // date's own toString, the hour and the minute.
        String constructedStr = getString(R.string.date_time_value,
                CalendarUtil.weekDayNames[calendarUtil.calendar.get(7)], date.toString(), hour, minute);
        // Size is shown in units of 1000 bytes with integer division; 1,536,000 bytes shows as
        // 1536.
        constructedStr += "\n" +
                getString(R.string.with_size_value_kb, dataLen / 1000L);
        return constructedStr;
    }

    public static ArrayList<BackupEntry> listBackups(File[] files) {
        String namx;
        // String.matches needs the whole name to match: db2_ followed by a four-digit year and
        // four two-digit parts joined by underscores, for example db2_1400_05_12_14_30. A name
        // with an extension or any other suffix is skipped.
        String date = "(db2_)\\d{4}[_]\\d{2}[_]\\d{2}[_]\\d{2}[_]\\d{2}";
        ArrayList<BackupEntry> arrayList = new ArrayList<>();
        // The array is walked from its last element to its first, so entries come out in reverse
        // listing order; sortBackups orders them anyway whenever more than one exists.
        for (int i = files.length - 1; i >= 0; --i) {
            File file = files[i];
            if (file.isFile() && (namx = file.getName()).matches(date)) {
                // db2_1400_05_12_14_30 splits into db2, 1400, 05, 12, 14, 30, which gives the date
                // 1400/5/12 at 14:30; Integer.valueOf drops the leading zeros.
                String[] dt = namx.split("_");
                PersianDate tarikh = new PersianDate(Integer.valueOf(dt[1]), Integer.valueOf(dt[2]), Integer.valueOf(dt[3]));
                int h = Integer.valueOf(dt[4]);
                int m = Integer.valueOf(dt[5]);
                arrayList.add(new BackupEntry(namx, file.length(), tarikh, h, m));
            }
        }
        return arrayList;
    }

    // sorts newest first, then moves the largest backup to the top
    public static ArrayList<BackupEntry> sortBackups(ArrayList<BackupEntry> arrayList) {
        // Example: A (newest, 100 KB), B (2 MB) and C (oldest, 500 KB) sort to A, B, C, and then
        // the largest, B, moves to the front: B, A, C. Because of the strict comparison, a tie for
        // the largest size keeps the first one in date order. When every size is 0, indx stays -1
        // and nothing moves.
        Collections.sort(arrayList);
        long maxx = 0;
        int indx = -1;
        for (int x = 0; x < arrayList.size(); x++) {
            if (arrayList.get(x).size > maxx) {
                maxx = arrayList.get(x).size;
                indx = x;
            }
        }
        if (indx != -1) {
            BackupEntry eef = arrayList.remove(indx);
            arrayList.add(0, eef);
        }
        return arrayList;
    }

    public void onBackupItemClick(TextAdapter adapter,
                                  ArrayList<BackupEntry> mainArray,
                                  ArrayList<BackupEntry> autoSubArray,
                                  BackupPopup popup,
                                  AdapterView<?> parent, View view, int position, long id) {
        // The header row is recognised by its title matching the auto_backup_list string. Tapping
        // it returns early and leaves the popup open.
        String selectedVal = adapter.items.get(position).title;
        if (getString(R.string.auto_backup_list).equals(selectedVal))
            return;
        // With 2 main entries, positions 0 and 1 are main and 2 is the header. Position 3 becomes
        // 3 - 2 = 1, and minus 1 for the header gives auto index 0.
        if (position < mainArray.size()) {
            String fileName = mainArray.get(position).name;
            int m = mainArray.size(), a = autoSubArray.size();
            restoreBackup(fileName, false);
        } else {
            position -= mainArray.size();
            String fileName = autoSubArray.get(position - 1/*autoTitle*/).name;
            int m = mainArray.size(), a = autoSubArray.size();
            restoreBackup(fileName, true);
        }
        // The popup closes after restoreBackup returns, including when the restore reported an
        // error.
        popup.popupWindow.dismiss();
    }

    /**
     * Only returns the path from Context.getDatabasePath.
     */
    public static File getDatabaseFile(Context context, String dataMain) {
        return context.getDatabasePath(dataMain);
    }

    /**
     * isAuto picks db2/auto/ or db2/ as the source folder. After a successful copy the method sets
     * two preference flags, sends vehicle deletions through the view model when vehicles is
     * non-empty, and starts three local delete tasks.
     */
    public final void restoreBackup(String fileName, boolean isAuto) {
        File src = AppUtils.getStorageFile(getString(R.string.sd_path_folder_name)
                + (isAuto ? "db2/auto/" : "db2/") + fileName);
        try {
            // The target is cskhodroyar2.db, a different file from the DATABASE.db used by the db9
            // flows. The output stream truncates it before the copy.
            copyStream(new FileInputStream(src),
                    new FileOutputStream(activity.getDatabasePath("cskhodroyar2.db")));
            ToastUtils.showMessage(getString(R.string.restored_msg));
            // Both flags change only after the copy succeeds; on an exception the catch blocks
            // show the source path instead.
            PrefsHelper.setFirstActionAfterUpdate(true);
            PrefsHelper.setIsAllVehicleReceive(false);

            // The wait dialog is shown and pendingDeleteCount set before the first deleteVehicle
            // call; the requests go out in list order, one for each vehicle id.
            if (vehicles != null && vehicles.size() > 0) {
                waitDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                waitDialog.show();

                pendingDeleteCount = vehicles.size();

                for (int x = 0; x < vehicles.size(); x++) {
                    viewModel.deleteVehicle(vehicles.get(x).getId());
                }
            }

            // These three tasks start with execute() whether or not any vehicle deletions were
            // sent. The vehicle delete is limited to the current user's uuid.
            new VehicleDatabaseHandler.deleteAllVehicle(PrefsHelper.getUserUuid()).execute();
            new FactorDatabaseHandler.deleteAllFactor().execute();
            new ReminderDatabaseHandler.deleteAllReminder().execute();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showError("error: FileNotFoundException\n" + src.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showError("error: IOException\n" + src.getAbsolutePath());
        }
    }

    /**
     * Copies a whole file from one stream to another; the parameters are streams despite their
     * names. try-with-resources closes the destination channel and then the source channel, even
     * when the transfer throws.
     */
    public static void copyStream(
            FileInputStream fromFileChannel,
            FileOutputStream toFileChannel) throws IOException {
        try (FileChannel del = fromFileChannel.getChannel()) {
            try (FileChannel des = toFileChannel.getChannel()) {
                // A single transferTo sends del.size() bytes starting at position 0. They are
                // written at the destination's current position, which is 0 for a freshly opened
                // output stream that does not append.
                del.transferTo(0, del.size(), des);
            }
        }
    }
}
