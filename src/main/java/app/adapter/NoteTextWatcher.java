/*
 * Copies each edit of a factor row's note field into the factor's note, and tints the fifth icon
 * green once the note has text.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;

public class NoteTextWatcher implements TextWatcher {

    public final FactorListAdapter.FactorViewHolder owner;
    public final FactorModel_Save factor;

    public NoteTextWatcher(FactorListAdapter.FactorViewHolder owner, FactorModel_Save factor) {
        this.owner = owner;
        this.factor = factor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        factor.setNote(s.toString());
        // Only a non-empty note changes the tint, so clearing the note leaves the icon colored as
        // it was.
        if (!s.toString().isEmpty()) {
            owner.binding.iconFive.setColorFilter(ContextCompat.getColor(owner.binding.getRoot().getContext(), R.color.material_green_700));
        }
    }
}
