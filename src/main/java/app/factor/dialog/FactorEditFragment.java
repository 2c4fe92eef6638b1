/*
 * Edits the list of factor rows for the chosen vehicle in one of two modes picked by custom: rows
 * tied to a postId and title loaded from the local database, or a user-titled custom factor with
 * tags fetched through the view model and an optional cropped image. onViewCreated binds the
 * layout, loadFactors fills the fields and builds the adapter, and setupClickListeners wires the
 * buttons that add rows, pick the date, time and kilometer, and attach or delete the image. The
 * save button checks the rows and settles the image file first, then hands off to resaveFactors,
 * saveNewFactors or a rewrite of the system rows, and each of these paths ends by calling
 * resultCallback with null. The factors list, the calendar and the image fields are shared state
 * read by those save paths and by FactorResaveCallback.
 */
package app.factor.dialog;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.core.graphics.ColorUtils;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.FactorViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.util.AppUtils;

import app.adapter.FactorListAdapter;
import app.base.BindingFragment;
import app.databinding.ProfileEditBinding2;
import app.prefs.PrefsHelper;
import app.util.DeleteFactorImageTask;
import app.util.UploadFactorImageTask;
import app.util2.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class FactorEditFragment extends BindingFragment {
    /**
     * Holds the date and time chosen with the two pickers; loadFactors sets it to the current
     * moment, and custom rows take its value when added and when saved.
     */
    public PersianCalendar calendar = new PersianCalendar();
    /**
     * Shows a toast on a general failure or an expired login, and also logs out on an expired
     * login, which needs the host activity to be a MainActivity; not-found and network failures
     * are ignored.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String message) {
            ToastUtils.showToast(
                    FactorEditFragment.this.getString(R.string.problemExistMessage));
        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showToast(
                    FactorEditFragment.this.getString(R.string.tokenExpireMessage));
            ((MainActivity) FactorEditFragment.this.activity).logout(false);
        }

        @Override
        public void onNotFound(String message) {
        }

        @Override
        public void onNetworkFailed(String message) {
        }
    };
    /**
     * Picks the mode: true for a user-titled custom factor with tags and an image, false for rows
     * bound to postId and title; it is also passed to the adapter and to the binding's editable
     * flag.
     */
    public boolean custom;
    /**
     * Called with null at the end of every save path.
     */
    public StringCallback resultCallback;
    public FactorListAdapter adapter;
    public FactorViewModel viewModel;
    /**
     * The rows being edited; loadFactors may replace it with database rows and the save button
     * replaces it with the adapter's list, so the save code reads it only after that swap.
     */
    public List<FactorModel_Save> factors = new ArrayList<>();
    /**
     * Tag names for custom rows; adding a custom row is refused while this list is empty.
     */
    public List<NameIdResponseObject> tags = new ArrayList<>();
    /**
     * In non-custom mode it is part of the row query and of each new row id; in custom mode a
     * non-null value sends saving through resaveFactors instead of saveNewFactors.
     */
    public String title;
    /**
     * Only decides which of the two back icons is shown.
     */
    public boolean readOnly;
    /**
     * Row query key in non-custom mode; in custom mode a non-null value shows the loading view,
     * while null relabels the save button.
     */
    public String postId;
    public ProfileEditBinding2 binding21;
    /**
     * Gates the photo card; while it is false, tapping the card does nothing.
     */
    public boolean canPickImage = false;
    /**
     * Set when the user confirms deleting the image; the next save deletes the stored file and
     * clears attachImageFile, and a new successful crop sets it back to false.
     */
    public boolean imageDeleted = false;
    /**
     * Cropped image that is not yet stored; the save button uploads it to a file before the rows
     * are written.
     */
    public Uri imageUri;
    /**
     * Stored image whose path is written into each saved row; rows get an empty path when it is
     * null or the file no longer exists.
     */
    public File attachImageFile;
    public Dialog dialog;
    /**
     * Kept so onDetach can cancel the endlessly repeating animation.
     */
    public ValueAnimator pulseAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.factor_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(FactorViewModel.class);
        return viewModel;
    }

    /**
     * Pulses the add-row icon without end: the value goes 1.0 to 1.2 and back every 1500 ms, so
     * alpha (2 - value) goes 1.0 to 0.8 and the blend ratio |1 - value| * 5 goes 0 to 1; at 1.1,
     * for example, the tint is halfway between the base colour and green.
     */
    public final void startPulseAnimation() {
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
        pulseAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding21.backIcon.setScaleX(value);
            binding21.backIcon.setScaleY(value);
            binding21.backIcon.setAlpha(2 - value);

            // Only the resting colour depends on night mode; the peak colour is green in both
            // cases.
            if (PrefsHelper.isNightModeState()) {

                binding21.backIcon.setColorFilter(ColorUtils.blendARGB(
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.material_green_800),
                        Math.abs(1f - value) * 5f));
            } else {
                binding21.backIcon.setColorFilter(ColorUtils.blendARGB(
                        getResources().getColor(R.color.grey_80),
                        getResources().getColor(R.color.material_green_800),
                        Math.abs(1f - value) * 5f));
            }
        });
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    /**
     * Fills the header, rows, date, time and kilometer fields and builds the adapter; the
     * non-custom branch reads rows from the database and the custom branch asks the view model for
     * tags.
     */
    public final void loadFactors() {
        if (!custom) {
            binding21.counterText.setText("فاکتور " + title +
                    " خودرو " + PrefsHelper.getChosenVehicleName());

            // Loads the stored rows for this postId and title; the callback uses the adapter
            // field, which is assigned further down in this method.
            FactorDatabaseHandler.getFactors factorDatabase = new FactorDatabaseHandler.getFactors
                    (postId, title, new FactorsCallback() {
                        @Override
                        public void onReceive(List<FactorModel_Save> factorList) {
                            // A null result leaves the current rows and total untouched.
                            if (factorList != null) {
                                factors = factorList;
                                adapter.addFactors(factors, tags);
                                updateTotalAmount(FactorEditFragment.this, factors);
                                binding21.executePendingBindings();
                            }
                        }

                    });
            factorDatabase.execute();

        } else {
            // With a postId the loading view is shown; without one only the save button label
            // changes.
            if (postId != null) {
                binding21.loadingView.setVisibility(View.VISIBLE);
                binding21.loadingView.start();
            } else {
                binding21.cancelButton.setText("ایجاد فاکتور");

            }

            binding21.counterText.setText("فاکتور  خودرو " + PrefsHelper.getChosenVehicleName());
            // Starts the tag request; its result arrives through the live data observed in
            // onViewCreated.
            viewModel.getFactorTitle();
        }

        // Date and time default to now and are shown in Persian form on the two picker buttons.
        calendar.setTimeInMillis(System.currentTimeMillis());
        binding21.pickButton.setText(calendar.getPersianDate());
        binding21.confirmButton.setText(calendar.getPersianTime());

        // The kilometer field starts at the chosen vehicle's stored value, which new rows then
        // take as their kilometer.
        long kilometer = PrefsHelper.getChosenVehicleKilometer();

        binding21.emailInput.setText(String.valueOf(kilometer));

        // The adapter calls back with a row list after changes, and that list is summed again into
        // the total.
        adapter = new FactorListAdapter(factors, tags, custom, new FactorsCallback() {
            @Override
            public void onReceive(List<FactorModel_Save> factorList) {
                updateTotalAmount(FactorEditFragment.this, factorList);
            }
        });
        binding21.itemList.setAdapter(adapter);
        // New rows scale in with an overshoot over 250 ms.
        RecyclerView.ItemAnimator animationAdapter = new ScaleInAnimator(new OvershootInterpolator());
        animationAdapter.setAddDuration(250L);
        binding21.itemList.setItemAnimator(animationAdapter);
    }

    /**
     * Wires every button; it runs after loadFactors because several handlers use the adapter
     * created there.
     */
    public final void setupClickListeners() {
        binding21.photoCard.setOnClickListener(v -> {
            // Tap order: a deleted image always reopens the cropper; otherwise a stored file is
            // previewed before a freshly cropped URI; with neither, the cropper opens.
            if (canPickImage) {
                if (imageDeleted) {

                    CropImage.ActivityBuilder cropBuilder = ToastUtils.cropActivity();
                    CropImageOptions options = cropBuilder.mOptions;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    options.autoZoomEnabled = true;
                    options.cropMenuCropButtonTitle = "تایید";
                    options.activityTitle = "تصویر فاکتور";
                    // Request code 53 is matched in onActivityResult to pick up the crop result.
                    cropBuilder.start(activity, FactorEditFragment.this, 53);
                } else if (attachImageFile != null) {

                    binding21.formFrame.setVisibility(View.VISIBLE);
                    binding21.formFrame.startAnimation(AnimationUtils.
                            loadAnimation(activity, R.anim.fast_fade_in));
                    binding21.photoView.setImageURI(Uri.fromFile(attachImageFile));
                } else if (imageUri != null) {

                    binding21.formFrame.setVisibility(View.VISIBLE);
                    binding21.formFrame.startAnimation(AnimationUtils.
                            loadAnimation(activity, R.anim.fast_fade_in));
                    binding21.photoView.setImageURI(imageUri);
                } else {
                    CropImage.ActivityBuilder cropBuilder = ToastUtils.cropActivity();
                    CropImageOptions options = cropBuilder.mOptions;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    options.autoZoomEnabled = true;
                    options.cropMenuCropButtonTitle = "تایید";
                    options.activityTitle = "تصویر فاکتور";
                    cropBuilder.start(activity, FactorEditFragment.this, 53);
                }
            }
        });

        binding21.cameraIcon.setOnClickListener(v -> {
            binding21.formFrame.setVisibility(View.GONE);
            binding21.formFrame.startAnimation(AnimationUtils.
                    loadAnimation(activity, R.anim.fast_fade_out));
        });

        // Asks for confirmation; on yes the image is only marked deleted and the label tint reset,
        // and the file itself is removed on the next save.
        binding21.avatarImage.setOnClickListener(v -> {
            dialog = AppUtils.createTwoButtonDialog(activity,
                    FactorEditFragment.this.getString(R.string.deleteFactorImageDialogMessage),
                    FactorEditFragment.this.getString(R.string.noText),
                    FactorEditFragment.this.getString(R.string.yesText), v1 -> dialog.dismiss(),
                    v12 -> {
                        dialog.dismiss();
                        imageDeleted = true;
                        binding21.formFrame.setVisibility(View.GONE);
                        binding21.formFrame.startAnimation(AnimationUtils.
                                loadAnimation(activity, R.anim.fast_fade_out));

                        if (PrefsHelper.isNightModeState()) {
                            binding21.titleText.
                                    setTextColor(getResources().getColor(R.color.darkTextColorM));
                            binding21.photoImage.
                                    setColorFilter(getResources().getColor(R.color.darkTextColorM));
                        } else {
                            binding21.titleText.
                                    setTextColor(getResources().getColor(R.color.lightTextColorM));
                            binding21.photoImage.
                                    setColorFilter(getResources().getColor(R.color.lightTextColorM));
                        }
                    }, true);
            dialog.show();
        });

        binding21.editIcon.setOnClickListener(v -> activity.onBackPressed());

        // Both icons only go back, so readOnly changes nothing but which icon is visible.
        if (readOnly) {
            binding21.editIcon.setVisibility(View.GONE);
            binding21.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            binding21.deleteIcon.setVisibility(View.GONE);
            binding21.editIcon.setVisibility(View.VISIBLE);
        }

        binding21.deleteIcon.setOnClickListener(v -> activity.onBackPressed());

        // Saves the edit. Rows must exist and each row needs an amount; amounts of 100 and null,
        // for example, block saving with a toast.
        binding21.cancelButton.setOnClickListener(v -> {
            if (adapter != null && adapter.getItemCount() > 0) {
                // Takes the adapter's list, which holds the rows added and edited on screen,
                // because the save methods read fragment.factors.
                factors = adapter.factors;
                boolean allHaveAmounts = true;

                for (int i = 0; i < factors.size(); i++) {
                    if (factors.get(i).getAmount() == null) {
                        allHaveAmounts = false;
                    }
                }

                if (allHaveAmounts) {
                    if (custom) {
                        // A custom factor needs a title before anything is written.
                        if (!binding21.phoneEdit.getText().toString().isEmpty()) {
                            if (imageDeleted) {
                                // The stored image file is named after its path segment below "factorImage/"
                                if (attachImageFile != null) {
                                    // For example, a path ending in factorImage/4821.jpg gives the
                                    // name 4821, deleted with the .jpg suffix; the path must
                                    // contain factorImage/ or the split has no second part.
                                    new DeleteFactorImageTask(AppUtils.getFactorImageDirectory(),
                                            attachImageFile.getPath()
                                                    .split("factorImage/")[1].replace(".jpg", ""),
                                            ".jpg").execute();
                                }
                                // Cleared so the save methods write an empty image path.
                                attachImageFile = null;
                                if (title != null) {
                                    resaveFactors(FactorEditFragment.this);
                                } else {
                                    saveNewFactors(FactorEditFragment.this);
                                }
                            } else if (imageUri != null) {
                                // The cropped image is stored under a random name from 1000 to
                                // 10000 (nextInt(9001) gives 0 to 9000), and the rows are saved
                                // only in the upload callback so they can carry the new path; a
                                // null file keeps the previous attachImageFile.
                                new UploadFactorImageTask(imageUri,
                                        String.valueOf(new Random().nextInt(9001) + 1000),
                                        AppUtils.getFactorImageDirectory(), ".jpg", new FileCallback() {
                                    @Override
                                    public void onReceive(File file) {
                                        if (file != null) {
                                            attachImageFile = file;
                                        }
                                        if (title != null) {
                                            resaveFactors(FactorEditFragment.this);
                                        } else {
                                            saveNewFactors(FactorEditFragment.this);
                                        }
                                    }
                                }).execute();
                            } else {
                                // No image change, so the rows keep whatever attachImageFile
                                // already holds.
                                if (title != null) {
                                    resaveFactors(FactorEditFragment.this);
                                } else {
                                    saveNewFactors(FactorEditFragment.this);
                                }
                            }
                        } else {
                            binding21.phoneEdit.setError(getString(R.string.factorTitleCantBeEmpty));
                            ToastUtils.showToast(getString(R.string.factorTitleCantBeEmpty));
                        }
                    } else {
                        // Non-custom save: the stored system-tag rows are deleted first, based on
                        // the first row, and the on-screen rows are written again in the delete
                        // callback.
                        new FactorDatabaseHandler.deleteAllSystemTagFactor(factors.get(0), new FactorCallback() {
                            @Override
                            public void onReceive(FactorModel_Save factor) {
                                for (int i = 0; i < factors.size(); i++) {
                                    if (factors.get(i).getAmount() != null) {
                                        if (!binding21.emailInput.getText().toString().isEmpty()) {
                                            // The kilometer field fills only rows that have none,
                                            // so rows keep the kilometer they were given when
                                            // added.
                                            if (factors.get(i).getKilometer() == null)
                                                factors.get(i).setKilometer(Long.valueOf(binding21.emailInput.getText().toString()));
                                        }

                                        new FactorDatabaseHandler.saveFactor(factors.get(i), new FactorCallback() {
                                            @Override
                                            public void onReceive(FactorModel_Save factor) {

                                            }
                                        }).execute();
                                    }
                                }
                                // The toast and resultCallback follow the issued writes without
                                // waiting for their callbacks.
                                ToastUtils.showToast("تغییرات ذخیره شد");
                                resultCallback.onReceive(null);
                            }
                        }).execute();

                    }
                } else {
                    ToastUtils.showToast(getString(R.string.factorWithNoAmountExist));
                }
            } else {
                ToastUtils.showToast(getString(R.string.noFactorAddedMessage));
            }
        });

        binding21.saveButton.setOnClickListener(v -> activity.onBackPressed());

        // Opens the Persian date picker at the calendar's current date and writes the choice back
        // into the same calendar.
        binding21.pickButton.setOnClickListener(view -> {
            DatePickerDialog persianCalendar = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog picker, int year, int month, int day) {
                            calendar.setPersianDate(year, month, day);
                            binding21.pickButton.setText(calendar.getPersianDate());
                        }
                    }, calendar.persianYear, calendar.persianMonth, calendar.persianDay);
            persianCalendar.darkTheme = PrefsHelper.isNightModeState();
            persianCalendar.fontName = "iransans-fanum_Light";
            persianCalendar.show(getChildFragmentManager(), "dialog");
        });

        // The time picker sets hour and minute on the same calendar, so the date and the time end
        // up in one timestamp.
        binding21.confirmButton.setOnClickListener(view -> {
            TimePickerDialog persianCalendar =
                    TimePickerDialog.newInstance
                            (new TimePickerDialog.OnTimeSetListener() {
                                                        @Override
                                                        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                                                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                            calendar.set(Calendar.MINUTE, minute);
                                                            binding21.confirmButton.setText(calendar.getPersianTime());
                                                        }
                                                    }
                                    , calendar.get(Calendar.HOUR_OF_DAY),
                                    calendar.get(Calendar.MINUTE),
                                    true
                            );
            persianCalendar.darkTheme = PrefsHelper.isNightModeState();
            persianCalendar.fontName = "iransans-fanum_Light";
            persianCalendar.show(FactorEditFragment.this.getChildFragmentManager(), "timeDialog");
        });

        // Subtracts 5000 only when the value is above 5000: 7200 becomes 2200, while 5000 stays as
        // it is; an empty field is left alone.
        binding21.emailLayout.setStartIconOnClickListener(view -> {
            if (!binding21.emailInput.getText().toString().isEmpty()) {
                int km = Integer.valueOf(binding21.emailInput.getText().toString());

                if (km > 5000) binding21.emailInput.setText(String.valueOf(km - 5000));
            }
        });
        // Adds 5000, so 7200 becomes 12200; an empty field is left alone.
        binding21.emailLayout.setEndIconOnClickListener(view -> {
            if (!binding21.emailInput.getText().toString().isEmpty()) {
                int km = Integer.valueOf(binding21.emailInput.getText().toString().isEmpty() ? "0" : binding21.emailInput.getText().toString());

                binding21.emailInput.setText(String.valueOf(km + 5000));
            }});

        // Adds a blank row; a kilometer is required, and custom rows also need the tags to be
        // loaded.
        binding21.backIcon.setOnClickListener(v -> {
            if (!binding21.emailInput.getText().toString().isEmpty()) {
                if (custom && tags != null && tags.size() > 0) {
                    // Custom rows get the picked date but no post id, title or id; factorId and
                    // factorTitle are stamped at save time.
                    FactorModel_Save factor = new FactorModel_Save();
                    factor.setDate(calendar.getTimeInMillis());
                    factor.setCustom(custom);
                    factor.setRowState("add");
                    factor.setAddedTime(System.currentTimeMillis());
                    factor.setKilometer(Long.valueOf(AppUtils.toStringOrEmpty(binding21.emailInput.getText())));

                    // The adapter's tag list is refreshed from the fragment before the row is
                    // inserted.
                    adapter.names = tags;
                    adapter.factors.add(factor);
                    adapter.notifyItemInserted(adapter.getItemCount());
                } else if (!custom) {
                    FactorModel_Save factor = new FactorModel_Save();
                    factor.setPost_id(postId);
                    factor.setTitle(title);
                    factor.setCustom(custom);
                    factor.setRowState("add");
                    // One timestamp serves as the date, the added time and the id suffix; title A,
                    // postId 7 and time 123 give the id A_7_123.
                    long specialId = System.currentTimeMillis();
                    factor.setDate(specialId);
                    factor.setId(title + "_" + postId + "_" + specialId);
                    factor.setAddedTime(specialId);
                    factor.setKilometer(Long.valueOf(AppUtils.toStringOrEmpty(binding21.emailInput.getText())));

                    adapter.names = tags;
                    adapter.factors.add(factor);
                    adapter.notifyItemInserted(adapter.getItemCount());
                } else {
                    ToastUtils.showToast(getString(R.string.addCustomFactorGetApiTagsErrorMessage));
                }
            } else {
                ToastUtils.showToast(getString(R.string.kilometerCantBeNull));
            }
        });
    }

    // Replaces the stored rows of an existing custom factor, keeping its factor id
    public static void resaveFactors(FactorEditFragment fragment) {
        // The first row's factorId is kept so the rewritten rows stay under the same id.
        String factorId = fragment.factors.get(0).getFactorId();
        ToastUtils.showToast("تغییرات ذخیره شد");
        new FactorDatabaseHandler.deleteCustomFactor(fragment.factors.get(0), new FactorResaveCallback(fragment, factorId)).execute();

    }

    /**
     * Saves a new custom factor: each row with an amount gets one shared id from 10000 to 19999
     * (nextInt(10000) plus 10000), plus the title, note, picked date and image path, and the
     * kilometer field, when not empty, overwrites the row's own kilometer.
     */
    public static void saveNewFactors(FactorEditFragment fragment) {
        String factorId = String.valueOf(new Random().nextInt(10000) + 10000);

        ToastUtils.showToast("فاکتور افزوده شد");

        for (int i = 0; i < fragment.factors.size(); i++) {
            if (fragment.factors.get(i).getAmount() != null) {
                fragment.factors.get(i).setFactorId(factorId);
                fragment.factors.get(i).setFactorTitle(AppUtils.toStringOrEmpty(fragment.binding21.phoneEdit.getText()));
                fragment.factors.get(i).setDate(fragment.calendar.getTimeInMillis());
                fragment.factors.get(i).setTotalNote(AppUtils.toStringOrEmpty(fragment.binding21.nameEdit.getText()));
                if (!fragment.binding21.emailInput.getText().toString().isEmpty())
                    fragment.factors.get(i).setKilometer(Long.valueOf(fragment.binding21.emailInput.getText().toString()));
                if (fragment.attachImageFile != null && fragment.attachImageFile.exists())
                    fragment.factors.get(i).setAttachImage(fragment.attachImageFile.getPath());
                else
                    fragment.factors.get(i).setAttachImage("");

                new FactorDatabaseHandler.saveFactor(fragment.factors.get(i), new EmptyFactorCallback(fragment)).execute();
            }
        }

        // Called as soon as the writes are issued; EmptyFactorCallback ignores their results.
        fragment.resultCallback.onReceive(null);
    }

    /**
     * Sums the non-null amounts, so 1500, null and 2500 give 4000 and an empty list gives 0; the
     * total is shown in errorText with separators.
     */
    public static void updateTotalAmount(FactorEditFragment fragment, List<FactorModel_Save> factorList) {
        long totalAmount = 0;

        for (int j = 0; j < factorList.size(); j++) {
            if (factorList.get(j).getAmount() != null)
                totalAmount = factorList.get(j).getAmount() + totalAmount;
        }
        fragment.binding21.errorText.setText(AppUtils.formatLongWithSeparators(totalAmount, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 53) {
            CropImageView.CropResult result = ToastUtils.getCropResult(data);
            // A successful crop clears the deleted flag, tints the photo label green and keeps the
            // URI; the upload waits for the save button.
            if (resultCode == Activity.RESULT_OK) {
                imageDeleted = false;
                binding21.titleText.setTextColor(getResources().getColor(R.color.material_green_700));
                binding21.photoImage.setColorFilter(getResources().getColor(R.color.material_green_700));

                imageUri = result.getUri();

            } else if (resultCode == 204) {
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Null when the view setup failed before the animator started, since it starts near the
        // end of onViewCreated.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the binding is cast first, loadFactors creates the adapter used by the
        // click handlers, and the tag observer is attached after the request has started. Any
        // exception is only printed, which leaves the screen partly set up.
        try {
            binding21 = (ProfileEditBinding2) binding;

            // The layout's editable state follows custom mode.
            binding21.setEditable(custom);

            loadFactors();

            setupClickListeners();

            viewModel.getFactorTitleLiveData().observe(this,
                    new InvoiceTagObserver(this));

            startPulseAnimation();
            binding21.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
