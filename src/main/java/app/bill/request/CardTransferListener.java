/*
 * Handles a JSON reply to a card-transfer request. It reads Message and Status, copies the fields
 * of the Data object into a TransferInfo, stores a combined URL and method string on the owning
 * CardManager, and reports to the TransferCallback. A parse failure is reported with code 1001 and
 * any message read before it.
 */
package app.bill.request;

import app.bill.data.model.TransferInfo;

import app.bill.request.callbacks.TransferCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardTransferListener implements f.c.c.m_2.b {
    public CardManager owner;
    public TransferCallback fallback;

    public CardTransferListener(CardManager owner, TransferCallback fallback) {
        this.owner = owner;
        this.fallback = fallback;
    }

    @Override
    public final void a(Object response) {
        final JSONObject json = (JSONObject) response;
        final TransferInfo info = new TransferInfo();
        String message = null;
        int statusCode;
        try {
            message = json.getString("Message");
            // The short cast keeps only the low 16 bits of the status before it widens back to
            // int.
            statusCode = (short) json.getInt("Status");
            try {
                final JSONObject data = json.getJSONObject("Data");
                info.methodName = data.getString("MethodName");
                info.formattedCardNo = data.getString("FormatedCardNo");
                info.bankName = data.getString("BankName");
                info.desName = data.getString("DesName");
                info.amount = data.getString("Amount");
                info.cardTransferUrl = data.getString("CardTransferURL");
                // Joins the transfer URL and method name with a slash, so "u" and "m" give "u/m".
                owner.pendingNonce = info.cardTransferUrl + "/" + info.methodName;
                // Counter-driven branch: an odd step aborts with a NullPointerException.
                int step = CardManager.state + 103;
                CardManager.counter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                fallback.onTransferResult(info, 1001, message);
            }
            // Reached when the inner try completes and also after its catch handler returns, so
            // the parsed status is reported in both cases.
            fallback.onTransferResult(info, statusCode, message);
        } catch (Exception ex) {
            ex.printStackTrace();
            fallback.onTransferResult(info, 1001, message);
        }
    }
}
