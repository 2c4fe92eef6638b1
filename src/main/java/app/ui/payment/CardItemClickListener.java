package app.ui.payment;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.telnono.lib.mpl.R;

public final class CardItemClickListener implements AdapterView.OnItemClickListener {

    public PaymentActivity owner;

    public CardItemClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.destCardToken = owner.cardListData.destCards.get(position).token;
        PaymentActivity.destCardSelected = true;
        owner.destCardInput.setText(owner.cardListData.destCards.get(position).displayNumber);
        owner.destBankLogo.setVisibility(View.VISIBLE);
        try {
            owner.destBankLogo.setImageResource(owner.bankLogos
                    .get(owner.cardListData.destCards
                            .get(position).cardNumber.substring(0, 6)));
        } catch (Exception e) {
            owner.destBankLogo.setImageResource(R.drawable.default_bank_pec);
        }
        owner.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
