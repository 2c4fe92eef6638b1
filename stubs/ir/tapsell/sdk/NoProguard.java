/*
 * Stand-in for the Tapsell ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, and tells the ad listeners that none is available.
 */
package ir.tapsell.sdk;

/** Marks classes whose names must survive shrinking. */
public interface NoProguard {
}
