/*
 * Stand-in for the Magnet ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, so the ad container stays empty.
 */
package com.dordetro.sdk;

/** The ids of the views a native ad fills in its layout. */
public class MagnetNativeViewBinder {
    public final int adIndicativeId, iconImageId, titleId, descriptionId, callToActionId;

    private MagnetNativeViewBinder(Builder builder) {
        adIndicativeId = builder.adIndicativeId;
        iconImageId = builder.iconImageId;
        titleId = builder.titleId;
        descriptionId = builder.descriptionId;
        callToActionId = builder.callToActionId;
    }

    public static class Builder {
        private int adIndicativeId, iconImageId, titleId, descriptionId, callToActionId;

        public Builder adIndicativeId(int id) {
            adIndicativeId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionId(int id) {
            descriptionId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public MagnetNativeViewBinder build() throws BadImplementationException {
            return new MagnetNativeViewBinder(this);
        }
    }
}
