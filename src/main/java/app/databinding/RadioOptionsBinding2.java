/*
 * Exposes the views of an options layout as final fields set once through the constructor. These
 * are icons, labels, a LinearLayout row, and three frames each paired with a MaterialRadioButton.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding2 extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView firstLabel;

  public final ImageView thirdIcon;

  public final TextView secondLabel;

  public final ImageView fourthIcon;

  public final LinearLayout optionRow;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final ImageView fifthIcon;

  public final FrameLayout firstFrame;

  public final MaterialRadioButton firstRadio;

  public final ImageView sixthIcon;

  public final ImageView seventhIcon;

  public final TextView fifthLabel;

  public final ImageView eighthIcon;

  public final FrameLayout secondFrame;

  public final MaterialRadioButton secondRadio;

  public final FrameLayout thirdFrame;

  public final MaterialRadioButton thirdRadio;

  public RadioOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, TextView firstLabel, ImageView thirdIcon,
      TextView secondLabel, ImageView fourthIcon, LinearLayout optionRow, TextView sixthLabel,
      TextView imageTitle, ImageView firstImage, FrameLayout detailedCriteriaSpinner,
      MaterialRadioButton transactionTypeSpinner, ImageView thirdImage, ImageView fourthImage,
      TextView v2, ImageView fifthImage, FrameLayout groupListView,
      MaterialRadioButton shownGroupListText, FrameLayout sortScheduleLink,
      MaterialRadioButton orderSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first seven fields take the arguments of the same name, in order.
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.thirdIcon = thirdIcon;
    this.secondLabel = secondLabel;
    this.fourthIcon = fourthIcon;
    this.optionRow = optionRow;
    // From here the fields are filled by position, not by matching name: thirdLabel takes
    // sixthLabel, fourthLabel takes imageTitle and fifthIcon takes firstImage.
    this.thirdLabel = sixthLabel;
    this.fourthLabel = imageTitle;
    this.fifthIcon = firstImage;
    // Each frame is followed by its radio button, so firstFrame and firstRadio come from the next
    // two arguments, detailedCriteriaSpinner and transactionTypeSpinner.
    this.firstFrame = detailedCriteriaSpinner;
    this.firstRadio = transactionTypeSpinner;
    this.sixthIcon = thirdImage;
    this.seventhIcon = fourthImage;
    this.fifthLabel = v2;
    this.eighthIcon = fifthImage;
    // secondFrame and secondRadio come from groupListView and shownGroupListText, and thirdFrame
    // and thirdRadio from the last two arguments.
    this.secondFrame = groupListView;
    this.secondRadio = shownGroupListText;
    this.thirdFrame = sortScheduleLink;
    this.thirdRadio = orderSelection;
  }
}
