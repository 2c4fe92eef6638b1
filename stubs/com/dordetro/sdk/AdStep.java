/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** One step of an ad impression. */
public class AdStep {
    MagnetStepType stepType;
    MagnetFormats format;
    StepEvents trackEvent = StepEvents.OnView;
    long eventTime;
    boolean unlocked;

    public MagnetStepType getStepType() {
        return stepType;
    }

    public MagnetFormats getFormat() {
        return format;
    }

    public StepEvents getTrackEvent() {
        return trackEvent;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
