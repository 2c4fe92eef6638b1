package app.store.basket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment-type picker of the order summary: one button for each type the server allows for the
 * basket (1 online, 2 wallet, 3 pay at home); a tap hands "online", "wallet" or "home" to the
 * callback.
 */
public class PaymentTypeDialog extends AppCompatDialogFragment {

    public static final String[] TYPE_NAMES = {"", "online", "wallet", "home"};

    public StringCallback callback;
    public List<Integer> paymentTypes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (paymentTypes != null) {
            for (Integer type : paymentTypes) {
                if (type == null || type < 1 || type >= TYPE_NAMES.length) {
                    continue;
                }
                String name = TYPE_NAMES[type];
                Button button = new Button(inflater.getContext());
                button.setText(name);
                button.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onReceive(name);
                    }
                });
                list.addView(button);
            }
        }
        return list;
    }
}
