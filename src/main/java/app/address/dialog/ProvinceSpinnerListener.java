/*
 * Refills the city spinner whenever a province is picked, using a list of city lists indexed by
 * province position.
 */
package app.address.dialog;

import android.view.View;
import android.widget.ArrayAdapter;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;

import java.util.List;

public class ProvinceSpinnerListener implements Spinner.OnItemSelectedListener {
    public final AddAddressDialog holder;
    /**
     * Each entry is the city list for the province at the same spinner position; for example,
     * position 2 uses cityLists.get(2).
     */
    public final List cityLists;

    public ProvinceSpinnerListener(AddAddressDialog formHolder, List list) {
        this.holder = formHolder;
        this.cityLists = list;
    }

    @Override
    public void onItemSelected(Spinner spinner, View view, int position, long id) {
        ArrayAdapter<CharSequence> cityListAdapter = new ArrayAdapter<>(this.holder.activity, R.layout.row_spinner_base, (List) this.cityLists.get(position));
        cityListAdapter.setDropDownViewResource(R.layout.row_spinner);
        this.holder.binding.citySpinner.setAdapter(cityListAdapter);
    }
}
