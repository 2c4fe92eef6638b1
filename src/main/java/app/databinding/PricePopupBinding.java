package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of show_vehicle_frag: the vehicle image, the two action panels that open over it, and
 * the info, edit, delete, technical and price buttons.
 */
public abstract class PricePopupBinding extends ViewDataBinding {
    public final ImageView carPriceButton;
    public final ConstraintLayout container;
    public final ImageView deleteButton;
    public final ImageView editButton;
    public final ImageView infoButton;
    public final LinearLayout actionMenu;
    public final ImageView overlayView;
    public final LinearLayout actionMenuButton;
    public final ImageView technicalButton;
    public final ImageView vehicleImage;

    // The price button under the names PricePopupCallback anchors the price popup to.
    public final ImageView anchor;
    public final ImageView anchorView;

    protected PricePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView carPriceButton,
            ConstraintLayout container,
            ImageView deleteButton,
            ImageView editButton,
            ImageView infoButton,
            LinearLayout actionMenu,
            ImageView overlayView,
            LinearLayout actionMenuButton,
            ImageView technicalButton,
            ImageView vehicleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carPriceButton = carPriceButton;
        this.container = container;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.infoButton = infoButton;
        this.actionMenu = actionMenu;
        this.overlayView = overlayView;
        this.actionMenuButton = actionMenuButton;
        this.technicalButton = technicalButton;
        this.vehicleImage = vehicleImage;
        this.anchor = carPriceButton;
        this.anchorView = carPriceButton;
    }
}
