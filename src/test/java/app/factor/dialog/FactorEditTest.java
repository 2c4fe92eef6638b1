package app.factor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FactorGroupAdapter;
import app.adapter.FactorListAdapter;
import app.prefs.PrefsHelper;
import server.ServerRule;

/**
 * The invoice editor reached from the invoice list: tags from the server (or their cached copy),
 * rows with tag and amount, title, note and kilometre; saved, listed as a group with its total,
 * edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FactorEditTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void forgetDatabase() {
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class).close();
        OpenHelperManager.setHelper(null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static List<FactorModel_Save> stored() throws Exception {
        return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class)
                .getFactorDao().queryForEq("vehicle_id", "car1");
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.dialog)).getText().toString();
    }

    @Test
    public void anInvoiceIsAddedListedWithItsTotalEditedAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");
        PrefsHelper.setChosenVehicleKilometer(42000L);

        // End drawer's invoices entry -> the list -> its add button -> a new invoice.
        main.onClick(main.findViewById(R.id.factorFrame));
        settle();
        FactorsFragment list = main.factorsFragment;
        list.factorBinding.backButton.performClick();
        settle();
        FactorEditFragment editor = main.factorEditFragment;
        assertEquals("the server's 3 groups and 7 tags", 10, editor.tags.size());
        assertEquals("42000", editor.binding21.emailInput.getText().toString());
        editor.binding21.cancelButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noFactorAddedMessage), toast());

        editor.binding21.backIcon.performClick();
        editor.binding21.backIcon.performClick();
        FactorListAdapter.FactorViewHolder first = (FactorListAdapter.FactorViewHolder) row(editor.binding21.itemList, 0);
        FactorListAdapter.FactorViewHolder second = (FactorListAdapter.FactorViewHolder) row(editor.binding21.itemList, 1);
        first.binding.spinnerInput.setSelection(5);
        first.binding.quantityInput.setText("12000");
        second.binding.spinnerInput.setSelection(1);
        second.binding.quantityInput.setText("3500");
        assertEquals("12,000", first.binding.quantityInput.getText().toString());
        assertEquals("15,500 Toman", editor.binding21.errorText.getText().toString());
        editor.binding21.cancelButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.factorTitleCantBeEmpty), toast());

        editor.binding21.phoneEdit.setText("Service visit");
        editor.binding21.nameEdit.setText("Paid cash");
        editor.binding21.cancelButton.performClick();
        settle();
        List<FactorModel_Save> rows = stored();
        assertEquals(2, rows.size());
        assertEquals(rows.get(0).getFactorId(), rows.get(1).getFactorId());
        for (FactorModel_Save row : rows) {
            assertEquals("Service visit", row.getFactorTitle());
            assertEquals("Paid cash", row.getTotalNote());
            assertEquals(Long.valueOf(42000L), row.getKilometer());
        }
        assertEquals("it-oil", rows.get(0).getPost_id());
        assertEquals("petrol", rows.get(1).getPost_id());

        // The list shows the invoice with its total; opening it edits the same rows.
        assertFalse(editor.isAdded());
        assertEquals("فاکتورهای سفارشی: (1 فاکتور)", list.factorBinding.titleText.getText().toString());
        FactorGroupAdapter.FactorGroupViewHolder group = (FactorGroupAdapter.FactorGroupViewHolder) row(list.factorBinding.listView, 0);
        assertEquals("15,500 Toman", group.binding.title.getText().toString());
        group.binding.card.performClick();
        settle();
        FactorEditFragment edit = main.factorEditFragment;
        assertEquals("Service visit", edit.binding21.phoneEdit.getText().toString());
        assertEquals("15,500 Toman", edit.binding21.errorText.getText().toString());
        ((FactorListAdapter.FactorViewHolder) row(edit.binding21.itemList, 0)).binding.quantityInput.setText("15000");
        edit.binding21.cancelButton.performClick();
        settle();
        assertEquals(2, stored().size());
        assertEquals(Long.valueOf(15000L), stored().get(0).getAmount());
        group = (FactorGroupAdapter.FactorGroupViewHolder) row(list.factorBinding.listView, 0);
        assertEquals("18,500 Toman", group.binding.title.getText().toString());

        // Deleting the invoice removes all its rows.
        group.binding.image.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dismissBtn).performClick();
        settle();
        assertEquals(0, stored().size());
        assertEquals(0, list.customFactorAdapter.getItemCount());

        // Offline, the editor takes the tags cached from the last answer.
        server.server.stop();
        list.factorBinding.backButton.performClick();
        settle();
        assertEquals(10, main.factorEditFragment.tags.size());
    }

    private static NameIdResponseObject tag(String uuid, String name) {
        NameIdResponseObject tag = new NameIdResponseObject();
        tag.setUuid(uuid);
        tag.setName(name);
        return tag;
    }

    private static FactorModel_Save item(String tagId, String title, long amount) {
        FactorModel_Save item = new FactorModel_Save();
        item.setPost_id(tagId);
        item.setTitle(title);
        item.setAmount(amount);
        return item;
    }

    @Test
    public void aRowShowsItsOwnTagAndWritesOnlyToItsOwnItem() {
        // a group sent without a name is left out of the spinner
        List<NameIdResponseObject> tags = new ArrayList<>(Arrays.asList(new NameIdResponseObject(),
                tag("it-oil", "Oil"), tag("petrol", "Fuel")));
        FactorModel_Save oil = item("it-oil", "Oil", 12000L);
        FactorModel_Save fuel = item("petrol", "Fuel", 3500L);
        FactorListAdapter adapter = new FactorListAdapter(new ArrayList<>(Arrays.asList(oil, fuel)), tags, true, list -> { });
        FactorListAdapter.FactorViewHolder row = (FactorListAdapter.FactorViewHolder) adapter.onCreateViewHolder(new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);

        adapter.onBindViewHolder(row, 1);
        assertEquals("Fuel", row.binding.spinnerInput.getSelectedItem());
        assertEquals("Fuel", fuel.getTitle());
        assertEquals("petrol", fuel.getPost_id());

        // the same row bound again for the first item
        adapter.onBindViewHolder(row, 0);
        row.binding.quantityInput.setText("5000");
        assertEquals(Long.valueOf(5000L), oil.getAmount());
        assertEquals(Long.valueOf(3500L), fuel.getAmount());
    }
}
