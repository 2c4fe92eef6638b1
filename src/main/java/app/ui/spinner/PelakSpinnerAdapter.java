/*
 * Supplies a spinner of 35 fixed entries: 32 Persian letters followed by "V", "D" and "S". The
 * closed spinner and the drop-down fill the same row layout with the same logic, showing either
 * the entry's text or the row's image.
 */
package app.ui.spinner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenrezo.pricing.R;

import java.util.ArrayList;
import java.util.List;

public class PelakSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * The list is static, so every adapter shares it, and each construction replaces it with a
     * fresh list of the same entries.
     */
    public static List<String> letters = new ArrayList<>();

    public PelakSpinnerAdapter() {
        letters = new ArrayList<>();
        // Indexes 0 to 31 hold the Persian letters and 32 to 34 the Latin ones, so index 32 is
        // "V".
        letters.add("الف");
        letters.add("ب");
        letters.add("پ");
        letters.add("ت");
        letters.add("ث");
        letters.add("ج");
        letters.add("چ");
        letters.add("ح");
        letters.add("خ");
        letters.add("د");
        letters.add("ذ");
        letters.add("ر");
        letters.add("ز");
        letters.add("ژ");
        letters.add("س");
        letters.add("ش");
        letters.add("ص");
        letters.add("ض");
        letters.add("ط");
        letters.add("ظ");
        letters.add("ع");
        letters.add("غ");
        letters.add("ف");
        letters.add("ق");
        letters.add("ک");
        letters.add("گ");
        letters.add("ل");
        letters.add("م");
        letters.add("ن");
        letters.add("و");
        letters.add("ه");
        letters.add("ی");

        letters.add("V");
        letters.add("D");
        letters.add("S");
    }

    @Override
    public int getCount() {
        // Fixed at 35, the number of entries the constructor adds, so every position has a letter.
        return 35;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call; convertView is not reused.
        View rowView = View.inflate(parent.getContext(), R.layout.row_spinner_pelak, null);
        TextView text = rowView.findViewById(R.id.text);

        // Entry 32 is shown as an image instead of text
        if (position == 32) {
            rowView.findViewById(R.id.image).setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else {
            // Because the row is fresh, the image is hidden here only if the layout starts the
            // text hidden.
            if (text.getVisibility() != View.VISIBLE) {
                text.setVisibility(View.VISIBLE);
                rowView.findViewById(R.id.image).setVisibility(View.GONE);
            }
            text.setText(letters.get(position));
        }

        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same layout and logic as the drop-down row, so the selected entry looks like its list
        // row.
        View rowView = View.inflate(parent.getContext(), R.layout.row_spinner_pelak, null);
        TextView text = rowView.findViewById(R.id.text);

        // Entry 32 is shown as an image instead of text
        if (position == 32) {
            rowView.findViewById(R.id.image).setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else {
            if (text.getVisibility() != View.VISIBLE) {
                text.setVisibility(View.VISIBLE);
                rowView.findViewById(R.id.image).setVisibility(View.GONE);
            }
            text.setText(letters.get(position));
        }

        return rowView;
    }
}
