package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.until;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.PhotoAdapter;
import app.dynamic.content.ShowImageFragment;
import app.util.AppUtils;
import com.fenrezo.pricing.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.velvelio.carfriend.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import server.ServerRule;

/** The document bag: a photo per document, picked through the crop screen, shown, deleted, and kept on the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are decoded as on a device
public class CertificateBagFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    /** Picks the image for one document of the bag's menu, as the user does: menu item, then the crop screen (storage access is granted). */
    private void addPhoto(CertificateBagFragment bag, int item, File picked) throws InterruptedException {
        int before = bag.adapter.getItemCount();
        bag.bagBinding.addImageButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        until(() -> true);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.theartofdev.edmodo.cropper.CropImageActivity", crop.getComponent().getClassName());
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(picked), null));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, result);
        until(() -> bag.adapter.getItemCount() == before + 1);
    }

    private CertificateBagFragment openPersonalBag() throws InterruptedException {
        main.findViewById(R.id.certificateBagBtn).performClick();
        until(() -> main.reportFragment != null && main.reportFragment.adapter != null);
        return main.reportFragment;
    }

    @Test
    public void personalDocumentsAreAddedShownDeletedAndKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550051");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> true);

        // the vehicle bag needs a vehicle first
        main.findViewById(R.id.certificateVehicleBagFrame).performClick();
        until(() -> true);
        assertTrue(ServerRule.lastToast().length() > 0);
        assertEquals(R.id.navigation_profile, main.binding.bottomNavigation.getSelectedItemId());
        assertTrue(main.reportFragment == null || !main.reportFragment.isAdded());

        CertificateBagFragment bag = openPersonalBag();
        assertEquals(0, bag.adapter.getItemCount());
        assertEquals(View.VISIBLE, bag.bagBinding.divider.getVisibility());

        File picked = new File(main.getCacheDir(), "scan.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        addPhoto(bag, 17, picked);   // licence, front
        addPhoto(bag, 18, picked);   // national card
        PhotoAdapter photos = bag.adapter;
        assertEquals("گواهینامه", photos.names.get(0));
        assertEquals("کارت ملی", photos.names.get(1));
        File licence = new File(AppUtils.getCertificateDirectory(), "گواهینامه.jpg");
        assertEquals(picked.length(), licence.length());
        assertEquals(View.GONE, bag.bagBinding.divider.getVisibility());

        // a photo is shown full size
        RecyclerView grid = bag.bagBinding.addImageRecycler;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        PhotoAdapter.PhotoViewHolder first = (PhotoAdapter.PhotoViewHolder) grid.findViewHolderForAdapterPosition(0);
        first.binding.camera.performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ShowImageFragment);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        assertEquals(licence.getPath(), ((ShowImageFragment) shown).imageUrl);

        // the licence photo is deleted, once confirmed
        first.binding.arrow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dismissBtn).performClick();
        assertEquals(1, photos.getItemCount());
        until(() -> !licence.exists());

        // the bag opened again shows what is kept
        CertificateBagFragment again = openPersonalBag();
        until(() -> again != bag && again.adapter.getItemCount() == 1);
        assertEquals("کارت ملی", again.adapter.names.get(0));
    }
}
