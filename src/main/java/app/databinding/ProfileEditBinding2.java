package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;

public abstract class ProfileEditBinding2 extends ViewDataBinding {

    public final ImageView backIcon;
    public final CardView photoCard;
    public final ImageView photoImage;
    public final TextView titleText;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final Button saveButton;
    public final ImageView cameraIcon;
    public final Button cancelButton;
    public final TextView hintText;
    public final Button pickButton;
    public final ImageView avatarImage;
    public final AppCompatEditText nameEdit;
    public final AppCompatEditText phoneEdit;
    public final FrameLayout formFrame;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    /**
     * The editable state is kept here and set by subclasses through setEditable.
     */
    public boolean enabled;
    public final ProgressView loadingView;
    public final RecyclerView itemList;
    public final PhotoView photoView;
    public final Button confirmButton;
    public final TextView counterText;
    public final TextView errorText;

    /**
     * Several parameters, namely photoIcon, statusText, noteText and countLabel, are accepted but
     * not stored, so the position of each argument still counts.
     */
    public ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, CardView photoCard, ImageView photoImage, TextView titleText, ImageView editIcon, ImageView deleteIcon, Button saveButton, ImageView cameraIcon, Button cancelButton, TextView hintText, Button pickButton, ImageView photoIcon, ImageView avatarImage, AppCompatEditText nameEdit, AppCompatEditText phoneEdit, FrameLayout formFrame, TextInputEditText emailInput, TextInputLayout emailLayout, ProgressView loadingView, TextView statusText, RecyclerView itemList, TextView noteText, PhotoView photoView, TextView countLabel, Button confirmButton, TextView counterText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.photoCard = photoCard;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.saveButton = saveButton;
        this.cameraIcon = cameraIcon;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.pickButton = pickButton;
        this.avatarImage = avatarImage;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.formFrame = formFrame;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.loadingView = loadingView;
        this.itemList = itemList;
        this.photoView = photoView;
        this.confirmButton = confirmButton;
        this.counterText = counterText;
        this.errorText = errorText;
    }

    /**
     * Subclasses store the flag and schedule a rebind; the enabled field holds the value.
     */
    public abstract void setEditable(boolean editable);

}
