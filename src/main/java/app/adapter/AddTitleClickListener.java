/*
 * Confirms the add-title dialog opened from a factor row's spinner. It rejects empty text and any
 * name already in the owner adapter's names list. Otherwise it saves the new title under a random
 * id, inserts it into the spinner titles and the names list, selects it and closes the dialog. The
 * titles and names lists are the same ones SpinnerItemSelectedListener reads when it maps a
 * spinner position back to a name.
 */
package app.adapter;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;

import app.prefs.PrefsHelper;

import java.util.List;
import java.util.Random;

public class AddTitleClickListener implements View.OnClickListener {

    public final FactorListAdapter.FactorViewHolder owner;
    public final List titles;
    public final TextInputEditText titleEdit;
    public final ArrayAdapter adapter;
    public final TextInputLayout titleLayout;

    public AddTitleClickListener(FactorListAdapter.FactorViewHolder owner, TextInputEditText titleEdit, List titles,
                                 ArrayAdapter adapter, TextInputLayout titleLayout) {
        this.owner = owner;
        this.titleEdit = titleEdit;
        this.titles = titles;
        this.adapter = adapter;
        this.titleLayout = titleLayout;
    }

    @Override
    public void onClick(View v) {
        // The empty check uses the untrimmed text, while the duplicate check below compares the
        // trimmed text and ignores case.
        if (!titleEdit.getText().toString().isEmpty()) {
            boolean isOld = false;
            for (int i = 0; i < owner.adapter.names.size(); i++) {
                if (titleEdit.getText().toString().trim().equalsIgnoreCase(owner.adapter.names.get(i).getName())) {
                    isOld = true;
                    // A duplicate resets the spinner to its first entry and then shows the
                    // repeated-title error, and the dialog stays open.
                    owner.binding.spinnerInput.setSelection(0);
                    break;
                }
            }
            if (!isOld) {
                // Ids fall in the range 10000 to 10999.
                int titleId = new Random().nextInt(1000) + 10000;
                PrefsHelper.addTitleObject(titleEdit.getText().toString(), String.valueOf(titleId));
                if (titles.size() > 1) {
                    // The last title is the add-new entry, so the new title goes just before it:
                    // [A, B, add] becomes [A, B, new, add].
                    titles.add(titles.size() - 1, titleEdit.getText().toString());
                    NameIdResponseObject lastName = new NameIdResponseObject();

                    lastName.setUuid(String.valueOf(titleId));
                    lastName.setName(titleEdit.getText().toString());
                    owner.adapter.names.add(owner.adapter.names.size(), lastName);
                    adapter.notifyDataSetChanged();
                    // After the insert, titles.size() - 2 is the new title's position, which is 2
                    // in the example above.
                    owner.binding.spinnerInput.setSelection(titles.size() - 2);
                    owner.adapter.hasNewNames = true;
                }
                // The dialog closes even when titles has one entry or none, in which case only the
                // stored title was added.
                owner.dialog.dismiss();
            } else {
                titleLayout.setError(owner.binding.getRoot().getContext().getString(R.string.titleRepeatedErrorMessage));
            }
        } else {
            titleLayout.setError(owner.binding.getRoot().getContext().getString(R.string.titleCantBeNullMessage));
        }
    }
}
