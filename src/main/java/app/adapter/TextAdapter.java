/*
 * Feeds a list widget with BackupItem titles, one centered multi-line text row per item. Row views
 * are reused through the convertView pattern, with a TextViewHolder kept in each view's tag. Each
 * item's checked flag picks one of two text colors, and item ids are simply positions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrezo.pricing.R;

import app.util.popup.BackupItem;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public class TextAdapter extends BaseAdapter {

    public ArrayList<BackupItem> items;
    public LayoutInflater inflater;

    public TextAdapter(Context context, ArrayList<BackupItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {
            // no recycled view: inflate a new one and attach a holder
            convertView = inflater.inflate(R.layout.adapter_text_view_gravity_center_multi_line, null);
            holder = new TextViewHolder();
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (TextViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position).title);
        // The color is set in both branches, so a reused row never keeps the previous item's
        // color.
        if(items.get(position).checked){
            holder.label.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.lightTextColorM));
        } else {
            holder.label.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.lightTextColor));
        }

        return convertView;
    }

    /**
     * Holds the label that is looked up once per inflated row, so findViewById runs only when a
     * row is created.
     */
    public static class TextViewHolder {
        public TextView label;
    }


}
