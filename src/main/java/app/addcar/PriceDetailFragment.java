/*
 * Shows one vehicle's image with a long-press action menu that routes info, edit, delete and
 * technical-detail taps to the host through VehicleActionListener, plus a price button that
 * queries companies' cars for PricePopupCallback. onViewCreated casts the base `binding`, and when
 * `vehicle` is set it loads the image and wires the clicks. A long press shrinks the image to 0.8
 * via VehicleScaleListener, showing the menu and turning off ViewPager paging; a tap on the image
 * or container reverses both. The host must be a MainActivity for those paging casts.
 */
package app.addcar;
import androidx.lifecycle.AndroidViewModel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.ShowVehicleViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import app.base.BindingFragment;
import app.databinding.PricePopupBinding;
import app.helper.ImageFileTask;
import app.util.AppUtils;

import java.io.File;

public class PriceDetailFragment extends BindingFragment implements View.OnClickListener {
    public PricePopupBinding vehicleBinding;
    public VehicleModel_Save vehicle;
    public ShowVehicleViewModel viewModel;
    public VehicleActionListener listener;

    /**
     * Returns null for a null view or when getLocationOnScreen throws a NullPointerException;
     * otherwise location (40,100) on a 200x50 view gives (40,100,240,150).
     */
    public static Rect getScreenBounds(View view) {
        if (view == null) {
            return null;
        }
        final int[] location = new int[2];
        try {
            view.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return null;
        }
        Rect r = new Rect();
        r.left = location[0];
        r.top = location[1];
        r.right = r.left + view.getWidth();
        r.bottom = r.top + view.getHeight();
        return r;
    }

    @Override
    public int getLayoutId() {
        return R.layout.show_vehicle_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // Scoped to this fragment, so the same view model survives configuration changes of this
        // fragment.
        viewModel = ViewModelProviders.of(this).get(ShowVehicleViewModel.class);
        return viewModel;
    }

    public final void loadVehicleImage() {
        // A stored path of "default" or empty shows the placeholder; any other path is decrypted
        // and the bytes go to Glide, while a null path first fetches the file by vehicle UUID
        // through ImageFileTask. Errors are only logged, leaving the image unset.
        if (vehicle.getVehicleImageSave() != null) {
            if (vehicle.getVehicleImageSave().equals("default") || vehicle.getVehicleImageSave().equals("")) {
                vehicleBinding.vehicleImage.setImageResource(R.drawable.kh_holder);
            } else {
                try {
                    byte[] bytes = AppUtils.decryptFile(vehicle.getVehicleImageSave());
                    Glide.with(activity).load(bytes).into(vehicleBinding.vehicleImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            new ImageFileTask("vehicle", vehicle.getVehicleUUID(), new FileCallback() {
                @Override
                public void onReceive(File file) {
                    try {
                        byte[] bytes = AppUtils.decryptFile(file.getPath());
                        Glide.with(activity).load(bytes).into(vehicleBinding.vehicleImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute();
        }
    }

    public final void setupClickListeners() {
        // Opens only when the menu isn't already visible; returning true consumes the press, so
        // the image's click listener doesn't also toggle.
        vehicleBinding.vehicleImage.setOnLongClickListener(view -> {
            if (vehicleBinding.actionMenu.getVisibility() != View.VISIBLE) {
                ValueAnimator mAnimator = ValueAnimator.ofFloat(1f, 0.8f);
                mAnimator.addUpdateListener(new VehicleScaleListener(this));
                mAnimator.setDuration(500);
                mAnimator.setInterpolator(new FastOutSlowInInterpolator());
                mAnimator.start();
                ((MainActivity) activity).binding.viewPager.setPagingEnabled(false);
            }
            return true;
        });

        vehicleBinding.carPriceButton.setOnClickListener(this);
        vehicleBinding.vehicleImage.setOnClickListener(this);
        vehicleBinding.deleteButton.setOnClickListener(this);
        vehicleBinding.editButton.setOnClickListener(this);
        vehicleBinding.infoButton.setOnClickListener(this);
        vehicleBinding.technicalButton.setOnClickListener(this);
        vehicleBinding.container.setOnClickListener(this);
        vehicleBinding.overlayView.setOnClickListener(this);
    }

    public void toggleActionMenu() {
        // Closing runs the opening animation in reverse over 300 ms, from 0.8 back to 1, and acts
        // only while the menu is visible.
        if (vehicleBinding.actionMenu.getVisibility() == View.VISIBLE) {
            ValueAnimator mAnimator = ValueAnimator.ofFloat(0.8f, 1f);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float scaleFactor = (float) valueAnimator.getAnimatedValue();
                    vehicleBinding.vehicleImage.setScaleX(scaleFactor);
                    vehicleBinding.vehicleImage.setScaleY(scaleFactor);

                    // 1.8 minus the image scale gives the menu scale and alpha: image 0.8 gives
                    // menu 1.0, image 1 gives menu 0.8.
                    vehicleBinding.actionMenu.setScaleX(1.8f - scaleFactor);
                    vehicleBinding.actionMenu.setScaleY(1.8f - scaleFactor);
                    vehicleBinding.actionMenuButton.setScaleX(1.8f - scaleFactor);
                    vehicleBinding.actionMenuButton.setScaleY(1.8f - scaleFactor);

                    vehicleBinding.actionMenu.setAlpha(1.8f - scaleFactor);
                    vehicleBinding.actionMenuButton.setAlpha(1.8f - scaleFactor);

                    // Hidden on the frame whose value equals 1, i.e. the end of the closing
                    // animation.
                    if (scaleFactor == 1) {
                        vehicleBinding.actionMenu.setVisibility(View.GONE);
                        vehicleBinding.actionMenuButton.setVisibility(View.GONE);
                    }
                }
            });
            mAnimator.setDuration(300);
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.start();
            ((MainActivity) activity).binding.viewPager.setPagingEnabled(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DefaultActivity) {
            // A DefaultActivity host is cast to VehicleActionListener; other hosts leave
            // `listener` null.
            listener = (VehicleActionListener) (DefaultActivity) context;
        }
    }

    @Override
    public void onClick(View view) {
        // The container and image share toggleActionMenu; the other cases forward `vehicle` to the
        // host, and unlisted ids do nothing.
        switch (view.getId()) {
            case R.id.container:
            case R.id.vehicleImage:
                toggleActionMenu();
                break;
            case R.id.infoBtn:
                listener.showInfo(vehicle);
                break;
            case R.id.editBtn:
                listener.editVehicle(vehicle);
                break;
            case R.id.deleteBtn:
                listener.deleteVehicle(vehicle);
                break;
            case R.id.technicalBtn:
                listener.showTechnicalDetails(vehicle);
                break;
            case R.id.carPriceBtn:
                // The price lookup runs asynchronously and its result is handled by
                // PricePopupCallback.
                new VehicleDatabaseHandler.getCompaniesCar(vehicle.getVehicleUUID(), new PricePopupCallback(this)).execute();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            vehicleBinding = (PricePopupBinding) binding;
            // Without a vehicle nothing is loaded or wired; exceptions, including a failed binding
            // cast, are only logged.
            if (vehicle != null) {
                loadVehicleImage();
                setupClickListeners();
                vehicleBinding.executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface VehicleActionListener {
        void showInfo(VehicleModel_Save vehicle);
        void showTechnicalDetails(VehicleModel_Save vehicle);
        void editVehicle(VehicleModel_Save vehicle);
        void deleteVehicle(VehicleModel_Save vehicle);
    }

    /** The view's bounds in screen coordinates. */
    public static android.graphics.Rect locateOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Builds the same rectangle as getScreenBounds, but without its null checks.
        return new android.graphics.Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
