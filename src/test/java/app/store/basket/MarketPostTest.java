package app.store.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.lastToast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvelio.carfriend.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.AppServer;
import server.ServerRule;

/** Offering the user's car for sale, with photos, and asking to buy one: each form checks its fields, then reaches the server as a post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photos and the car's picture are decoded as on a device
public class MarketPostTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09120000071");
        server.addVehicle("My Kavir", "12000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Picks a photo in the gallery the form opens. */
    private void pickPhoto(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.copy(new File(new File(AppServer.DEFAULT_DATA).getParentFile(), "car.png").toPath(), photo.toPath());
        ShadowActivity shadowMain = shadowOf(main);
        Intent gallery = shadowMain.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowMain.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    @Test
    public void sellMyCarWithPhotosThenRequestToBuyOne() throws Exception {
        main.findViewById(R.id.addToShopBtn).performClick();
        idle();
        AddVehicleToShopDialog form = (AddVehicleToShopDialog) main.getSupportFragmentManager().findFragmentByTag("addto");
        assertNotNull("the sale form opens", form);

        form.binding.saveButton.performClick();
        assertNotNull("a title is needed", form.binding.noteEdit.getError());
        assertTrue(server.server.marketPosts().isEmpty());

        form.binding.noteEdit.setText("Kavir 110, one owner");
        form.binding.descriptionEdit.setText("4500000000");
        form.binding.regionSpinner.setSelection(1);
        idle();
        form.binding.typeSpinner.setSelection(2);
        form.binding.backImage.performClick();
        pickPhoto("front.png");
        form.binding.backImage.performClick();
        pickPhoto("side.png");
        assertEquals(View.VISIBLE, form.binding.firstCard.getVisibility());
        form.binding.saveButton.performClick();
        idle();

        List<JsonObject> posts = server.server.marketPosts();
        assertEquals(1, posts.size());
        JsonObject sent = JsonParser.parseString(posts.get(0).get("setting").getAsString()).getAsJsonObject();
        assertEquals("request_to_sell_vehicle", sent.get("request_type").getAsString());
        assertEquals("Kavir 110, one owner", sent.get("title").getAsString());
        assertEquals("4500000000", sent.get("price").getAsString());
        assertEquals("Tehran", sent.get("province").getAsString());
        assertEquals("Shemiranat", sent.get("city").getAsString());
        assertEquals("the thumbnail (also the first image) and the second photo", 3, posts.get(0).getAsJsonArray("images").size());
        assertFalse("the form closes", form.isAdded());

        // a sale whose city is left on its prompt names no city
        main.findViewById(R.id.addToShopBtn).performClick();
        idle();
        AddVehicleToShopDialog second = (AddVehicleToShopDialog) main.getSupportFragmentManager().findFragmentByTag("addto");
        second.binding.noteEdit.setText("Kavir 110, one owner");
        second.binding.descriptionEdit.setText("4500000000");
        second.binding.regionSpinner.setSelection(1);
        idle();
        second.binding.saveButton.performClick();
        ServerRule.until(() -> server.server.marketPosts().size() == 2);
        sent = JsonParser.parseString(server.server.marketPosts().get(1).get("setting").getAsString()).getAsJsonObject();
        assertEquals("Tehran", sent.get("province").getAsString());
        assertEquals("", sent.get("city").getAsString());
        ServerRule.until(() -> !second.isAdded()); // the form closes

        // a request to buy, from its main button
        RecyclerView buttons = main.binding.secondList;
        RecyclerView.Adapter adapter = buttons.getAdapter();
        RecyclerView.ViewHolder buy = adapter.createViewHolder(buttons, adapter.getItemViewType(5));
        adapter.bindViewHolder(buy, 5);
        assertTrue(StoreShoppingTest.tap(buy.itemView));
        idle();
        RequestToBuyDialog request = (RequestToBuyDialog) main.getSupportFragmentManager().findFragmentByTag("req");
        assertNotNull("the request form opens", request);
        assertTrue("the chosen car is described", request.binding.phoneEdt.getText().toString().contains("12000"));

        request.binding.codeEdt.setText("Looking for a Kavir 110");
        request.binding.editTextStart.setText("4000000000");
        request.binding.editTextEnd.setText("4600000000");
        request.binding.saveBtn.performClick();
        idle();
        assertEquals("استان خود را مشخص نمایید", lastToast());
        assertEquals(2, server.server.marketPosts().size());

        request.binding.modelSpinner.setSelection(2);
        idle();
        request.binding.typeSpinner.setSelection(1);
        request.binding.saveBtn.performClick();
        ServerRule.until(() -> server.server.marketPosts().size() == 3);
        sent = JsonParser.parseString(server.server.marketPosts().get(2).get("setting").getAsString()).getAsJsonObject();
        assertEquals("request_to_buy_vehicle", sent.get("request_type").getAsString());
        assertEquals("4600000000", sent.get("price2").getAsString());
        assertEquals("Isfahan", sent.get("province").getAsString());
        assertEquals("Isfahan", sent.get("city").getAsString());
    }
}
