/*
 * Parcelable saved state that carries a ProcessButton's progress value alongside its superclass's
 * view state; ProcessButton fills it on save and reads it back on restore, and CREATOR rebuilds it
 * from a parcel.
 */
package com.dd.processbutton;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ProcessButton$SavedState
  extends View.BaseSavedState
{
  int progress;
  
  public ProcessButton$SavedState(Parcelable paramParcelable)
  {
    super(paramParcelable);
  }
  
  private ProcessButton$SavedState(Parcel paramParcel)
  {
    super(paramParcel);
    // Read after the superclass fields, in the same order writeToParcel writes them.
    this.progress = paramParcel.readInt();
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    super.writeToParcel(paramParcel, paramInt);
    paramParcel.writeInt(this.progress);
  }
  
  public static final Parcelable.Creator<ProcessButton$SavedState> CREATOR = new Parcelable.Creator<ProcessButton$SavedState>()
  {
    public ProcessButton$SavedState createFromParcel(Parcel paramAnonymousParcel)
    {
      return new ProcessButton$SavedState(paramAnonymousParcel);
    }
    
    public ProcessButton$SavedState[] newArray(int paramAnonymousInt)
    {
      return new ProcessButton$SavedState[paramAnonymousInt];
    }
  };
}
