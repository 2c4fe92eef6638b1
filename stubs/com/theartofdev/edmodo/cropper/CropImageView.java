/*
 * Stand-in for Android-Image-Cropper (not served here), written from the app's callers: the crop
 * screen lets the user pick an image and returns the picked image as it is (no cropping), with the
 * result the callers read from the returned intent.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/** Holds the crop shapes and the crop result; the stand-in crops nothing, so no view is drawn. */
public class CropImageView {
    public enum CropShape { RECTANGLE, OVAL }

    /** The outcome of a crop: the image's URI, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
