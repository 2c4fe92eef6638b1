/*
 * Stand-in for Pinview (not served here), written from the app's callers: a box that collects the
 * digits typed into it and tells its listener once the whole code is entered.
 */
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    /** Length of a code: the one-time codes the app's server sends have five digits. */
    private static final int PIN_LENGTH = 5;

    private final EditText input;
    private PinViewEventListener listener;
    private boolean settingValue;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setEms(PIN_LENGTH);
        input.setLetterSpacing(0.5f);
        addView(input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_LENGTH && listener != null) listener.onDataEntered(Pinview.this, !settingValue);
            }
        });
    }

    public String getValue() {
        return input.getText().toString();
    }

    public void setValue(String value) {
        settingValue = true;
        input.setText(value);
        settingValue = false;
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public void setTextSize(int size) {
        input.setTextSize(size);
    }

    public void setTextColor(int color) {
        input.setTextColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        input.setEnabled(enabled);
    }

    /** Puts the cursor in the box, after what is typed. */
    public void requestPinEntryFocus() {
        input.requestFocus();
        input.setSelection(input.length());
    }
}
