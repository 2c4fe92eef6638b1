/*
 * Holds direct references to the views of an entry form: edit texts, spinners, switches, image
 * buttons, three icon cards, a photo preview card, a save button and a progress view. It binds no
 * data: a subclass finds the views and passes all thirty-nine to the constructor. The constructor
 * keeps twenty-eight of them as public fields; nameText, phoneText, addressText, titleText,
 * imageTitleText, imageScroll and the five guidelines are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

public abstract class FormBinding2 extends ViewDataBinding  {

    // views
    public final ImageView backImage;
    /**
     * These Spinner fields are the rey.material widget, not android.widget.Spinner, so they cannot
     * be assigned to a platform Spinner variable.
     */
    public final Spinner typeSpinner;
    public final ImageView clearImage;
    public final ImageView cameraImage;
    public final ImageView galleryImage;
    public final ImageView removeImage;
    public final ImageView pickImage;
    public final EditText nameEdit;
    /**
     * This Button is also the rey.material widget, not android.widget.Button.
     */
    public final Button saveButton;
    public final EditText phoneEdit;
    public final SwitchMaterial activeSwitch;
    public final MaterialCardView photoCard;
    public final ImageView imagePreview;
    public final ProgressView loadingView;
    public final EditText addressEdit;
    public final EditText codeEdit;
    /**
     * descriptionEdit is a TextInputEditText, while every other text field here is a plain
     * EditText.
     */
    public final TextInputEditText descriptionEdit;
    public final Spinner regionSpinner;
    public final EditText priceEdit;
    public final SwitchMaterial enabledSwitch;
    public final MaterialCardView firstCard;
    public final ImageView firstIcon;
    public final MaterialCardView secondCard;
    public final ImageView secondIcon;
    public final MaterialCardView thirdCard;
    public final ImageView thirdIcon;
    public final EditText noteEdit;
    public final Spinner sortSpinner;

    /**
     * Arguments bind by position. With ten ImageViews, six EditTexts, three Spinners and five
     * Guidelines in one list, swapping two arguments of the same type still compiles and points
     * both fields at the wrong views.
     */
    public FormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , Spinner typeSpinner
        , ImageView clearImage
        , ImageView cameraImage
        , ImageView galleryImage
        , ImageView removeImage
        , ImageView pickImage
        , EditText nameEdit
        , TextView nameText
        , Button saveButton
        , EditText phoneEdit
        , TextView phoneText
        , SwitchMaterial activeSwitch
        , MaterialCardView photoCard
        , ImageView imagePreview
        , HorizontalScrollView imageScroll
        , TextView imageTitleText
        , ProgressView loadingView
        , EditText addressEdit
        , TextView addressText
        , EditText codeEdit
        , TextInputEditText descriptionEdit
        , Spinner regionSpinner
        , EditText priceEdit
        , SwitchMaterial enabledSwitch
        , MaterialCardView firstCard
        , ImageView firstIcon
        , MaterialCardView secondCard
        , ImageView secondIcon
        , MaterialCardView thirdCard
        , ImageView thirdIcon
        , TextView titleText
        , EditText noteEdit
        , Guideline guideLeft
        , Guideline guideRight
        , Guideline guideTop
        , Guideline guideBottom
        , Guideline guideCenter
        , Spinner sortSpinner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.typeSpinner = typeSpinner;
        this.clearImage = clearImage;
        this.cameraImage = cameraImage;
        this.galleryImage = galleryImage;
        this.removeImage = removeImage;
        this.pickImage = pickImage;
        this.nameEdit = nameEdit;
        this.saveButton = saveButton;
        this.phoneEdit = phoneEdit;
        this.activeSwitch = activeSwitch;
        this.photoCard = photoCard;
        this.imagePreview = imagePreview;
        this.loadingView = loadingView;
        this.addressEdit = addressEdit;
        this.codeEdit = codeEdit;
        this.descriptionEdit = descriptionEdit;
        this.regionSpinner = regionSpinner;
        this.priceEdit = priceEdit;
        this.enabledSwitch = enabledSwitch;
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.thirdCard = thirdCard;
        this.thirdIcon = thirdIcon;
        this.noteEdit = noteEdit;
        this.sortSpinner = sortSpinner;
    }

}
