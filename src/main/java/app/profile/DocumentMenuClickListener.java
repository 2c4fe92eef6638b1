/*
 * Handles taps on the add-image button: it builds a popup menu of document types for the
 * fragment's current mode, and a menu choice first checks the storage write permission through
 * Dexter, then opens the crop activity. Each menu item id doubles as the crop request code, which
 * CertificateBagFragment.onActivityResult maps back to a document title and directory. The crop
 * activity is started against the fragment so that the result is delivered there.
 */
package app.profile;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.util2.ToastUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.fenrezo.pricing.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class DocumentMenuClickListener implements View.OnClickListener {
    public final CertificateBagFragment fragment;

    public DocumentMenuClickListener(CertificateBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Wraps the activity in the PopupMenu style so the menu picks up that theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this.fragment.activity, R.style.PopupMenu);
        // A new menu is built on every click and stored on the fragment, replacing any earlier
        // one.
        this.fragment.popupMenu = new PopupMenu(wrapper, this.fragment.bagBinding.addImageButton);
        if (this.fragment.company) {
            // The second argument is the item id used later as the request code; the third only
            // sets display order, so the front and back variants share an order value.
            this.fragment.popupMenu.getMenu().add(0, 11, 1, "کارت ماشین (رو)");
            this.fragment.popupMenu.getMenu().add(0, 111, 1, "کارت ماشین (پشت)");
            this.fragment.popupMenu.getMenu().add(0, 12, 2, "سند ماشین");
            this.fragment.popupMenu.getMenu().add(0, 13, 3, "کارت سوخت");
            this.fragment.popupMenu.getMenu().add(0, 14, 4, "معاینه فنی");
            this.fragment.popupMenu.getMenu().add(0, 15, 5, "بیمه بدنه");
            this.fragment.popupMenu.getMenu().add(0, 16, 6, "بیمه شخص ثالث");
        } else {
            this.fragment.popupMenu.getMenu().add(0, 17, 7, "گواهینامه (رو)");
            this.fragment.popupMenu.getMenu().add(0, 171, 7, "گواهینامه (پشت)");
            this.fragment.popupMenu.getMenu().add(0, 18, 8, "کارت ملی");
        }
        this.fragment.popupMenu.show();
        // The listener is attached after show(), which is still before the user can tap an item.
        this.fragment.popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                // Dexter checks WRITE_EXTERNAL_STORAGE and only opens the cropper when the
                // permission is granted.
                Dexter.withActivity(DocumentMenuClickListener.this.fragment.activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system permission prompt without showing any
                        // explanation first.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        CropImage.ActivityBuilder bottomSheetMenu = ToastUtils.newCropBuilder();
                        // Configures a rectangular crop with auto zoom, a custom confirm button
                        // title, and the chosen menu item's title as the screen title.
                        bottomSheetMenu.mOptions.cropShape = CropImageView.CropShape.RECTANGLE;
                        bottomSheetMenu.mOptions.autoZoomEnabled = true;
                        bottomSheetMenu.mOptions.cropMenuCropButtonTitle = "تایید";
                        bottomSheetMenu.mOptions.activityTitle = item.getTitle().toString();
                        // Passing the fragment routes the crop result to
                        // CertificateBagFragment.onActivityResult, with the item id as the request
                        // code.
                        bottomSheetMenu.start(DocumentMenuClickListener.this.fragment.activity, DocumentMenuClickListener.this.fragment, item.getItemId());
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        response.isPermanentlyDenied();
                    }
                }).check();
                // Returns false, so the click is reported as not consumed.
                return false;
            }
        });
    }
}
