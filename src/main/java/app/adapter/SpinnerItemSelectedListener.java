/*
 * Handles spinner picks on a factor row while the owner's adapter is editable. Picking the last
 * title opens a text dialog: its confirm button adds a new title and its cancel button returns to
 * index. Any other pick maps the spinner position to an entry of the adapter's names list and
 * copies that entry's name and uuid into the factor.
 */
package app.adapter;

import app.util.AppUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.database.model.FactorModel_Save;

import java.util.List;

public class SpinnerItemSelectedListener implements Spinner.OnItemSelectedListener {

    public final FactorListAdapter.FactorViewHolder owner;
    /**
     * The spinner titles, with the add-new entry last.
     */
    public final List titles;
    public final ArrayAdapter adapter;
    /**
     * The spinner position restored when the add-title dialog is cancelled.
     */
    public final int index;
    public final FactorModel_Save factor;

    public SpinnerItemSelectedListener(FactorListAdapter.FactorViewHolder owner, List titles, ArrayAdapter adapter, int index, FactorModel_Save factor) {
        this.owner = owner;
        this.titles = titles;
        this.adapter = adapter;
        this.index = index;
        this.factor = factor;
    }

    @Override
    public void onItemSelected(Spinner parent, View view, int position, long id) {
        // While editing is off, picks change nothing.
        if (owner.adapter.editable) {
            // the last entry opens a dialog for adding a new title
            if (position == titles.size() - 1) {
                Context context = owner.binding.getRoot().getContext();
                // Inflated without a parent, because the dialog hosts the view.
                View dialogView = LayoutInflater.from(owner.binding.getRoot().getContext()).inflate(R.layout.dialog_edittext_custom, null, false);
                TextInputEditText titleEdit = dialogView.findViewById(R.id.editET);
                TextInputLayout titleLayout = dialogView.findViewById(R.id.editLayout);
                owner.dialog = AppUtils.createViewDialog(context,
                        dialogView,
                        "عنوان مورد نظر را وارد نمایید",
                        context.getString(R.string.yesText),
                        context.getString(R.string.noText),
                        new AddTitleClickListener(owner,
                                titleEdit,
                                titles, adapter,
                                titleLayout),
                        new SelectPositionClickListener(owner, index),
                        true
                );
                owner.dialog.show();
            } else {
                // titles leaves out the names without a name, so each of those up to the chosen
                // entry moves its place in names one on.
                int entry = position;
                // The loop bound grows as entry grows, so later empty names are skipped too. With
                // names [A, null, B] and position 1: at i = 1 the name is null and entry becomes
                // 2, at i = 2 the name is B and the loop ends, so B is used.
                for (int i = 0; i <= entry; i++) {
                    if (owner.adapter.names.get(i).getName() == null) entry++;
                }
                factor.setTitle(owner.adapter.names.get(entry).getName());
                factor.setPost_id(owner.adapter.names.get(entry).getUuid());
                // The factor id joins the name, the uuid and the added time with underscores, for
                // example "Oil_10042_5".
                factor.setId(owner.adapter.names.get(entry).getName() + "_" + owner.adapter.names.get(entry).getUuid() + "_" + factor.getAddedTime());
            }
        }
    }
}
