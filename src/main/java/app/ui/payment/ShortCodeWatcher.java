package app.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Moves focus to the next field once the first field holds two characters.
 */
public final class ShortCodeWatcher implements TextWatcher
{
    public EditText firstField, nextField;

    public ShortCodeWatcher(EditText codeField, EditText expireField)
    {
        new HashMap<>();
        firstField = codeField;
        nextField = expireField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (start >= 2)
        {
            String text = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Reads the field itself rather than the editable, so it works whichever field this
        // watcher is attached to.
        if (firstField.getText().length() >= 2) nextField.requestFocus();
    }
}
