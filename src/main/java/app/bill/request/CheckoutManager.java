/*
 * Runs two JSON requests against a payment server and reports their outcomes to registered
 * listeners instead of returning them. fetchCardList sends the session token and turns the reply
 * into a PaymentResult with amount, nonce, shop data and saved cards. submitPayment sends the
 * chosen card and pay info and turns the reply into a list of ResultItem key/value fields. Both
 * requests read token, so callers must assign it first. savedCards and logoUrl are static and
 * shared by every instance, and getInstance and init manage one shared instance.
 */
package app.bill.request;

import app.util.AppUtils;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import d.e.a;

import app.ui.payment.AppSettings;

import app.bill.core.model.CardInfo;
import app.bill.core.model.PaymentConstants;
import app.bill.core.model.PaymentData2;
import app.bill.core.model.PaymentRequest;
import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;

import f.v.a.a.b.callbacks.OnItemsListener;
import f.v.a.a.b.callbacks.OnNumberListener;
import f.v.a.a.b.callbacks.OnValueListener;

import f.c.c.d_2;
import f.c.c.l_2;
import f.c.c.m_2;
import f.c.c.p.g_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutManager {
    /**
     * Created once per instance in the constructor; both request methods enqueue on it, so a new
     * instance also means a new queue.
     */
    public l_2 requestQueue;
    public Context context;
    /**
     * Sent as "Token" in both request bodies and also as a "token" header by fetchCardList;
     * nothing in this class assigns it.
     */
    public String token;
    /**
     * Filled from the card-list reply's Data.Nonce, or set to "" when that key is missing.
     */
    public String nonce;
    /**
     * Boxed and null until the first card-list reply or a setAmount call, so getAmount throws
     * NullPointerException before then.
     */
    public Integer amount;
    /**
     * One list reused for every payment reply: it is cleared and refilled each time, and this same
     * object is handed to item listeners.
     */
    public ArrayList<ResultItem> formFields2 = new ArrayList<>();
    /**
     * Cards from every card-list reply are appended and never cleared here, so the list grows
     * across fetches and instances.
     */
    public static ArrayList<CardInfo> savedCards = new ArrayList<CardInfo>();
    public static String logoUrl;
    /**
     * Passed as the second argument of error callbacks in notifyResult and notifyProgress; it
     * keeps its default 0 unless other code sets it.
     */
    public int lastStatus;
    /**
     * Sets, so registering a listener twice keeps one entry, and listeners are called in no fixed
     * order.
     */
    public HashSet<OnValueListener> resultListeners = new HashSet<>();
    public HashSet<OnItemsListener> errorListeners = new HashSet<>();
    public HashSet<OnNumberListener> progressListeners = new HashSet<>();
    public static CheckoutManager instance;
    public HashSet<Object> pendingRequests = new HashSet<>();

    public CheckoutManager(Context context2) {
        this.context = context2;
        this.requestQueue = AppUtils.newRequestQueue(context2);
        new StringDecoder();
    }

    public final int getAmount() {
        return this.amount.intValue();
    }

    public static String storeLogoUrl(String logoUrl2) {
        logoUrl = logoUrl2;
        return logoUrl2;
    }

    public final String getNonce() {
        return this.nonce;
    }

    public static String setNonce(CheckoutManager checkoutManager, String s) {
        checkoutManager.nonce = s;
        return s;
    }

    public final void cancelPending() {
        if (this.resultListeners != null) {
            Iterator<Object> it = this.pendingRequests.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * Lazy and unsynchronised; the context only matters on the first call, and later calls return
     * the existing instance whatever context they pass.
     */
    public static CheckoutManager getInstance(Context context2) {
        if (instance == null) {
            instance = new CheckoutManager(context2);
        }
        return instance;
    }

    public final void setAmount(int amount2) {
        this.amount = amount2;
    }

    /**
     * Always replaces the shared instance, so listeners, token and amount held by the previous
     * instance are no longer reached through getInstance.
     */
    public static void init(Context context2) {
        instance = new CheckoutManager(context2);
    }

    /**
     * On success each listener gets onValueSelected(result, statusCode); on error it gets
     * onValueChanged(errorCode, lastStatus). For a timeout, errorCode is 2. Null entries are
     * skipped.
     */
    public final void notifyResult(PaymentResult paymentResult, int statusCode, boolean errorOccured, int errorCode) {
        if (this.resultListeners != null) {
            Iterator<OnValueListener> it = this.resultListeners.iterator();
            while (true) {
                if (it.hasNext()) {
                    OnValueListener next = it.next();
                    if (!errorOccured && next != null) {
                        next.onValueSelected(paymentResult, statusCode);
                    } else if (errorOccured && next != null) {
                        next.onValueChanged(errorCode, Integer.valueOf(this.lastStatus));
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Same success/error split as notifyResult, using onNumberEntered with the three values or
     * onNumberChanged with the error code and lastStatus.
     */
    public final void notifyProgress(String details, String bankUrl, int logoHeight, boolean errorOccured, int errorCode) {
        if (this.progressListeners != null) {
            Iterator<OnNumberListener> it = this.progressListeners.iterator();
            while (true) {
                if (it.hasNext()) {
                    OnNumberListener next = it.next();
                    if (!errorOccured && next != null) {
                        next.onNumberEntered(details, bankUrl, logoHeight);
                    } else if (errorOccured && next != null) {
                        next.onNumberChanged(errorCode, this.lastStatus);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Carries successes as well as errors. With isError false, listeners get every argument
     * through onItemsLoaded. With isError true, only statusCode reaches onItemCount, and message,
     * redirectUrl and formFields are dropped.
     */
    public final void notifyErrors(String message, String redirectUrl, int responseCode, boolean isError, int statusCode, ArrayList<ResultItem> formFields) {
        if (this.errorListeners != null) {
            Iterator<OnItemsListener> it = this.errorListeners.iterator();
            while (true) {
                if (it.hasNext()) {
                    OnItemsListener onItemsLoaded = it.next();
                    if (!isError && onItemsLoaded != null) {
                        onItemsLoaded.onItemsLoaded(message, redirectUrl, responseCode, formFields, isError, statusCode);
                    } else if (isError && onItemsLoaded != null) {
                        onItemsLoaded.onItemCount(statusCode);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * A listener that is already registered leaves the set unchanged.
     */
    public final void addResultListener(OnValueListener onValueListener) {
        if (!this.resultListeners.contains(onValueListener)) {
            this.resultListeners.add(onValueListener);
        }
    }

    public final void removeResultListener(OnValueListener onValueListener) {
        this.resultListeners.remove(onValueListener);
    }

    /**
     * Any exception from removal is swallowed, so this never throws.
     */
    public final void removeErrorListener(OnItemsListener onItemsListener) {
        try {
            this.errorListeners.remove(onItemsListener);
        } catch (Exception e) {
        }
    }

    public final void fetchCardList() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Token", this.token);
            jSONObject.put("LibVersion", "2.3.2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // decode the request URL
        char[] encoded = "".toCharArray();
        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            decoded[i - 1] = (char) (int) (encoded[i] ^ i * key ^ 0xde262119f69e6a7aL);
        }
        String url = new String(decoded).intern();
        g_2 gVar = new g_2(1, url, jSONObject, new m_2.b() {
            @Override
            public final void a(Object obj) {
                // Message and Status must be present. If either is missing, the outer catch only
                // prints the trace and no listener is told anything.
                JSONObject jSONObject = (JSONObject) obj;
                PaymentResult paymentResult = new PaymentResult();
                PaymentData2 paymentData2 = new PaymentData2();
                try {
                    paymentResult.message = jSONObject.getString("Message");
                    paymentResult.status = (short) jSONObject.getInt("Status");
                    try {
                        // A JSONException anywhere in Data stops parsing at that key. The result
                        // is still delivered with whatever fields were filled before it.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("Data");
                        paymentData2.methodName = jSONObject2.getString("MethodName");
                        paymentData2.publicTransKey = jSONObject2.getString("PublicTransKey");
                        paymentData2.paymentUrl = jSONObject2.getString("PaymentURL");
                        paymentData2.force4Factor = jSONObject2.getBoolean("Force4Factor");
                        try {
                            ArrayList<String> arrayList = new ArrayList<>();
                            // FourFactorBins is read as a string holding a JSON array. Any failure
                            // here is swallowed and leaves fourFactorBins as it was.
                            JSONArray jSONArray = new JSONArray(jSONObject2.getString("FourFactorBins"));
                            int length = !jSONArray.toString().equals("") ? jSONArray.length() : 0;
                            for (int i = 0; i < length; i++) {
                                arrayList.add(jSONArray.getString(i));
                            }
                            paymentData2.fourFactorBins = arrayList;
                        } catch (Exception e) {
                        }
                        try {
                            CheckoutManager.setNonce(CheckoutManager.this, jSONObject2.getString("Nonce"));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            CheckoutManager.setNonce(CheckoutManager.this, "");
                        }
                        // The amount is kept both on the result data and on the manager, so
                        // getAmount reflects the latest reply.
                        paymentData2.amount = jSONObject2.getInt("Amount");
                        CheckoutManager.this.setAmount(paymentData2.amount);
                        jSONObject2.getString("LogoURL");
                        PaymentConstants paymentConstants = PaymentConstants.instance;
                        String.valueOf(jSONObject2.getInt("Amount"));
                        paymentData2.shopName = jSONObject2.getString("EShopName");
                        // Stored statically, so every instance sees the logo of the most recent
                        // reply.
                        CheckoutManager.storeLogoUrl(jSONObject2.getString("LogoURL"));
                        try {
                            // CardList is also a JSON array held in a string. An exception on any
                            // card stops the loop, and cards added before it stay in both lists.
                            JSONArray jSONArray2 = new JSONArray(jSONObject2.getString("CardList"));
                            int length2 = !jSONArray2.toString().equals("") ? jSONArray2.length() : 0;
                            for (int i2 = 0; i2 < length2; i2++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                                if (jSONObject3.getString("FormatedCardNo") != "null") {
                                    CardInfo cardInfo = new CardInfo();
                                    cardInfo.number = jSONObject3.getString("CardNumber");
                                    cardInfo.formattedNumber = jSONObject3.getString("FormatedCardNo");
                                    cardInfo.token = jSONObject3.getString("CardToken");
                                    if (jSONObject3.getString("ExpireDate") != "null") {
                                        // ExpireDate is split by position: "1226" gives
                                        // expireMonth "12" and expireYear "26". A value shorter
                                        // than four characters throws and ends the card loop.
                                        cardInfo.expireMonth = jSONObject3.getString("ExpireDate").substring(0, 2);
                                        cardInfo.expireYear = jSONObject3.getString("ExpireDate").substring(2, 4);
                                    }
                                    // Each card goes both into the shared static list and into
                                    // this reply's own card list.
                                    CheckoutManager.savedCards.add(cardInfo);
                                    paymentData2.cards.add(cardInfo);
                                }
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                    }
                    paymentResult.data = paymentData2;
                    cancelPending();
                    // Success is reported with the server's Status as statusCode, and -1 as the
                    // unused error code.
                    notifyResult(paymentResult, paymentResult.status, false, -1);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
        }, new m_2.a() {
            @Override
            public final void a(VolleyError volleyError) {
                // Maps the failure to a code: timeout 2, no connection 1000, server error 1001,
                // other network error 1002, anything else 0. NoConnectionError is a subclass of
                // NetworkError in Volley, so it must be tested before NetworkError or it would
                // report 1002.
                int i = volleyError instanceof TimeoutError ? 2 :
                        (volleyError instanceof NoConnectionError) ? 1000 :
                        (volleyError instanceof ServerError) ? 1001 : (volleyError instanceof NetworkError) ? 1002 : 0;
                notifyResult(null, -1, true, i);
                cancelPending();
            }
        }) {
            @Override
            public final String c() {
                return "application/json";
            }

            @Override
            public final Map<String, String> e() throws AuthFailureError {
                a<String, String> e = new a<>();
                e.put("token", CheckoutManager.this.token);
                e.put("appVersion", "1.7");
                return e;
            }
        };
        gVar.q = new d_2(35000, 0, 1.0f);
        this.requestQueue.a(gVar);
    }

    /**
     * Posts to str and str2 joined by a slash, so "base" and "Pay" give "base/Pay". CardToken is
     * sent only when AppSettings.useNewCard is false, and the outcome reaches item listeners
     * through notifyErrors.
     */
    public final void submitPayment(PaymentRequest paymentRequest, String str, String str2, boolean z) {
        String format = String.format("%s/%s", str, str2);
        JSONObject jSONObject = new JSONObject();
        try {
            if (!AppSettings.useNewCard) {
                jSONObject.put("CardToken", AppSettings.cardToken);
            }
            if (z) {
                jSONObject.put("", z);
            }
            jSONObject.put("PayInfo", paymentRequest.payInfo);
            jSONObject.put("Token", this.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final g_2 gVar = new g_2(1, format, jSONObject, new m_2.b() {
            @Override
            public final void a(Object obj) {
                // Each field is read on its own with a fallback, so one missing key does not stop
                // the rest. Message defaults to "Message Null", Status to -1 and Data text to
                // "Server Error 1001".
                JSONObject jSONObject = (JSONObject) obj;
                String str = "Message Null";
                try {
                    str = jSONObject.getString("Message");
                } catch (Exception e) {
                }
                short s = -1;
                try {
                    s = (short) jSONObject.getInt("Status");
                } catch (Exception e2) {
                }
                String str2 = "Server Error 1001";
                try {
                    str2 = jSONObject.getString("Data");
                } catch (Exception e3) {
                }
                try {
                    // Only status 0 reads AutoConfirm. If Data is not an object this throws, and
                    // the outer catch reports error 1001 to item listeners.
                    if (s == 0) {
                        CheckoutManager.this.formFields2.clear();
                        AppSettings.autoConfirm = jSONObject.getJSONObject("Data").getBoolean("AutoConfirm");
                        try {
                            // Tries to read the message text as a JSON array of key/value pairs.
                            // When it is plain text, parsing fails and the catch adds one item;
                            // status is 0 on this path, so that item carries the success text.
                            JSONArray jSONArray = new JSONArray(str);
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                ResultItem resultItem = new ResultItem();
                                resultItem.key = jSONObject2.getString("key");
                                resultItem.value = jSONObject2.getString("value");
                                try {
                                    // A pair whose key is empty replaces the message text with its
                                    // value.
                                    if (jSONObject2.getString("key").equals("")) {
                                        str = jSONObject2.getString("value");
                                    }
                                } catch (Exception e4) {
                                    if (str != null) {
                                    } else if (s == 0) {
                                        str = "تراکنش موفق";
                                    } else {
                                        str = " خطایی رخ داده";
                                    }
                                }
                                if (str == null) {
                                    if (s == 0) {
                                        str = "تراکنش موفق";
                                    } else {
                                        str = " خطایی رخ داده";
                                    }
                                }
                                CheckoutManager.this.formFields2.add(resultItem);
                            }
                        } catch (Exception e5) {
                            if (s == 0) {
                                ResultItem resultItem2 = new ResultItem();
                                resultItem2.key = "";
                                resultItem2.value = "تراکنش موفق";
                                CheckoutManager.this.formFields2.add(resultItem2);
                                str = "تراکنش موفق";
                            } else {
                                str = "خطایی رخ داده";
                                ResultItem resultItem3 = new ResultItem();
                                resultItem3.key = "";
                                resultItem3.value = "خطایی رخ داده";
                                CheckoutManager.this.formFields2.add(resultItem3);
                            }
                        }
                    } else {
                        // For a non-zero status the list holds a single item with an empty key and
                        // the server message as its value.
                        CheckoutManager.this.formFields2.clear();
                        ResultItem resultItem4 = new ResultItem();
                        resultItem4.key = "";
                        resultItem4.value = str;
                        CheckoutManager.this.formFields2.add(resultItem4);
                    }
                    try {
                        // The Data text goes into the message slot and the Message text into the
                        // redirectUrl slot, with Status as responseCode. Exceptions thrown by
                        // listeners are swallowed here.
                        CheckoutManager.this.notifyErrors(str2, str, s, false, -1, CheckoutManager.this.formFields2);
                    } catch (Exception e6) {
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                    notifyErrors(null, null, -1, true, 1001, CheckoutManager.this.formFields2);
                }
            }
        }, new m_2.a() {
            @Override
            public final void a(VolleyError volleyError) {
                // Same code mapping as in fetchCardList, but reported with the error flag, so item
                // listeners get only onItemCount with the code.
                int i = volleyError instanceof TimeoutError ? 2 : volleyError instanceof NoConnectionError ? 1000 : volleyError instanceof ServerError ? 1001 : volleyError instanceof NetworkError ? 1002 : 0;
                notifyErrors(null, null, -1, true, i, CheckoutManager.this.formFields2);
            }
        }) {
            @Override
            public final String c() {
                return "application/json";
            }

            @Override
            public final Map<String, String> e() throws AuthFailureError {
                // Unlike fetchCardList, the headers carry only appVersion, and the token travels
                // only in the body.
                a<String, String> hashMap = new a<>();
                hashMap.put("appVersion", "1.7");
                return hashMap;
            }
        };
        gVar.q = new d_2(35000, 0, 1.0f);
        this.requestQueue.a(gVar);
    }
}
