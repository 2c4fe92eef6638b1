/*
 * Shows a grid of cards for one chosen vehicle's violation services and opens each service as a
 * fragment added over R.id.mainFrame. onCreate casts the inherited binding to the grid binding,
 * sets the header label and starts an asynchronous database lookup that fills chosenVehicle. It
 * then wires the card listeners. Most online cards check the network first and show a toast when
 * it is down. Each opened fragment is kept in a public field, so onBackPressed can remove
 * whichever is visible and onActivityResult can pass results to the inquiry, history and
 * vehicle-detail fragments.
 */
package com.velvelio.carfriend.activity;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;


import app.util.AppUtils;

import app.databinding.GridCardsBinding;
import app.dynamic.content.DynamicFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.dortatro.DortaTroFragment;
import app.dortatro.PaymentFragment;
import app.dortatro.VehicleDetailFragment;
import app.dortatro.ViolationInquiryFragment;
import app.dortatro.ViolationPrintFragment;
import app.util2.ToastUtils;
import app.prefs.PrefsHelper;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KhalafiActivity extends DefaultActivity {

  /**
   * Each card tap puts a new instance in its field. A field can still point to a fragment that was
   * already removed, so every use here also checks isVisible() and not only for null.
   */
  public ViolationInquiryFragment inquiryFragment;
  public VehicleDetailFragment vehicleDetailFragment;
  public ViolationPrintFragment helpFragment;
  public KhalafiHistoryFragment violationsFragment;
  public DortaTroFragment dortaTroFragment;
  public PaymentFragment infoFragment;
  public DynamicFragment guideFragment;
  /**
   * This is the inherited binding, cast in onCreate before setupClickListeners runs. Every
   * listener and onBackPressed read it, so it must be set first.
   */
  public GridCardsBinding binding3;
  /**
   * These are fields rather than locals because the button lambdas dismiss them. The lambdas are
   * built before createViewDialog returns, but they only run on a later click, when the field is
   * already assigned.
   */
  public Dialog vinDialog, vinInfoDialog;

  /**
   * Set only in the database callback in onCreate. A card tapped before that callback runs hands
   * null to the inquiry or vehicle-detail fragment.
   */
  public VehicleModel_Save chosenVehicle;

  public KhalafiViewModel viewModel;

  @Override
  public AndroidViewModel getViewModel() {
    // ViewModelProviders returns the same instance for this activity across configuration changes.
    // It is cached in viewModel as a side effect of the getter.
    viewModel = ViewModelProviders.of(this).get(KhalafiViewModel.class);
    return viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_khalafi;
  }

  /**
   * Must run after binding3 is set. Every service is added on top of the grid, not put in its
   * place, and no back stack entry is recorded. Closing a service therefore depends on
   * onBackPressed removing it.
   */
  public final void setupClickListeners() {

    binding3.cardSecond.setOnClickListener(view -> {
      // The title text is passed as given, and the help category id is read from a string
      // resource.
      showGuideFragment(this, "راهنما", getString(R.string.khalafiGuideUUID));
    });

    binding3.cardFourth.setOnClickListener(view -> {
      // Cards four and three open the same inquiry fragment with chosenVehicle. They differ only
      // in the second flag passed to newInstance.
      if (AppUtils.isNetworkAvailable(KhalafiActivity.this)) {
        inquiryFragment = ViolationInquiryFragment.newInstance(false, false, chosenVehicle);

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fm = fragmentManager.beginTransaction();
    // Animations apply only to operations added after this call, so it has to come before add. The
    // same fade pair is used for every add and remove in this class.
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, inquiryFragment);
    fm.commit();
      } else
      ToastUtils.showToast(getString(R.string.forGettingViolationNeedInternetAccess));
    });

    // This card opens nothing; it only shows a notice toast.
    binding3.cardNinth.setOnClickListener(v -> {
      ToastUtils.showToast("این جدول به زودی با طراحی جدید ارائه می گردد");
    });

    binding3.cardThird.setOnClickListener(view -> {
      if (AppUtils.isNetworkAvailable(KhalafiActivity.this)) {
        inquiryFragment = ViolationInquiryFragment.newInstance(false, true, chosenVehicle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, inquiryFragment);
    fm.commit();
      } else
      ToastUtils.showToast(getString(R.string.forGettingViolationNeedInternetAccess));
    });

    // Asks for a VIN, prefilled with the saved one, then offers to send it by SMS through a second
    // dialog.
    binding3.cardEighth.setOnClickListener(view -> {

      LayoutInflater li = LayoutInflater.from(binding3.getRoot().getContext());
      View promptsView =
              li.inflate(R.layout.dialog_title_edittext_custom, null, false);

      TextInputEditText editText = promptsView.findViewById(R.id.editET);
      TextInputLayout editLayout = promptsView.findViewById(R.id.editLayout);

      // Prefills only when a VIN is saved under "chosenVehicleVIN". The empty default leaves the
      // field blank.
      if (!PrefsHelper.prefs.getString("chosenVehicleVIN", "").isEmpty())
        editText.setText(PrefsHelper.prefs.getString("chosenVehicleVIN", ""));

      TextView title = promptsView.findViewById(com.karumi.dexter.R.id.title);

      title.setText(getString(R.string.getVinCodeTitle));

      vinDialog = AppUtils.createViewDialog(this,
              promptsView,
              getString(R.string.getVinCodeMessage),
              getString(R.string.sendText), getString(R.string.cancel_txt), v -> {
                // a VIN code has 17 characters
                if (!StringUtils.isEmpty(editText) && AppUtils.toStringOrEmpty(editText.getText()).length() == 17) {
                  // The input dialog closes before the SMS prompt opens. Input of the wrong length
                  // keeps it open and shows the error under the field instead. For example, 16
                  // characters fails the check and 17 passes.
                  vinDialog.dismiss();

                  vinInfoDialog = AppUtils.createOneButtonDialog(this,
                          getString(R.string.getVinCodeInfoMessage),
                          getString(R.string.laterText),
                          v1 -> {
                            // Uses the generic VIEW action with the SMS directory MIME type. The
                            // "address" and "sms_body" extras prefill the recipient and the text.
                            // On a device with no matching app, the exception from startActivity is
                            // only logged.
                            Intent sendIntent = new Intent("android.intent.action.VIEW");
                            sendIntent.setType("vnd.android-dir/mms-sms");
                            // The recipient is a fixed number, and the body is the VIN text
                            // exactly as typed.
                            sendIntent.putExtra("address", "1101202020");
                            sendIntent.putExtra("sms_body", AppUtils.toStringOrEmpty(editText.getText()));
                            try {
                              startActivity(sendIntent);
                            } catch (ActivityNotFoundException e) {
                              e.printStackTrace();
                            }

                            // The prompt is dismissed whether startActivity succeeded or threw.
                            vinInfoDialog.dismiss();
                          }, true);

                  vinInfoDialog.show();
                } else
                  editLayout.setError(binding3.getRoot().getContext().getString(R.string.vinNumberCountIsNotCorrect));
              }, v -> vinDialog.dismiss(), true);

      vinDialog.show();
    });

    // Opening the minus score screen replaces the header label. onBackPressed restores the vehicle
    // label when it closes this fragment.
    binding3.cardSixth.setOnClickListener(view -> {

      if (AppUtils.isNetworkAvailable(KhalafiActivity.this)) {

        binding3.labelText.setText("نمره منفی گواهینامه کاربر");
        dortaTroFragment = new DortaTroFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, dortaTroFragment);
    fm.commit();
      } else
      ToastUtils.showToast(getString(R.string.forGettingDortaTroNeedInternetAccess));
    });

    binding3.cardSeventh.setOnClickListener(view -> {
      // This card has no network check. imageLoaded is reset on the new instance before it is
      // added.
      infoFragment = new PaymentFragment();
      infoFragment.imageLoaded = false;
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, infoFragment);
    fm.commit();

    });

    // Opens the print fragment over whatever is on screen. While it is visible, onBackPressed will
    // not close the inquiry or history under it.
    binding3.imageSecond.setOnClickListener(view -> {

      helpFragment = new ViolationPrintFragment();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, helpFragment);
    fm.commit();

    });

    // The card is only shown when the preference checked in onCreate allows it. The vehicle is
    // given by field assignment before the add, not as an argument.
    binding3.cardFirst.setOnClickListener(view -> {
      if (AppUtils.isNetworkAvailable(KhalafiActivity.this)) {
        vehicleDetailFragment = new VehicleDetailFragment();
        vehicleDetailFragment.vehicle = chosenVehicle;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, vehicleDetailFragment);
    fm.commit();
      } else
      ToastUtils.showToast(getString(R.string.doOnlineIfWantToUseThisService));
    });

    // Reads the stored violations from the local database, so there is no network check. The
    // fragment is added later, inside the callback.
    binding3.cardFifth.setOnClickListener(v -> {
      ViolationDatabaseHandler.getLastViolations getVioFromLocal = new ViolationDatabaseHandler.getLastViolations(new ViolationsCallback() {
        @Override
        public void onReceive(List<VioInquiryItem> violations) {
          // A null or empty list shows a toast and opens nothing. showLoading is false because the
          // list is already in hand.
          if (violations != null && violations.size() > 0) {
            violationsFragment = new KhalafiHistoryFragment();
            violationsFragment.violations = violations;
            violationsFragment.showLoading = false;
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
                    R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, violationsFragment);
    fm.commit();
          } else
            ToastUtils.showToast("هنوز خلافی برای این خودرو استعلام گرفته نشده است");
        }
      });
      getVioFromLocal.execute();
    });

    binding3.imageFirst.setOnClickListener(view -> {
      // The header back image behaves the same as the back key.
      onBackPressed();
    });

  }

  /**
   * A static method that takes the activity, so it works on that activity's fields and fragment
   * manager. The category list comes from the "category" extra of the launching intent.
   */
  public static void showGuideFragment(KhalafiActivity activity, String toolbarTitle, String helpCategoryId) {
    List<DynamicModel_Save> categories = new ArrayList<>();
    try {
      // An absent extra gives null. A value of another type throws ClassCastException, which is
      // logged, and categories stays the empty list. Both cases lead to the branch without
      // categories.
      categories = (List<DynamicModel_Save>) activity.getIntent().getSerializableExtra("category");
    } catch (Exception e) {
      e.printStackTrace();
    }

    boolean haveCategory = categories != null && categories.size() > 0;

    if (haveCategory) {
      // Categories are passed only when there is at least one, together with a true fourth flag.
      // Otherwise null and false are passed.
      activity.guideFragment = DynamicFragment.newInstance(
              toolbarTitle, helpCategoryId, categories, true,
              false, false, false, false);
    } else {

      activity.guideFragment = DynamicFragment.newInstance(
              toolbarTitle, helpCategoryId, null, false, false,
              false, false, false);
    }

    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.add(R.id.mainFrame, activity.guideFragment);
    fm.commit();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each fragment that is visible gets the result, so more than one can receive the same call.
    // The other fragments never receive results through here.
    if (inquiryFragment != null && inquiryFragment.isVisible())
      inquiryFragment.onActivityResult(requestCode, resultCode, data);
    if (violationsFragment != null && violationsFragment.isVisible())
      violationsFragment.onActivityResult(requestCode, resultCode, data);
    if (vehicleDetailFragment != null && vehicleDetailFragment.isVisible())
      vehicleDetailFragment.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Closes the first visible fragment in a fixed order: inquiry, minus score, history, payment,
   * print, vehicle detail, then guide; the print opens over the inquiry or the history, so those
   * two are passed over while it is visible. Only one is closed per press. When none is visible,
   * j.a() runs.
   */
  @Override
  public void onBackPressed() {

    if (inquiryFragment != null && inquiryFragment.isVisible() && !(helpFragment != null && helpFragment.isVisible())) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(inquiryFragment);
    fm.commit();
      // imageSecond is hidden whenever the inquiry, minus score or history screen closes.
      binding3.imageSecond.setVisibility(View.GONE);
    }
    else if (dortaTroFragment != null && dortaTroFragment.isVisible()) {
      // Restores the same header text that onCreate sets.
      binding3.labelText.setText("خلافی خودرو " + PrefsHelper.getChosenVehicleName());
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(dortaTroFragment);
    fm.commit();
      binding3.imageSecond.setVisibility(View.GONE);
    }
    else if (violationsFragment != null && violationsFragment.isVisible() && !(helpFragment != null && helpFragment.isVisible())) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(violationsFragment);
    fm.commit();
      binding3.imageSecond.setVisibility(View.GONE);
    } else if (infoFragment != null && infoFragment.isVisible()) {

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(infoFragment);
    fm.commit();
    }else if (helpFragment != null && helpFragment.isVisible()) {

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(helpFragment);
    fm.commit();
    }else if (vehicleDetailFragment != null && vehicleDetailFragment.isVisible()) {

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
            R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(vehicleDetailFragment);
    fm.commit();
    }
    else if (guideFragment != null && guideFragment.isVisible()) {
      // The guide may handle back itself. It is removed only when handleBackPressed returns false.
      if (!guideFragment.handleBackPressed()) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fm = fragmentManager.beginTransaction();
    fm.setCustomAnimations(
                R.anim.fast_fade_in, R.anim.fast_fade_out);
    fm.remove(guideFragment);
    fm.commit();
      }
    }
    else
      getOnBackPressedDispatcher().onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // binding is read only after super.onCreate, then cast to the grid binding.
    binding3 = (GridCardsBinding) binding;
    // Any exception in this block is logged and setup stops. An exception before
    // setupClickListeners leaves the cards without listeners.
    try {
      binding3.labelText.setText("خلافی خودرو " + PrefsHelper.getChosenVehicleName());

      // cardFirst is shown only when the preference equals "1", ignoring case. With the default
      // "0", the layout's own visibility stays.
      if (PrefsHelper.prefs.getString("billFreewayInqueryView", "0").equalsIgnoreCase("1"))
        binding3.cardFirst.setVisibility(View.VISIBLE);

      // Looks the vehicle up by the chosen vehicle UUID from preferences. The callback only stores
      // the result in chosenVehicle.
      VehicleDatabaseHandler.getVehiclesIdFromUUID getVehicleById = new VehicleDatabaseHandler.getVehiclesIdFromUUID(PrefsHelper.getChosenVehicleUuid(), new VehicleCallback() {
        @Override
        public void onReceive(VehicleModel_Save vehicle) {
          chosenVehicle = vehicle;
        }
      });
      getVehicleById.execute();

      setupClickListeners();

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Runs even when the block above failed.
    binding3.executePendingBindings();
  }
}
