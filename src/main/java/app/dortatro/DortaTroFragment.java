/*
 * Runs a driving-licence inquiry against a web page loaded into a WebView, with the app's own
 * widgets as the form. The page's HTML comes back through the JSBridge interface and is parsed
 * with jsoup on a background task, which pulls out the captcha image URL and the saved result
 * values. The shared mode field, "cap" while a captcha is being fetched and "list" after a submit,
 * decides how onPostExecute updates the screen and preferences. Submitting injects JavaScript that
 * fills and submits the page's form. The same fragment also runs a bill payment flow:
 * paymentCallback fetches a token, an external payment activity runs, and onActivityResult records
 * and server-checks the result; a barcode scan can fill the licence field.
 */
package app.dortatro;
import org.jsoup.select.QueryParser;
import org.jsoup.select.Evaluator;
import org.jsoup.select.Elements;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.EditText;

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
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import app.base.BindingFragment;
import app.databinding.WebFormBinding;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is held in public fields shared by the listeners, the background task and the
 * activity-result handler, so all of them read and write the same binding, mode and payment.
 */
public class DortaTroFragment extends BindingFragment {
    /**
     * Chooses between clicking the page's own captcha-refresh control and reloading the whole page
     * when the refresh icon is tapped; the shown code only ever resets it to false.
     */
    public boolean captchaLoaded = false;
    public WebFormBinding binding;
    /**
     * Last errorType extra received from the payment activity for result codes 4 or 6.
     */
    public int errorType;
    public KhalafiFragViewModel viewModel;
    public String licenceNumber;
    /**
     * Created on submit and dismissed only when a "list" mode parse finishes, so it stays up until
     * the page HTML comes back.
     */
    public Dialog progressDialog;
    /**
     * Compared with equalsIgnoreCase against "cap" and "list"; any other value makes onPostExecute
     * skip both status branches.
     */
    public String mode = "cap";
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.UK);
    /**
     * Null until paymentCallback receives a model; onActivityResult reads it for both saving and
     * the server check.
     */
    public PaymentModel_Save payment;


    /**
     * Keeps the view model in a field as well as returning it, so the rest of the fragment can
     * reach it without another provider lookup.
     */
    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(KhalafiFragViewModel.class);
        return viewModel;
    }


    /**
     * Maps a fixed set of error codes to string resources by equality; any other code, including
     * the 0 that getIntExtra returns when the extra is missing, gets the generic try-later
     * message.
     */
    public final void showErrorMessage(int error) {
        if (error == 2) {
            ToastUtils.showError(getString(R.string.error_timeout_msg));
        } else if (error == 1000) {
            ToastUtils.showError(getString(R.string.error_no_connection_msg));
        } else if (error == 1001) {
            ToastUtils.showError(getString(R.string.error_server_msg));
        } else if (error == 1002) {
            ToastUtils.showError(getString(R.string.error_network_msg));
        } else if (error == 201) {
            ToastUtils.showError(getString(R.string.dialog_canceled));
        } else if (error == 2334) {
            ToastUtils.showError(getString(R.string.device_is_root));
        } else {
            ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
        }
    }

    /**
     * Starts a payment for a received bill: it asks the API for a bill token and, on success,
     * launches PaymentInitiator, whose result comes back through onActivityResult.
     */
    public PaymentCallback paymentCallback = new PaymentCallback() {
        @Override
        public void onReceive(PaymentModel_Save model) {
            if (model != null) {
                payment = model;
                // The progress dialog stays visible until the token request either succeeds,
                // returns an unusable body, or fails; every path dismisses it.
                Dialog dialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                dialog.show();
                // The first-payment warning is shown once; setting the preference afterwards keeps
                // it from appearing on later payments.
                if (PrefsHelper.isFirstPeccoPayment()) {
                    ToastUtils.showWarning(DortaTroFragment.this.getString(R.string.new_payment_msg));
                    PrefsHelper.setFirstPeccoPayment();
                }

                // The token request carries the invoice number as orderId, plus the bill and
                // payment ids of the saved payment model.
                BillTokenRequest request = new BillTokenRequest();
                request.orderId = payment.getInvoiceNumber();
                request.billId = payment.getBillId();
                request.payId = payment.getPaymentId();
                AppModule appModule = new AppModule(activity.getApplication());
                appModule.providesApi().getBillToken(request, PrefsHelper.getToken(), "2").enqueue(new Callback<PaymentResponseObject>() {
                    @Override
                    public void onResponse(Call<PaymentResponseObject> call, Response<PaymentResponseObject> response) {
                        // Only a successful response with a non-empty data list is used, and only
                        // its first item's token is read; any other body shows the generic error.
                        if (response.isSuccessful() && response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                            dialog.dismiss();
                            payment.setToken(response.body().data.get(0).getToken());
                            Intent intent;
                            intent = new Intent(activity, PaymentInitiator.class);
                            intent.putExtra("Type", "2");
                            intent.putExtra("Token", payment.getToken());
                            // The token is saved on payment before launching, because the later
                            // server check in onActivityResult sends it back.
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
                // A null model is reported with the error_bill_saved_in_paid_list message and no
                // request is made.
                ToastUtils.showError(getString(R.string.error_bill_saved_in_paid_list));
            }
        }
    };
    /**
     * Registered on the WebView as "JSBridge", the name the injected scripts call as
     * window.JSBridge.showHTML. Each call hands the page HTML to a new parsing task, keeping jsoup
     * work off the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void showHTML(String html) {
            new CaptchaFetchTask(html).execute();
        }

    }
    /**
     * Parses one snapshot of the page in doInBackground, then updates the views in onPostExecute
     * according to mode. Its fields carry the parse results between the two phases.
     */
    public class CaptchaFetchTask extends AsyncTask<Void, Void, Void> {
        public final DortaTroFragment fragment = DortaTroFragment.this;

        public String html;
        public String imageUrl;
        public org.jsoup.nodes.Element captchaElement;
        public org.jsoup.nodes.Document document;
        public org.jsoup.nodes.Element printArea;
        /**
         * hasRecord and noRecord both stay false when no matching saved items were found, which
         * leads to the site-problem message in "list" mode.
         */
        public boolean hasRecord = false;
        public boolean noRecord = false;
        public String plateDcNumber = "";
        public String plateVioNumber = "";
        public String plateMinusNumber = "";
        /**
         * Elements whose own text contains a fixed page phrase; a non-empty list selects the
         * alternate status message when no captcha is found.
         */
        public Elements errorElements;

        public CaptchaFetchTask(String html) {
            this.html = html;

        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                document = ToastUtils.parseDocument(html);
                errorElements = document.getElementsContainingOwnText("شما به این سرویس از خارج از کشور دسترسی ندارید");
                // PrintArea holds the result section; it is null when the page has no element with
                // that id.
                printArea = document.getElementById("PrintArea");
                // first element matching #capimg, or null
                ToastUtils.checkNotEmpty("#capimg");
                Evaluator evaluator = QueryParser.parse("#capimg");
                ToastUtils.checkNotNull(evaluator);
                ToastUtils.checkNotNull(document);
                // The collected matches are in document order, so element 0 is the first captcha
                // image on the page.
                ArrayList matches = ToastUtils.collect(evaluator, document);
                captchaElement = matches.isEmpty() ? null : (org.jsoup.nodes.Element) matches.get(0);
                // Saved items are read from the first saveditems element; each child that has
                // attributes contributes its query attribute.
                ArrayList<org.jsoup.nodes.Element> test = document.getElementsByTag("saveditems");
                if (test != null && test.size() > 0) {
                    ArrayList<String> printTexts = new ArrayList<>();

                    int index = 0;
                    // index ends as the position of the last child whose query equals the typed
                    // licence number, ignoring case, or stays 0 when none matches. Every query
                    // value is collected, not just the matching one.
                    for (int i = 0; i < test.get(0).children().size(); i++) {
                        if (test.get(0).child(i).attributes() != null && test.get(0).child(i).attributes().size() > 0) {
                            String s = test.get(0).child(i).attributes().get("query");
                            printTexts.add(s);
                            if(s.equalsIgnoreCase(binding.emailInput.getText().toString())){
                                index = i;
                            }
                        }
                    }


                    // Values are read only when exactly three remain from index onward. For
                    // example, with five values and the licence matched at position 2, 5 - 2 = 3,
                    // so positions 2, 3 and 4 become the three plate values. A first value of "-"
                    // marks the no-record case instead.
                    if(printTexts.size() - index == 3){
                        if (!printTexts.get(index).trim().equalsIgnoreCase("-")) {
                            hasRecord = true;
                            plateDcNumber = printTexts.get(index);
                            index++;
                            plateMinusNumber = printTexts.get(index);
                            index++;
                            plateVioNumber = printTexts.get(index);
                        } else {
                            noRecord = true;
                        }
                    }
                }

                // When no captcha element is found, imageUrl stays null and is still passed to the
                // image loader in onPostExecute.
                if (captchaElement != null && captchaElement.attributes() != null) {
                    imageUrl = "http://estelam.rahvar120.ir/" + captchaElement.attributes().get("src");
                }


            } catch (Exception e) {
                // Any parse failure leaves the fields at their defaults, so onPostExecute sees no
                // captcha and no record.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // In "cap" mode a missing captcha stops the spinner and shows one of two status
            // messages, chosen by whether the fixed phrase in errorElements was present.
            if (mode.equalsIgnoreCase("cap") && captchaElement == null) {
                captchaLoaded = false;
                binding.progress.stop();
                binding.statusText.setVisibility(View.VISIBLE);
                if (errorElements != null && errorElements.size() > 0) {
                    binding.statusText.setText("فیلتر شکن را در صورت استفاده\nخاموش نمایید");
                } else {
                    binding.statusText.setText("اشکال در سایت راهور\nبعدا امتحان کنید");
                }
            }

            // The captcha image is shown natively rather than inside the WebView. RGB_565 stores
            // two bytes per pixel instead of four, and failed loads show the error drawable.
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.showImageOnFail(R.drawable.ic_error_black_24dp);
            optionsBuilder.resetViewBeforeLoading(true);
            optionsBuilder.cacheInMemory(true);
            optionsBuilder.cacheOnDisk(true);
            optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
            optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
            optionsBuilder.displayer(new FadeInBitmapDisplayer(100));
            DisplayImageOptions options = optionsBuilder.build();

            // The listener receives this task, so it can see the parsed fields once the image
            // finishes or fails loading.
            ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(binding.clearImage), options, new CaptchaLoadingListener(this), null);
            binding.progress.stop();
            // Loading is stopped once a snapshot has been parsed, whatever the mode.
            binding.webView.stopLoading();

            // In "list" mode the parse follows a submit, so the results replace the captcha and
            // the progress dialog is closed.
            if (mode.equalsIgnoreCase("list")) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                binding.progress.stop();
                captchaLoaded = false;
                binding.statusText.setVisibility(View.VISIBLE);
                // A wrong-captcha notice is searched for only inside PrintArea; without PrintArea
                // this check is skipped.
                ArrayList<?> s = printArea != null ? printArea.getElementsContainingOwnText("متن درون تصویر اشتباه وارد شده است") : null;
                if (printArea != null && s.size() > 0) {
                    ToastUtils.showWarning("متن تصویر اشتباه وارد شده است");
                    binding.clearImage.setImageURI(null);
                    // Both the wrong-captcha branch and the result branch clear the captcha and
                    // draw a 2 dp red border, so a fresh captcha must be fetched before another
                    // submit.
                    binding.formCard.setStrokeWidth((int) AppUtils.dpToPxFloat(2.0F));
                    binding.formCard.setStrokeColor(getResources().getColor(R.color.material_red_700));
                    binding.statusText.setText("متن تصویر اشتباه وارد شده\nتصویر را بروز کنید");
                } else {
                    binding.clearImage.setImageURI(null);
                    binding.formCard.setStrokeWidth((int) AppUtils.dpToPxFloat(2.0F));
                    binding.formCard.setStrokeColor(getResources().getColor(R.color.material_red_700));
                    // A found record is shown and stored with the current time; initViews reads
                    // these four preference keys on the next visit.
                    if (hasRecord) {
                        binding.frame.setVisibility(View.VISIBLE);
                        binding.titleText.setText(plateDcNumber);
                        binding.hintText.setText(plateMinusNumber);
                        binding.labelText.setText(plateVioNumber);
                        PrefsHelper.prefs.edit().putString("dortaTroDcNumber", plateDcNumber).apply();
                        PrefsHelper.prefs.edit().putString("dortaTroVioNumber", plateVioNumber).apply();
                        PrefsHelper.prefs.edit().putString("dortaTroMinusNumber", plateMinusNumber).apply();
                        Long timeMillis = System.currentTimeMillis();
                        PrefsHelper.prefs.edit().putLong("dortaTroDate", timeMillis).apply();
                    } else if (noRecord) {
                        binding.captionText.setVisibility(View.VISIBLE);
                        PrefsHelper.prefs.edit().putString("dortaTroDcNumber", "").apply();
                        PrefsHelper.prefs.edit().putString("dortaTroVioNumber", "").apply();
                        PrefsHelper.prefs.edit().putString("dortaTroMinusNumber", "").apply();
                        Long timeMillis = 0L;
                        PrefsHelper.prefs.edit().putLong("dortaTroDate", timeMillis).apply();
                    } else {
                        // When neither case matched, the site-problem message is shown and the
                        // user is asked to refresh the image.
                        if (printArea != null) {
                            if (printArea.getElementById("PrintArea").html() != null) {
                                binding.statusText.setText("مشکل سایت راهور\nتصویر را بروز کنید");
                            }
                        } else {
                            binding.statusText.setText("مشکل سایت راهور\nتصویر را بروز کنید");
                        }
                    }
                }
            }
        }

    }

    /**
     * Checks run in order and the first failure wins: empty captcha text, empty licence number,
     * then a licence shorter than 8 characters. For example, a 7-character licence with captcha
     * text filled in shows only the length warning and returns false.
     */
    boolean validateInput(EditText view) {

        boolean flag = true;
        String message = "";
        if (view.getText().toString().isEmpty()) {
            message = "متن تصویر نمی تواند خالی باشد";
            flag = false;
        } else if (binding.emailInput.getText().toString().isEmpty()) {
            message = "شماره گواهینامه نمی تواند خالی باشد";
            flag = false;
        } else if (AppUtils.toStringOrEmpty(binding.emailInput.getText()).length() < 8) {
            message = "تعداد کمتر از 8 نمی تواند باشد";
            flag = false;
        }

        if (flag) {
            return true;
        }
        ToastUtils.showWarning(message);
        return false;
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    static String escapeJs(String value) {
        // Null is passed through unchanged; the callers pass toString or toStringOrEmpty results.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added before a quote
        // is not doubled again; a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    public final void setListeners() {
        // The refresh icon clears the red border and the typed captcha text and switches back to
        // "cap" mode before fetching a new captcha.
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.formCard.setStrokeWidth(0);
                binding.inputField.setText("");
                mode = "cap";
                binding.progress.start();
                binding.statusText.setVisibility(View.GONE);
                // With a captcha already loaded, it clicks the page's ch_capt element and then
                // sends the whole HTML back through JSBridge; otherwise it reloads the inquiry
                // page.
                if (captchaLoaded) {
                    binding.webView.loadUrl("javascript: (function() {document.getElementById('ch_capt').click();" +
                            "}) ();");
                    binding.webView.loadUrl("javascript:window.JSBridge.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                } else {
                    binding.webView.loadUrl(getString(R.string.rahvarDortaTroWebAddress));
                }
            }
        });

        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Submit runs only after validateInput passes. It switches to "list" mode, then injects
        // scripts in sequence: licence into inputDefault, captcha into capcha, then form
        // submission and further attempts to trigger the search.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput(binding.inputField)) {
                    mode = "list";
                    progressDialog = AppUtils.createProgressDialog(activity, null);
                    progressDialog.show();
                    // Both values go through escapeJs because they are placed inside single-quoted
                    // JavaScript strings.
                    binding.webView.loadUrl("javascript: (function() {document.getElementById('inputDefault').value= '" + escapeJs(AppUtils.toStringOrEmpty(binding.emailInput.getText())) + "';" +
                            "}) ();");
                    binding.webView.loadUrl("javascript: (function() {document.getElementById('capcha').value= '" + escapeJs(binding.inputField.getText().toString()) + "';" +
                            "}) ();");
                    binding.webView.loadUrl("javascript: (function() {document.forms['advformid'].submit();" +
                            "}) ();");
                    binding.webView.loadUrl("javascript: (function() {document.getElementsByTag('submit').click();" +
                            "}) ();");
                    binding.webView.loadUrl("javascript: (function() {document.getElementsByAttributeValueContaining('value','جستجو').first().click();" +
                            "}) ();");

                }
            }
        });

        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is requested through Dexter; only a grant starts a scan, and
                // denial or a rationale request does nothing.
                Dexter.withActivity(activity).withPermission(
                        Manifest.permission.CAMERA).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        IntentIntegrator integrator = new IntentIntegrator(activity);
                        // The scan is limited to one-dimensional barcode types; its result comes
                        // back under the ZXing request code handled in onActivityResult.
                        integrator.initiateScan(IntentIntegrator.ONE_D_CODE_TYPES);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            PermissionRequest permission, PermissionToken token) {
                    }
                }).check();

            }
        });
    }

    public final void initViews() {
        // A stored licence number pre-fills the licence field.
        if (!PrefsHelper.prefs.getString("userDriveLicenceNumber","").isEmpty()){
            licenceNumber = PrefsHelper.prefs.getString("userDriveLicenceNumber","");
            binding.emailInput.setText(licenceNumber);
        }

        // A stored date above 0 means an earlier inquiry found a record; its three values and its
        // time, shown as a Persian date, appear in the header card.
        if (Long.valueOf(PrefsHelper.prefs.getLong("dortaTroDate", 0)) > 0) {
            binding.headerCard.setVisibility(View.VISIBLE);
            binding.errorText.setText(PrefsHelper.prefs.getString("dortaTroDcNumber", ""));
            binding.helpText.setText(PrefsHelper.prefs.getString("dortaTroVioNumber", ""));
            binding.footerText.setText(PrefsHelper.prefs.getString("dortaTroMinusNumber", ""));
            PersianCalendar pc = new PersianCalendar();
            pc.setTimeInMillis(Long.valueOf(PrefsHelper.prefs.getLong("dortaTroDate", 0)));
            binding.subtitleText.setText("تاریخ آخرین استعلام:  " + pc.getPersianDate());
        }

        //initializing webView
        binding.progress.setVisibility(View.VISIBLE);
        binding.progress.start();

        // WebView setup is posted 100 ms later on the handler of the calling thread, which is the
        // main thread because onViewCreated calls this method.
        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // File, content, database, DOM-storage and app-cache access are all disabled, and
                // nothing is cached, so every load fetches the page fresh; JavaScript stays on
                // because the form filling and JSBridge depend on it.
                binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
                binding.webView.getSettings().setAllowFileAccess(false);
                binding.webView.getSettings().setAllowContentAccess(false);
                binding.webView.getSettings().setAppCacheEnabled(false);
                binding.webView.getSettings().setDatabaseEnabled(false);
                binding.webView.getSettings().setSaveFormData(false);
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.getSettings().setDomStorageEnabled(false);
                binding.webView.getSettings().setGeolocationEnabled(false);
                binding.webView.getSettings().setSupportZoom(false);
                binding.webView.setLayerType(View.LAYER_TYPE_NONE, null);
                // Network images are blocked in the WebView because the captcha is fetched
                // separately through ImageLoader.
                binding.webView.getSettings().setBlockNetworkImage(true);
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                binding.webView.getSettings().setLoadsImagesAutomatically(false);
                // The interface must be added before loadUrl so the page's scripts can reach
                // window.JSBridge.
                binding.webView.addJavascriptInterface(new JsBridge(), "JSBridge");
                binding.webView.setWebViewClient(new CaptchaWebViewClient(DortaTroFragment.this));
                binding.webView.loadUrl(getString(R.string.rahvarDortaTroWebAddress));
            }
        };

        new Handler().postDelayed(runnable,100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.minus_score_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class's binding is cast to this screen's binding type and kept in the field the
        // rest of the fragment uses.
        binding = (WebFormBinding) super.binding;
        // Setup failures are only printed, so a failure partway leaves the screen partly
        // initialised.
        try {
            initViews();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result;

        // Request code 44 is handled as the payment result, and only when data is present. Result
        // code 3 with status 0 marks the payment paid and saves it; another status shows the
        // returned message; codes 4 and 6 show the mapped error.
        if (requestCode == 44) {
            if (data != null) {
                if (resultCode == 3) {
                    String message = data.getStringExtra("message");
                    Integer transactionCode = data.getIntExtra("status", 0);
                    if (transactionCode == 0) {
                        try {
                            payment.setPaid(true);
                            payment.setTimeMillis(System.currentTimeMillis());
                            // The save callback ignores its result, and any exception during
                            // saving is swallowed.
                            new PaymentDatabaseHandler.savePayment(payment, new PaymentCallback() {
                                @Override
                                public void onReceive(PaymentModel_Save model) {

                                }
                            }).execute();
                        } catch (Exception e) {

                        }
                    } else {
                        ToastUtils.showError(message);
                    }
                } else if (resultCode == 4) {
                    int error = data.getIntExtra("errorType", 0);
                    errorType = error;
                    showErrorMessage(error);
                } else if (resultCode == 6) {
                    int error = data.getIntExtra("errorType", 0);
                    errorType = error;
                    showErrorMessage(error);

                }
                // The server-side payment check runs for every result with data, whatever the
                // result code, when the payment is present.
                if (payment != null) {
                    CheckPaymentRequest pr = new CheckPaymentRequest();
                    pr.setOrderId(payment.getInvoiceNumber());
                    pr.setToken(payment.getToken());
                    AppModule appModule = new AppModule(activity.getApplication());
                    // PaymentCheckCallback receives this fragment and handles the server's answer.
                    appModule.providesApi().checkPayment(pr,PrefsHelper.getToken(),"2").enqueue(new PaymentCheckCallback(DortaTroFragment.this));
                }


            }
        } else if (requestCode == 49374) {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String contents = result.getContents();
                if (contents != null) {
                    binding.emailInput.setText(contents);
                }
            }
        }

    }

}
