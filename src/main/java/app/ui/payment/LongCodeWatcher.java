package app.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Moves focus to the next field once the first field holds four characters.
 */
public final class LongCodeWatcher implements TextWatcher
{
    public EditText firstField, nextField;

    public LongCodeWatcher(EditText codeField, EditText expireField)
    {
        new HashMap<>();
        firstField = codeField;
        nextField = expireField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (start >= 4)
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
        // Fires on every edit once the length reaches 4, so typing past four keeps pulling focus
        // to the next field.
        if (firstField.getText().length() >= 4) nextField.requestFocus();
    }
}
