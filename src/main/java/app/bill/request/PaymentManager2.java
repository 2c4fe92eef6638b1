/*
 * Sends two kinds of JSON POST requests through one shared Volley queue and hands the parsed
 * results to sets of listeners. requestToken posts a token and reads back payment details (nonce,
 * keys, amounts, saved cards), then reports to the OnTargetListener set; sendPayment posts payment
 * data to a caller-given URL, turns the reply into resultItems and reports to the OnDataListener
 * set. getInstance or init must run first, because both request methods add to the static
 * requestQueue that only they create. Almost every method also advances the static counters
 * flowIndex and flowSeed, and several exit paths depend on their parity.
 */
package app.bill.request;

import app.util.AppUtils;
import android.content.Context;

import androidx.collection.ArrayMap;

import app.bill.sdk.core.data.model.AppConfig;
import app.bill.sdk.core.data.model.CardInfo;
import app.bill.sdk.core.data.model.PaymentData;
import app.bill.sdk.core.data.model.PaymentInfo;
import app.bill.sdk.core.data.model.PaymentRequest;
import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;
import app.bill.sdk.core.data.model.TokenRequest2;
import f.v.a.a.b.callbacks.OnDataListener;
import f.v.a.a.b.callbacks.OnRetryListener;
import f.v.a.a.b.callbacks.OnSwitchListener;
import f.v.a.a.b.callbacks.OnTargetListener;
import app.ui.payment.AppSettings;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton client; the one instance lives in the static field below and owns three listener sets,
 * one per callback type.
 */
public final class PaymentManager2 {
    /**
     * Set lazily by getInstance, or replaced unconditionally by init.
     */
    public static PaymentManager2 instance;

    /**
     * Written by storeNonce from the token reply's "Nonce" field and read back through fetchNonce
     * or getNonce.
     */
    public static String nonce;
    /**
     * Shared by requestToken and sendPayment; stays null until getInstance or init has run.
     */
    public static RequestQueue requestQueue;
    /**
     * Filled from the "LogoURL" field of a successful token reply, so it holds the most recent
     * reply's value.
     */
    public static String logoUrl;
    // Control-flow counters; their parity decides which branches run.
    public static int flowIndex;
    /**
     * Starting value for the counter walk; for example, the first storeNonce call computes step 20
     * from this 1.
     */
    public static int flowSeed = 1;
    /**
     * Source characters for requestToken's URL decoding, which copies a slice of it chosen by
     * offset and length.
     */
    public static char[] cipherTable = {};

    /**
     * Shared per instance; each sendPayment reply clears and refills it before it goes to the card
     * listeners, so a listener should copy it if it must outlive the next reply.
     */
    public ArrayList<ResultItem> resultItems = new ArrayList<>();
    /**
     * Receives token results through notifyTransactionListeners; as a HashSet it ignores duplicate
     * adds and has no fixed delivery order.
     */
    public HashSet<OnTargetListener> callbacks = new HashSet<>();
    /**
     * Receives payment results through notifyCardListeners.
     */
    public HashSet<OnDataListener> callbacks2 = new HashSet<>();
    /**
     * Receives status results through notifyStatusListeners.
     */
    public HashSet<OnSwitchListener> callbacks3 = new HashSet<>();

    /**
     * The context is not used; getInstance and init use theirs only for the request queue.
     */
    public PaymentManager2(Context context) {
    }

    /**
     * Stores the value first, then returns it only when the second sum is odd. Worked example from
     * the start values: flowSeed 1 gives step 20, so flowIndex becomes 20; next is 133, so
     * flowSeed becomes 5 and, 133 being odd, the value is returned.
     */
    public static String storeNonce(String value) {
        int step = flowSeed + 19;
        flowIndex = step % 128;
        int parity = step % 2;
        nonce = value;
        int next = flowIndex + 113;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        throw null;
    }

    /**
     * Both added constants are odd, so both sums share a parity and the nonce is returned only
     * when flowIndex is even; with flowIndex 20, step is 29 and next is 91, both odd.
     */
    public static String fetchNonce() {
        int step = flowIndex + 9;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            String value = nonce;
            int next = flowIndex + 71;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * flowSeed + 49 is even only for an odd flowSeed, so the nonce comes back only then; any other
     * case throws a NullPointerException.
     */
    public static String getNonce() {
        int step = flowSeed + 49;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return nonce;
        }
        throw null;
    }

    /**
     * Builds the queue, a StringDecoder and the instance only on the first call; later calls
     * ignore their context and return the same object.
     */
    public static PaymentManager2 getInstance(Context context) {
        if (instance == null) {
            requestQueue = AppUtils.newRequestQueue(context);
            new StringDecoder();
            instance = new PaymentManager2(context);
            int step = flowSeed + 77;
            flowIndex = step % 128;
            int parity = step % 2;
        }
        return instance;
    }

    /**
     * Unlike getInstance, always replaces both the queue and the instance, so listeners registered
     * on an earlier instance stop getting results from new requests.
     */
    public static void init(Context context) {
        requestQueue = AppUtils.newRequestQueue(context);
        new StringDecoder();
        instance = new PaymentManager2(context);
        int step = flowIndex + 75;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * The listener is removed before any parity check, so it is gone however the method exits.
     */
    public final void removeTransactionListener(OnTargetListener onTargetListener) {
        int step = flowIndex + 33;
        flowSeed = step % 128;
        int parity = step % 2;
        this.callbacks.remove(onTargetListener);
        int next = flowIndex + 39;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int crash = 26 / 0;
    }

    /**
     * Each listener gets exactly one callback: onTargetSelected with the result, message and
     * status when failed is false, or onTargetIndex with errorCode when it is true. The token
     * success path passes errorCode -1; its error paths pass null result, status -1 and a code.
     */
    public final void notifyTransactionListeners(PaymentResult paymentResult, String message, int status, boolean failed, int errorCode) {
        int step = flowSeed + 99;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            HashSet<OnTargetListener> hashSet = this.callbacks;
            int crash = 8 / 0;
            if (hashSet == null) {
                return;
            }
        } else if (this.callbacks == null) {
            return;
        }
        Iterator<OnTargetListener> iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            int loopStep = flowSeed + 33;
            flowIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            OnTargetListener onTargetListener = iterator.next();
            // Null entries in the set are skipped in both branches.
            if (!failed && onTargetListener != null) {
                onTargetListener.onTargetSelected(paymentResult, message, status);
                // Goes straight to the next listener, skipping the trailing counter update.
                continue;
            }
            if (failed && onTargetListener != null) {
                onTargetListener.onTargetIndex(errorCode);
            }
            int endStep = flowSeed + 31;
            flowIndex = endStep % 128;
            int endParity = endStep % 2;
        }
    }

    /**
     * An exception thrown anywhere in the try block ends the method quietly and skips the final
     * counter update.
     */
    public final void removeCardListener(OnRetryListener onRetryListener) {
        int step = flowSeed + 123;
        flowIndex = step % 128;
        boolean odd = step % 2 != 0;
        try {
            this.callbacks2.remove(onRetryListener);
            if (odd) {
                int crash = 30 / 0;
            }
        } catch (Exception e) {
            return;
        }
        int next = flowIndex + 85;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Success passes every argument to onDataLoaded, including the resultItems list; failure
     * passes only errorCode to onDataIndex. A null listener with failed false matches neither
     * branch and is skipped.
     */
    public final void notifyCardListeners(PaymentResult paymentResult, String message, int status, boolean failed, int errorCode, ArrayList<ResultItem> arrayList) {
        if (this.callbacks2 != null) {
            int step = flowSeed + 51;
            flowIndex = step % 128;
            int parity = step % 2;
            Iterator<OnDataListener> iterator = this.callbacks2.iterator();
            int iteratorStep = flowIndex + 21;
            flowSeed = iteratorStep % 128;
            int iteratorParity = iteratorStep % 2;
            while (iterator.hasNext()) {
                OnDataListener onDataListener = iterator.next();
                if (!failed) {
                    int dataStep = flowSeed + 63;
                    flowIndex = dataStep % 128;
                    int dataParity = dataStep % 2;
                    if (onDataListener != null) {
                        int callStep = flowIndex + 45;
                        flowSeed = callStep % 128;
                        if (callStep % 2 != 0) {
                            onDataListener.onDataLoaded(paymentResult, message, status, arrayList, failed, errorCode);
                            continue;
                        }
                        onDataListener.onDataLoaded(paymentResult, message, status, arrayList, failed, errorCode);
                        throw null;
                    }
                }
                // Only the failure path reaches here; whether it calls back or throws depends on
                // flowSeed + 9 being even.
                if (failed) {
                    int errorStep = flowSeed + 9;
                    int errorIndex = errorStep % 128;
                    flowIndex = errorIndex;
                    if (errorStep % 2 == 0) {
                        if (onDataListener != null) {
                            errorIndex += 85;
                            flowSeed = errorIndex % 128;
                            if (errorIndex % 2 != 0) {
                                onDataListener.onDataIndex(errorCode);
                                continue;
                            }
                            onDataListener.onDataIndex(errorCode);
                            throw null;
                        }
                        continue;
                    }
                    throw null;
                }
            }
        }
    }

    /**
     * Same split as the other notifiers: onSwitchResult gets both messages and the status on
     * success, and onSwitchChanged gets errorCode on failure.
     */
    public final void notifyStatusListeners(String message, String message2, int status, boolean failed, int errorCode) {
        if (this.callbacks3 != null) {
            int step = flowIndex + 17;
            flowSeed = step % 128;
            int parity = step % 2;
            for (OnSwitchListener onSwitchListener : this.callbacks3) {
                if (!failed && onSwitchListener != null) {
                    int resultStep = flowIndex + 115;
                    flowSeed = resultStep % 128;
                    if (resultStep % 2 != 0) {
                        onSwitchListener.onSwitchResult(message, message2, status);
                        continue;
                    }
                    onSwitchListener.onSwitchResult(message, message2, status);
                    throw null;
                }
                if (!failed) {
                    continue;
                }
                int changeStep = flowSeed + 1;
                flowIndex = changeStep % 128;
                if (changeStep % 2 == 0) {
                    if (onSwitchListener != null) {
                        onSwitchListener.onSwitchChanged(errorCode);
                    }
                    continue;
                }
                throw null;
            }
        }
    }

    /**
     * Builds the body {Token, LibVersion}, decodes the endpoint URL from cipherTable, then posts
     * asynchronously. The reply reaches the OnTargetListener set on the queue's delivery thread,
     * not inside this call.
     */
    public final void requestToken(TokenRequest2 tokenRequest) {
        try {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("Token", tokenRequest.token);
                jSONObject.put("LibVersion", "2.3.2");
                int step = flowIndex + 7;
                flowSeed = step % 128;
                int parity = step % 2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Decodes the request URL from the cipher table.
            int[] params = {};
            // One flag per position; a flag of 1 adds one to that character after doubling.
            byte[] flags = ""
                    .getBytes("ISO-8859-1");
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                int index = 0;
                char previous = '\0';
                // Each output character is twice the input minus the previous output, plus the
                // flag. For example, input 50 with flag 1 after a previous output of 30 gives 100
                // + 1 - 30 = 71. Because each step uses the previous output, the order matters.
                while (index < length) {
                    if (flags[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    index++;
                    int loopStep = flowIndex + 53;
                    flowSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                chars = decoded;
            }
            // Rotates left by rotation places: with length 5, rotation 2 and "abcde", split is 3,
            // the first two characters move to the end and the result is "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] reversed = new char[length];
            int reverseStep = flowIndex + 39;
            flowSeed = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            // Reverses the whole array into a new buffer, so the shift below works on the reversed
            // text.
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            if (shift > 0) {
                int shiftStep = flowIndex + 109;
                int index = 0;
                while (true) {
                    flowSeed = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    if (index >= length) {
                        break;
                    }
                    // Subtracts the same shift from every character.
                    reversed[index] -= params[2];
                    index++;
                    shiftStep = flowIndex + 91;
                }
            }
            // Interning makes repeated calls share one String for the decoded URL.
            String url = new String(reversed).intern();
            PaymentManager2 manager = this;
            Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
                @Override
                public final void onResponse(JSONObject response) {
                    // Message and Status are required; if either is missing, listeners get failure
                    // code 11001 and nothing else is parsed.
                    PaymentResult paymentResult = new PaymentResult();
                    PaymentInfo paymentInfo = new PaymentInfo();
                    try {
                        paymentResult.message = response.getString("Message");
                        paymentResult.status = (short) response.getInt("Status");
                    } catch (Exception e) {
                        e.printStackTrace();
                        manager.notifyTransactionListeners(null, null, -1, true, 11001);
                        return;
                    }
                    try {
                        JSONObject data = response.getJSONObject("Data");
                        try {
                            // The nonce is optional: a missing field leaves the previous nonce in
                            // place.
                            storeNonce(data.getString("Nonce"));
                        } catch (Exception e) {
                        }
                        // These fields are required. A JSONException here is only printed, and
                        // listeners still get a success result carrying a partly filled info
                        // object.
                        paymentInfo.methodName = data.getString("MethodName");
                        paymentInfo.rsaPublicKey = data.getString("RsaPublicKey");
                        paymentInfo.paymentUrl = data.getString("PaymentURL");
                        paymentInfo.amount = data.getString("Amount");
                        fetchNonce();
                        AppConfig amountConfig = AppConfig.instance;
                        data.getString("Amount");
                        paymentInfo.eShopName = data.getString("EShopName");
                        AppConfig shopConfig = AppConfig.instance;
                        data.getString("EShopName");
                        paymentInfo.operatorTypeId = data.getInt("OperatorTypeId");
                        paymentInfo.force4Factor = data.getBoolean("Force4Factor");
                        try {
                            ArrayList<String> bins = new ArrayList<>();
                            // The bins arrive as a JSON array encoded inside a string; an empty
                            // array gives a count of zero. Any parse failure leaves fourFactorBins
                            // as it was and carries on.
                            JSONArray binArray = new JSONArray(data.getString("FourFactorBins"));
                            int binCount = !binArray.toString().equals("[]") ? binArray.length() : 0;
                            for (int index = 0; index < binCount; index++) {
                                bins.add(binArray.getString(index));
                            }
                            paymentInfo.fourFactorBins = bins;
                        } catch (Exception e) {
                        }
                        logoUrl = data.getString("LogoURL");
                        // A failing card entry stops reading the remaining cards.
                        try {
                            JSONArray cardArray = new JSONArray(data.getString("CardList"));
                            int cardCount = !cardArray.toString().equals("[]") ? cardArray.length() : 0;
                            for (int index = 0; index < cardCount; index++) {
                                JSONObject cardJson = cardArray.getJSONObject(index);
                                String formattedCardNo = cardJson.getString("FormatedCardNo");
                                if (formattedCardNo == "null") {
                                    continue;
                                }
                                CardInfo cardInfo = new CardInfo();
                                cardInfo.cardNumber = cardJson.getString("CardNumber");
                                cardInfo.formattedCardNo = cardJson.getString("FormatedCardNo");
                                cardInfo.cardToken = cardJson.getString("CardToken");
                                // ExpireDate is split by position, so "2709" gives expireYear "27"
                                // and expireMonth "09"; a value shorter than four characters
                                // throws and stops the card loop.
                                if (cardJson.getString("ExpireDate") != "null") {
                                    cardInfo.expireYear = cardJson.getString("ExpireDate").substring(0, 2);
                                    cardInfo.expireMonth = cardJson.getString("ExpireDate").substring(2, 4);
                                }
                                // Each card goes both into the CardStore.cards list and into this
                                // reply's own card list.
                                CardStore.cards.add(cardInfo);
                                paymentInfo.cards.add(cardInfo);
                            }
                        } catch (Exception e) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        manager.notifyTransactionListeners(null, null, -1, true, 11001);
                        return;
                    }
                    paymentResult.info = paymentInfo;
                    try {
                        // Exceptions thrown by listeners are swallowed, so one failing listener
                        // stops delivery to the listeners after it without any sign.
                        manager.notifyTransactionListeners(paymentResult, paymentResult.message, paymentResult.status, false, -1);
                    } catch (Exception e) {
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public final void onErrorResponse(VolleyError volleyError) {
                    // NoConnectionError is a NetworkError subtype in Volley, so it must be tested
                    // before NetworkError to get 1000 rather than 1002. Error types not listed map
                    // to 0.
                    int code = volleyError instanceof TimeoutError ? 2
                            : volleyError instanceof NoConnectionError ? 1000
                            : volleyError instanceof ServerError ? 10101 : volleyError instanceof NetworkError ? 1002 : 0;
                    manager.notifyTransactionListeners(null, null, -1, true, code);
                }
            };
            // Method 1 is Volley's POST; the listeners above run when the queue delivers the
            // reply.
            Request<JSONObject> request = new JsonObjectRequest(1, url, jSONObject, responseListener, errorListener) {
                @Override
                public final Map<String, String> getHeaders() throws AuthFailureError {
                    ArrayMap<String, String> headers = new ArrayMap<>();
                    headers.put("appVersion", "1.7");
                    return headers;
                }

                @Override
                public final String getBodyContentType() {
                    return "application/json";
                }
            };
            // A 35 second timeout with zero retries, so a timeout goes straight to the error
            // listener with code 2.
            request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0F));
            requestQueue.add(request);
        } catch (Throwable thrown) {
            // Lets a checked exception, such as an unsupported charset, leave without a throws
            // clause.
            throw rethrowUnchecked(thrown);
        }
    }

    public final void sendPayment(PaymentRequest paymentRequest, String baseUrl, String path, boolean useAppEncryption) {
        String buildUrl = baseUrl + "/" + path;
        JSONObject json_cencal = new JSONObject();
        try {
            json_cencal.put("Token", paymentRequest.token);
            if (AppSettings.useSavedCard) {
                json_cencal.put("CardToken", AppSettings.cardToken);
                int step = flowSeed + 53;
                flowIndex = step % 128;
                int parity = step % 2;
            }
            if (useAppEncryption) {
                int flagStep = flowIndex + 43;
                flowSeed = flagStep % 128;
                int flagParity = flagStep % 2;
                json_cencal.put("", useAppEncryption);
            }
            json_cencal.put("PayInfo", paymentRequest.payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PaymentManager2 manager2 = this;
        JsonObjectRequest request = new JsonObjectRequest(1, buildUrl, json_cencal,
                new Response.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject jSONObject) {
                        String message;
                        PaymentManager2 manager = manager2;
                        JSONObject jSONObject2 = jSONObject;
                        PaymentResult paymentResult = new PaymentResult();
                        PaymentData paymentData = new PaymentData();
                        try {
                            try {
                                paymentResult.message = jSONObject2.getString("Message");
                            } catch (Exception e) {
                                paymentResult.message = "Message Null";
                            }
                            try {
                                paymentResult.status = (short) jSONObject2.getInt("Status");
                            } catch (Exception e2) {
                                paymentResult.status = -1;
                            }
                            try {
                                paymentResult.data = jSONObject2.getString("Data");
                            } catch (Exception ex) {
                            }
                            paymentResult.info = paymentData;

                            message = paymentResult.message;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            manager.notifyCardListeners(null, null, -1, true, 1001, manager.resultItems);
                            return;
                        }
                        try {
                            // A non-zero status produces a single item with an empty key holding
                            // the server message.
                            if (paymentResult.status != 0) {
                                manager.resultItems.clear();
                                ResultItem resultItem = new ResultItem();
                                resultItem.key = "";
                                resultItem.value = paymentResult.message;
                                manager.resultItems.add(resultItem);
                            } else {
                                manager.resultItems.clear();
                                // A reply without a Data object throws here into the outer catch,
                                // after resultItems has been cleared, so listeners get an empty
                                // list and the server message.
                                AppSettings.autoConfirm = jSONObject2.getJSONObject("Data").getBoolean("AutoConfirm");
                                try {
                                    // With status 0, the message is expected to be a JSON array of
                                    // {key, value} objects. The entry with an empty key supplies
                                    // the message passed on to listeners.
                                    JSONArray jsonArray = new JSONArray(message);
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jSONObject3 = jsonArray.getJSONObject(j);
                                        ResultItem resultItem2 = new ResultItem();
                                        resultItem2.key = jSONObject3.getString("key");
                                        resultItem2.value = jSONObject3.getString("value");
                                        try {
                                            if (jSONObject3.getString("key").equals("")) {
                                                message = jSONObject3.getString("value");
                                            }
                                            if (message == null) {
                                                if (paymentResult.status != 0) {
                                                    message = " خطایی رخ داده";
                                                } else {
                                                    message = "تراکنش موفق";
                                                }
                                            }
                                        } catch (Exception e4) {
                                            if (message == null) {
                                                if (paymentResult.status != 0) {
                                                    message = " خطایی رخ داده";
                                                } else {
                                                    message = "تراکنش موفق";
                                                }
                                            }
                                        }
                                        manager.resultItems.add(resultItem2);
                                    }
                                } catch (Exception ex2) {
                                    // With status 0 this takes the else branch, so a message that
                                    // isn't a JSON array becomes one item holding the fixed
                                    // success text.
                                    if (paymentResult.status != 0) {
                                        message = "خطایی رخ داده";
                                        ResultItem resultItem3 = new ResultItem();
                                        resultItem3.key = "";
                                        resultItem3.value = "خطایی رخ داده";
                                        manager.resultItems.add(resultItem3);
                                    } else {
                                        message = "تراکنش موفق";
                                        ResultItem resultItem3 = new ResultItem();
                                        resultItem3.key = "";
                                        resultItem3.value = "تراکنش موفق";
                                        manager.resultItems.add(resultItem3);
                                    }
                                }
                            }

                        } catch (Exception e3) {
                            // Keeps the server message when the data block can't be read.
                        }
                        try {
                            // Listeners are always told failed is false here, even when the status
                            // is non-zero; they must check the status themselves.
                            manager.notifyCardListeners(paymentResult, message, paymentResult.status, false, -1, manager.resultItems);
                        } catch (Exception ex3) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError volleyError) {
                        PaymentManager2 manager = manager2;
                        // Same mapping as the token path except ServerError, which gives 1001 here
                        // rather than 10101.
                        int i = volleyError instanceof TimeoutError ? 2
                                : volleyError instanceof NoConnectionError ? 1000
                                : volleyError instanceof ServerError ? 1001 : volleyError instanceof NetworkError ? 1002 : 0;
                        manager.notifyCardListeners(null, null, -1, true, i, manager.resultItems);
                    }
                }) {
            @Override
            public final Map<String, String> getHeaders() throws AuthFailureError {
                ArrayMap<String, String> headers = new ArrayMap<>();
                headers.put("appVersion", "1.7");
                return headers;
            }

            @Override
            public final String getBodyContentType() {
                return "application/json";
            }
        };
        // Same 35 second, no-retry policy as requestToken.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write it after a throw.
        throw (T) thrown;
    }
}
