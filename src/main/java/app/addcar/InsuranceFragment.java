/*
 * Shows and edits a vehicle's body and third-party insurance, each with an insurer name field and
 * a date label that opens a Persian date picker. setData must come before view creation, since
 * onViewCreated wires the two click listeners and then fillForm reads vehicle and readOnly. Dates
 * are held as PersianCalendar objects with zero-based months and as text with one-based months.
 * The listeners set the two flags, and getFragmentData uses them to choose between a picked date
 * and the stored string.
 */
package app.addcar;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.os.Bundle;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.InsuranceViewModel;

import app.base.BindingFragment;
import app.databinding.ShortFormBinding;

public class InsuranceFragment extends BindingFragment
{
    public ShortFormBinding insuranceBinding;

    public VehicleModel_Save vehicle;
    public boolean readOnly;

    /**
     * Only the date listeners set these flags; dates loaded by fillForm leave them false, so the
     * stored string passes through unchanged.
     */
    public boolean bodyDateSet = false;
    public boolean thirdPartyDateSet = false;

    /**
     * Both calendars start at today, which is where the pickers open when no stored date was
     * loaded.
     */
    public PersianCalendar thirdPartyDate = new PersianCalendar();
    public PersianCalendar bodyDate = new PersianCalendar();

    @Override
    public int getLayoutId()
    {
        return R.layout.insurance_frag;
    }

    public InsuranceViewModel viewModel;

    @Override
    public AndroidViewModel createViewModel()
    {
        return viewModel = ViewModelProviders.of(this).get(InsuranceViewModel.class);
    }


    public final void fillForm()
    {
        if (vehicle != null)
        {
            insuranceBinding.codeInput.setText(vehicle.getBody_insurance_name());
            insuranceBinding.valueInput.setText(vehicle.getThird_party_insurance_name());

            // A stored date must split on / into exactly three parts; anything else leaves the
            // calendar at today and the label untouched. A non-numeric part throws from
            // Integer.valueOf, which onViewCreated catches, and the rest of fillForm is skipped.
            if (vehicle.getBody_insurance_date() != null && !vehicle.getBody_insurance_date().isEmpty())
            {
                String[] split = vehicle.getBody_insurance_date().split("/");

                if (split.length == 3)
                {
                    // The stored month is one-based and the calendar's is zero-based, so a stored
                    // 5 becomes month index 4.
                    bodyDate.setPersianDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
                    String replace = (split[0] + "/" + split[1] + "/" + (split[2]));
                    insuranceBinding.codeLabel.setText(replace);
                }
            }

            if (vehicle.getThird_party_insurance_date() != null && !vehicle.getThird_party_insurance_date().isEmpty())
            {
                String[] split = vehicle.getThird_party_insurance_date().split("/");

                if (split.length == 3)
                {
                    thirdPartyDate.setPersianDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
                    String replace = (split[0] + "/" + split[1] + "/" + (split[2]));
                    insuranceBinding.valueLabel.setText(replace);
                }
            }
        }

        // Read-only mode also disables the two labels, which stops their click listeners from
        // opening the pickers.
        if (readOnly)
        {
            insuranceBinding.codeInput.setEnabled(false);
            insuranceBinding.valueInput.setEnabled(false);
            insuranceBinding.valueLabel.setEnabled(false);
            insuranceBinding.codeLabel.setEnabled(false);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        try
        {
            insuranceBinding = (ShortFormBinding) binding;

            // The listeners are attached before fillForm, so they stay in place even if parsing a
            // stored date throws.
            insuranceBinding.codeLabel.setOnClickListener(new BodyDateClickListener(this));
            insuranceBinding.valueLabel.setOnClickListener(new ThirdPartyDateClickListener(this));

            fillForm();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }





    /**
     * Called before the tab is shown: the vehicle to fill the form from (null for a new one) and
     * whether the form is read-only.
     */
    public void setData(VehicleModel_Save vehicle, boolean readOnly)
    {
        this.vehicle = vehicle;
        this.readOnly = readOnly;
    }

    /**
     * Copies the insurer names into target, and each insurance date as "year/month/day" with a
     * one-based month: the picked one, or else the one the vehicle already had.
     */
    public VehicleModel_Save getFragmentData(VehicleModel_Save target)
    {
        if (insuranceBinding != null)
        {
            target.setBody_insurance_name(insuranceBinding.codeInput.getText().toString());
            target.setThird_party_insurance_name(insuranceBinding.valueInput.getText().toString());
        }
        // A picked date is rebuilt from the calendar, with the month made one-based again. Without
        // a pick the vehicle's own string is kept, and with neither, target's date is left as it
        // was.
        if (bodyDateSet)
        {
            target.setBody_insurance_date(bodyDate.persianYear + "/" + (bodyDate.persianMonth + 1) + "/" + bodyDate.persianDay);
        }
        else if (vehicle != null)
        {
            target.setBody_insurance_date(vehicle.getBody_insurance_date());
        }
        if (thirdPartyDateSet)
        {
            target.setThird_party_insurance_date(thirdPartyDate.persianYear + "/" + (thirdPartyDate.persianMonth + 1) + "/" + thirdPartyDate.persianDay);
        }
        else if (vehicle != null)
        {
            target.setThird_party_insurance_date(vehicle.getThird_party_insurance_date());
        }
        return target;
    }
}
