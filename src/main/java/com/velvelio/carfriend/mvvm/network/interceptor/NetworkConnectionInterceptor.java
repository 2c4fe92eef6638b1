package com.velvelio.carfriend.mvvm.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**extend class with this and implement the functions
 * so you can listen when something happens */
public abstract class NetworkConnectionInterceptor implements Interceptor {

    /**
     * Called when no internet is available.
     */
    public abstract void onInternetUnavailable();

    /**
     * Function to check if internet is connected.
     * @return Whether internet is connected or not.
     */
    public abstract boolean isInternetAvailable();

    /**
         * if you call proceed on the chain the
         * request will execute directly
         * you can get some info from request like url and bla
         * and if you edit them , its gonna be different
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            /**
             * request we found
             */
            Request request = chain.request();

            // initially we check internet connection
            if (!isInternetAvailable()) {
                // The listener is notified before the request proceeds, so the request still goes
                // out even when no connection is reported; the call then fails or succeeds as the
                // network allows.
                onInternetUnavailable();

                // if above is false , we notify and proceed with a rebuilt copy of the request
                Request newreq = request.newBuilder().build();

                /*if we dont return a response, which we have to make
                 * it doesnt know what to throw
                 *
                 * take the last request and make it */
                return chain.proceed(newreq);
            }
            // intercept must return a response from the chain in both branches, otherwise the
            // chain has nothing to hand back to the caller.
            return chain.proceed(request);
        }
}
