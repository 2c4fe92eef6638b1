package app.ui.payment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.bill.request.CardManager;
import app.bill.request.CardTransferListener;
import app.bill.request.ErrorStatusHandler;
import app.bill.request.VersionedJsonRequest;
import f.v.a.a.b.crypto.RsaCrypto;

import java.util.AbstractMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayClickListener implements View.OnClickListener {

    public PaymentActivity owner;

    public PayClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // get card number(s) & transfer amount
        String CardNo = owner.sourceCardInput.getText().toString().replace("-", "");
        String DestCardNo = owner.destCardInput.getText().toString().replace("-", "");
        String transAmount = owner.amountInput.getText().toString().replace(",", "");
        int MinAmount;
        int MaxAmount;

        // validate user inputs
        if (!(CardNo.length() == 16 || PaymentActivity.sourceCardSelected)
                || !(DestCardNo.length() == 16 || PaymentActivity.destCardSelected)
                || owner.amountInput.getText().length() <= 0) {

            Toast.makeText(owner.context, "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            return;
        } else if (transAmount.length() > 8) {
            Toast.makeText(owner.context, "\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0631\u0627 \u062a\u0635\u062d\u06cc\u062d \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            return;
        }

        if (PaymentActivity.sourceCardSelected) {
            MinAmount = owner.minAmount;
            MaxAmount = owner.maxAmount;
        } else {
            try {
                MinAmount = owner.cardListData.minAmounts.get(CardNo.substring(0, 6));
                MaxAmount = owner.cardListData.maxAmounts.get(CardNo.substring(0, 6));
            } catch (Exception e) {
                MinAmount = 10000;
                MaxAmount = 30000000;
            }
        }

        if (Integer.parseInt(transAmount) < MinAmount) {
            Toast.makeText(owner.context, "\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Integer.parseInt(transAmount) > MaxAmount) {
            Toast.makeText(owner.context, "\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            return;
        }

        // Adding userdata to JSON object
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("", CardNo);
            jsonData.put("", DestCardNo);
            jsonData.put("",
                    Integer.parseInt(transAmount));
            jsonData.put("", "");
            jsonData.put("", "");
            jsonData.put("", "");
            jsonData.put("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // encrypt the user data [jsonData] with the RSA key
        AbstractMap<String, String> parsedResult = RsaCrypto
                .parseKeyXml(owner.cardListData.publicKeyXml);
        String encryptedCardInfo = RsaCrypto.encryptRsa(jsonData.toString(),
                parsedResult.get("Modulus"), parsedResult.get("Exponent"));

        // static payment params
        String token = owner.paymentToken;
        String srcTok = null;
        String dstTok = null;

        // if user selected list
        if (PaymentActivity.sourceCardSelected) {
            srcTok = owner.sourceCardToken;
        }

        // if user selected list
        if (PaymentActivity.destCardSelected) {
            dstTok = owner.destCardToken;
        }

        // disable views until result (or timeout)
        owner.inquiryButton.setEnabled(false);
        owner.amountInput.setEnabled(false);
        owner.sourceCardInput.setEnabled(false);
        owner.destCardInput.setEnabled(false);

        owner.inquiryButton.setText("\u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f");
        owner.actionPanel.setVisibility(View.GONE);
        // show progressbar
        owner.progressBar.setVisibility(View.VISIBLE);

        // give payment request to the request queue
        CardManager cardManager = CardManager.getInstance(owner.context);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("Token", token);
            requestBody.put("DestCardToken", dstTok);
            requestBody.put("SourceCardToken", srcTok);
            requestBody.put("CardInfo", encryptedCardInfo);
            int counter = CardManager.counterSeed + 11;
            CardManager.counterState = counter % 128;
            int parity = counter % 2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<?> request = new VersionedJsonRequest(cardManager, cardManager.transferUrl, requestBody,
                new CardTransferListener(cardManager, owner), new ErrorStatusHandler(cardManager, owner));
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        cardManager.requestQueue.add(request);
    }
}
