/*
 * Bottom sheet dialog that shows one vendor through data binding. newInstance stores the vendor
 * and sets a frameless transparent style, onAttach keeps the host when it is a DefaultActivity,
 * onCreateView inflates vendor_dialog_frag, and onViewCreated binds the vendor only if that host
 * was kept. The sheet opens fully expanded. A tap on a detail item opens that item through
 * MainActivity and closes the sheet, and dismissal is passed on to a host that listens for it.
 */
package app.address.dialog;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatDialogFragment;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.SupplierObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

import app.databinding.DynamicDetailBinding2;

public class VendorBottomSheet extends AppCompatDialogFragment
{

    /**
     * The vendor is put on the field directly, not into arguments; this factory is the only shown
     * place that sets both the vendor and the sheet style.
     */
    public static VendorBottomSheet newInstance(VendorModel_Save vendor)
    {
        VendorBottomSheet modalBottomSheet = new VendorBottomSheet();
        modalBottomSheet.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
        modalBottomSheet.vendor = vendor;
        return modalBottomSheet;
    }
    /**
     * Host captured in onAttach and cleared in onDetach; it stays null when the host is not a
     * DefaultActivity.
     */
    public DefaultActivity activity;
    public VendorModel_Save vendor;

    public DynamicDetailBinding2 binding;

    /**
     * Needs binding from onCreateView and a non-null vendor.
     */
    public final void bindData()
    {
        binding.setVendor(vendor);
        if (vendor.getSupplierTypes() != null && vendor.getSupplierTypes().size()>0){
            // Joins the supplier type titles with commas, for example titles Oil, Tires, Wash
            // become "Oil, Tires, Wash", with no separator after the last one.
            StringBuilder descBuilder = new StringBuilder();
            for (int i = 0; i < vendor.getSupplierTypes().size(); i++) {
                // Each element is cast to SupplierObject; any other element type throws
                // ClassCastException here, which onViewCreated catches and prints.
                descBuilder.append(((SupplierObject) vendor.getSupplierTypes().get(i)).getTitle());
                if (i != vendor.getSupplierTypes().size()-1)
                    descBuilder.append(", ");
            }
            binding.descText.setText(descBuilder);
        }else {
            // With a null or empty supplier list, the description line is removed from the layout
            // instead of being left blank.
            binding.descText.setVisibility(View.GONE);
        }
        // The host is cast to MainActivity only when the tap happens, not when binding.
        binding.setCallback(new DynamicDetailCallback() {
            @Override
            public void onReceive(DynamicDetailModel_Save save) {
                ((MainActivity) activity).openDynamicDetail(save,false);
                // Allowing state loss lets the sheet close even after the activity state was
                // saved, where dismiss() would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof DefaultActivity)
            activity = (DefaultActivity) context;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the fragment's theme, which newInstance set to the transparent cancelable style.
        Dialog dialog = new BottomSheetDialog(getContext(),getTheme());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog){
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                // design_bottom_sheet is the Material container that holds the content; expanding
                // it on show skips the default collapsed peek height.
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vendor_dialog_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // The host is told about the dismissal only if it implements OnDismissListener.
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener)
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        try {
            // Without a DefaultActivity host nothing is bound, and the inflated layout keeps its
            // defaults.
            if (activity != null)
            {
                bindData();
                // Applies the pending bindings now instead of on the next frame.
                binding.executePendingBindings();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
