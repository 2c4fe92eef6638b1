/*
 * Shows a grid of document photos for either the vehicle or the personal certificate set, and lets
 * the user add or replace one by picking a document type, cropping a photo and saving it.
 * onViewCreated binds the layout and calls loadDocuments, which builds the adapter and starts one
 * DefaultImageTask per document title; each task reports back through fileCallback.
 * DocumentMenuClickListener starts the crop activity with the chosen menu item id as its request
 * code. onActivityResult maps that code back to a title and directory and passes the cropped image
 * to saveImage. The divider view serves as the empty-state message and is hidden as soon as any
 * photo arrives.
 */
package app.profile;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PhotoAdapter;
import app.base.BindingFragment;
import app.databinding.AddImageBinding;
import app.prefs.PrefsHelper;
import app.util.DefaultImageTask;
import app.util.UploadFactorImageTask;
import app.util2.ToastUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.CertificateBagViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileWithTagCallback;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertificateBagFragment extends BindingFragment {
    public PhotoAdapter adapter;
    public AddImageBinding bagBinding;
    /**
     * Chooses between the vehicle document set (true) and the personal set (false); loadDocuments,
     * the popup menu and the page title all branch on it.
     */
    public boolean company;
    /**
     * Passed to PhotoAdapter together with tags when the adapter is built in loadDocuments.
     */
    public List<File> files = new ArrayList();
    /**
     * Assigned by DocumentMenuClickListener on each click, so it holds the most recently shown
     * menu.
     */
    public PopupMenu popupMenu;
    public List<String> tags = new ArrayList();
    public CertificateBagViewModel viewModel;

    /**
     * Runs an UploadFactorImageTask on the cropped image; callers pass a certificate directory as
     * the third argument, and the task reports the resulting file through the callback below.
     */
    public void saveImage(Uri finalPath, final String title, String fileName) {
        try {
            new UploadFactorImageTask(finalPath, title, fileName, ".jpg", new FileCallback() {
                @Override
                public void onReceive(File file) {
                    // The adapter is only non-null once loadDocuments has run, so a result that
                    // arrives earlier is dropped.
                    if (CertificateBagFragment.this.adapter != null) {
                        CertificateBagFragment.this.adapter.replacePhoto(file, title);
                        // A visibility of 0 is View.VISIBLE; the empty-state divider is hidden
                        // once the grid has at least one photo.
                        if (CertificateBagFragment.this.bagBinding.divider.getVisibility() == 0) {
                            CertificateBagFragment.this.bagBinding.divider.setVisibility(View.GONE);
                        }
                    }
                }
            }).execute(new Void[0]);
        } catch (Exception e) {
            // Errors thrown while creating or starting the task are printed and no photo is added.
            e.printStackTrace();
        }
    }

    @Override
    public AndroidViewModel createViewModel() {
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // for as long as the fragment lives.
        this.viewModel = ViewModelProviders.of(this).get(CertificateBagViewModel.class);
        return this.viewModel;
    }

    /**
     * Must run after bagBinding is assigned in onViewCreated, because it sets up the recycler and
     * title through that binding.
     */
    public final void loadDocuments() {
        // Tapping a photo opens its file path in MainActivity's image viewer.
        this.adapter = new PhotoAdapter(this.files, this.tags, this.company, new FileCallback() {
            @Override
            public void onReceive(File file) {
                ((MainActivity) CertificateBagFragment.this.activity).showImage(file.getPath(), true, false);
            }
        });
        // Photos are laid out in a grid two columns wide.
        this.bagBinding.addImageRecycler.setLayoutManager(new GridLayoutManager(this.activity, 2));
        this.bagBinding.addImageRecycler.setAdapter(this.adapter);
        // The vehicle branch starts seven load tasks and the personal branch three, each with a
        // title that matches a case in onActivityResult.
        if (this.company) {
            this.bagBinding.pageTitle.setText("کیف مدارک خودرو " + PrefsHelper.getChosenVehicleName());
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "کارت ماشین", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "کارت ماشین (پشت)", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "سند ماشین", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "کارت سوخت", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "معاینه فنی", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "بیمه بدنه", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getVehicleCertificateDirectory(), "بیمه شخص ثالث", ".jpg", this.fileCallback).execute(new Void[0]);
        } else {
            this.bagBinding.pageTitle.setText("کیف مدارک شخصی");
            // Personal documents use the AppUtils.getCertificateDirectory() directory, while vehicle documents use AppUtils.getVehicleCertificateDirectory().
            new DefaultImageTask(AppUtils.getCertificateDirectory(), "گواهینامه", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getCertificateDirectory(), "گواهینامه (پشت)", ".jpg", this.fileCallback).execute(new Void[0]);
            new DefaultImageTask(AppUtils.getCertificateDirectory(), "کارت ملی", ".jpg", this.fileCallback).execute(new Void[0]);
        }
    }

    /**
     * Assigned by a field initializer, so it is already set when loadDocuments passes it to the
     * tasks, even though it appears later in the class.
     */
    public FileWithTagCallback fileCallback = new FileWithTagCallback() {
        @Override
        public void onReceive(File image, String title) {
            // A null image or a missing adapter skips the update; the empty-state check below
            // still runs.
            if (!(image == null || CertificateBagFragment.this.adapter == null)) {
                CertificateBagFragment.this.adapter.replacePhoto(image, title);
                if (CertificateBagFragment.this.bagBinding.divider.getVisibility() == 0) {
                    CertificateBagFragment.this.bagBinding.divider.setVisibility(View.GONE);
                }
            }
            // The empty message appears only while the adapter has no items and the divider is not
            // already visible, so repeated empty results do not restart the animation.
            if (CertificateBagFragment.this.adapter != null && CertificateBagFragment.this.adapter.getItemCount() == 0 && CertificateBagFragment.this.bagBinding.divider.getVisibility() != 0) {
                String emptyText = CertificateBagFragment.this.getResources().getString(R.string.noImageAddedToCertificatePage);
                if (CertificateBagFragment.this.bagBinding.divider.getVisibility() != 0) {
                    CertificateBagFragment.this.bagBinding.divider.setVisibility(View.VISIBLE);
                    // Fades the empty-state view in using an animation resource loaded from the
                    // activity.
                    CertificateBagFragment.this.bagBinding.divider.startAnimation(AnimationUtils.loadAnimation(CertificateBagFragment.this.getActivity(), 17432576));
                }
                ((TextView) CertificateBagFragment.this.bagBinding.divider.findViewById(R.id.messageText)).setText(emptyText);
                ((ImageView) CertificateBagFragment.this.bagBinding.divider.findViewById(R.id.messageImage)).setImageResource(R.drawable.empty_item);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -1 is Activity.RESULT_OK; cancelled or failed crops are ignored.
        if (resultCode == -1) {
            Uri result = ToastUtils.getCropResult(data).getUri();
            // Request codes are the popup menu item ids, so item 111 returns here as case 111 and
            // is saved under the matching back-side car card title in the vehicle directory;
            // unknown codes do nothing.
            switch (requestCode) {
                case 11:
                    saveImage(result, "کارت ماشین", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 12:
                    saveImage(result, "سند ماشین", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 13:
                    saveImage(result, "کارت سوخت", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 14:
                    saveImage(result, "معاینه فنی", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 15:
                    saveImage(result, "بیمه بدنه", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 16:
                    saveImage(result, "بیمه شخص ثالث", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 17:
                    saveImage(result, "گواهینامه", AppUtils.getCertificateDirectory());
                    return;
                case 18:
                    saveImage(result, "کارت ملی", AppUtils.getCertificateDirectory());
                    return;
                case 111:
                    saveImage(result, "کارت ماشین (پشت)", AppUtils.getVehicleCertificateDirectory());
                    return;
                case 171:
                    saveImage(result, "گواهینامه (پشت)", AppUtils.getCertificateDirectory());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class creates the generic binding; this cast requires the layout from
        // getLayoutId to produce an AddImageBinding.
        this.bagBinding = (AddImageBinding) this.binding;
        try {
            // Any exception from loading or wiring the buttons is printed, which leaves the page
            // only partly set up.
            loadDocuments();
            this.bagBinding.bagHelpButton.setOnClickListener(new BagHelpClickListener(this));
            this.bagBinding.addImageButton.setOnClickListener(new DocumentMenuClickListener(this));
            this.bagBinding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.certificate_bag_frag;
    }
}
