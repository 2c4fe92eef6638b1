package app.store.basket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.DeliverTimeDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.DeliverTimeModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.BasketBodyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery-time picker of the basket: the days the server offers, each with its time slots. A tap
 * on a slot writes its start and end ("date time") into the order body and hands the body on.
 */
public class SendTimeDialog extends AppCompatDialogFragment {

    public List<DeliverTimeDetailModel> days = new ArrayList<>();
    public AddToBasketBody body;
    public BasketBodyCallback callback;

    public static SendTimeDialog newInstance(List<DeliverTimeDetailModel> days, AddToBasketBody body, BasketBodyCallback callback) {
        SendTimeDialog dialog = new SendTimeDialog();
        dialog.days = days != null ? days : new ArrayList<>();
        dialog.body = body;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (DeliverTimeDetailModel day : days) {
            TextView header = new TextView(inflater.getContext());
            header.setText(day.getDay_fa() + " " + day.getDate_fa());
            list.addView(header);
            if (day.times == null) {
                continue;
            }
            for (DeliverTimeModel time : day.times) {
                Button button = new Button(inflater.getContext());
                button.setText(time.getTime_start() + " - " + time.getTime_end());
                button.setOnClickListener(v -> {
                    body.setMinDeliver(day.getDate() + " " + time.getTime_start());
                    body.setMaxDeliver(day.getDate() + " " + time.getTime_end());
                    callback.onReceive(body);
                });
                list.addView(button);
            }
        }
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(list);
        return scrollView;
    }
}
