package app.ui.payment;

import android.view.View;

public final class NextStepClickListener implements View.OnClickListener {

    public PaymentActivity owner;

    public NextStepClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.cardNumberText.setText(owner.sourceCardInput.getText());

        // a typed card shows the expiry fields, a saved card hides them
        if (!PaymentActivity.sourceCardSelected)
            owner.expiryPanel.setVisibility(View.VISIBLE);
        else
            owner.expiryPanel.setVisibility(View.GONE);

        if (!owner.expMonth.equals("")) {
            owner.cardDetailsPage.setMonthF(owner.expMonth);
            owner.cardDetailsPage.setYearF(owner.expYear);
        }

        owner.bankLogoImage.setImageDrawable(owner.sourceBankLogo.getDrawable());
        owner.viewPager.setCurrentItem(owner.viewPager
                .getCurrentItem() + 1);
    }
}
