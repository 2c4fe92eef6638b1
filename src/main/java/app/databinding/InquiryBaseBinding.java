/*
 * Abstract base for the inquiry screen binding. It exposes the total amount and count texts, the
 * inquiry date, the lp11, lp55, lp555 and lpAlphabet texts, the recycler, the back button and the
 * toolbar card as public final fields. A subclass supplies the views in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InquiryBaseBinding extends ViewDataBinding {
    
    public final TextView allAmountText;
    
    public final TextView allCountText;
    
    public final ImageView backButton;
    
    public final TextView inquiryDateText;
    
    public final TextView lp11Text;
    
    public final TextView lp55Text;
    
    public final TextView lp555Text;
    
    public final TextView lpAlphabetText;
    
    public final RecyclerView recycler;
    
    public final CardView toolbarFrame;
    
    
    /**
     * Views are matched by position only, and eleven of the fifteen parameters are TextView or
     * ImageView. A subclass that swaps two of them still compiles but binds the wrong view, so
     * keep the exact sequence.
     */
    public InquiryBaseBinding(Object dataBindingComponent, View root, int localFieldCount
         , TextView allAmountText
         , TextView allCountText
         , ImageView backButton
         , LinearLayout container
         , TextView inquiryDateText
         , LinearLayout licensePlate
         , TextView lp11Text
         , TextView lp55Text
         , TextView lp555Text
         , TextView lpAlphabetText
         , TextView pageTitle
         , ImageView printButton
         , RecyclerView recycler
         , ImageView searchButton
         , CardView toolbarFrame
        ) {
        // The component, root and observed-field count go to ViewDataBinding first, because Java
        // requires the super call before any field is assigned.
        super(dataBindingComponent, root, localFieldCount);
        this.allAmountText = allAmountText;
        this.allCountText = allCountText;
        this.backButton = backButton;
        this.inquiryDateText = inquiryDateText;
        this.lp11Text = lp11Text;
        this.lp55Text = lp55Text;
        this.lp555Text = lp555Text;
        this.lpAlphabetText = lpAlphabetText;
        this.recycler = recycler;
        this.toolbarFrame = toolbarFrame;
    }
}
