/*
 * Builds JSON requests that load a bill and submit its payment, hands them to a shared static
 * queue, and turns each response or error into calls on registered listener sets. The static
 * requestQueue and instance are set by init or getInstance, and one of them must run before
 * loadBillInfo or submitPayment reach requestQueue. loadBillInfo parses bill, nonce, logo and
 * saved-card data and reports through notifyListeners. submitPayment fills the shared results list
 * and reports through notifyListenersWithResults. Network-layer failures become the codes 2, 1000,
 * 1001, 1002 or 0 and go to the listeners' failure methods.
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

import app.bill.core.model.BillData;
import app.bill.core.model.BillType;
import app.bill.core.model.CardInfo;
import app.bill.core.model.PaymentData;
import app.bill.core.model.PaymentInfo;
import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;
import app.bill.core.model.TokenRequest;
import f.v.a.a.b.callbacks.OnRetryListener;
import f.v.a.a.b.callbacks.OnSelectionListener;
import f.v.a.a.b.callbacks.OnIndexListener;
import f.v.a.a.b.callbacks.OnValueListener;

import app.ui.payment.AppSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener sets and the result list belong to each instance. The queue, singleton, nonce and logo
 * values are static and shared by all instances.
 */
public final class BillApi {
    // Step counters advanced as the methods run
    public static int tickA = 0;

    /**
     * Both counters are only ever set to a sum modulo 128, so after any update they lie in 0..127.
     * Each is read only to compute the other.
     */
    public static int tickB = 1;

    /**
     * Set together with billOrgLogoPart2 from elements 0 and 1 of the split BillOrgLogoUrl value
     * whenever a bill response is parsed.
     */
    public static String billOrgLogoPart1;

    public static String billOrgLogoPart2;

    public static BillApi instance;

    public static String logoUrl;

    /**
     * Replaced whenever a bill response carries Data.Nonce, and left as it was when that key is
     * absent.
     */
    public static String nonce;

    public static f.c.c.l_2 requestQueue;

    /**
     * Receive submitPayment outcomes through notifyListenersWithResults. Being a HashSet, each
     * listener object is called once per outcome, in no fixed order.
     */
    public HashSet<OnRetryListener> callbacks = new HashSet();

    /**
     * Receive loadBillInfo outcomes through notifyListeners.
     */
    public HashSet<OnSelectionListener> listeners = new HashSet();

    /**
     * Called by notifySecondaryListeners with two strings and a status on success, or an error
     * code on failure.
     */
    public HashSet<OnIndexListener> secondaryListeners = new HashSet();

    /**
     * Shared across payment responses: each parsed response clears and refills it, and callbacks
     * get this same list object, so a later response changes what earlier callbacks hold.
     */
    public ArrayList<ResultItem> results = new ArrayList();

    /**
     * The context is not stored; all instance state comes from the field initialisers.
     */
    public BillApi(Context context) {
    }

    /**
     * Stores the value globally and returns it unchanged, so a caller can set and use it in one
     * expression.
     */
    public static String setNonce(String value) {
        tickB = (tickA + 113) % 128;
        nonce = value;
        tickB = (tickA + 51) % 128;
        return value;
    }

    /**
     * Always replaces both the queue and the singleton, unlike getInstance, which keeps an
     * existing instance.
     */
    public static void init(Context context) {
        requestQueue = AppUtils.newRequestQueue(context);
        new BillApiSetup();
        instance = new BillApi(context);
        tickB = (tickA + 95) % 128;
    }

    public static String getNonce() {
        tickA = (tickB + 67) % 128;
        return nonce;
    }

    /**
     * Rebuilds requestQueue and runs BillApiSetup on every call, but creates the instance only the
     * first time, so a later context never reaches the returned object.
     */
    public static BillApi getInstance(Context context) {
        requestQueue = AppUtils.newRequestQueue(context);
        new BillApiSetup();
        if (instance == null) {
            instance = new BillApi(context);
        }
        tickB = (tickA + 25) % 128;
        return instance;
    }

    /**
     * Removal matches by equals against the members of listeners; an object not in the set leaves
     * it unchanged.
     */
    public final void removeListener(OnValueListener onValueListener) {
        tickA = (tickB + 115) % 128;
        this.listeners.remove(onValueListener);
        tickB = (tickA + 73) % 128;
    }

    /**
     * On success each non-null listener gets onSelectionChanged with result, message and status;
     * on failure it gets onSelectionIndex with errorCode alone. Null entries are skipped in both
     * cases.
     */
    public final void notifyListeners(PaymentResult result, String message, int status, boolean failed, int errorCode) {
        if (this.listeners != null) {
            tickB = (tickA + 67) % 128;
            for (OnSelectionListener listener : this.listeners) {
                if (!failed && listener != null) {
                    tickB = (tickA + 47) % 128;
                    listener.onSelectionChanged(result, message, status);
                } else if (failed) {
                    tickA = (tickB + 23) % 128;
                    if (listener != null) {
                        tickB = (tickA + 15) % 128;
                        listener.onSelectionIndex(errorCode);
                    }
                }
            }
        }
    }

    /**
     * Any exception from the removal is swallowed, so a listener that cannot be removed stays
     * registered without notice.
     */
    public final void removeCallback(OnRetryListener onRetryListener) {
        tickA = (tickB + 41) % 128;
        try {
            this.callbacks.remove(onRetryListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * On success each non-null callback gets onRetryResult with everything, including failed and
     * errorCode (callers pass -1 here); on failure it gets onRetryCount with errorCode alone.
     */
    public final void notifyListenersWithResults(PaymentResult result, String message, int status, boolean failed, int errorCode, ArrayList<ResultItem> items) {
        tickB = (tickA + 83) % 128;
        if (this.callbacks != null) {
            Iterator<OnRetryListener> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                tickB = (tickA + 23) % 128;
                OnRetryListener callback = iterator.next();
                if (!failed) {
                    tickA = (tickB + 75) % 128;
                    if (callback != null) {
                        tickB = (tickA + 7) % 128;
                        callback.onRetryResult(result, message, status, items, failed, errorCode);
                        continue;
                    }
                }
                if (failed && callback != null) {
                    callback.onRetryCount(errorCode);
                }
            }
        }
    }

    /**
     * Follows the same success and failure split as notifyListeners, for listeners that take two
     * strings instead of a result object.
     */
    public final void notifySecondaryListeners(String first, String second, int status, boolean failed, int errorCode) {
        tickB = (tickA + 19) % 128;
        if (this.secondaryListeners != null) {
            tickA = (tickB + 67) % 128;
            Iterator<OnIndexListener> iterator = this.secondaryListeners.iterator();
            while (iterator.hasNext()) {
                tickB = (tickA + 21) % 128;
                OnIndexListener listener = iterator.next();
                if (!failed && listener != null) {
                    tickA = (tickB + 19) % 128;
                    listener.onIndexResult(first, second, status);
                    tickB = (tickA + 123) % 128;
                    continue;
                }
                if (failed && listener != null) {
                    tickB = (tickA + 95) % 128;
                    listener.onIndexChanged(errorCode);
                }
            }
        }
    }

    public final void loadBillInfo(TokenRequest tokenRequest) {
        // A failing put is only printed, and the request still goes out with whatever keys were
        // added.
        JSONObject body = new JSONObject();
        try {
            body.put("Token", tokenRequest.token);
            body.put("LibVersion", "2.3.2");
            tickB = (tickA + 109) % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Decode the string used as the request address
        char[] key = "".toCharArray();
        char[] state = "".toCharArray();
        char[] encoded = "".toCharArray();
        char[] keyCopy = key.clone();
        char[] stateCopy = state.clone();
        keyCopy[0] ^= 0x36de;
        stateCopy[2] += 36199;
        int length = encoded.length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            tickA = (tickB + 35) % 128;
            AppUtils.mixCipherPair(keyCopy, stateCopy, index);
            decoded[index] = (char) (int) ((long) 52375 ^ (encoded[index] ^ keyCopy[(index + 3) % 4]));
        }
        tickA = (tickB + 21) % 128;
        String url = new String(decoded).intern();
        f.c.c.m_2.b responseListener = new f.c.c.m_2.b() {
            @Override
            public final void a(Object obj) {
                // Message and Status are required. A missing one jumps to the outer catch, which
                // reports failure code 1001 instead of a result.
                JSONObject response = (JSONObject) obj;
                PaymentResult paymentResult = new PaymentResult();
                BillData billData = new BillData();
                try {
                    paymentResult.message = response.getString("Message");
                    paymentResult.status = (short) response.getInt("Status");
                    // Errors inside Data are printed, not reported. The listeners still get a
                    // success call with billData filled up to the failing key.
                    try {
                        JSONObject data = response.getJSONObject("Data");
                        try {
                            // Nonce is optional; without it the previous global nonce stays.
                            BillApi.setNonce(data.getString("Nonce"));
                        } catch (Exception ignored) {
                        }
                        billData.methodName = data.getString("MethodName");
                        billData.rsaPublicKey = data.getString("RsaPublicKey");
                        billData.url = data.getString("URL");
                        billData.amount = data.getString("Amount");
                        BillType amountType = BillType.INSTANCE;
                        data.getString("Amount");
                        billData.eShopName = data.getString("EShopName");
                        BillType shopNameType = BillType.INSTANCE;
                        data.getString("EShopName");
                        billData.utilityTypeId = data.getString("UtilityTypeId");
                        billData.force4Factor = data.getBoolean("Force4Factor");
                        try {
                            ArrayList<String> bins = new ArrayList<>();
                            // FourFactorBins arrives as a string holding a JSON array. If it is
                            // missing or cannot be parsed, fourFactorBins is left untouched and
                            // parsing goes on.
                            JSONArray binArray = new JSONArray(data.getString("FourFactorBins"));
                            int binCount = !binArray.toString().equals("") ? binArray.length() : 0;
                            for (int index = 0; index < binCount; index++) {
                                bins.add(binArray.getString(index));
                            }
                            billData.fourFactorBins = bins;
                        } catch (Exception ignored) {
                        }
                        BillApi.logoUrl = data.getString("LogoURL");
                        String[] split = data.getString("BillOrgLogoUrl").split("");
                        BillApi.billOrgLogoPart1 = split[0];
                        BillApi.billOrgLogoPart2 = split[1];
                        try {
                            // CardList is also a string holding a JSON array. An error on one card
                            // ends the loop, but cards already added are kept.
                            JSONArray cardArray = new JSONArray(data.getString("CardList"));
                            int cardCount = !cardArray.toString().equals("") ? cardArray.length() : 0;
                            for (int index = 0; index < cardCount; index++) {
                                JSONObject card = cardArray.getJSONObject(index);
                                if (card.getString("FormatedCardNo") == "null") {
                                    continue;
                                }
                                CardInfo cardInfo = new CardInfo();
                                cardInfo.cardNumber = card.getString("CardNumber");
                                cardInfo.formattedCardNo = card.getString("FormatedCardNo");
                                cardInfo.cardToken = card.getString("CardToken");
                                if (card.getString("ExpireDate") != "null") {
                                    // ExpireDate is split into its first two and next two
                                    // characters, e.g. 0927 gives 09 and 27. A value shorter than
                                    // four characters throws and ends the card loop.
                                    cardInfo.expireDateStart = card.getString("ExpireDate").substring(0, 2);
                                    cardInfo.expireDateEnd = card.getString("ExpireDate").substring(2, 4);
                                }
                                // Each card goes both into the static CheckoutManager.savedCards
                                // list, which this method does not clear, and into this bill's own
                                // list.
                                CheckoutManager.savedCards.add(cardInfo);
                                billData.cards.add(cardInfo);
                            }
                        } catch (Exception ignored) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    paymentResult.data = billData;
                    // Success is reported with -1 as the error code.
                    notifyListeners(paymentResult, paymentResult.message, paymentResult.status, false, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyListeners(null, null, -1, true, 1001);
                }
            }
        };
        f.c.c.m_2.a errorListener = new f.c.c.m_2.a() {
            @Override
            public final void a(VolleyError volleyError) {
                // In Volley NoConnectionError is a subclass of NetworkError, so it must be tested
                // first to get 1000 instead of 1002. Any unlisted error type gives 0.
                int code = volleyError instanceof TimeoutError ? 2 : volleyError instanceof NoConnectionError ? 1000 : volleyError instanceof ServerError ? 1001 : volleyError instanceof NetworkError ? 1002 : 0;
                notifyListeners(null, null, -1, true, code);
            }
        };
        f.c.c.j_2 request = new f.c.c.p.g_2(1, url, body, responseListener, errorListener) {
            // Builds a new header map on each call, holding only appVersion 1.7.
            @Override
            public final Map<String, String> e() throws AuthFailureError {
                d.e.a<String, String> headers = new d.e.a<>();
                headers.put("appVersion", "1.7");
                return headers;
            }

            @Override
            public final String c() {
                return "application/json";
            }
        };
        // Both request methods set field q to an object built from 35000, 0 and 1.0f before
        // queuing. requestQueue must already be set by init or getInstance.
        request.q = new f.c.c.d_2(35000, 0, 1.0f);
        requestQueue.a(request);
    }

    public final void submitPayment(PaymentInfo paymentInfo, String baseUrl, String path, boolean flag) {
        // For example, base "api" and path "pay" give "api/pay". No slash is trimmed, so a base
        // that ends in "/" yields a double slash.
        String url = baseUrl + "/" + path;
        JSONObject body = new JSONObject();
        try {
            body.put("Token", paymentInfo.token);
            // CardToken is sent only while AppSettings.useCardToken is set, and it comes from
            // AppSettings rather than paymentInfo.
            if (AppSettings.useCardToken) {
                body.put("CardToken", AppSettings.cardToken);
            }
            if (flag) {
                tickA = (tickB + 81) % 128;
                body.put("", flag);
            }
            body.put("PayInfo", paymentInfo.payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        f.c.c.m_2.b responseListener = new f.c.c.m_2.b() {
            @Override
            public final void a(Object obj) {
                String fallbackMessage = "تراکنش موفق";
                JSONObject response = (JSONObject) obj;
                PaymentResult paymentResult = new PaymentResult();
                PaymentData paymentData = new PaymentData();
                // Each top-level field is read separately with its own fallback ("Message Null",
                // status -1, rawData unset), so a partial response still reaches the callbacks as
                // a success.
                try {
                    paymentResult.message = response.getString("Message");
                } catch (Exception e) {
                    paymentResult.message = "Message Null";
                }
                try {
                    paymentResult.status = (short) response.getInt("Status");
                } catch (Exception e) {
                    paymentResult.status = -1;
                }
                try {
                    paymentResult.rawData = response.getString("Data");
                } catch (Exception ignored) {
                }
                paymentResult.data = paymentData;
                String message = paymentResult.message;
                try {
                    // A nonzero status replaces results with one entry holding the server message
                    // under an empty key.
                    if (paymentResult.status != 0) {
                        results.clear();
                        ResultItem resultItem = new ResultItem();
                        resultItem.key = "";
                        resultItem.value = paymentResult.message;
                        results.add(resultItem);
                    } else {
                        results.clear();
                        // This branch needs Data.AutoConfirm. If it is missing, the outer catch
                        // skips the rest, results stay empty, and the callbacks still run.
                        AppSettings.autoConfirm = response.getJSONObject("Data").getBoolean("AutoConfirm");
                        try {
                            // Here the message text itself is parsed as a JSON array of key/value
                            // objects. An item with an empty key supplies the message passed to
                            // callbacks.
                            JSONArray itemArray = new JSONArray(message);
                            for (int index = 0; index < itemArray.length(); index++) {
                                JSONObject itemObject = itemArray.getJSONObject(index);
                                ResultItem resultItem = new ResultItem();
                                resultItem.key = itemObject.getString("key");
                                resultItem.value = itemObject.getString("value");
                                try {
                                    if (itemObject.getString("key").equals("")) {
                                        message = itemObject.getString("value");
                                    }
                                    if (message == null) {
                                        // A null message falls back to a fixed success or error
                                        // text, chosen by status.
                                        message = paymentResult.status != 0 ? " خطایی رخ داده" : "تراکنش موفق";
                                    }
                                } catch (Exception e) {
                                    if (message == null) {
                                        message = paymentResult.status != 0 ? " خطایی رخ داده" : "تراکنش موفق";
                                    }
                                }
                                results.add(resultItem);
                            }
                        } catch (Exception e) {
                            // When the message is not such an array, results get one fixed entry
                            // picked by status, and that same text becomes the message.
                            if (paymentResult.status == 0) {
                                ResultItem resultItem = new ResultItem();
                                resultItem.key = "";
                                resultItem.value = "تراکنش موفق";
                                results.add(resultItem);
                            } else {
                                fallbackMessage = "خطایی رخ داده";
                                ResultItem resultItem = new ResultItem();
                                resultItem.key = "";
                                resultItem.value = "خطایی رخ داده";
                                results.add(resultItem);
                            }
                            message = fallbackMessage;
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Server-side errors still arrive here as a success call with failed false.
                    // Only network-layer errors take the failure path.
                    notifyListenersWithResults(paymentResult, message, paymentResult.status, false, -1, results);
                } catch (Exception ignored) {
                }
            }
        };
        f.c.c.j_2 request = new PaymentRequest(this, url, body, responseListener, new f.c.c.m_2.a() {
            @Override
            public final void a(VolleyError volleyError) {
                int code = volleyError instanceof TimeoutError ? 2 : volleyError instanceof NoConnectionError ? 1000 : volleyError instanceof ServerError ? 1001 : volleyError instanceof NetworkError ? 1002 : 0;
                // Failures pass the results list as the last response left it, not a cleared one.
                notifyListenersWithResults(null, null, -1, true, code, results);
            }
        }, paymentInfo);
        request.q = new f.c.c.d_2(35000, 0, 1.0f);
        requestQueue.a(request);
        tickA = (tickB + 41) % 128;
    }
}
