/*
 * Shows the user's vehicles in a RecyclerView and handles selecting, editing and deleting them,
 * passing each action on to the hosting MainActivity. The four VehicleCallback fields go into
 * every VehicleAdapter2 built here. A delete asks for confirmation, stores the vehicle in
 * selectedVehicle and sends the request through the view model. deleteSelectedVehicle then reads
 * that field to remove the vehicle locally, from the adapter and from the activity's list, and
 * clears it. The host activity must be a MainActivity, since every action casts to it.
 */
package app.addcar;
import androidx.lifecycle.AndroidViewModel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.CarListViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import app.adapter.VehicleAdapter2;
import app.base.BindingFragment;
import app.databinding.MessageBaseBinding;
import app.util2.ToastUtils;
import app.prefs.PrefsHelper;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

public class CarListFragment extends BindingFragment {

    /**
     * Assigned by createViewModel; onViewCreated and the delete dialog use it, so it must be set
     * before either runs.
     */
    public CarListViewModel viewModel;
    /**
     * The base binding after the cast in onViewCreated; every method here that touches views needs
     * it set first.
     */
    public MessageBaseBinding binding7;
    /**
     * The vehicles to list. If it is null or empty, showVehicleList shows the empty message;
     * selectVehicleByUuid changes each item's itemClicked flag in place.
     */
    public List<VehicleModel_Save> vehicles;

    /**
     * The delete confirmation and the progress dialog shown while the server deletes; each
     * confirmed delete replaces both.
     */
    public Dialog deleteDialog, loadingDialog;
    /**
     * Opens MainActivity's vehicle screen in edit mode only when a network is available; offline
     * it shows a toast and opens nothing.
     */
    public VehicleCallback editCallback = new VehicleCallback() {
        @Override
        public void onReceive(VehicleModel_Save vehicle) {
            if (AppUtils.isNetworkAvailable(activity))
                ((MainActivity) activity).showVehicleFragment("edit", vehicle);
            else
                ToastUtils.showToast("برای ویرایش خودرو باید به اینترنت متصل شوید");
        }
    };
    /**
     * Highlights the tapped vehicle in this list, then makes it the activity's chosen vehicle.
     */
    public VehicleCallback detailCallback = new VehicleCallback() {
        @Override
        public void onReceive(VehicleModel_Save v) {
            selectVehicleByUuid(v.getUuid());
            ((MainActivity) activity).selectVehicle(v);
        }
    };
    /**
     * Does the same as detailCallback; the two are passed to the adapter as separate arguments.
     */
    public VehicleCallback selectCallback = new VehicleCallback() {
        @Override
        public void onReceive(VehicleModel_Save v) {
            selectVehicleByUuid(v.getUuid());
            ((MainActivity) activity).selectVehicle(v);
        }
    };
    /**
     * Rebuilt from vehicles by showVehicleList and by every selectVehicleByUuid call;
     * deleteSelectedVehicle edits its vehicles list directly.
     */
    public VehicleAdapter2 adapter;
    /**
     * The vehicle whose delete was confirmed. deleteSelectedVehicle expects it to be non-null and
     * its itemPosition to index it in the adapter's list.
     */
    public VehicleModel_Save selectedVehicle;
    public VehicleCallback deleteCallback = new VehicleCallback() {
        @Override
        public void onReceive(VehicleModel_Save vehicle) {
            // Deleting needs the network; offline only a toast appears and no dialog opens.
            if (AppUtils.isNetworkAvailable(activity)) {
                deleteDialog = AppUtils.createTwoButtonDialog(activity, getString(R.string.deleteVehicleDialogMessage), getString(R.string.noText), getString(R.string.yesText), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // First listener: closes the dialog and changes nothing.
                        deleteDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the request because deleteSelectedVehicle takes the
                        // vehicle to remove from this field, not from the server reply.
                        selectedVehicle = vehicle;
                        // A progress dialog is shown while the server handles the delete.
                        loadingDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                        loadingDialog.show();
                        // Sends the server delete by the vehicle's id; the local database row and
                        // the list entries are removed only in deleteSelectedVehicle.
                        viewModel.deleteVehicle(selectedVehicle.getId());
                        deleteDialog.dismiss();
                    }
                }, true);
                deleteDialog.show();
            } else ToastUtils.showToast("برای حذف خودرو باید به اینترنت متصل شوید");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.car_list_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same
        // CarListViewModel instance comes back across configuration changes while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this).get(CarListViewModel.class);
        return viewModel;
    }

    public void showVehicleList() {
        // Example: a null list or one with 0 items shows the noItemExist text with the empty_item
        // image; a list of 3 gets a fresh adapter with all four callbacks.
        if (vehicles != null && vehicles.size() > 0) {
            adapter = new VehicleAdapter2(vehicles, detailCallback, selectCallback, editCallback, deleteCallback);
            binding7.recycler.setAdapter(adapter);
        } else showMessage(getResources().getString(R.string.noItemExist), R.drawable.empty_item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Cast so the recycler and messageLayout fields can be reached; if the binding is of
            // another type the cast throws, and the catch below skips the rest.
            binding7 = (MessageBaseBinding) binding;
            // The layout manager is set before showVehicleList attaches any adapter.
            binding7.recycler.setLayoutManager(new LinearLayoutManager(activity));
            showVehicleList();
            // The fragment's view is the lifecycle owner, so delete results stop arriving once the
            // view is destroyed.
            viewModel.deleteVehicleLiveData().observe(getViewLifecycleOwner(), new VehicleResponseObserver(this));

        } catch (Exception ex) {
            // Any setup failure is printed and swallowed, so the later steps in the block do not
            // run but the fragment stays up.
            ex.printStackTrace();
        }
    }

    /**
     * show message if list is empty
     */
    public final void showMessage(String message, int image) {
        // Fades in only when the layout changes from hidden to visible, so repeated calls update
        // the text and image without restarting the animation.
        if (binding7.messageLayout.getVisibility() != View.VISIBLE) {
            binding7.messageLayout.setVisibility(View.VISIBLE);
            binding7.messageLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
        }
        ((TextView) binding7.messageLayout.findViewById(R.id.messageText)).setText(message);
        ((ImageView) binding7.messageLayout.findViewById(R.id.messageImage)).setImageResource(image);
    }

    /**
     * Sets the flag on exactly the vehicles whose uuid equals the argument and clears it on all
     * others; for example, uuids a, b, c with b give false, true, false. Every item's getUuid must
     * be non-null, and a null list leaves everything unchanged.
     */
    public void selectVehicleByUuid(String uuid) {
        if (vehicles != null) {
            for (int i = 0; i < vehicles.size(); i++) {
                if (vehicles.get(i).getUuid().equals(uuid))
                    vehicles.get(i).itemClicked = true;
                else vehicles.get(i).itemClicked = false;
            }
            // A new adapter is attached instead of notifying the old one, so every row is bound
            // again from the updated flags.
            adapter = new VehicleAdapter2(vehicles, detailCallback, selectCallback, editCallback, deleteCallback);
            binding7.recycler.setAdapter(adapter);

        }
    }

    /**
     * Static and given the fragment, whose selectedVehicle, adapter and activity it reads;
     * selectedVehicle and adapter must both be non-null when it runs.
     */
    public static void deleteSelectedVehicle(CarListFragment carListFragment) {
        // Starts the local database delete task; the list changes below go on without using its
        // result.
        new VehicleDatabaseHandler.deleteVehicle(carListFragment.selectedVehicle).execute();
        //remove selected vehicle from recyclerview
        VehicleAdapter2 adapter = carListFragment.adapter;
        // itemPosition must be a valid index into adapter.vehicles that points at this vehicle.
        int itemPosition = carListFragment.selectedVehicle.itemPosition;
        // Example: three vehicles with the one at 0 selected. After removal two remain, and the
        // new first one is flagged and sent to onItemClick so a selection still exists; when none
        // remain, nothing is selected.
        if (adapter.vehicles.get(itemPosition).itemClicked) {
            adapter.vehicles.remove(itemPosition);
            // the removed vehicle was selected, so select the first remaining one
            if (adapter.vehicles.size() > 0) {
                adapter.vehicles.get(0).itemClicked = true;
                adapter.onItemClick.onReceive(adapter.vehicles.get(0));
            }
        } else {
            adapter.vehicles.remove(itemPosition);
        }
        // One notify after either branch refreshes every row, including a newly flagged first one.
        adapter.notifyDataSetChanged();
        // The dashboard drops it by uuid too, as MainActivity.deleteSelectedVehicle does: the server's
        // list or a km_update reload may have replaced the dashboard's list after this one was handed on.
        List<VehicleModel_Save> dashboardVehicles = ((MainActivity) carListFragment.activity).vehicles;
        for (int i = 0; i < dashboardVehicles.size(); i++) {
            if (dashboardVehicles.get(i).getUuid().equals(carListFragment.selectedVehicle.getUuid())) {
                dashboardVehicles.remove(i);
                // Stops at the first uuid match, so at most one dashboard entry is removed.
                break;
            }
        }
        // An empty adapter means no vehicle is left. The activity gets false as the second flag,
        // the stored chosen-vehicle fields are reset (id to -1, kilometer to 0) and the empty
        // message is shown.
        if (carListFragment.adapter.getItemCount() == 0) {
            ((MainActivity) carListFragment.activity).deleteVehicle(carListFragment.selectedVehicle, false, false);
            PrefsHelper.setChosenVehicleImage("");
            PrefsHelper.setChosenVehicleKilometer(0L);
            PrefsHelper.setChosenVehicleDigital("");
            PrefsHelper.setChosenVehicleVin("");
            PrefsHelper.setChosenVehicleId(-1);
            PrefsHelper.setChosenVehicleUuid("");
            PrefsHelper.setChosenVehicleName("");
            carListFragment.showMessage(carListFragment.getResources().getString(R.string.noItemExist), R.drawable.empty_item);
        } else ((MainActivity) carListFragment.activity).deleteVehicle(carListFragment.selectedVehicle, true, false);
        // Cleared so the same result, handed again to the observer of a new view, removes nothing.
        carListFragment.selectedVehicle = null;
    }
}
