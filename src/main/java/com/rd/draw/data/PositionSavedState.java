/*
 * Carries a view's current, selected and scroll positions as three ints through a Parcel,
 * alongside the superclass saved state. writeToParcel and the private Parcel constructor must keep
 * the same field order, since the ints are read back by position.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {

    /**
     * The framework calls this to rebuild instances from a parcel through the private constructor.
     */
    public static final Creator<PositionSavedState> CREATOR = new Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel in) {
            return new PositionSavedState(in);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };

    public int currentPosition;
    public int selectedPosition;
    public int scrollPosition;

    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        super.writeToParcel(dest, flag);
        dest.writeInt(this.currentPosition);
        dest.writeInt(this.selectedPosition);
        dest.writeInt(this.scrollPosition);
    }

    private PositionSavedState(Parcel in) {
        // Superclass state was written first, so it must be read first.
        super(in);
        this.currentPosition = in.readInt();
        this.selectedPosition = in.readInt();
        this.scrollPosition = in.readInt();
    }
}
