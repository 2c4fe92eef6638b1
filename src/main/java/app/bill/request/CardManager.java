/*
 * Fetches a user's saved cards, destination cards and per-BIN amount rules from a server and hands
 * them to the Context held by the shared CardManager. getInstance lazily creates one instance,
 * which keeps the first Context and a Volley queue built from it. fetchCards posts the token
 * fields as JSON, parses the reply into a CardListData, records the card-owner endpoint in apiUrl
 * and calls onCardListResult on that Context, which must implement CardListListener. Status 0
 * means success. A nonzero server status is passed through with null data, and parse or transport
 * failures become 1001 or the Volley error codes.
 */
package app.bill.request;

import android.content.Context;

import app.bill.data.model.CardInfo;
import app.bill.data.model.CardListData;
import app.bill.data.model.CardRequestToken;
import app.bill.data.model.DestinationCard;
import app.bill.request.callbacks.CardListListener;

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

import d.e.a;
import app.util.AppUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardManager {
    public static int junkCounter = 0;
    public static int junkFlag = 1;
    /**
     * Shared instance: getInstance fills it once and returns it on every later call.
     */
    public static CardManager instance;

    public RequestQueue requestQueue;
    /**
     * Set from the fetched data as cardOwnerUrl + "/" + methodName, once the Data object has
     * parsed.
     */
    public String apiUrl;
    public Context context;
    public String pendingNonce;

    /**
     * Static setter used by the response listener to store the endpoint on the given manager. It
     * returns the value it stored.
     */
    public static String setApiUrl(CardManager cardManager, String str) {
        int i = junkCounter + 61;
        junkFlag = i % 128;
        int i2 = i % 2;
        cardManager.apiUrl = str;
        int i3 = junkCounter + 7;
        junkFlag = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Static accessor the listeners use to reach the stored Context, which they then cast to
     * CardListListener.
     */
    public static Context getContext(CardManager cardManager) {
        int i = junkFlag + 77;
        junkCounter = i % 128;
        int i2 = 50 / (i % 2 != 0 ? 0 : 1);
        Context context = cardManager.context;
        return context;
    }

    // Decodes an obfuscated string two characters at a time
    public static String decodeText(String str) {
        int i = junkFlag + 25;
        junkCounter = i % 128;
        int i2 = i % 2;
        char[] chars = str.toCharArray();
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        int i3 = junkCounter + 5;
        junkFlag = i3 % 128;
        int i4 = i3 % 2;
        int index = 0;
        while (index < chars.length) {
            int i5 = junkFlag + 3;
            junkCounter = i5 % 128;
            if (i5 % 2 == 0) {
                pair[0] = chars[index];
                int next = index + 1;
                pair[1] = chars[next];
                AppUtils.cipherRound(pair, '\u75fb', '\udc16', '\u4edb', '\u6b57');
                decoded[index] = pair[0];
                decoded[next] = pair[1];
                index += 2;
            } else {
                pair[0] = chars[index];
                pair[1] = chars[index << 0];
                AppUtils.cipherRound(pair, '\u75fb', '\udc16', '\u4edb', '\u6b57');
                decoded[index] = pair[1];
                decoded[index % 0] = pair[1];
                index += 121;
            }
        }
        return new String(decoded, 1, decoded[0]);
    }

    public static CardManager getInstance(Context context) {
        int i = junkCounter + 105;
        junkFlag = i % 128;
        if (i % 2 == 0) {
            CardManager current = instance;
            int i2 = 92 / 0;
        }
        // Only the Context from the first call is kept. Later calls reuse the existing instance
        // and ignore their argument.
        if (instance == null) {
            instance = new CardManager(context);
        }
        CardManager cardManager = instance;
        int i3 = junkFlag + 109;
        junkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return cardManager;
    }

    public CardManager(Context context) {
        this.context = context;
        // One queue is created from the context and reused for every request this manager sends.
        this.requestQueue = AppUtils.newRequestQueue(context);
        new StringDecoder();
    }

    /**
     * Needs a non-null token object. Its five string fields plus a fixed LibVersion form the POST
     * body.
     */
    public final void fetchCards(CardRequestToken cardRequestToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("Token", cardRequestToken.token);
            body.put("LibVersion", "2.3.2");
            body.put("ClientIp", cardRequestToken.clientIp);
            body.put("ClientPlatform", cardRequestToken.clientPlatform);
            body.put("ClientDeviceId", cardRequestToken.clientDeviceId);
            body.put("UserAgent", cardRequestToken.userAgent);
            int i = junkCounter + 65;
            junkFlag = i % 128;
            int i2 = i % 2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Method 1 is Volley's POST. The URL is whatever decodeText returns.
        JsonObjectRequest request = new JsonObjectRequest(1, decodeText("").intern(), body, new Response.Listener() {
            @Override
            public final void onResponse(Object obj) {
                JSONObject response = (JSONObject) obj;
                CardListData cardListData = new CardListData();
                try {
                    // The message text is discarded. getString still throws if "Message" is
                    // absent, which sends control to the outer catch and reports 1001.
                    response.getString("Message");
                    int status = response.getInt("Status");
                    // Any nonzero server status is passed straight to the listener with null data,
                    // and all parsing is skipped.
                    if (status != 0) {
                        ((CardListListener) getContext(CardManager.this)).onCardListResult(null, status);
                        return;
                    }
                    try {
                        // A missing Data object, or a missing one of its four string fields,
                        // throws JSONException. That is reported below as 1001 together with the
                        // partly filled cardListData.
                        JSONObject data = response.getJSONObject("Data");
                        cardListData.methodName = data.getString("MethodName");
                        cardListData.publicTransKey = data.getString("PublicTransKey");
                        cardListData.cardOwnerUrl = data.getString("GetCardOwnerURL");
                        cardListData.nonce = data.getString("Nonce");
                        CardManager cardManager = CardManager.this;
                        // For example, a cardOwnerUrl of "base" and a MethodName of "Owner" give
                        // an apiUrl of "base/Owner".
                        setApiUrl(cardManager, cardListData.cardOwnerUrl + "/" + cardListData.methodName);
                        // Each of the three lists sits in its own try. A bad CardList therefore
                        // does not stop destination cards or BIN rules from parsing, and success
                        // is still reported.
                        try {
                            // CardList holds the array as a JSON string, which is why it is parsed
                            // a second time rather than read with getJSONArray.
                            JSONArray cardArray = new JSONArray(data.getString("CardList"));
                            int length = cardArray.toString().equals("[]") ? 0 : cardArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject card = cardArray.getJSONObject(i);
                                if (card.getString("FormatedCardNo") != "null") {
                                    CardInfo cardInfo = new CardInfo();
                                    cardInfo.cardNumber = card.getString("CardNumber");
                                    cardInfo.formattedCardNo = card.getString("FormatedCardNo");
                                    cardInfo.cardToken = card.getString("CardToken");
                                    if (card.getString("ExpireDate") != "null") {
                                        // ExpireDate is split into its first two and next two
                                        // characters, so "0327" gives "03" and "27". A value
                                        // shorter than four characters throws, which ends the card
                                        // loop but keeps the cards already added.
                                        cardInfo.expireFirstPart = card.getString("ExpireDate").substring(0, 2);
                                        cardInfo.expireSecondPart = card.getString("ExpireDate").substring(2, 4);
                                    }
                                    cardListData.cards.add(cardInfo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray destCardArray = new JSONArray(data.getString("DestCardList"));
                            int length2 = destCardArray.toString().equals("[]") ? 0 : destCardArray.length();
                            for (int i2 = 0; i2 < length2; i2++) {
                                JSONObject destCard = destCardArray.getJSONObject(i2);
                                if (destCard.getString("FormatedCardNo") != "null") {
                                    DestinationCard destinationCard = new DestinationCard();
                                    destinationCard.destinationCardNo = destCard.getString("DestinationCardNo");
                                    destinationCard.formattedCardNo = destCard.getString("FormatedCardNo");
                                    destinationCard.destCardToken = destCard.getString("DestCardToken");
                                    destinationCard.destCardName = destCard.getString("DestCardName");
                                    cardListData.destinationCards.add(destinationCard);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray binArray = new JSONArray(data.getString("BankBinList"));
                            int length3 = binArray.toString().equals("[]") ? 0 : binArray.length();
                            for (int i3 = 0; i3 < length3; i3++) {
                                JSONObject bin = binArray.getJSONObject(i3);
                                // Each BankBin string keys three entries: the four-factor flag,
                                // the maximum amount and the minimum amount.
                                cardListData.fourFactorByBin.put(bin.getString("BankBin"), bin.getBoolean("FourFactor"));
                                cardListData.maxAmountByBin.put(bin.getString("BankBin"), bin.getInt("MaxAmount"));
                                cardListData.minAmountByBin.put(bin.getString("BankBin"), bin.getInt("MinAmount"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        // Only a failure in Data or its four fields lands here. Once this block is
                        // passed, status 0 is sent even if one of the lists failed.
                        e.printStackTrace();
                        ((CardListListener) getContext(CardManager.this)).onCardListResult(cardListData, 1001);
                        return;
                    }
                    ((CardListListener) getContext(CardManager.this)).onCardListResult(cardListData, 0);
                } catch (Exception e) {
                    // Any other exception, including a missing or non-integer Status, is reported
                    // as 1001 with whatever cardListData holds at that point.
                    e.printStackTrace();
                    ((CardListListener) getContext(CardManager.this)).onCardListResult(cardListData, 1001);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                // Codes are timeout 2, no connection 1000, server 1001, other network 1002, and
                // anything else -1. NoConnectionError is tested before NetworkError because
                // Volley's NoConnectionError subclasses NetworkError and would otherwise map to
                // 1002.
                int code = volleyError instanceof TimeoutError ? 2 : (volleyError instanceof NoConnectionError ? 1000 : (volleyError instanceof ServerError ? 1001 : (volleyError instanceof NetworkError ? 1002 : -1)));
                ((CardListListener) getContext(CardManager.this)).onCardListResult(null, code);
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() throws AuthFailureError {
                // The returned map is the full header set, and it holds only appVersion 1.7.
                a<String, String> headers = new a<>();
                headers.put("appVersion", "1.7");
                return headers;
            }

            @Override
            public final String getBodyContentType() {
                // Replaces Volley's default JSON content type, which carries a charset parameter.
                return "application/json";
            }
        };
        // A 35-second timeout with zero retries and a backoff multiplier of 1.0, so the POST is
        // attempted once.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        // Volley delivers both listeners on the main thread, where they call back into the stored
        // Context.
        this.requestQueue.add(request);
    }

    /**
     * Cancels queued or in-flight requests whose tag equals the stored Context. Requests without
     * that tag are left alone.
     */
    public final void cancelAll() {
        int i = junkFlag + 43;
        junkCounter = i % 128;
        int i2 = i % 2;
        this.requestQueue.cancelAll(this.context);
        int i3 = junkFlag + 3;
        junkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 42 / 0;
        }
    }
}
