package app.addcar;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Technical-information tab of the vehicle screen: one row per property, its name and its value.
 */
public class TechnicalInfoFragment extends Fragment {

    public List<TagValueObject> items = new ArrayList<>();

    public void setData(List<TagValueObject> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(buildList(inflater.getContext(), items));
        return scrollView;
    }

    /** A vertical list of "name: value" rows, right-aligned for the Persian text. */
    public static LinearLayout buildList(Context context, List<TagValueObject> items) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        for (TagValueObject item : items) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.END);
            row.setPadding(0, padding / 2, 0, padding / 2);
            row.setText(item.tag + ": " + item.value);
            list.addView(row);
        }
        return list;
    }
}
