package app.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Once the code field holds two characters, moves focus to the submit button and hides the soft
 * keyboard.
 */
public final class CodeInputWatcher implements TextWatcher
{
    public EditText codeField;
    public Button submitButton;
    public Activity hostActivity;

    public CodeInputWatcher(EditText codeField, Button submitButton, Activity hostActivity)
    {
        new HashMap<>();
        this.codeField = codeField;
        this.submitButton = submitButton;
        this.hostActivity = hostActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (start >= 2)
        {
            String card = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if (codeField.getText().length() >= 2)
        {
            submitButton.requestFocus();

            // Uses the host activity to obtain the input method service needed to hide the
            // keyboard.
            InputMethodManager inputMM = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // Hiding uses the code field's window token, so it must be called while that field is
            // attached to a window.
            inputMM.hideSoftInputFromWindow(codeField.getWindowToken(), 0);
        }
    }
}
