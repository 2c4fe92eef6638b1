/*
 * Shows a list of SetAvarezDetails in a bottom sheet that opens fully expanded, with a running
 * total of the checked items and a confirm button. The caller sets title, details and callback
 * before showing it. onAttach keeps the host only when it is a DefaultActivity, and onViewCreated
 * builds the adapter and wires the button only when that host is present. Confirm clicks go
 * through ConfirmClickListener, which hands the checked items to callback.
 */
package app.dortatro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.R;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.SetAvarezDetails;
import com.velvelio.carfriend.mvvm.viewModel.callback.AvarezListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.SimpleCallback;

import app.adapter.AvarezListAdapter;
import app.databinding.AvarezBinding;
import app.util.AppUtils;

import java.util.List;

public class AvarezListDialog extends BottomSheetDialogFragment {

    public String title;

    /**
     * totalAmount(details) in setupContent calls size() on this list, so it must be non-null
     * before the view is created.
     */
    public List<SetAvarezDetails> details;

    /**
     * Built in setupContent and read by ConfirmClickListener for its checked items, so it stays
     * null until the view has been set up.
     */
    public AvarezListAdapter adapter;

    public DefaultActivity activity;

    public AvarezBinding binding;

    /**
     * Receives the checked items on confirm; ConfirmClickListener calls it directly, so it must be
     * set before the sheet is shown.
     */
    public AvarezListCallback callback;

    public final void setupContent() {
        // The adapter's callback recomputes the shown total from the checked items each time it
        // fires.
        adapter = new AvarezListAdapter(details, new SimpleCallback() {
            @Override
            public void onReceive() {
                binding.amountText.setText(AppUtils.formatBoxedLongWithSeparators(VehicleDetailFragment.totalAmount(adapter.getCheckedItems()), true));
            }
        });
        binding.recycler.setAdapter(adapter);
        binding.titleText.setText(title);
        // The first total covers every item in details, not only checked ones; totalAmount sums
        // and divides by 10, so amounts 1500 and 2500 show 400.
        binding.amountText.setText(AppUtils.formatBoxedLongWithSeparators(VehicleDetailFragment.totalAmount(details), true));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof DefaultActivity)
            activity = (DefaultActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The fragment's view is the data binding root, so every later access goes through
        // binding.
        binding = DataBindingUtil.inflate(inflater, com.fenrezo.pricing.R.layout.avarez_dialog_frag, container, false);

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());

        // Each time the sheet is shown the listener moves it to STATE_EXPANDED instead of the
        // behavior's default collapsed state.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDetach() {
        // Drops the reference so this fragment does not hold the detached activity.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {

            // Without a DefaultActivity host the list, total and confirm button stay unset; any
            // exception during setup is printed and the sheet still shows.
            if (activity != null) {
                setupContent();


                binding.okButton.setOnClickListener(new ConfirmClickListener(this));


                binding.executePendingBindings();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
