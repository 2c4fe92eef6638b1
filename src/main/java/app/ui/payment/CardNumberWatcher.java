package app.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnono.lib.mpl.R;
import com.telnono.lib.mpl.view.customView.KeyboardView;

import java.util.HashMap;
import java.util.List;

public final class CardNumberWatcher implements TextWatcher {

  public ImageView bankLogo;

  public AutoCompleteTextView cardInput;

  public boolean keyboardLocked;

  public List<String> bankPrefixes;

  public KeyboardView keyboard;

  public LinearLayout clearLayout;

  public HashMap<String, Integer> bankLogos = new HashMap<>();

  public CardNumberWatcher(AutoCompleteTextView cardInput,
                    ImageView bl,
                    boolean keyboardLocked,
                    List<String> bankPrefixes,
                    KeyboardView keyboard,
                    LinearLayout clearLayout) {
    this.cardInput = cardInput;
    bankLogo = bl;
    this.keyboardLocked = keyboardLocked;
    this.bankPrefixes = bankPrefixes;
    this.keyboard = keyboard;
    bankLogos.put("",R.drawable.bank_meli_iran_pec);
    bankLogos.put("",R.drawable.bank_sepah_pec);
    bankLogos.put("",R.drawable.bank_tosee_saderat_pec);
    bankLogos.put("",R.drawable.bank_tosee_saderat_pec);
    bankLogos.put("",R.drawable.bank_sanaat_o_maadan_pec);
    bankLogos.put("",R.drawable.bank_keshavarzi_pec);
    bankLogos.put("",R.drawable.bank_keshavarzi_pec);
    bankLogos.put("",R.drawable.bank_maskan_pec);
    bankLogos.put("",R.drawable.bank_post_nabk_pec);
    bankLogos.put("",R.drawable.bank_toose_taavon_pec);
    bankLogos.put("",R.drawable.bank_eghtesad_novin_pec);
    bankLogos.put("",R.drawable.bank_parsian_pec);
    bankLogos.put("",R.drawable.bank_parsian_pec);
    bankLogos.put("",R.drawable.bank_parsian_pec);
    bankLogos.put("",R.drawable.bank_pasargad_pec);
    bankLogos.put("",R.drawable.bank_pasargad_pec);
    bankLogos.put("",R.drawable.bank_karafarin_pec);
    bankLogos.put("",R.drawable.bank_karafarin_pec);
    bankLogos.put("",R.drawable.bank_saman_pec);
    bankLogos.put("",R.drawable.bank_sina_pec);
    bankLogos.put("",R.drawable.bank_sarmaye_pec);
    bankLogos.put("",R.drawable.bank_ayande_pec);
    bankLogos.put("",R.drawable.bank_shahr_pec);
    bankLogos.put("",R.drawable.bank_shahr_pec);
    bankLogos.put("",R.drawable.bank_dey_pec);
    bankLogos.put("",R.drawable.bank_saderat_pec);
    bankLogos.put("",R.drawable.bank_mellat_pec);
    bankLogos.put("",R.drawable.bank_mellat_pec);
    bankLogos.put("",R.drawable.bank_tejarat_pec);
    bankLogos.put("",R.drawable.bank_refah_pec);
    bankLogos.put("",R.drawable.bank_ansar_pec);
    bankLogos.put("",R.drawable.bank_iran_zamin_pec);
    bankLogos.put("",R.drawable.bank_tejarat_pec);
    bankLogos.put("",R.drawable.bank_hekmat_pec);
    bankLogos.put("",R.drawable.bank_gardeshgari_pec);
    bankLogos.put("",R.drawable.bank_gh_mehr);
    bankLogos.put("",R.drawable.bank_etebarie_tosee_pec);
    bankLogos.put("",R.drawable.bank_kosar_pec);
    bankLogos.put("",R.drawable.bank_mehr_pec);
    bankLogos.put("",R.drawable.bank_ghavamin_pec);
    bankLogos.put("",R.drawable.bank_meli_iran_pec);
    bankLogos.put("",R.drawable.bank_dey_pec);
    bankLogos.put("",R.drawable.bank_resalat_pec);
    bankLogos.put("",R.drawable.bank_khavar_pec);
    bankLogos.put("",R.drawable.bank_melal_pec);
    bankLogos.put("",R.drawable.bank_saman_pec);
    this.clearLayout = clearLayout;
  }

  @Override public final void afterTextChanged(final Editable s) {
    try {
      if (!ReminderFragBinding.skipFormatting) {
        cardInput.removeTextChangedListener(this);
        String origString = s.toString().replaceAll("-", "");

        String str = origString;

        if (origString.length() > 12) {
          str = origString.substring(0, 4)
              + "-"
              + origString.substring(4, 8)
              + "-"
              + origString.substring(8, 12)
              + "-"
              + origString.substring(12);
        } else if (origString.length() > 8) {
          str = origString.substring(0, 4) +
              "-" + origString.substring(4, 8)
              + "-"
              + origString.substring(8);
        } else if (origString.length() > 4) {
          str = origString.substring(0, 4)
              + "-"
              + origString.substring(4);
        }
        cardInput.setText(str);
        cardInput.setSelection(cardInput.getText().length());
        cardInput.addTextChangedListener(this);
      }
    } catch (NumberFormatException nfe) {
      // ignore it
      cardInput.addTextChangedListener(this);
    }
    if (cardInput.getText().length() == 19) {
      keyboard.requestFocus();
    }
  }

  @Override public final void beforeTextChanged(final CharSequence s,
                                                final int start,
                                                final int count,
                                                final int after) {
    if (start >= 19) {
      String number = s.toString();
    }
  }

  @Override public final void onTextChanged(final CharSequence s,
                                            final int start,
                                            final int before,
                                            final int count) {
    if (cardInput.getText().toString().length()==1)
      clearLayout.setVisibility(View.VISIBLE);
    if (cardInput.getText().toString().length() >= 7) {
      bankLogo.setVisibility(View.VISIBLE);
      if (bankPrefixes.contains(cardInput.getText().toString()
          .replace("-", "")
          .substring(0, 6))) {
        keyboard.showExtraFields();
      }
      try {
        bankLogo.setImageResource(bankLogos.get(cardInput.getText()
            .toString()
            .replace("-", "")
            .substring(0, 6)));
      } catch (Exception e) {
        bankLogo.setImageResource(R.drawable.default_bank_pec);
      }
    } else if (cardInput.getText().toString().length() < 7) {
      bankLogo.setVisibility(View.INVISIBLE);
      if (!keyboardLocked) {
        keyboard.hideExtraFields();
      }
    }
    if (before < count) {
      if (start == 3 || start == 8 || start == 13) {
        String number = s.toString();
      } else if (start >= 19) {
        String number = s.toString();
      }
    } else {
      if (start == 4 || start == 9 || start == 14) {
        String number = s.toString();
      }
    }
  }
}
