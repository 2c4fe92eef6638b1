/*
 * A custom numeric keypad that inflates its own layout and types digits into one of four text
 * fields, instead of relying on the system keyboard. Each field has a focus listener and a click
 * listener. Both recolor all four fields, mark the touched field active by storing a code in
 * focusedField, and can scroll the shared AppSettings.scrollView to its bottom. Key presses all
 * arrive at onClick, which switches on focusedField to append a digit, clear the field or delete
 * its last character, and moves focus onward when some fields fill. Every constructor runs
 * initViews right after inflating, so the view fields are set before any other method is called.
 */
package com.telnono.lib.mpl.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.telnono.lib.mpl.R;

import app.ui.payment.AppSettings;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that the view itself can be registered on all twelve keypad
 * buttons: ten digit keys, clear and backspace.
 */
public class KeyboardView extends FrameLayout implements View.OnClickListener{

    /**
     * Looked up in initViews and non-null after construction, provided the layout has the matching
     * ids. Keypad input to this field moves focus to cvv2Field once it holds more than twelve
     * characters.
     */
    public EditText passwordField;
    public EditText cvv2Field;
    public EditText yearField;
    public EditText monthField;
    
    public RelativeLayout harimButton;
    public TableLayout keyboardTable;
    public TextView separatorLabel;
    public TextView hbtLabel;
    /**
     * When true, each focus and click listener on the four fields scrolls AppSettings.scrollView
     * to its bottom. Set it to false to leave the scroll position alone.
     */
    public  boolean autoScroll = true;
    
    // Which field the keypad currently types into
    private static final int noField = 0;
    /**
     * These codes are stored in focusedField, and each one selects a case in onClick.
     */
    private static final int keyNumber = 1;
    private static final int keyCVV2 = 2;
    private static final int keyYear= 3;
    private static final int keyMonth = 4;
    /**
     * Starts at noField, which matches no case in onClick, so keypad presses do nothing until one
     * of the four fields has been focused or clicked.
     */
    public int focusedField = noField;

    /**
     * Index i holds the digit shown on key i and the text that key appends. Labels and appended
     * text both read the same index, so reordering this list keeps them in step.
     */
    public ArrayList<Integer> digits = new ArrayList<Integer>();
    
    /**
     * Each constructor inflates R.layout.keyboard into this frame before calling initViews,
     * because the findViewById lookups there only find views that are already children.
     */
    public KeyboardView(Context context) {
        super(context);
        inflate(getContext(),R.layout.keyboard,this);
        initViews();
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.keyboard, this);
        initViews();
    }
    
    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.keyboard, this);
        initViews();
    }
    
    /**
     * Looks up the child views, installs one focus listener and one click listener per field, and
     * wires the keypad buttons to this object. Each call adds ten more entries to digits, and only
     * indices 0 to 9 are ever read.
     */
    public final void initViews(){
        // Fills digits with 0 through 9 in order, so key i shows and types i. For example,
        // digits.get(7) is 7 and key 7 appends "7".
        digits.add(0);digits.add(1);digits.add(2);digits.add(3);digits.add(4);
        digits.add(5);digits.add(6);digits.add(7);digits.add(8);digits.add(9);

        // The casts assume the layout declares these ids with these view types. A mismatch throws
        // ClassCastException here, during construction.
        passwordField                =      (EditText) this.findViewById(R.id.password_field);
        keyboardTable                =      (TableLayout) this.findViewById(R.id.keyboard);
        cvv2Field         =      (EditText) this.findViewById(R.id.cvv2_field);
        yearField                      =      (EditText) this.findViewById(R.id.year_field);
        monthField               =      (EditText) this.findViewById(R.id.month_field);
        separatorLabel                         =      (TextView) this.findViewById(R.id.seprator);
        LinearLayout content = (LinearLayout)this.findViewById(R.id.content);
        

        harimButton                      =      (RelativeLayout) this.findViewById(R.id.harimBtn);
        hbtLabel                       =      (TextView) this.findViewById(R.id.hbt);
        // Turning off long clicks on these three fields removes the long-press text menu on them,
        // so their content comes from the keypad or the setters.
        cvv2Field.setLongClickable(false);
        yearField.setLongClickable(false);
        monthField.setLongClickable(false);
        
        // hasFocus is not read, so this runs whenever the number field gains or loses focus. It
        // gives the other three fields the inactive color, gives this field the active color and
        // sets focusedField to keyNumber.
        OnFocusChangeListener onFocus = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#616161"));
                cvv2Field.setTextColor(Color.parseColor("#616161"));
                yearField.setTextColor(Color.parseColor("#616161"));
                monthField.setTextColor(Color.parseColor("#616161"));
                passwordField.setHintTextColor(Color.parseColor("#039BE5"));
                passwordField.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyNumber;
                // post queues the scroll to run later on the UI thread, after the current event
                // has been handled, rather than scrolling inside the listener. It relies on
                // AppSettings.scrollView having been set by other code before a field is touched.
                if(autoScroll)
                    AppSettings.scrollView.post(
                        new Runnable() {
                             @Override
                             public void run() {
                                 // Scrolls vertically to the scroll view's own bottom coordinate
                                 // and keeps the horizontal offset at zero.
                                 AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }
                            }
                        );
            }
        };
        
        // A tap on a field that already has focus causes no focus change, so this click listener
        // repeats the same recoloring, the focusedField update and the scroll for the number
        // field.
        OnClickListener onClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#616161"));
                cvv2Field.setTextColor(Color.parseColor("#616161"));
                yearField.setTextColor(Color.parseColor("#616161"));
                monthField.setTextColor(Color.parseColor("#616161"));
                passwordField.setHintTextColor(Color.parseColor("#039BE5"));
                passwordField.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyNumber;

                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                        }
                    });
            }
        };

        // The setters keep a reference to these listener objects, so reassigning the local onFocus
        // and onClick variables below leaves these ones attached to passwordField.
        passwordField.setOnFocusChangeListener(onFocus);
        passwordField.setOnClickListener(onClick);
        
        
        // Reuses the local variable for the CVV2 field's focus listener. As before, hasFocus is
        // ignored: the CVV2 field takes the active color, the others take the inactive one, and
        // focusedField becomes keyCVV2.
        onFocus = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordField.setHintTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#616161"));
                passwordField.setTextColor(Color.parseColor("#616161"));
                yearField.setTextColor(Color.parseColor("#616161"));
                monthField.setTextColor(Color.parseColor("#616161"));
                cvv2Field.setHintTextColor(Color.parseColor("#039BE5"));
                cvv2Field.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyCVV2;

                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }});

            }
        };
        
        // Click counterpart for the CVV2 field, which handles taps on it while it already has
        // focus.
        onClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordField.setHintTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#616161"));
                passwordField.setTextColor(Color.parseColor("#616161"));
                yearField.setTextColor(Color.parseColor("#616161"));
                monthField.setTextColor(Color.parseColor("#616161"));
                cvv2Field.setHintTextColor(Color.parseColor("#039BE5"));
                cvv2Field.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyCVV2;

                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }});
            }
        };

        cvv2Field.setOnFocusChangeListener(onFocus);
        cvv2Field.setOnClickListener(onClick);

        // Focus listener for the year field. It activates the year field's colors and sets
        // focusedField to keyYear, so later keypad presses edit the year.
        onFocus = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordField.setHintTextColor(Color.parseColor("#616161"));
                cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#616161"));
                passwordField.setTextColor(Color.parseColor("#616161"));
                cvv2Field.setTextColor(Color.parseColor("#616161"));
                monthField.setTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#039BE5"));
                yearField.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyYear;
                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }});
            }
        };
        // Click counterpart for the year field, with the same effects as its focus listener.
        onClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordField.setHintTextColor(Color.parseColor("#616161"));
                cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#616161"));
                passwordField.setTextColor(Color.parseColor("#616161"));
                cvv2Field.setTextColor(Color.parseColor("#616161"));
                monthField.setTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#039BE5"));
                yearField.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyYear;
                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }});
            }
        };
        yearField.setOnFocusChangeListener(onFocus);
        yearField.setOnClickListener(onClick);
        // Focus listener for the month field. It sets focusedField to keyMonth and makes the month
        // field the only one with the active color.
        onFocus = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordField.setHintTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#616161"));
                cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                passwordField.setTextColor(Color.parseColor("#616161"));
                yearField.setTextColor(Color.parseColor("#616161"));
                cvv2Field.setTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#039BE5"));
                monthField.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyMonth;
                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }});
            }
        };
        monthField.setOnFocusChangeListener(onFocus);
        // Click counterpart for the month field. It is attached after its focus listener, on the
        // following lines.
        onClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordField.setHintTextColor(Color.parseColor("#616161"));
                yearField.setHintTextColor(Color.parseColor("#616161"));
                cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                passwordField.setTextColor(Color.parseColor("#616161"));
                yearField.setTextColor(Color.parseColor("#616161"));
                cvv2Field.setTextColor(Color.parseColor("#616161"));
                monthField.setHintTextColor(Color.parseColor("#039BE5"));
                monthField.setTextColor(Color.parseColor("#039BE5"));
                focusedField = keyMonth;
                if(autoScroll)
                    AppSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                AppSettings.scrollView.scrollTo(0, AppSettings.scrollView.getBottom());
                                }});
            }
        };
        monthField.setOnClickListener(onClick);
        
        // Each digit key routes its click to this object's onClick and takes its label from the
        // digit at the same index. The cast to TextView requires these keys to be TextView
        // instances or subclasses of it.
        this.findViewById(R.id.t9_key_0).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_0))
             .setText(digits.get(0).toString());
        this.findViewById(R.id.t9_key_1).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_1))
            .setText(digits.get(1).toString());
        this.findViewById(R.id.t9_key_2).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_2))
            .setText(digits.get(2).toString());
        this.findViewById(R.id.t9_key_3).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_3))
              .setText(digits.get(3).toString());
        this.findViewById(R.id.t9_key_4).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_4))
            .setText(digits.get(4).toString());
        this.findViewById(R.id.t9_key_5).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_5))
            .setText(digits.get(5).toString());
        this.findViewById(R.id.t9_key_6).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_6))
            .setText(digits.get(6).toString());
        this.findViewById(R.id.t9_key_7).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_7))
            .setText(digits.get(7).toString());
        this.findViewById(R.id.t9_key_8).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_8))
            .setText(digits.get(8).toString());
        this.findViewById(R.id.t9_key_9).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.t9_key_9))
            .setText(digits.get(9).toString());
        
        // Clear and backspace also go to onClick. Neither gets a label here, so their text comes
        // from the layout.
        this.findViewById(R.id.t9_key_clear).setOnClickListener(this);
        this.findViewById(R.id.t9_key_backspace).setOnClickListener(this);

        
    }
    
    
    /**
     * VISIBLE brings back the CVV2, year and month fields and the separator. Their text and
     * focusedField are not touched.
     */
    public final void showExtraFields(){
        cvv2Field.setVisibility(VISIBLE);
        yearField.setVisibility(VISIBLE);
        monthField.setVisibility(VISIBLE);
        separatorLabel.setVisibility(VISIBLE);
    }
    /**
     * GONE removes the three fields and the separator from layout, so they take no space, unlike
     * INVISIBLE. Their text is kept. If one of them is still the focused field, keypad presses
     * keep editing it, because focusedField is not reset.
     */
    public final void hideExtraFields(){
        cvv2Field.setVisibility(GONE);
        yearField.setVisibility(GONE);
        monthField.setVisibility(GONE);
        separatorLabel.setVisibility(GONE);
    }
    /**
     * Hides the keypad table with GONE and enables all four fields. The fields' text and listeners
     * stay as they were.
     */
    public final void hideKeyboard(){
        keyboardTable.setVisibility(GONE);
        passwordField.setEnabled(true);
        cvv2Field.setEnabled(true);
        yearField.setEnabled(true);
        monthField.setEnabled(true);
    }
    
    
    
    /**
     * Handles every keypad button. The button's id selects a digit, clear or backspace, and
     * focusedField selects which field is edited. When focusedField is noField, or holds any value
     * other than the four key codes, nothing happens.
     */
    @Override
    public void onClick(View v) {
        Editable text;
        int TextLength;
        switch(focusedField){
            case keyNumber:
                int viewId = v.getId();
                // In the number field case, digit keys append one character. Because this chain
                // and the clear and backspace test are separate ifs, a digit id never matches the
                // later branch.
                if(viewId == R.id.t9_key_0){
                    passwordField.append(digits.get(0).toString());
                }else if(viewId == R.id.t9_key_1){
                    passwordField.append(digits.get(1).toString());
                }else if(viewId == R.id.t9_key_2){
                    passwordField.append(digits.get(2).toString());
                }else if(viewId == R.id.t9_key_3){
                    passwordField.append(digits.get(3).toString());
                }else if(viewId == R.id.t9_key_4){
                    passwordField.append(digits.get(4).toString());
                }else if(viewId == R.id.t9_key_5){
                    passwordField.append(digits.get(5).toString());
                }else if(viewId == R.id.t9_key_6){
                    passwordField.append(digits.get(6).toString());
                }else if(viewId == R.id.t9_key_7){
                    passwordField.append(digits.get(7).toString());
                }else if(viewId == R.id.t9_key_8){
                    passwordField.append(digits.get(8).toString());
                }else if(viewId == R.id.t9_key_9){
                    passwordField.append(digits.get(9).toString());
                }
                if (viewId == R.id.t9_key_clear) {
                    // setText(null) on a TextView shows empty text, so clear leaves the field at
                    // length zero.
                    passwordField.setText(null);
                } else if (viewId == R.id.t9_key_backspace) {
                    text = passwordField.getText();
                    TextLength = text.length();
                    // Backspace removes only the last character, so "4051" becomes "405". The
                    // length check makes backspace do nothing on an empty field.
                    if (TextLength > 0)
                        text.delete(TextLength - 1, TextLength);
                }
                // The nested ifs run the length check only for keys other than backspace and
                // clear. Deleting characters from a long field therefore never moves focus.
                if(viewId != R.id.t9_key_backspace)
                if(viewId != R.id.t9_key_clear)
                if(passwordField.getText().length() > 12){
                    cvv2Field.requestFocus();
                }
                break;
            case keyCVV2:
                // The case blocks share one switch scope, so viewId, which was declared in the
                // keyNumber case, is reassigned here instead of being declared again.
                viewId = v.getId();
                
                if(viewId == R.id.t9_key_0){
                    cvv2Field.append(digits.get(0).toString());
                }else if(viewId == R.id.t9_key_1){
                    cvv2Field.append(digits.get(1).toString());
                }else if(viewId == R.id.t9_key_2){
                    cvv2Field.append(digits.get(2).toString());
                }else if(viewId == R.id.t9_key_3){
                    cvv2Field.append(digits.get(3).toString());
                }else if(viewId == R.id.t9_key_4){
                    cvv2Field.append(digits.get(4).toString());
                }else if(viewId == R.id.t9_key_5){
                    cvv2Field.append(digits.get(5).toString());
                }else if(viewId == R.id.t9_key_6){
                    cvv2Field.append(digits.get(6).toString());
                }else if(viewId == R.id.t9_key_7){
                    cvv2Field.append(digits.get(7).toString());
                }else if(viewId == R.id.t9_key_8){
                    cvv2Field.append(digits.get(8).toString());
                }else if(viewId == R.id.t9_key_9){
                    cvv2Field.append(digits.get(9).toString());
                }
                if (viewId == R.id.t9_key_clear) {
                    cvv2Field.setText(null);
                } else if (viewId == R.id.t9_key_backspace) {
                    text = cvv2Field.getText();
                    TextLength = text.length();
                    if (TextLength > 0)
                        text.delete(TextLength - 1, TextLength);
                }

                if(viewId != R.id.t9_key_backspace)
                if(viewId != R.id.t9_key_clear)
                if(cvv2Field.getText().length() > 3){
                    monthField.requestFocus();
                    break;
                }
                break;
                
                
            // The year case appends, clears and deletes like the others but has no length check,
            // so focus stays on the year field however many digits are typed.
            case keyYear:
                viewId = v.getId();
                if(viewId == R.id.t9_key_0){
                    yearField.append(digits.get(0).toString());
                }else if(viewId == R.id.t9_key_1){
                    yearField.append(digits.get(1).toString());
                }else if(viewId == R.id.t9_key_2){
                    yearField.append(digits.get(2).toString());
                }else if(viewId == R.id.t9_key_3){
                    yearField.append(digits.get(3).toString());
                }else if(viewId == R.id.t9_key_4){
                    yearField.append(digits.get(4).toString());
                }else if(viewId == R.id.t9_key_5){
                    yearField.append(digits.get(5).toString());
                }else if(viewId == R.id.t9_key_6){
                    yearField.append(digits.get(6).toString());
                }else if(viewId == R.id.t9_key_7){
                    yearField.append(digits.get(7).toString());
                }else if(viewId == R.id.t9_key_8){
                    yearField.append(digits.get(8).toString());
                }else if(viewId == R.id.t9_key_9){
                    yearField.append(digits.get(9).toString());
                }
                if (viewId == R.id.t9_key_clear) {
                    yearField.setText(null);
                } else if (viewId == R.id.t9_key_backspace) {
                    text = yearField.getText();
                    TextLength = text.length();
                    if (TextLength > 0)
                        text.delete(TextLength - 1, TextLength);
                }
                break;
                
                
            // Digits typed for the month go to monthField. Its auto-advance check follows the
            // clear and backspace handling.
            case keyMonth:
                viewId = v.getId();
                if(viewId == R.id.t9_key_0){
                    monthField.append(digits.get(0).toString());
                }else if(viewId == R.id.t9_key_1){
                    monthField.append(digits.get(1).toString());
                }else if(viewId == R.id.t9_key_2){
                    monthField.append(digits.get(2).toString());
                }else if(viewId == R.id.t9_key_3){
                    monthField.append(digits.get(3).toString());
                }else if(viewId == R.id.t9_key_4){
                    monthField.append(digits.get(4).toString());
                }else if(viewId == R.id.t9_key_5){
                    monthField.append(digits.get(5).toString());
                }else if(viewId == R.id.t9_key_6){
                    monthField.append(digits.get(6).toString());
                }else if(viewId == R.id.t9_key_7){
                    monthField.append(digits.get(7).toString());
                }else if(viewId == R.id.t9_key_8){
                    monthField.append(digits.get(8).toString());
                }else if(viewId == R.id.t9_key_9){
                    monthField.append(digits.get(9).toString());
                }
                if (viewId == R.id.t9_key_clear) {
                    monthField.setText(null);
                } else if (viewId == R.id.t9_key_backspace) {
                    text = monthField.getText();
                    TextLength = text.length();
                    if (TextLength > 0)
                        text.delete(TextLength - 1, TextLength);
                }
                
                if(viewId != R.id.t9_key_backspace)
                if(viewId != R.id.t9_key_clear)
                if(this.monthField.getText().length() > 1){
                    this.yearField.requestFocus();
                }
                break;
        }
    }
    
    
    
    /**
     * Each setter replaces a field's text directly. It changes neither focusedField nor the
     * colors, and it does not trigger the focus-based auto-advance.
     */
    public void setCVV2Text(String cvv2){
        cvv2Field.setText(cvv2);
    }
    
    /**
     * Sets the month text. Passing null empties the field, as TextView does for any null text.
     */
    public void setMonthF(String month){
        monthField.setText(month);
    }
    
    /**
     * Sets the number field's text. This does not move focus to cvv2Field, even for long values,
     * because only onClick checks lengths.
     */
    public void setPasswordText(String password){
        passwordField.setText(password);
    }
    
    /**
     * Sets the year text directly. Like the other setters, it leaves the current keypad target
     * unchanged.
     */
    public void setYearF(String year){
        yearField.setText(year);
    }
}
