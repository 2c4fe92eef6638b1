package app.addcar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a car model's technical properties under the model's name, opened from the
 * price list.
 */
public class TechnicalInfoDialog extends BottomSheetDialogFragment {

    public List<TagValueObject> items = new ArrayList<>();
    public String title;

    public static TechnicalInfoDialog newInstance(List<TagValueObject> items, String title) {
        TechnicalInfoDialog dialog = new TechnicalInfoDialog();
        dialog.items = items != null ? items : new ArrayList<>();
        dialog.title = title;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = TechnicalInfoFragment.buildList(inflater.getContext(), items);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(title);
        list.addView(titleView, 0);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(list);
        return scrollView;
    }
}
