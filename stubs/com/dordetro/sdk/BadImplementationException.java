/*
 * Stand-in for the Magnet ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, so the ad container stays empty.
 */
package com.dordetro.sdk;

/** A native ad view binder built without the views an ad needs. */
public class BadImplementationException extends Exception {
    public BadImplementationException(String message) {
        super(message);
    }
}
