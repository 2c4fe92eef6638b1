/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** Background colours of the full-screen ad. */
public class ColorConfig {
    public static String fullScreenBackground = "#000000";
    public static String dialogBackground = "#99000000";
}
