/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** Marks a payload sent to the ad server as JSON. */
public interface Mappable {
}
