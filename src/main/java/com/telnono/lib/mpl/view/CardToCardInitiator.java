/*
 * Runs a card-to-card payment as a host activity. onCreate reads the destination card, amount,
 * token and order ID from the launching intent, builds a CardRequestToken with device details,
 * shows a modal progress dialog and asks CardManager to fetch cards. The reply arrives at
 * onAccountSelected, the OnAccountListener callback. On code 0 it parses the returned key XML and
 * opens a PaymentActivity dialog, first showing a root warning on rooted devices unless the user
 * has already chosen to continue once; any other code finishes with result 3. onCodeEntered, the
 * OnCodeListener callback, finishes with result 2 when the state is 201 and with result 1
 * otherwise.
 */
package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telnono.lib.mpl.R;

import app.bill.data.model.CardRequestToken;
import app.payment.sdk.core.data.model.CardData_Server;
import app.bill.request.CardManager;
import f.v.a.a.b.callbacks.OnAccountListener;
import f.v.a.a.b.callbacks.OnCodeListener;
import f.v.a.a.b.crypto.CardPaymentInfo;
import f.v.a.a.b.crypto.RsaCrypto;
import app.ui.payment.PaymentActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class CardToCardInitiator extends Activity implements OnCodeListener, OnAccountListener {

    /**
     * Static so CancelListener and the dialog callbacks can read it; set from the OrderID extra,
     * which defaults to 0 when absent.
     */
    public static Integer orderId;
    public static String token;
    public ProgressDialog progressDialog;
    /**
     * Holds this activity as a static Context and is reassigned in every onCreate; CardManager,
     * dialogs and toasts all use it.
     */
    public static Context appContext;
    /**
     * Empty means no accepted destination; otherwise holds a 16-character string that matched the
     * number pattern.
     */
    public static String destinationCard = "";
    /**
     * -1 means no amount was accepted.
     */
    public static int amount = -1;
    /**
     * Static so onRequestPermissionsResult can reach the current dialog's permissionData after the
     * system permission prompt.
     */
    public static PaymentActivity verificationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;

        // Reset on each creation so values from an earlier launch do not carry over when the new
        // intent omits or rejects them.
        destinationCard = "";
        amount = -1;
        // Replaces the shared CardManager with one bound to this activity before the getInstance
        // call further down.
        CardManager.instance = new CardManager(this);

        // an odd counter value aborts with a NullPointerException
        int checkValue = CardManager.junkCounter + 81;
        CardManager.junkFlag = checkValue % 128;
        if (checkValue % 2 != 0) {
            throw null;
        }

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        Intent details = getIntent();
        if (details.getStringExtra("destinationCard") != null) {
            String sDestinationCard = details.getStringExtra("destinationCard");
            // A value must be exactly 16 characters long and match the signed-number pattern; for
            // example 16 digits pass, while 15 digits or a value with spaces is rejected and
            // leaves the field empty.
            if (sDestinationCard.length() == 16 && sDestinationCard.matches("-?\\d+(\\.\\d+)?"))
                destinationCard = details.getStringExtra("destinationCard");
        }

        // A missing extra reads as -1, so it and any amount below 10000 leave amount at -1; for
        // example 9999 is dropped and 10000 is stored.
        if (details.getIntExtra("amount", -1) >= 10000) {
            amount = details.getIntExtra("amount", -1);
        }
        // Any exception while building the request or starting the fetch only shows a short toast;
        // the activity stays open in whatever state it reached.
        try {
            token = details.getStringExtra("Token");
            orderId = details.getIntExtra("OrderID", 0);

            String ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            CardRequestToken cardListRequest = new CardRequestToken();
            cardListRequest.token = token;
            cardListRequest.clientDeviceId = ID;
            cardListRequest.clientPlatform = "Android-" + Build.VERSION.RELEASE;
            cardListRequest.userAgent = Build.MANUFACTURER + Build.MODEL;
            // Empty string when no non-loopback IPv4 address is found.
            cardListRequest.clientIp = getLocalIpAddress();


            progressDialog.setMessage("در حال اتصال به درگاه ، لطفا منتظر بمانید ...");

            // Back presses and outside touches do not close it, so the user leaves the wait
            // through the negative button, whose CancelListener cancels pending CardManager work
            // and finishes with result 3.
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "بی خیال", new CancelListener(this));
            progressDialog.show();


            // The reply is expected at onAccountSelected, which dismisses this progress dialog.
            CardManager.getInstance(appContext).fetchCards(cardListRequest);
        } catch (Exception e) {

            Toast.makeText(appContext, "خطایی رخ داده", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    public static String getLocalIpAddress() {
        try {
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (Object intf : interfaces) {
                List addrs = Collections.list(((NetworkInterface) intf).getInetAddresses());
                for (Object addr : addrs) {
                    if (!((InetAddress) addr).isLoopbackAddress()) {
                        String sAddr = ((InetAddress) addr).getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only request code 1 is handled; the grant is passed to
                // PaymentActivity.onPermissionGranted with the current dialog's permissionData, so
                // verificationDialog must already be set.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PaymentActivity.onPermissionGranted(this, verificationDialog.permissionData);

                }
                break;
            }
        }
    }

    @Override
    public final void onAccountSelected(CardData_Server cardListData, int code) {

        progressDialog.dismiss();
        // Code 0 continues toward verification; any other code is returned to the caller as
        // errorType with result 3.
        if (code == 0) {

            // On a rooted device the warning appears until the user picks continue once; that
            // choice is stored as yes under rooted in the preferences file, and later calls skip
            // the warning.
            if (CardPaymentInfo.isDeviceRooted() == true) {

                SharedPreferences sharedPref = this.getSharedPreferences("pec.root.satate", Context.MODE_PRIVATE);
                String rootStat = sharedPref.getString("rooted", "no");

                if (rootStat.equals("yes")) {
                    // Each path into the verification dialog first hands the server's key XML to
                    // RsaCrypto.
                    RsaCrypto.parseKeyXml(cardListData.keyXml);
                    showVerificationDialog(token, orderId, cardListData);

                } else {
                    new AlertDialog.Builder(appContext, R.style.AppCompatAlertDialogStyle).setTitle("هشدار").setMessage(R.string.rooted)
                            .setPositiveButton("انصراف", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent data = new Intent();
                                    data.putExtra("errorType", code);
                                    data.putExtra("OrderID", orderId);

                                    setResult(3, data);
                                    finish();
                                }
                            }).setNegativeButton("ادامه", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RsaCrypto.parseKeyXml(cardListData.keyXml);
                            showVerificationDialog(token, orderId, cardListData);

                            SharedPreferences sharedPref = CardToCardInitiator.this.getSharedPreferences("pec.root.satate", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            String rootStat = "yes";
                            editor.putString("rooted", rootStat);
                            editor.apply();
                        }
                    }).show();
                }
            } else {
                RsaCrypto.parseKeyXml(cardListData.keyXml);
                showVerificationDialog(token, orderId, cardListData);
            }
        } else {
            Intent data = new Intent();
            data.putExtra("errorType", code);
            data.putExtra("OrderID", orderId);
            setResult(3, data);
            finish();
        }

    }

    @Override
    public final void onCodeEntered(String EN_Data, String message, int state) {

        // state 201 maps to result code 2; any other state maps to 1.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("enData", EN_Data);
        returnIntent.putExtra("message", message);
        returnIntent.putExtra("status", state);
        if (state == 201)
            setResult(2, returnIntent);
        else
            setResult(1, returnIntent);
        finish();
    }

    /**
     * The dialog is shown and then its window is resized: width becomes nine tenths of the display
     * width (a 1080 px display gives 972 px), and height wraps the content.
     */
    public final void showVerificationDialog(String token, int orderId, CardData_Server response) {

        verificationDialog = new PaymentActivity(appContext, this, response, token, orderId, CardToCardInitiator.this);
        verificationDialog.show();
        verificationDialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = verificationDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        Point mPoint = new Point();
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(mPoint);
        lp.width = mPoint.x * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }
}
