/*
 * Stand-in for Android-Image-Cropper (not served here), written from the app's callers: the crop
 * screen lets the user pick an image and returns the picked image as it is (no cropping), with the
 * result the callers read from the returned intent.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public final class CropImage {
    /** Extra of the options handed to the crop screen. */
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    /** Extra of the {@link ActivityResult} the crop screen returns. */
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Options for the crop screen, and the call that opens it. */
    public static final class ActivityBuilder {
        public final CropImageOptions mOptions = new CropImageOptions();

        public ActivityBuilder() {
        }

        /** Opens the crop screen; its result reaches the fragment's onActivityResult under requestCode. */
        public void start(Context context, Fragment fragment, int requestCode) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, mOptions);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The crop result as the crop screen returns it in its intent. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getUri(), flags);
            dest.writeSerializable(getError());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
