/*
 * Supplies spinner rows that each pair a label with a colour swatch, the colour tinting the row's
 * thumb image with SRC_ATOP. The closed spinner and the drop-down list inflate different layouts
 * but fill them the same way, reading labels and colors at the same index.
 */
package app.ui.spinner;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenrezo.pricing.R;

import java.util.ArrayList;
import java.util.List;

public class ColorSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public List<Integer> colors = new ArrayList<>();
    public List<String> labels = new ArrayList<>();

    public ColorSpinnerAdapter(List<String> label, List<Integer> colors) {
        this.colors = colors;
        this.labels = label;
    }

    @Override
    public int getCount() {
        // The count comes from colors, so labels needs at least as many entries or reading a label
        // throws IndexOutOfBoundsException.
        return colors.size();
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
        // Each call inflates a new row with no parent; convertView is not reused.
        View rowView = View.inflate(parent.getContext(), R.layout.row_color_spinner, null);
        TextView name = rowView.findViewById(R.id.name);
        name.setText(this.labels.get(position));
        ImageView img = rowView.findViewById(R.id.thumb);
        img.setColorFilter(colors.get(position), PorterDuff.Mode.SRC_ATOP);
        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = View.inflate(parent.getContext(), R.layout.row_color_spinner_base, null);
        TextView name = rowView.findViewById(R.id.name);
        name.setText(this.labels.get(position));
        ImageView img = rowView.findViewById(R.id.thumb);
        img.setColorFilter(colors.get(position), PorterDuff.Mode.SRC_ATOP);
        return rowView;
    }
}
