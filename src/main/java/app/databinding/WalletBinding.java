package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.ProgressView;

/**
 * Base binding of wallet_frag: the credit, the amount input with its preset buttons and the pay button.
 */
public abstract class WalletBinding extends ViewDataBinding {
    public final MaterialButton payButton;
    public final MaterialButton tenThousandButton;
    public final ProgressView loadingView;
    public final TextInputEditText amountInput;
    public final TextInputLayout amountLayout;
    public final MaterialButton twentyThousandButton;
    public final MaterialButton fiftyThousandButton;
    public final TextView creditText;
    public final TextView walletTitle;

    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton payButton,
            MaterialButton tenThousandButton,
            ProgressView loadingView,
            TextInputEditText amountInput,
            TextInputLayout amountLayout,
            MaterialButton twentyThousandButton,
            MaterialButton fiftyThousandButton,
            TextView creditText,
            TextView walletTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.tenThousandButton = tenThousandButton;
        this.loadingView = loadingView;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.twentyThousandButton = twentyThousandButton;
        this.fiftyThousandButton = fiftyThousandButton;
        this.creditText = creditText;
        this.walletTitle = walletTitle;
    }
}
