/*
 * Callbacks an ad owner implements to hear whether a load succeeded or failed.
 */
package com.dordetro.sdk;

/**
 * Callback interface
 */
public interface BannerAdListener {
    public void onAdLoad();

    public void onFailLoad();
}
