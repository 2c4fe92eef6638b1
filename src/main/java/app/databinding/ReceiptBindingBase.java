package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of print_vio_inquiry_frag: the header, the plate parts, the rows and the totals of a printed inquiry.
 */
public abstract class ReceiptBindingBase extends ViewDataBinding {
    public final TextView totalAmountTV;
    public final TextView countTV;
    public final TextView appVersionTV;
    public final TextView barcodeTV;
    public final LinearLayout rowsLayout;
    public final TextView inquiryDateTV;
    public final TextView plateFourthTV;
    public final TextView plateFirstTV;
    public final TextView plateThirdTV;
    public final TextView plateSecondTV;
    public final ImageView qrImage;

    protected ReceiptBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView totalAmountTV,
            TextView countTV,
            TextView appVersionTV,
            TextView barcodeTV,
            LinearLayout rowsLayout,
            TextView inquiryDateTV,
            TextView plateFourthTV,
            TextView plateFirstTV,
            TextView plateThirdTV,
            TextView plateSecondTV,
            ImageView qrImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalAmountTV = totalAmountTV;
        this.countTV = countTV;
        this.appVersionTV = appVersionTV;
        this.barcodeTV = barcodeTV;
        this.rowsLayout = rowsLayout;
        this.inquiryDateTV = inquiryDateTV;
        this.plateFourthTV = plateFourthTV;
        this.plateFirstTV = plateFirstTV;
        this.plateThirdTV = plateThirdTV;
        this.plateSecondTV = plateSecondTV;
        this.qrImage = qrImage;
    }
}
