/*
 * Looks up violations for a vehicle and lets the user pay one of them. There are two paths. In web
 * mode a WebView page is driven with injected javascript: URLs (refresh the captcha, fill the code
 * and captcha text, click submit), and the page HTML comes back through JsBridge into
 * ParseViolationsTask. In the other mode the view model's getSetViolations is called, and its live
 * data is observed by InquiryResultObserver. The parsed list is shown with a total and saved.
 * Picking an item runs violationCallback, then paymentCallback, which stores the payment field,
 * fetches a token and starts PaymentInitiator; onActivityResult then reads that same payment
 * field. The shared fields mode, captchaLoaded, violations, payment and progressDialog carry state
 * between these steps.
 */
package app.dortatro;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import app.adapter.ViolationAdapter;
import app.base.BindingFragment;
import app.databinding.FormPageBinding;
import app.prefs.PrefsHelper;
import app.util.AppUtils;
import app.util.PersianDate;
import app.util2.ToastUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViolationInquiryFragment extends BindingFragment {

    /**
     * Written by ParseViolationsTask on its background thread and read in onPostExecute; null
     * means the HTML had no table or parsing threw.
     */
    public List<VioInquiryItem> violations;
    public VehicleModel_Save vehicle;
    public KhalafiFragViewModel viewModel;
    public FormPageBinding binding;
    /**
     * The dateFormat and timeDateFormat patterns are identical; millisDateFormat adds a two-digit
     * fraction after the seconds.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    public SimpleDateFormat millisDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.UK);
    public SimpleDateFormat timeDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    /**
     * Created only when a web-mode submit passes validation, so every dismiss is null-checked.
     */
    public Dialog progressDialog;
    /**
     * Holds "cap" while a captcha page is expected and "list" after submit; onPostExecute reads it
     * to decide how to treat missing data. The refresh click sets "cap" and the submit click sets
     * "list".
     */
    public String mode = "cap";
    /**
     * Read by the refresh click: when true it only re-clicks the page's captcha control, otherwise
     * it reloads the whole page. onPostExecute resets it to false when no captcha image is found
     * or a submit yields no list.
     */
    public boolean captchaLoaded = false;
    /**
     * Index lookup table for the plate letter. Entries are positional, so the two-digit index read
     * from the vehicle plaque in the submit handler depends on this exact order.
     */
    public List<String> plateLetters = new ArrayList<>();
    /**
     * Set by newInstance: it decides whether cardTwo is shown.
     */
    public boolean showDigitalInput = false;
    /**
     * Set by newInstance: it picks the WebView scraping path (true) or the view-model request path
     * (false), both in initViews and in the submit handler.
     */
    public boolean useWebInquiry = true;
    /**
     * Last error code from a payment result (result codes 4 and 6); it is passed to
     * showErrorMessage.
     */
    public int errorType;

    /**
     * Column labels reassigned from string resources on every parseViolations call; each th text
     * is matched against them with contains().
     */
    public String amountHeader, typeHeader, explainHeader, codeHeader, placeHeader, cityHeader, serialHeader, barcodeHeader,
            licensePlateHeader, dateHeader, billIdHeader, paymentIdHeader;

    /**
     * Set by paymentCallback just before the payment activity starts; stays null until then, and
     * onActivityResult skips the payment check while it is null.
     */
    public PaymentModel_Save payment;

    /**
     * Assigns the three fields directly on the new instance; no arguments Bundle is involved.
     */
    public static ViolationInquiryFragment newInstance(boolean showDigitalInput, boolean useWebInquiry,
                                                       VehicleModel_Save vehicle) {
        ViolationInquiryFragment f = new ViolationInquiryFragment();
        f.showDigitalInput = showDigitalInput;
        f.useWebInquiry = useWebInquiry;
        f.vehicle = vehicle;
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.khalafi_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment. Storing it in the field
        // lets onViewCreated and the submit handler use the same instance.
        viewModel = ViewModelProviders.of(this).get(KhalafiFragViewModel.class);
        return viewModel;
    }

    /**
     * Prepares the letter table, restores the saved digital id, toggles views for the chosen mode,
     * and in web mode configures and loads the WebView after a short delay.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initViews() {
        // Rebuilt on each call, so the list always holds 35 entries: 32 letters followed by V, D
        // and S, at indices 0 to 34.
        plateLetters = new ArrayList<>();
        plateLetters.add("الف");
        plateLetters.add("ب");
        plateLetters.add("پ");
        plateLetters.add("ت");
        plateLetters.add("ث");
        plateLetters.add("ج");
        plateLetters.add("چ");
        plateLetters.add("ح");
        plateLetters.add("خ");
        plateLetters.add("د");
        plateLetters.add("ذ");
        plateLetters.add("ر");
        plateLetters.add("ز");
        plateLetters.add("ژ");
        plateLetters.add("س");
        plateLetters.add("ش");
        plateLetters.add("ص");
        plateLetters.add("ض");
        plateLetters.add("ط");
        plateLetters.add("ظ");
        plateLetters.add("ع");
        plateLetters.add("غ");
        plateLetters.add("ف");
        plateLetters.add("ق");
        plateLetters.add("ک");
        plateLetters.add("گ");
        plateLetters.add("ل");
        plateLetters.add("م");
        plateLetters.add("ن");
        plateLetters.add("و");
        plateLetters.add("ه");
        plateLetters.add("ی");
        plateLetters.add("V");
        plateLetters.add("D");
        plateLetters.add("S");
        // A non-empty saved value both fills the input field and sets vehicleDigitalId; an empty
        // one leaves both untouched.
        if (!PrefsHelper.prefs.getString("chosenVehicleDIGITAL", "").isEmpty()) {
            vehicleDigitalId = PrefsHelper.prefs.getString("chosenVehicleDIGITAL", "");
            binding.inputEdit.setText(vehicleDigitalId);
        }

        // Web mode needs the captcha container and the captcha text field, so both are made
        // visible.
        if (useWebInquiry) {
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.inputField.setVisibility(View.VISIBLE);
        } else {
            // substring(6) keeps the characters from index 6 on. With the default "1399015" that
            // is "5", parsed to 5; an empty remainder leaves fineCountInt at 0.
            String count = PrefsHelper.prefs.getString("vioFineCount", "1399015")
                    .substring(6);
            int fineDoneCount = PrefsHelper.prefs.getInt("vioFineDoneCount", 0);
            int fineCountInt = 0;
            if (count.length() > 0) fineCountInt = Integer.parseInt(count);
        }
        if (showDigitalInput) {
            binding.cardTwo.setVisibility(View.VISIBLE);
        } else {
            binding.cardTwo.setVisibility(View.GONE);
        }

        // The spinner runs until onPostExecute stops it after the first parsed page.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressView.start();
        // Runs 100 ms later on the looper of the thread that created the Handler; the WebView is
        // only configured and loaded in web mode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (useWebInquiry) {
                    // JavaScript must be on, because every step of the inquiry is a javascript:
                    // URL injected into the page.
                    binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                    binding.webView.getSettings().setAllowContentAccess(false);
                    binding.webView.getSettings().setAppCacheEnabled(false);
                    binding.webView.getSettings().setDatabaseEnabled(false);
                    binding.webView.getSettings().setSaveFormData(false);
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.getSettings().setDomStorageEnabled(false);
                    binding.webView.getSettings().setGeolocationEnabled(false);
                    binding.webView.getSettings().setSupportZoom(false);
                    binding.webView.setLayerType(View.LAYER_TYPE_NONE, null);
                    // Network images are blocked in the WebView; the captcha image is instead
                    // fetched by ImageLoader from the src parsed out of the HTML.
                    binding.webView.getSettings().setBlockNetworkImage(true);
                    binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    binding.webView.getSettings().setLoadsImagesAutomatically(false);
                    // The name "JSBridge" must match window.JSBridge in the injected scripts, or
                    // showHTML is never reached.
                    binding.webView.addJavascriptInterface(new JsBridge(), "JSBridge");
                    binding.webView.setWebViewClient(new InquiryWebViewClient(ViolationInquiryFragment.this));
                    // Loads the inquiry page; its HTML reaches JsBridge only through the script
                    // that calls showHTML.
                    binding.webView.loadUrl(getString(R.string.rahvarKhalafiWebAddress));
                }
            }
        }, 100);
    }

    /**
     * Maps failure kinds to toasts; onNotFound shows nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String message) {
            ToastUtils.showInfo(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showInfo(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String message) {

        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showInfo(getString(R.string.tokenExpireMessage));
        }
    };

    public final void setListeners() {

        // Captcha refresh: it clears the red stroke and the typed text and switches back to "cap"
        // mode before reloading.
        binding.imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cardView.setStrokeWidth(0);
                binding.inputField.setText("");
                mode = "cap";
                binding.progressView.start();
                binding.textSix.setVisibility(View.GONE);
                // The first script clicks the page's captcha control; the second sends the
                // resulting HTML to showHTML, so ParseViolationsTask can read the new capimg src.
                if (captchaLoaded) {
                    binding.webView.loadUrl("javascript: (function() {document.getElementById('ch_capt').click();}) ();");
                    binding.webView.loadUrl("javascript:window.JSBridge.showHTML('<html>'+document" +
                            ".getElementsByTagName('html')[0].innerHTML+'</html>');");
                } else {
                    binding.webView.loadUrl(getString(R.string.rahvarKhalafiWebAddress));
                }
            }
        });

        // The back icon delegates to the host activity's back handling.
        binding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Validates input, then starts a web or view-model inquiry depending on useWebInquiry.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean validInput = true;
                if (useWebInquiry) {
                    // In web mode the captcha text is checked first, then the code; only the first
                    // failing check shows its toast.
                    if (binding.inputField.getText().toString().isEmpty()) {
                        ToastUtils.showInfo("متن تصویر نمی تواند خالی باشد");
                        validInput = false;
                    } else if (binding.inputEdit.getText().toString().isEmpty()) {
                        ToastUtils.showInfo("کد 8 یا نه رقمی پشت کارت خودرو نمی تواند خالی باشد");
                        validInput = false;
                    } else if (AppUtils.toStringOrEmpty(binding.inputEdit.getText()).length() < 8) {
                        ToastUtils.showInfo("تعداد ارقام فقط 8 یا 9 رقم می تواند باشد");
                        validInput = false;
                    }
                } else {
                    // Without web inquiry there is no captcha, so only the code is validated.
                    if (binding.inputEdit.getText().toString().isEmpty()) {
                        ToastUtils.showInfo("کد 8 یا نه رقمی پشت کارت خودرو نمی تواند خالی باشد");
                        validInput = false;
                    } else if (AppUtils.toStringOrEmpty(binding.inputEdit.getText()).length() < 8) {
                        ToastUtils.showInfo("تعداد ارقام فقط 8 یا 9 رقم می تواند باشد");
                        validInput = false;
                    }
                }
                if (validInput) {
                    if (useWebInquiry) {
                        // Switching to "list" makes onPostExecute treat the next parsed HTML as a
                        // result page and show its errors.
                        mode = "list";
                        progressDialog = AppUtils.createProgressDialog(activity, null);
                        progressDialog.show();
                        // user input is escaped before being placed inside a JS string literal
                        binding.webView.loadUrl("javascript: (function() {document.getElementById" +
                                "('hashtraghami').value= '" + AppUtils.toStringOrEmpty(binding.inputEdit.getText())
                                .replace("\\", "\\\\").replace("'", "\\'") + "';}) ();");
                        binding.webView.loadUrl("javascript: (function() {document.getElementById('capcha').value= " +
                                "'" + binding.inputField.getText().toString()
                                .replace("\\", "\\\\").replace("'", "\\'") + "';}) ();");
                        // Dispatched after both field assignments, so the form is filled before
                        // its button is clicked.
                        binding.webView.loadUrl("javascript: (function() {document.getElementById('btn').click();}) ();");
                    } else {
                        // Builds the plate digits and the letter from the stored vehicle plaque.
                        // If the plaque is absent or not 9 characters long, both stay empty.
                        StringBuilder parvareshPlate = new StringBuilder();
                        String tagName = "";
                        if (vehicle != null && vehicle.getPlaque() != null && !vehicle.getPlaque().isEmpty()) {
                            char[] plakCode = vehicle.getPlaque().toCharArray();
                            // a 9-char plaque: digits 2-3 hold the index of the plate letter
                            if (plakCode.length == 9) {
                                // String.valueOf makes the + a string concatenation; two chars
                                // added alone would be summed as ints. For plaque "121034567",
                                // characters 0-1, 4-6 and 7-8 give "12", "345" and "67", so
                                // parvareshPlate is "1234567".
                                parvareshPlate.append(String.valueOf(plakCode[0]) + plakCode[1]);

                                parvareshPlate.append(String.valueOf(plakCode[4]) + plakCode[5] + plakCode[6]);

                                parvareshPlate.append(String.valueOf(plakCode[7]) + plakCode[8]);

                                // A leading '0' uses a single digit as the index. Otherwise both
                                // digits form it: for "10", 1*10+0 gives index 10, the eleventh
                                // entry. The index must fall within 0 to 34.
                                if (plakCode[2] == '0') {
                                    tagName = plateLetters.get(Character.getNumericValue(plakCode[3]));
                                } else {
                                    int firstNum = Character.getNumericValue(plakCode[2]) * 10;
                                    int secondNum = Character.getNumericValue(plakCode[3]);
                                    int finalNum = firstNum + secondNum;
                                    tagName = plateLetters.get(finalNum);
                                }
                            }
                        }
                        // The loader is started here; the result is delivered through the live
                        // data observed in onViewCreated.
                        binding.loaderView.setVisibility(View.VISIBLE);
                        binding.loaderView.start();
                        // If either the letter or the digits are missing, empty strings are sent
                        // for both.
                        if (!tagName.isEmpty() && !parvareshPlate.toString().isEmpty()) {
                            viewModel.getSetViolations(binding.inputEdit.getText().toString(), AppUtils.getAndroidId(activity),
                                    tagName, parvareshPlate.toString());
                        } else {
                            viewModel.getSetViolations(binding.inputEdit.getText().toString(), AppUtils.getAndroidId(activity),
                                    "", "");
                        }
                    }
                }
            }
        });

        // After camera permission is granted it starts a 1D barcode scan. The result comes back in
        // onActivityResult under IntentIntegrator.REQUEST_CODE. A denial or a rationale request
        // does nothing.
        binding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                IntentIntegrator integrator = new IntentIntegrator(activity);
                                integrator.initiateScan(IntentIntegrator.ONE_D_CODE_TYPES);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                            }
                        }).check();
            }
        });
    }

    /**
     * Handles two results: payment results under request code 44 with non-null data, and barcode
     * scans that fill the code field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 44 && data != null) {
            String errorMessage = null;
            // Result code 3 carries a status: 0 marks the stored payment as paid with the current
            // time and saves it; any other status shows the returned message.
            if (resultCode == 3) {
                errorMessage = data.getStringExtra("message");
                int status = Integer.valueOf(data.getIntExtra("status", 0));
                if (status == 0) {
                    // Any exception while marking or saving is swallowed, so a failure here still
                    // lets the payment check below run.
                    try {
                        payment.setPaid(true);
                        payment.setTimeMillis(System.currentTimeMillis());
                        new PaymentDatabaseHandler.savePayment(payment, new PaymentCallback() {
                            @Override
                            public void onReceive(PaymentModel_Save payment) {

                            }
                        }).execute();
                    } catch (Exception ignore) {
                    }
                } else {
                    ToastUtils.showError(errorMessage);
                }
            } else if (resultCode == 4) {
                // Result codes 4 and 6 are handled the same way: the error code is kept in the
                // errorType field and mapped to a message.
                errorType = data.getIntExtra("errorType", 0);
                showErrorMessage(errorType);
            } else if (resultCode == 6) {
                errorType = data.getIntExtra("errorType", 0);
                showErrorMessage(errorType);
            }
            // The payment check is sent for every result with request code 44, whatever the
            // outcome above, when the payment field set in paymentCallback is present.
            if (payment != null) {
                // The check identifies the payment by the invoice number and the token that
                // paymentCallback stored on it.
                CheckPaymentRequest request = new CheckPaymentRequest();
                request.setOrderId(payment.getInvoiceNumber());
                request.setToken(payment.getToken());
                // Sends the same literal "2" as the getBillToken call in paymentCallback;
                // CheckPaymentCallback receives this fragment for its response.
                new AppModule(activity.getApplication()).providesApi().checkPayment(request, PrefsHelper.getToken(), "2"
                ).enqueue(new CheckPaymentCallback(this));
            }
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // ZXing returns null contents when the scan is cancelled; in that case the field is
            // left unchanged.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            IntentResult res = result;
            if (res != null) {
                String text = res.getContents();
                if (text != null) {
                    binding.inputEdit.setText(text);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class's binding is cast to the concrete type. This must happen before
        // initViews, which dereferences binding at once.
        binding = (FormPageBinding) super.binding;
        // The order matters: views first, then the live-data observer, then listeners. An
        // exception in an earlier step skips the later ones and is only printed.
        try {
            initViews();
            viewModel.getSetViolationsLiveData().observe(this, new InquiryResultObserver(this));
            setListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Known codes map to specific messages: 2, 1000, 1001, 1002, 201 and 2334. Any other value,
     * including 0 from a missing extra, gets the generic retry message.
     */
    public final void showErrorMessage(int errorType) {
        if (errorType == 2)
            ToastUtils.showError(getString(R.string.error_timeout_msg));
        else if (errorType == 1000)
            ToastUtils.showError(getString(R.string.error_no_connection_msg));
        else if (errorType == 1001)
            ToastUtils.showError(getString(R.string.error_server_msg));
        else if (errorType == 1002)
            ToastUtils.showError(getString(R.string.error_network_msg));
        else if (errorType == 201)
            ToastUtils.showError(getString(R.string.dialog_canceled));
        else if (errorType == 2334)
            ToastUtils.showError(getString(R.string.device_is_root));
        else
            ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
    }

    /**
     * Commas are removed, then the text is split on runs of non-digits. "1,250,000" becomes
     * "1250000" and gives 1250000; text that starts with a non-digit leaves an empty first part,
     * so the second part is used. Neither part numeric gives -1. A value beyond int range makes
     * Integer.valueOf throw, which parseViolations catches per row.
     */
    public int parseAmount(Element amountElement) {
        String amountStr = amountElement.text().trim().replace(",", "");
        String[] amountParts = amountStr.split("[^0-9]+");
        int amount = -1;
        if (amountParts[0].matches("\\d+")) {
            amount = Integer.valueOf(amountParts[0]);
        } else if (amountParts[1].matches("\\d+")) {
            amount = Integer.valueOf(amountParts[1]);
        }
        // When the cell text contains the currency resource string, a positive amount is
        // multiplied by 10: 1250000 becomes 12500000. A -1 is left as it is.
        if (amountStr.contains(getString(R.string.currency))) {
            if (amount > 0) {
                amount = amount * 10;
            }
        }
        return amount;
    }

    /**
     * Plain int sum of getAmount over the list; an empty list gives 0.
     */
    public int totalAmount(List<VioInquiryItem> violations) {
        int total = 0;
        for (int i = 0; i < violations.size(); i++) {
            total += violations.get(i).getAmount();
        }
        return total;
    }

    /**
     * Filled from the "chosenVehicleDIGITAL" preference in initViews when that value is non-empty.
     */
    public String vehicleDigitalId;

    public class JsBridge {
        @JavascriptInterface
        public void showHTML(String html) {
            new ParseViolationsTask(html).execute();
        }
    }

    /**
     * Parses one HTML snapshot in the background and then updates the UI. Its fields carry results
     * from doInBackground to onPostExecute.
     */
    public class ParseViolationsTask extends AsyncTask<Void, Void, Void> {
        public final ViolationInquiryFragment fragment = ViolationInquiryFragment.this;

        public String imageUrl;
        public Document document;
        public ArrayList captchaItems;
        public Element printArea, captchaImage;
        public String html;
        public String pelak;

        public ParseViolationsTask(String data) {
            html = data;
        }

        /**
         * Collects the blocked-access marker text, the PrintArea element, the captcha image URL,
         * the plate string and the violation rows. parsePelak must run before parseViolations,
         * because each item copies the pelak value it sets.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public Void doInBackground(Void... voids) {
            try {
                document = ToastUtils.parseHtml(html);
                captchaItems = document.getElementsContainingOwnText("شما به این سرویس از خارج از کشور دسترسی ندارید");
                printArea = document.getElementById("PrintArea");
                captchaImage = document.getElementById("capimg");
                if (captchaImage != null && captchaImage.attributes() != null) {
                    // The src attribute is appended to a fixed host prefix; imageUrl stays null
                    // when there is no capimg element.
                    imageUrl = "http://estelam.rahvar120.ir/" + captchaImage.attributes().get("src");
                }

                parsePelak(document);

                violations = parseViolations(document);
            } catch (Exception e) {
                violations = null;
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // In "cap" mode a missing captcha image means the page did not load as expected. The
            // message shown depends on whether the blocked-access text was found.
            if (mode.equalsIgnoreCase("cap")) {
                if (captchaImage == null) {
                    captchaLoaded = false;
                    binding.progressView.stop();
                    binding.textSix.setVisibility(View.VISIBLE);
                    if (captchaItems != null && captchaItems.size() > 0) {
                        binding.textSix.setText("فیلتر شکن را در صورت استفاده\nخاموش نمایید");
                    } else {
                        binding.textSix.setText("اشکال در سایت راهور\nبعدا امتحان کنید");
                    }
                }
            }

            // Options for loading the captcha into iconClear. A failed load shows the error
            // drawable, and the image is cached in memory and on disk.
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.showImageOnFail(R.drawable.ic_error_black_24dp);
            optionsBuilder.resetViewBeforeLoading(true);
            optionsBuilder.cacheInMemory(true);
            optionsBuilder.cacheOnDisk(true);
            optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
            optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
            optionsBuilder.displayer(new FadeInBitmapDisplayer(100));
            DisplayImageOptions options = optionsBuilder.build();
            ImageLoadListener loadListener = new ImageLoadListener(this);
            ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(binding.iconClear), options, loadListener, null);
            // The spinner stops and page loading halts after every parse, whatever the outcome.
            binding.progressView.stop();
            binding.webView.stopLoading();
            // A non-null list means a result table was found, so the result section, date, total,
            // plate and list or empty message are shown.
            if (violations != null) {
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.scrollView.startAnimation(AnimationUtils.loadAnimation(activity,
                        android.R.anim.fade_in));
                PersianCalendar c = new PersianCalendar();
                String date = c.persianDay + " " + c.getPersianMonthName() + " " + c.persianYear;
                binding.labelText.setText(getString(R.string.inquiry_date_value, date));
                int total = totalAmount(violations);
                binding.titleText.setText(AppUtils.formatLong((long) total));
                // parsePelak joins four parts with '#'. Because split drops trailing empty
                // strings, an empty last part leaves only 3 parts, and the plate fields are then
                // not updated.
                String[] pelakParts = pelak.split("#");
                if (pelakParts.length > 3) {
                    binding.textTwo.setText(pelakParts[0]);
                    binding.textFour.setText(pelakParts[1]);
                    binding.textThree.setText(pelakParts[2]);
                    binding.textOne.setText(pelakParts[3]);
                }
                // Saves the parsed list under the code typed into inputEdit;
                // OuterViolationsCallback receives this task.
                new ViolationDatabaseHandler.saveViolations(violations, AppUtils.toStringOrEmpty(binding.inputEdit.getText()),
                        new OuterViolationsCallback(this)).execute();
                // Each row gets copy and pay actions through the two callbacks. An empty list
                // clears the total and shows the no-fine message and the empty container instead.
                if (violations.size() > 0) {
                    binding.listView.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(getString(R.string.violation_count_value,
                            violations.size()));
                    ViolationAdapter adapter = new ViolationAdapter(violations, copyCallback, violationCallback);
                    binding.listView.setAdapter(adapter);

                } else {
                    binding.subtitleText.setText(getString(R.string.no_fine));
                    binding.titleText.setText("");
                    binding.containerFrame.setVisibility(View.VISIBLE);
                }
                if (progressDialog != null) progressDialog.dismiss();
            } else {
                // In "list" mode a null result shows an error state: a red stroke around the
                // captcha card and a cleared image. The text depends on whether PrintArea exists
                // and contains the wrong-captcha message.
                if (mode.equalsIgnoreCase("list")) {
                    binding.scrollView.setVisibility(View.GONE);
                    if (progressDialog != null) progressDialog.dismiss();
                    binding.progressView.stop();
                    captchaLoaded = false;
                    binding.textSix.setVisibility(View.VISIBLE);
                    if (printArea == null) {
                        binding.iconClear.setImageURI(null);
                        binding.cardView.setStrokeWidth((int) AppUtils.dpToPxWithSystemMetrics(2));
                        binding.cardView.setStrokeColor(getResources().getColor(R.color.material_red_700));
                        binding.textSix.setText("مشکل سایت راهور\nتصویر را بروز کنید");
                    } else if (printArea.getElementsContainingOwnText("متن درون تصویر اشتباه وارد شده است").size() > 0) {
                        ToastUtils.showInfo("متن تصویر اشتباه وارد شده است");
                        binding.iconClear.setImageURI(null);
                        binding.cardView.setStrokeWidth((int) AppUtils.dpToPxWithSystemMetrics(2));
                        binding.cardView.setStrokeColor(getResources().getColor(R.color.material_red_700));
                        binding.textSix.setText("متن تصویر اشتباه وارد شده\nتصویر را بروز کنید");
                    } else {
                        binding.iconClear.setImageURI(null);
                        binding.cardView.setStrokeWidth((int) AppUtils.dpToPxWithSystemMetrics(2));
                        binding.cardView.setStrokeColor(getResources().getColor(R.color.material_red_700));
                        if (printArea != null) {
                            printArea.getElementById("PrintArea");
                            // An empty PrintArea shows textFive; otherwise the generic
                            // site-problem text is shown.
                            if (printArea.getElementById("PrintArea").html().isEmpty()) {
                                binding.textFive.setVisibility(View.VISIBLE);
                            } else {
                                binding.textSix.setText("مشکل سایت راهور\nتصویر را بروز کنید");
                            }
                        } else {
                            binding.textSix.setText("مشکل سایت راهور\nتصویر را بروز کنید");
                        }
                    }

                }
            }
        }

        /**
         * Reads only the first table. Headers come from its th cells; the td cells are taken in
         * chunks of headerSize, one chunk per row. Returns null when there is no document or
         * table, and an empty list when no full row exists.
         */
        public final ArrayList<VioInquiryItem> parseViolations(Document document) {
            if (document != null) {
                ArrayList<Element> tables = document.getElementsByTag("table");
                if (tables != null && tables.size() > 0) {

                    ArrayList<String> headers = new ArrayList<>();
                    ArrayList<VioInquiryItem> items = new ArrayList<>();

                    Element headerElement = tables.get(0);
                    ArrayList<Element> tHeader = headerElement.getElementsByTag("th");
                    int headerSize = tHeader.size();
                    for (int i = 0; i < headerSize; i++) {
                        headers.add(tHeader.get(i).text());
                    }
                    // The header labels come from string resources; a column is recognised when
                    // its th text contains one of them.
                    amountHeader = getString(R.string.rahvar_amount);
                    typeHeader = getString(R.string.rahvar_type);
                    explainHeader = getString(R.string.rahvar_violation_explain);
                    codeHeader = getString(R.string.rahvar_violation_code);
                    placeHeader = getString(R.string.rahvar_violation_place);
                    cityHeader = getString(R.string.rahvar_city);
                    billIdHeader = getString(R.string.rahvar_bill_id);
                    paymentIdHeader = getString(R.string.rahvar_payment_id);
                    serialHeader = getString(R.string.rahvar_serial);
                    barcodeHeader = getString(R.string.rahvar_barcode);
                    licensePlateHeader = getString(R.string.rahvar_license_plate);
                    dateHeader = getString(R.string.rahvar_date);


                    Element bodyElement = tables.get(0);
                    ArrayList<Element> tBody = bodyElement.getElementsByTag("td");
                    int bodySize = tBody.size();
                    // each row is headerSize consecutive cells
                    for (int j = 0; headerSize > 0 && j < bodySize; j += headerSize) {
                        if (j + headerSize > bodySize) {
                            break;
                        }
                        boolean hasError = false;
                        VioInquiryItem item = new VioInquiryItem();

                        for (int k = 0; k < headerSize; k++) {
                            try {
                                // The first label that matches wins, in this branch order, so a
                                // header containing two labels is only read as the earlier one.
                                if (headers.get(k).contains(amountHeader)) {
                                    item.setAmount(parseAmount(tBody.get(j + k)));
                                } else if (headers.get(k).contains(barcodeHeader)) {
                                    item.setBarcode(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(billIdHeader)) {
                                    item.setBillId(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(paymentIdHeader)) {
                                    item.setPaymentId(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(cityHeader)) {
                                    item.setCity(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(placeHeader)) {
                                    item.setPlace(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(codeHeader)) {
                                    item.setCode(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(dateHeader)) {
                                    item.setDate(parseDate(tBody.get(j + k).text().trim()));
                                } else if (headers.get(k).contains(explainHeader)) {
                                    item.setType(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(typeHeader)) {
                                    item.setExplain(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(serialHeader)) {
                                    item.setSerial(tBody.get(j + k).text().trim());
                                } else if (headers.get(k).contains(licensePlateHeader)) {
                                    item.setLicensePlate(tBody.get(j + k).text().trim());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hasError = true;
                                break;
                            }
                        }
                        if (hasError) {
                            ToastUtils.showInfo(getString(R.string.error_rahvar_site));
                        }
                        // Every item gets the same plate string set by parsePelak for this
                        // document.
                        item.setPelak(pelak);
                        items.add(item);
                    }
                    return items;
                }
            }
            return null;

        }

        /**
         * Accepts year-first or day-first dates separated by '/'. "1402/05/17" gives 1402, 5, 17.
         * "17/05/1402 10:30" turns the space into '_' and keeps "1402" as the year. Malformed
         * input throws, which the caller catches per row.
         */
        public final PersianDate parseDate(String date) {
            String[] dateParts = date.split("/");
            int y, d;
            if (dateParts[0].length() == 4) {
                y = Integer.valueOf(dateParts[0]);
                d = Integer.valueOf(dateParts[2].replace(" ", "_").replace("ـ", "_").replace("-", "_").
                        replace("?", "_").split("_")[0]);
            } else {
                y = Integer.valueOf(dateParts[2].replace(" ", "_").replace("ـ", "_").replace("-", "_").
                        replace("?", "_").split("_")[0]);
                d = Integer.valueOf(dateParts[0]);
            }
            int m = Integer.valueOf(dateParts[1]);
            PersianDate pd = new PersianDate(y, m, d);
            return pd;
        }

        // builds "number1#letter#number2#region" from the page's plate elements
        public final void parsePelak(Document document) {
            // p2 is split into digit groups. A 2-digit first group becomes number1 and the next
            // group number2; a 3-digit first group swaps them. The letter is the text between
            // digits: "12L345" splits to "", "L", so pClass is "L". Any other first-group length
            // leaves both numbers empty.
            if (document != null) {
                Element pelak1 = document.getElementById("p1");
                Element pelak2 = document.getElementById("p2");
                String pClass, pNumber1, pNumber2;
                pClass = pNumber1 = pNumber2 = "";
                if (pelak2 != null) {
                    String[] parts = pelak2.text().trim().split("[^0-9]+");
                    if (parts[0].length() == 2) {
                        pNumber1 = parts[0];
                        pNumber2 = parts[1];
                    } else if (parts[0].length() == 3) {
                        pNumber1 = parts[1];
                        pNumber2 = parts[0];
                    }

                    if (pClass.isEmpty()) {
                        parts = pelak2.text().trim().split("[0-9]+");
                        if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                            pClass = parts[1];
                        } else if (!TextUtils.isEmpty(parts[0])) {
                            pClass = parts[0];
                        } else if (parts.length > 2) {
                            pClass = parts[2];
                        }
                    }
                }
                String pNumber3 = "";
                // p1 has separators and spaces removed and becomes the last part, pNumber3.
                if (pelak1 != null) {
                    pNumber3 = pelak1.text().replace("_", "").replace("ـ", "")
                            .replace("-", "").replace("?", "").replace(" ", "").trim();
                }
                // For "12L345" with p1 "67" the result is "12#L#345#67". It stays null when the
                // document is null.
                pelak = pNumber1 + "#" + pClass + "#" + pNumber2 + "#" + pNumber3;
            }
        }
    }

    /**
     * For each violation whose type contains neither of the two listed words, the violation date
     * plus two months is computed. If that is still in the future, a reminder is saved, set the
     * configured number of days earlier. Any exception stops the remaining violations and is only
     * printed.
     */
    public static void scheduleReminders(ViolationInquiryFragment fragment, List<VioInquiryItem> violations) {
        try {
            if (violations != null && violations.size() > 0) {
                for (int i = 0; i < violations.size(); i++) {
                    if (!violations.get(i).getType().contains("دوربین")) {
                        if (!violations.get(i).getType().contains("برگی")) {
                            PersianCalendar c = new PersianCalendar();
                            PersianDate pd = violations.get(i).getDate();
                            // The month is reduced by one because setPersianDate takes a
                            // zero-based month here, while PersianDate holds it one-based.
                            c.setPersianDate(pd.year, pd.month - 1, pd.day);
                            PersianCalendar nextC = new PersianCalendar();
                            nextC.setTimeInMillis(c.getTimeInMillis());
                            // add two months
                            nextC.add(Calendar.MONTH, 2);
                            if (nextC.getTimeInMillis() > System.currentTimeMillis()) {
                                ReminderModel_Save model = new ReminderModel_Save();
                                String title = "یادآور پرداخت جریمه " + violations.get(i).getExplain();
                                model.setTitle(title);
                                int vioId = violations.get(i).getId();
                                model.setId(PrefsHelper.getChosenVehicleUuid() + "_" + vioId + "D_custom");
                                model.setPost_id(vioId);
                                model.setContent(violations.get(i).getType());
                                // 86400000 ms is one day; with getVioRemindDay of 3 the reminder
                                // falls 3 days before the two-month date.
                                model.setRemindDate(nextC.getTimeInMillis() - PrefsHelper.getVioRemindDay() * 86400000L);
                                model.setMonthlyPeriodicEnable(false);
                                model.setWeeklyPeriodicEnable(false);
                                model.setRemindType("date");
                                model.setNotifType("vio");
                                model.setRemindTimeSet(false);
                                model.setPreRemind(PrefsHelper.getVioPreRemindDay() * 86400000L);
                                model.setAddedTime(System.currentTimeMillis());
                                // ReminderScheduler gets the fragment, the title and the two-month
                                // date, together with the chosen vehicle's uuid.
                                new ReminderDatabaseHandler.saveReminders(model, PrefsHelper.getChosenVehicleUuid(),
                                        new ReminderScheduler(fragment, title, nextC)).execute();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the clicked key to the clipboard and shows a toast at the view's on-screen position;
     * an empty or null key is ignored.
     */
    public CopyClickCallback copyCallback = new CopyClickCallback() {
        @Override
        public void onCopyClicked(View v, String key) {
            if (!TextUtils.isEmpty(key)) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.id), key);
                clipboard.setPrimaryClip(clip);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                ToastUtils.showToastAt(key + " " + getString(R.string.copied), location);
            }
        }
    };

    /**
     * A null model shows the error message instead. Otherwise the model is stored in the payment
     * field for onActivityResult, and a bill token is requested by invoice, bill and payment ids.
     * The progress dialog is dismissed on every response path, and the payment activity starts
     * only when the token list is non-empty.
     */
    public PaymentCallback paymentCallback = new PaymentCallback() {
        @Override
        public void onReceive(PaymentModel_Save payModel) {
            if (payModel != null) {
                payment = payModel;
                Dialog dialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                dialog.show();
                // The new-payment notice is shown once; setFirstPeccoPayment records that it has
                // been shown.
                if (PrefsHelper.isFirstPeccoPayment()) {
                    ToastUtils.showInfo(getString(R.string.new_payment_msg));
                    PrefsHelper.setFirstPeccoPayment();
                }
                BillTokenRequest request = new BillTokenRequest();
                request.orderId = payment.getInvoiceNumber();
                request.billId = payment.getBillId();
                request.payId = payment.getPaymentId();
                new AppModule(activity.getApplication()).providesApi().getBillToken(
                        request, PrefsHelper.getToken(), "2")
                        .enqueue(new Callback<PaymentResponseObject>() {
                            @Override
                            public void onResponse(Call<PaymentResponseObject> call,
                                                   Response<PaymentResponseObject> response) {
                                if (response.isSuccessful() && response.body() != null && response.body().data != null
                                        && response.body().data.size() > 0) {
                                    dialog.dismiss();
                                    // The first token in the response is kept on the payment; it
                                    // is sent to PaymentInitiator now and again in the check
                                    // request later.
                                    payment.setToken(response.body().data.get(0).getToken());
                                    Intent intent = new Intent(activity, PaymentInitiator.class);
                                    intent.putExtra("Type", "2");
                                    intent.putExtra("Token", payment.getToken());
                                    startActivityForResult(intent, KhalafiHistoryFragment.paymentRequestCode);
                                } else {
                                    dialog.dismiss();
                                    ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
                                }
                            }

                            @Override
                            public void onFailure(Call<PaymentResponseObject> call, Throwable t) {
                                dialog.dismiss();
                                ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
                            }
                        });
            } else {
                ToastUtils.showError(getString(R.string.error_bill_saved_in_paid_list));
            }
        }
    };

    /**
     * Starts payment only for an item with a non-empty bill id and an all-digit payment id, and
     * only when the login type is "logged_in". The saved payment then flows into paymentCallback.
     */
    public ViolationCallback violationCallback = new ViolationCallback() {
        @Override
        public void onReceive(VioInquiryItem violationsItem) {
            if (violationsItem != null) {

                if (!TextUtils.isEmpty(violationsItem.getBillId()) &&
                        violationsItem.getPaymentId() != null &&
                        (violationsItem.getPaymentId().matches("\\d+"))) {
                    if (PrefsHelper.getLoginType().equals("logged_in")) {
                        new PaymentDatabaseHandler.savePayment(violationsItem, paymentCallback).
                                execute();
                    } else {
                        ToastUtils.showInfo(getString(R.string.login_to_account_to_pay));
                    }
                } else {
                    ToastUtils.showError(getString(R.string.not_payable_1_bill_because_of_no_id));
                }

            } else {
                ToastUtils.showInfo(getString(R.string.no_payable_bill));
            }
        }
    };

}
