package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of show_vehicle_frag: the vehicle image and its action buttons.
 */
public abstract class VehicleCardBaseBinding extends ViewDataBinding {
    public final ImageView carPriceBtn;
    public final ConstraintLayout cardRoot;
    public final ImageView deleteBtn;
    public final ImageView editBtn;
    public final ImageView infoBtn;
    public final LinearLayout leftFrame;
    public final ImageView pinBtn;
    public final LinearLayout rightFrame;
    public final ImageView technicalBtn;
    public final ImageView vehicleImage;

    protected VehicleCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView carPriceBtn,
            ConstraintLayout cardRoot,
            ImageView deleteBtn,
            ImageView editBtn,
            ImageView infoBtn,
            LinearLayout leftFrame,
            ImageView pinBtn,
            LinearLayout rightFrame,
            ImageView technicalBtn,
            ImageView vehicleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carPriceBtn = carPriceBtn;
        this.cardRoot = cardRoot;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.infoBtn = infoBtn;
        this.leftFrame = leftFrame;
        this.pinBtn = pinBtn;
        this.rightFrame = rightFrame;
        this.technicalBtn = technicalBtn;
        this.vehicleImage = vehicleImage;
    }
}
