/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** One error of an ad request: a code and a message. */
public class Errors {
    public final int code;
    public final String message;

    public Errors(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
