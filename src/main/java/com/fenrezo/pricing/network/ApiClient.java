package com.fenrezo.pricing.network;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.util.AppUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The older app's server calls (Retrofit 1). The server's address is the setting older_api_url.
 */
public class ApiClient {

    interface Api {
        @FormUrlEncoded
        @POST("/updatePurchase")
        void updatePurchase(@Field("packageName") String packageName, @Field("userId") String userId,
                            @Field("deviceHash") String deviceHash, @Field("coinUserId") String coinUserId,
                            @Field("coins") String coins, @Field("purchasedCoins") String purchasedCoins,
                            Callback<String> callback);
    }

    private static Api api;

    private static synchronized Api api() {
        if (api == null)
            api = new RestAdapter.Builder().setEndpoint(AppUtils.appContext.getString(R.string.older_api_url))
                    .build().create(Api.class);
        return api;
    }

    /** Reports a purchase: the new balance and the coins bought, both encoded. */
    public static void updatePurchase(String packageName, String userId, String deviceHash, String coinUserId,
                                      String coins, String purchasedCoins, Callback<String> callback) {
        api().updatePurchase(packageName, userId, deviceHash, coinUserId, coins, purchasedCoins, callback);
    }
}
