/*
 * Sends two kinds of JSON POST requests through a shared Volley RequestQueue and hands each parsed
 * outcome to a set of registered listeners. requestCards posts a token to a URL decoded in place,
 * reads merchant details, a nonce and the saved card list from the reply, and reports through
 * dispatchResult to the OnPhaseListener set. submitPayment posts the token, an optional card token
 * and pay info to a URL built by the caller, turns the reply into ResultItem key/value pairs in
 * the shared results list, and reports through dispatchCards to the OnStepListener set. init or
 * getInstance must run before either request, since both set the static requestQueue that the
 * requests are added to.
 */
package app.bill.request;

import app.util.AppUtils;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import f.v.a.a.b.callbacks.OnPhaseListener;
import f.v.a.a.b.callbacks.OnPhoneListener;
import f.v.a.a.b.callbacks.OnStepListener;
import app.bill.model.AppConstants;
import app.bill.model.AuthRequest;
import app.bill.model.CardInfo;
import app.bill.model.PaymentData;
import app.bill.model.PaymentDetails;
import app.bill.model.PaymentRequest;
import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;
import app.ui.payment.AppSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentManager {
    /**
     * Static, so it is shared by every instance; each call to init or getInstance replaces it, and
     * requests already added stay on the queue they were added to.
     */
    public static RequestQueue requestQueue;
    // Counters of the opaque predicates; sequence stays even and cycle stays odd.
    public static int sequence = 0;
    /**
     * Holds the nonce from the latest requestCards reply that carried a Nonce field; it stays null
     * until such a reply arrives.
     */
    public static String nonce;
    public static int cycle = 1;

    /**
     * HashSets, so a listener that is registered twice is notified only once per dispatch;
     * dispatchResult walks this set.
     */
    public HashSet<OnPhaseListener> responseListeners = new HashSet<>();
    /**
     * Walked by dispatchCards, which the submitPayment callbacks call.
     */
    public HashSet<OnStepListener> cardListeners = new HashSet<>();
    /**
     * Walked by dispatchPaymentEvent.
     */
    public HashSet<OnPhoneListener> paymentListeners = new HashSet<>();


    /**
     * init always replaces this instance; getInstance creates it only when it is still null.
     */
    public static PaymentManager instance;
    /**
     * The context is not kept; the constructor does nothing with it.
     */
    public PaymentManager(Context context) {
    }


    /**
     * Returns the stored nonce as it is; the counter updates do not change the value returned.
     */
    public static String getNonce() {
        int cur = sequence + 75;
        cycle = cur % 128;
        String value = nonce;
        int next = sequence + 39;
        cycle = next % 128;
        return value;
    }



    /**
     * Stores the given nonce in the static field, where getNonce reads it, and returns the same
     * string.
     */
    public static String setNonce(String nonceRes) {
        int cur = sequence + 71;
        cycle = cur % 128;
        boolean odd = cur % 2 != 0;
        nonce = nonceRes;
        if (odd) {
            int next = cycle + 89;
            sequence = next % 128;
            return nonceRes;
        }
        throw null;
    }


    /**
     * Shared by all submitPayment replies: each success callback clears and refills it, and the
     * error callback passes on whatever the last success left in it.
     */
    public ArrayList<ResultItem> results = new ArrayList<>();

    /**
     * Builds a new queue and a new instance on every call, so listeners registered on an earlier
     * instance are no longer reachable through instance.
     */
    public static void init(Context context) {

            requestQueue = AppUtils.newRequestQueue(context);

            new StringDecoder();

            instance = new PaymentManager(context);

            int cur = sequence + 117;
            cycle = cur % 128;
            if (cur % 2 != 0) {
                return;
            }
            throw null;
    }


    /**
     * Replaces the request queue on every call but keeps the existing instance, so repeated calls
     * return the same object and its listener sets.
     */
    public static PaymentManager getInstance(Context context) {


            requestQueue = AppUtils.newRequestQueue(context);

            new StringDecoder();
            if (instance == null) {
                instance = new PaymentManager(context);

                int cur = cycle + 113;
                sequence = cur % 128;
            }

        return instance;
    }


    /**
     * Removing a listener that is not in the set leaves the set unchanged.
     */
    public final void removeResponseListener(OnPhaseListener listener) {
        int cur = sequence + 7;
        cycle = cur % 128;
        responseListeners.remove(listener);

        int next = cycle + 1;
        sequence = next % 128;
        if (next % 2 != 0) {
            int trap = 92 / 0;
        }
    }


    /**
     * For each listener, a success calls onPhaseResult with result, message and responseCode, and
     * an error calls onPhaseError with errorCode only; null entries are skipped. For example, a
     * timeout in requestCards leads to dispatchResult(null, null, -1, true, 2), so each listener
     * gets onPhaseError(2).
     */
    public final void dispatchResult(PaymentResult result, String message, int responseCode, boolean isError, int errorCode) {
        if (responseListeners == null) {
            return;
        }

        for (OnPhaseListener listener : responseListeners) {
            if (!isError) {
                int cur = sequence + 85;
                cycle = cur % 128;
                if (listener != null) {
                    listener.onPhaseResult(result, message, responseCode);
                    continue;
                }
            }
            // A null listener on the success path falls through to this check and is skipped here.
            if (!isError || listener == null) {
                continue;
            }
            listener.onPhaseError(errorCode);
            int next = cycle + 5;
            sequence = next % 128;
        }

    }


    public final void removeCardListener(OnStepListener listener) {
        int cur = sequence + 21;
        cycle = cur % 128;
        try {
            cardListeners.remove(listener);
        } catch (Exception ignored) {
            return;
        }
        int next = cycle + 79;
        sequence = next % 128;
        if (next % 2 != 0) {
            int trap = 60 / 0;
        }
    }


    /**
     * Works like dispatchResult, but on success it also passes resultItems, isError and errorCode
     * to onStepResult.
     */
    public final void dispatchCards(PaymentResult result, String message, int responseCode, boolean isError, int errorCode, ArrayList<ResultItem> resultItems) {
        if (cardListeners == null) {
            return;
        }
        int cur = sequence + 27;
        cycle = cur % 128;
        if (cur % 2 == 0) {
            cardListeners.iterator();
            throw null;
        }

        for (OnStepListener listener : cardListeners) {
            int step = cycle + 103;
            sequence = step % 128;
            // Success goes to onStepResult and an error to onStepError; a null listener gets
            // neither.
            if (!isError && listener != null) {
                int next = sequence + 71;
                cycle = next % 128;
                listener.onStepResult(result, message, responseCode, resultItems, isError, errorCode);
                continue;
            }
            if (isError && listener != null) {
                listener.onStepError(errorCode);
            }
        }

    }


    /**
     * On success each listener gets onPhoneResult with errorMessage, methodName and paymentMethod;
     * on error it gets onPhoneError with errorCode alone.
     */
    public final void dispatchPaymentEvent(String errorMessage, String methodName, int paymentMethod, boolean isError, int errorCode) {
        if (paymentListeners == null) {
            return;
        }
        int cur = sequence + 31;
        cycle = cur % 128;
        if (cur % 2 == 0) {
            paymentListeners.iterator();
            throw null;
        }

        for (OnPhoneListener listener : paymentListeners) {
            int step = cycle + 31;
            sequence = step % 128;
            if (!isError && listener != null) {
                int next = sequence + 31;
                cycle = next % 128;
                boolean odd = next % 2 != 0;
                listener.onPhoneResult(errorMessage, methodName, paymentMethod);
                if (!odd) {
                    int trap = 8 / 0;
                }
                continue;
            }
            if (isError && listener != null) {
                int next = sequence + 53;
                cycle = next % 128;
                listener.onPhoneError(errorCode);
                int last = sequence + 119;
                cycle = last % 128;
            }
        }


    }


    /**
     * Posts Token and a fixed LibVersion; a JSONException is only printed, and the request is
     * still sent with whatever fields were already put.
     */
    public final void requestCards(final AuthRequest request) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("Token", request.token);
            parameters.put("LibVersion", "2.3.2");

            int cur = cycle + 107;
            sequence = cur % 128;
        } catch (JSONException e){
            e.printStackTrace();
        }
        int next = cycle + 65;
        sequence = next % 128;

        // Decode the request address with the string cipher.
        char[] key = "".toCharArray();
        char[] state = "".toCharArray();
        char[] encoded = "".toCharArray();
        char[] keyCopy = key.clone();
        char[] stateCopy = state.clone();
        keyCopy[0] ^= 0xdeaf;
        stateCopy[2] += 49640;
        int length = encoded.length;
        char[] decoded = new char[length];
        // Each step first lets mixCipherPair update the key and state copies for this index, then
        // XORs the encoded char with key word (index + 3) % 4; the cast to char keeps only the low
        // 16 bits of the long constant.
        for (int index = 0; index < length; index++) {
            int step = sequence + 109;
            cycle = step % 128;
            AppUtils.mixCipherPair(keyCopy, stateCopy, index);
            decoded[index] = (char) (encoded[index] ^ keyCopy[(index + 3) % 4] ^ 0x37e631c9de718ddbL);
        }
        // The decoded text is the address that the POST below is sent to.
        final String url = new String(decoded).intern();



        /** SuccessListener for creating the request */
        final Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Message and Status are required: if either is missing, the outer catch reports
                // error 11001 and no success is sent.
                PaymentDetails paymentDetails = new PaymentDetails();
                PaymentResult result = new PaymentResult();
                try {
                    result.message = response.getString("Message");
                    result.status = (short)response.getInt("Status");
                    // A JSONException inside Data is only printed; result.data is still set to the
                    // details filled in up to that point.
                    try {
                    //data
                        JSONObject jsonObject = response.getJSONObject("Data");


                        String nonceValue = null;
                        try {

                            // Nonce is optional; if it is missing, the stored nonce keeps its
                            // earlier value.
                            nonceValue = jsonObject.getString("Nonce");
                            setNonce(nonceValue);
                        } catch (Exception e) {
                        }

                        jsonObject.toString();
                        // MethodName, RsaPublicKey and PaymentURL are required; a missing one ends
                        // reading, so the shop name and cards stay unset.
                        paymentDetails.methodName = jsonObject.getString("MethodName");
                        paymentDetails.rsaPublicKey = jsonObject.getString("RsaPublicKey");
                        paymentDetails.paymentUrl = jsonObject.getString("PaymentURL");
                        getNonce();
                        AppConstants constants = AppConstants.instance;
                        // Amount and LogoURL are read and then dropped, but a missing one still
                        // ends reading early because getString throws.
                        jsonObject.getString("Amount");

                        paymentDetails.shopName = jsonObject.getString("EShopName");

                        constants = AppConstants.instance;
                        jsonObject.getString("EShopName");
                        jsonObject.getString("LogoURL");
                        JSONArray cards;

                        //Adding cards to result
                        try {
                            // getString returns the value as text, and it is then parsed, so
                            // CardList may hold either an array or a string that contains one.
                            cards = new JSONArray(jsonObject.getString("CardList"));
                            int count;
                            count = (!cards.toString().equals(""))?cards.length():0;
                            final String KEY_FORMATTED = "FormatedCardNo";
                            for (int i = 0; i < count; i++) {
                                JSONObject cardItem = cards.getJSONObject(i);
                                String ff = cardItem.getString(KEY_FORMATTED);
                                if (ff == "null") continue;
                                CardInfo card = new CardInfo();

                                card.cardNumber = cardItem.getString("CardNumber");
                                card.formattedCardNo = cardItem.getString(KEY_FORMATTED);
                                card.cardToken = cardItem.getString("CardToken");
                                if (cardItem.getString("ExpireDate") != "null") {
                                    // ExpireDate is split by position: "0527" gives month "05" and
                                    // year "27"; a value shorter than four chars throws and ends
                                    // the card loop.
                                    card.expireMonth = cardItem.getString("ExpireDate").substring(0, 2);
                                    card.expireYear = cardItem.getString("ExpireDate").substring(2, 4);
                                }
                                // Each card goes both to the static CheckoutManager.savedCards and
                                // to this reply's details; this method never clears savedCards, so
                                // repeated requests add to it.
                                CheckoutManager.savedCards.add(card);
                                paymentDetails.cards.add(card);
                            }
                        } catch (Exception e){
                            // A broken card list ends reading; the cards read so far stay.
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    result.data = paymentDetails;
                } catch (Exception ex){
                    ex.printStackTrace();
                    // Failures in reading Message or Status are reported with the fixed code
                    // 11001.
                    dispatchResult(null, null, -1, true, 11001);
                    return;
                }

                //notifying listeners
                try {
                    String message = result.message;
                    short status = result.status;
                    // The numeric Status is passed on as the responseCode.
                    dispatchResult(result, message, status, false, -1);
                } catch (Exception e){
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                /**
                 * Maps the Volley error to a result code.
                 */
                int errorCode;
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // first or 1000 would never be chosen.
                if(error instanceof TimeoutError) {
                    errorCode = 2;
                } else if(error instanceof NoConnectionError) {
                    errorCode = 1000;
                } else if(error instanceof ServerError) {
                    errorCode = 10101;
                } else if(error instanceof NetworkError) {
                    errorCode = 1002;
                } else {
                    errorCode = 0;
                }

                //Error occurred and notifying listeners
                dispatchResult(null, null, -1, true, errorCode);
            }
        };
        /** Creating a Request for get Merchant and Payment Methods information */
        JsonObjectRequest reqPost = new JsonObjectRequest(1, url,
                parameters, successListener, errorListener) {

            @Override
            public Map<String, String> e() throws AuthFailureError {
                    d.e.a<String, String> headers = new d.e.a<String, String>();
                    headers.put("appVersion", "1.7");
                    return headers;



            }
            @Override
            public String c(){
                return "application/json";
            }
        };

        // 35000 ms timeout, 0 retries and a backoff multiplier of 1 allow a single attempt.
        int socketTimeout =35000;//Time in milliseconds
        DefaultRetryPolicy policy;
            policy = new DefaultRetryPolicy(socketTimeout,
                    0,
                    1);
            reqPost.q = policy;

            // Adding the Request to RequestQueue
            requestQueue.a(reqPost);



    }

    /**
     * Builds the URL as baseUrl + '/' + apiPath, so "base" and "pay" give "base/pay". The body
     * holds Token, CardToken only when AppSettings.useCardToken is set, the flag only when it is
     * true, and PayInfo.
     */
    public final void submitPayment(final PaymentRequest request, String baseUrl, String apiPath, boolean additionalFlag) {
        final String url = baseUrl + '/' + apiPath;
        JSONObject parameters = new JSONObject();

        try {
            // Appended to JSONObject
            parameters.put("Token", request.token);

            if (AppSettings.useCardToken) {
                int cur = cycle + 37;
                sequence = cur % 128;
                String token=AppSettings.cardToken;
                parameters.put("CardToken", token);
                if (cur % 2 != 0) {
                    int trap = 8 / 0;
                }
            }

            if (additionalFlag) {
                // The flag is written only when it is true, so the body is the same for false as
                // for no flag at all.
                parameters.put("", additionalFlag);
                int next = cycle + 99;
                sequence = next % 128;
            }

            parameters.put("PayInfo", request.payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> successResponseListener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                // A missing Message becomes "Message Null" and a missing Status becomes -1, so
                // this callback rarely reaches the 1001 error path.
                String PSR = "Message";
                String message = "تراکنش موفق";
                String PMO = "Status";
                String errorMessage = "Message Null";
                PaymentResult result = new PaymentResult();
                PaymentData dataResult = new PaymentData();
                try {
                    result.message = response.getString(PSR);
                } catch (Exception pickException) {
                    result.message = errorMessage;
                }

                String responseMessage;
                try {
                    try {
                        result.status = (short) response.getInt(PMO);
                    } catch (Exception e) {
                        result.status = -1;
                    }

                    result.data = dataResult;
                    responseMessage = result.message;
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatchCards(null, null, -1, true, 1001, results);
                    return;
                }

                try {
                    // On status 0 the Message text is read as a JSON array of key/value objects;
                    // '[{"key":"a","value":"b"}]' adds one ResultItem with key a and value b.
                    if (result.status == 0) {
                        results.clear();

                        try {
                            JSONArray jsonArray = new JSONArray(responseMessage);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ResultItem entity = new ResultItem();
                                entity.key = jsonObject.getString("key");
                                entity.value = jsonObject.getString("value");

                                try {
                                    // The ternary is true only for an empty key, so the value of
                                    // an entry whose key is empty becomes the message passed on to
                                    // listeners.
                                    if ((jsonObject.getString("key").equals("") ? 'Y' : 5) != 5) {
                                        responseMessage = jsonObject.getString("value");
                                    }
                                    // Status is 0 in this branch, so a null message falls back to
                                    // the success text.
                                    if (responseMessage == null) {
                                        if (result.status != 0) {
                                            responseMessage = " خطایی رخ داده";
                                        } else responseMessage = "تراکنش موفق";
                                    }
                                } catch (Exception ex) {
                                    if (responseMessage == null) {
                                        if (result.status != 0) {
                                            responseMessage = " خطایی رخ داده";
                                        } else responseMessage = "تراکنش موفق";
                                    }
                                }
                                results.add(entity);
                            }
                        } catch (Exception e) {
                            if (result.status != 0) {
                                responseMessage = "خطایی رخ داده";
                                ResultItem result2 = new ResultItem();
                                result2.key = "";
                                result2.value = responseMessage;
                                results.add(result2);
                            } else {
                                responseMessage = message;
                                ResultItem result3 = new ResultItem();
                                result3.key = "";
                                result3.value = message;
                                results.add(result3);
                            }
                        }
                    } else {
                        // For a nonzero status, results holds exactly one item whose value is the
                        // server message.
                        results.clear();
                        ResultItem resultItem = new ResultItem();
                        resultItem.key = "";
                        resultItem.value = result.message;
                        results.add(resultItem);

                    }

                }catch (Exception e){
                }
                try {
                    // Success and failure replies are both sent as non-error; listeners tell them
                    // apart by status and by the items.
                    dispatchCards(result, responseMessage, result.status, false, -1, results);
                } catch (Exception e) {
                }

            }
        };


        Response.ErrorListener paymentErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                /**
                 * Maps the Volley error to a result code.
                 */
                int errorCode;
                // Same order as in requestCards, but a ServerError maps to 1001 here.
                if ((error instanceof TimeoutError ? 'C' : 'b') != 'b') {
                    errorCode = 2;
                } else if (error instanceof NoConnectionError) {
                    errorCode = 1000;
                } else if ((error instanceof ServerError ? 68 : 19) != 19) {
                    errorCode = 1001;
                } else if (error instanceof NetworkError) {
                    errorCode = 1002;
                } else errorCode = 0;

                //Error occurred and notifying listeners
                dispatchCards(null, null, -1, true, errorCode, results);
            }
        };
        /** Creating the payment request */
        JsonObjectRequest reqPost = new JsonObjectRequest(1, url, parameters, successResponseListener, paymentErrorListener) {

            @Override
            public Map<String, String> e() throws AuthFailureError {
                d.e.a<String, String> headers = new d.e.a<String, String>();
                headers.put("appVersion", "1.7");
                return headers;
            }
            @Override
            public String c(){
                return "application/json";
            }
        };
        // Same single-attempt policy as requestCards: 35000 ms and no retries.
        int socketTimeout =35000;//Time in milliseconds

            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                1);
            // Adding the Request to RequestQueue
            reqPost.q = policy;
            requestQueue.a(reqPost);

    }
}
