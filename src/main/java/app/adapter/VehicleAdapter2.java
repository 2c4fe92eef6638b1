/*
 * Lists saved vehicles in rows. bind highlights the clicked row, shows the mileage and tints an
 * icon from a colour code inside the colour name. It loads the vehicle picture either from a
 * decrypted stored image through Glide or from a URL through Universal Image Loader. Tapping a row
 * flags the vehicle as clicked and calls the item callback, while the other three callbacks are
 * handed to the data-binding layout.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import app.databinding.RowVehicleBinding;
import app.prefs.PrefsHelper;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bumptech.glide.Glide;

public class VehicleAdapter2 extends RecyclerView.Adapter {
    public List<VehicleModel_Save> vehicles;
    public VehicleCallback onEditClick;
    public VehicleCallback onSecondaryClick;
    public VehicleCallback onItemClick;
    public VehicleCallback onLongClick;

    public class VehicleViewHolder extends BaseViewHolder {
        public RowVehicleBinding binding;

        public VehicleViewHolder(RowVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            final VehicleModel_Save vehicle = vehicles.get(position);

            // Each bind writes the current adapter position back onto the model, so code that
            // receives the vehicle can tell which row it came from.
            vehicle.itemPosition = position;

            // Any failure in highlighting, mileage or colour parsing, such as a code that is not
            // an integer, is printed and skipped, and the image and callbacks are still bound.
            try {
                // The clicked flag chooses between the filled circle on a tinted background and
                // the ring icon with background colour 0, which is fully transparent.
                if (vehicle.itemClicked) {
                    binding.leftIcon.setImageResource(R.drawable.red_circle);
                    Resources resources = binding.getRoot().getResources();
                    PrefsHelper.isNightModeState();
                    binding.rootLayout.setBackgroundColor(resources.getColor(R.color.grey_transparent_10));
                } else {
                    binding.rootLayout.setBackgroundColor(0);
                    binding.leftIcon.setImageResource(R.drawable.red_circle_ring);
                }

                // A null or empty mileage shows 0 in the same label.
                if (vehicle.getKilometer() != null && !vehicle.getKilometer().isEmpty()) {
                    binding.titleText.setText("کارکرد: " + vehicle.getKilometer() + " کیلومتر");
                } else {
                    binding.titleText.setText("کارکرد: 0 کیلومتر");
                }

                String colorName = vehicle.color;

                if (colorName != null && !colorName.isEmpty()) {
                    // Colour names are split on "_", and the code is taken from index 1; with no
                    // underscore the code stays empty and no tint is applied.
                    String[] data = colorName.split("_");

                    String colorCode = "";

                    if (data.length > 1) {
                        colorCode = data[1];
                    }

                    if (colorCode != null && !colorCode.isEmpty()) {
                        // A leading minus is removed before parsing and then applied by negating
                        // the result, so "x_-255" tints with -255 and "x_255" with 255.
                        if (colorCode.contains("-")) {
                            binding.rightIcon.setColorFilter(0 - Integer.valueOf(colorCode.replace("-", "")));
                        } else {
                            binding.rightIcon.setColorFilter(Integer.valueOf(colorCode.replace("-", "")));
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A saved image other than "default" is decrypted to bytes and loaded by Glide,
            // "default" shows the placeholder, and a null or empty saved image falls back to the
            // vehicle's image URL.
            if (vehicle.getVehicleImageSave() != null && !vehicle.getVehicleImageSave().isEmpty()) {
                if (vehicle.getVehicleImageSave().equals("default") || vehicle.getVehicleImageSave().equals("")) {
                    binding.editIcon.setImageResource(R.drawable.kh_holder);
                } else {
                    try {
                        byte[] decodedString = AppUtils.decryptFile(vehicle.getVehicleImageSave());
                        Glide.with(binding.getRoot().getContext()).load(decodedString).into(binding.editIcon);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                ImageLoader.getInstance().displayImage(vehicle.getVehicleImage(), binding.editIcon);
            }

            // The click reads vehicles.get(position) when tapped but sends the vehicle captured at
            // bind time; both are the same object unless the list has changed since the row was
            // bound.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vehicles.get(position).itemClicked = true;
                    onItemClick.onReceive(vehicle);
                }
            });
            binding.setVehicle(vehicle);
            binding.setDealerCallback(onEditClick);
            binding.setOwnerCallback(onSecondaryClick);
            binding.setVehicleCallback(onLongClick);
            binding.executePendingBindings();
        }
    }

    /**
     * The parameter order is long-click, item, edit, secondary, which differs from the field
     * order, so callers must pass the callbacks in exactly this order.
     */
    public VehicleAdapter2(List<VehicleModel_Save> vehicles, VehicleCallback onLongClick, VehicleCallback onItemClick, VehicleCallback onEditClick, VehicleCallback onSecondaryClick) {
        this.vehicles = vehicles;
        this.onEditClick = onEditClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowVehicleBinding binding = RowVehicleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VehicleViewHolder(binding);
    }
}
