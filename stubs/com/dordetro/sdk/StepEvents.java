/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** The ad view event that counts as a step being seen. */
public enum StepEvents {
    OnLoad, OnView, OnUnLock
}
