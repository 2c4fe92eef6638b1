package app.ui.payment;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.telnono.lib.mpl.R;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {

    public PaymentActivity owner;

    public BankItemClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.sourceCardToken = owner.cardListData.sourceCards.get(position).token;
        // get min & max amount based on card's first 6 digits
        owner.minAmount = owner.cardListData.minAmounts.get(owner.cardListData.sourceCards.get(position).cardNumber
                .substring(0, 6));
        owner.maxAmount = owner.cardListData.maxAmounts.get(owner.cardListData.sourceCards.get(position).cardNumber
                .substring(0, 6));
        // if the saved card has an expiry date, keep its month and year
        if (owner.cardListData.sourceCards.get(position).expMonth != null) {
            owner.expMonth = owner.cardListData.sourceCards.get(position).expMonth;
            owner.expYear = owner.cardListData.sourceCards.get(position).expYear;
        }
        PaymentActivity.sourceCardSelected = true;
        // show the selected card number
        owner.sourceCardInput.setText(owner.cardListData.sourceCards.get(position).displayNumber);
        owner.sourceBankLogo.setVisibility(View.VISIBLE);
        try {
            owner.sourceBankLogo.setImageResource(owner.bankLogos
                    .get(owner.cardListData.sourceCards.get(position).cardNumber.substring(0, 6)));
            owner.cardListData.bankNames
                    .get(owner.cardListData.sourceCards.get(position).cardNumber
                            .substring(0, 6));
        } catch (Exception e) {
            owner.sourceBankLogo.setImageResource(R.drawable.default_bank_pec);
        }
        owner.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
