/*
 * Handles the kilometer query result for KilometerChartDialog. A null or empty list shows a toast
 * and hands null to the dialog's callback; otherwise the readings fill the dialog's list adapter
 * and then its chart.
 */
package app.addcar;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.KilometerListCallback;

import app.adapter.KilometerAdapter;
import app.util2.ToastUtils;

import java.text.ParseException;
import java.util.List;

public class KilometerListReceiver implements KilometerListCallback
{
    public final KilometerChartDialog fragment;

    public KilometerListReceiver(KilometerChartDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(List<KilometerModel_Save> list)
    {
        if (list == null || list.size() <= 0)
        {
            ToastUtils.show(fragment.getString(R.string.noKilometerExistForShowLogging));
            fragment.callback.onReceive(null);
            return;
        }

        try
        {
            app.adapter.KilometerAdapter adapter = new KilometerAdapter(list);
            fragment.binding.list.setAdapter(adapter);
            // The same list feeds both views. populateChart handles its exceptions inside its own
            // try block, so the handler here only meets its declared ParseException.
            KilometerChartDialog.populateChart(fragment, list);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }
}
