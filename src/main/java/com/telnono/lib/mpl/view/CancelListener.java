package com.telnono.lib.mpl.view;

import android.content.DialogInterface;
import android.content.Intent;

import app.bill.request.CardManager;

public final class CancelListener implements DialogInterface.OnClickListener, CharSequence {

    public CardToCardInitiator initiator;
    public CancelListener(CardToCardInitiator initiator)
    {
        this.initiator=initiator;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        CardManager.getInstance(CardToCardInitiator.appContext).cancelAll();


        Intent data = new Intent();
        data.putExtra("errorType", 201);
        data.putExtra("OrderID", CardToCardInitiator.orderId);
        data.putExtra("state", 2);
        initiator.setResult(3, data);
        data.putExtra("uniqueId", this);
        initiator.finish();

    }

    @Override
    public final char charAt(int i) {
        return '\u0000';
    }

    @Override
    public final int length() {
        return 0;
    }

    @Override
    public final CharSequence subSequence(int firstId, int lastId) {
        return null;
    }


}
