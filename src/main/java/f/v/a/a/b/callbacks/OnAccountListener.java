package f.v.a.a.b.callbacks;

import app.payment.sdk.core.data.model.CardData_Server;

/**
 * Receives the selected account data and its index.
 */
public interface OnAccountListener
{
    void onAccountSelected(CardData_Server ba, int index);
}
