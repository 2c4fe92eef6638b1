package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

/**
 * Base binding of push_dialog_frag: the fields of a notification to send.
 */
public abstract class NotificationFormBinding extends ViewDataBinding {
    public final EditText btnLink;
    public final TextView btnLinkLabel;
    public final EditText btnText;
    public final TextView btnTextLabel;
    public final ImageView contentArrow;
    public final TextView contentTag;
    public final Spinner contentTypeSpinner;
    public final TextView contentTypeText;
    public final Button enterBtn;
    public final TextView extraLabel;
    public final RoundedImageView image;
    public final TextView imgFrame;
    public final ProgressView loader;
    public final EditText notifContent;
    public final EditText notifDesc;
    public final SwitchCompat notifDist;
    public final EditText notifExtra;
    public final EditText notifImage;
    public final EditText notifTitle;
    public final TextView title;
    public final Spinner typeSpinner;
    public final Guideline v1;
    public final Guideline v2;
    public final Guideline v4;
    public final Guideline v6;
    public final Guideline v7;

    protected NotificationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText btnLink,
            TextView btnLinkLabel,
            EditText btnText,
            TextView btnTextLabel,
            ImageView contentArrow,
            TextView contentTag,
            Spinner contentTypeSpinner,
            TextView contentTypeText,
            Button enterBtn,
            TextView extraLabel,
            RoundedImageView image,
            TextView imgFrame,
            ProgressView loader,
            EditText notifContent,
            EditText notifDesc,
            SwitchCompat notifDist,
            EditText notifExtra,
            EditText notifImage,
            EditText notifTitle,
            TextView title,
            Spinner typeSpinner,
            Guideline v1,
            Guideline v2,
            Guideline v4,
            Guideline v6,
            Guideline v7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLink = btnLink;
        this.btnLinkLabel = btnLinkLabel;
        this.btnText = btnText;
        this.btnTextLabel = btnTextLabel;
        this.contentArrow = contentArrow;
        this.contentTag = contentTag;
        this.contentTypeSpinner = contentTypeSpinner;
        this.contentTypeText = contentTypeText;
        this.enterBtn = enterBtn;
        this.extraLabel = extraLabel;
        this.image = image;
        this.imgFrame = imgFrame;
        this.loader = loader;
        this.notifContent = notifContent;
        this.notifDesc = notifDesc;
        this.notifDist = notifDist;
        this.notifExtra = notifExtra;
        this.notifImage = notifImage;
        this.notifTitle = notifTitle;
        this.title = title;
        this.typeSpinner = typeSpinner;
        this.v1 = v1;
        this.v2 = v2;
        this.v4 = v4;
        this.v6 = v6;
        this.v7 = v7;
    }
}
