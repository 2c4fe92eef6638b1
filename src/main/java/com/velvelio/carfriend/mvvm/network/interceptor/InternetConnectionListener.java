package com.velvelio.carfriend.mvvm.network.interceptor;

/**
 * Interface used to relay information about internet availability to listeners.
 */
public interface InternetConnectionListener {

    /**
     * Called when no internet is available.
     */
    void onInternetUnavailable();

}
