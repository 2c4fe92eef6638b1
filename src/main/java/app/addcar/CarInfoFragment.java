/*
 * Shows and edits a vehicle's colour, plate, fuel type and identification numbers. setData must
 * run before the view is created, because onViewCreated calls setupForm, which reads vehicle and
 * readOnly to pre-fill the spinners and fields and to lock them. The host later pulls the edited
 * values back with checkVinDigitalCode and getFormData, and both tolerate a view that was never
 * created. Colour and fuel each use two parallel lists, one for display and one for what is
 * stored, so indices must stay aligned across both.
 */
package app.addcar;

import com.velvelio.carfriend.mvvm.viewModel.callback.BooleanCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.CompleteCarInfoViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.SimpleCallback;

import app.base.BindingFragment;
import app.databinding.ProfileFormBinding;
import app.ui.spinner.ColorSpinnerAdapter;
import app.ui.spinner.PelakSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarInfoFragment extends BindingFragment
{
    
    /**
     * Null until onViewCreated casts the inflated binding, which is why getFormData and
     * checkVinDigitalCode check it before use.
     */
    public ProfileFormBinding carInfoBinding;
    /**
     * colorNames and colorValues are parallel: the spinner position indexes both, and getFormData
     * joins the pair at that position.
     */
    public List<String> colorNames = new ArrayList<>();
    public List<Integer> colorValues = new ArrayList<>();
    /**
     * fuelTypeNames are the labels shown, and fuelCodes hold the value stored on the vehicle at
     * the same index.
     */
    public List<String> fuelTypeNames = new ArrayList<>();
    public List<String> fuelCodes = new ArrayList<>();

    public BooleanCallback callback;
    public VehicleModel_Save vehicle;
    public boolean readOnly;

    @Override
    public int getLayoutId()
    {
        return R.layout.complete_car_info_frag;
    }

    public CompleteCarInfoViewModel viewModel;

    @Override
    public AndroidViewModel createViewModel()
    {
        // Keeps a typed reference to the view model while returning it to the base class.
        return viewModel = ViewModelProviders.of(this).get(CompleteCarInfoViewModel.class);
    }


    public final void setupForm()
    {
        // Fresh lists on each call keep the fourteen colour entries from being appended a second
        // time if setupForm runs again.
        colorNames = new ArrayList<>();
        colorValues = new ArrayList<>();

        // Each line adds a name and its resolved colour int together, which keeps the two lists
        // the same length.
        colorNames.add("سفید"); colorValues.add(getResources().getColor(R.color.white));
        colorNames.add("مشکی"); colorValues.add(getResources().getColor(R.color.black));
        colorNames.add("نوک مدادی"); colorValues.add(getResources().getColor(com.karumi.dexter.R.color.material_grey_800));
        colorNames.add("نقره ای"); colorValues.add(getResources().getColor(R.color.material_silver));
        colorNames.add("قهوه ای"); colorValues.add(getResources().getColor(R.color.material_brown_800));
        colorNames.add("دلفینی"); colorValues.add(getResources().getColor(R.color.material_blue_grey_700));
        colorNames.add("سورمه ای"); colorValues.add(getResources().getColor(R.color.material_blue_900));
        colorNames.add("آبی"); colorValues.add(getResources().getColor(R.color.material_blue_700));
        colorNames.add("سبز"); colorValues.add(getResources().getColor(R.color.material_green_800));
        colorNames.add("بنفش"); colorValues.add(getResources().getColor(R.color.material_deep_purple_800));
        colorNames.add("قرمز"); colorValues.add(getResources().getColor(R.color.material_red_800));
        colorNames.add("نارنجی"); colorValues.add(getResources().getColor(R.color.material_deep_orange_800));
        colorNames.add("زرد"); colorValues.add(getResources().getColor(R.color.material_yellow_800));
        colorNames.add("بژ"); colorValues.add(getResources().getColor(R.color.material_beige));

        ColorSpinnerAdapter dataAdapter = new ColorSpinnerAdapter(colorNames, colorValues);
        carInfoBinding.firstSpinner.setAdapter(dataAdapter);
        carInfoBinding.firstSpinner.setGravity(Gravity.CENTER);

        // The stored colour has the form name_value written by getFormData, and only the name part
        // is matched against the list. Without an underscore, or with a name that matches no
        // entry, the spinner stays on its first item.
        if (vehicle != null && vehicle.color != null && vehicle.getColor() != null)
        {
            String[] split = vehicle.getColor().split("_");

            if (split.length > 1)
            {
                String colorName = split[0];

                for (int i = 0; i < colorNames.size(); i++)
                {
                    if (colorNames.get(i).equals(colorName))
                    {
                        carInfoBinding.firstSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }
        carInfoBinding.firstSpinner.setOnItemSelectedListener(new SpinnerLayoutListener(this));


        PelakSpinnerAdapter pelakSpinnerAdapter = new PelakSpinnerAdapter();
        carInfoBinding.thirdSpinner.setAdapter(pelakSpinnerAdapter);
        // Position 0 is the default letter when there is no plaque to load.
        carInfoBinding.thirdSpinner.setSelection(0);

        // plaque string: digits 0-1, letter index 2-3, digits 4-6, digits 7-8
        if (vehicle != null && vehicle.getPlaque() != null && vehicle.getPlaque().length() == 9)
        {
            // For a plaque such as 120534567, secondField gets 12, thirdField gets 345, firstField
            // gets 67, and the spinner gets position 5 from the index characters 0 and 5. The
            // leading pair goes to secondField and the trailing pair to firstField.
            char[] chars = vehicle.getPlaque().toCharArray();

            String faFull = String.valueOf(chars[0]) + String.valueOf(chars[1]);
            carInfoBinding.secondField.setText(faFull);

            String noFull = String.valueOf(chars[4]) + String.valueOf(chars[5]) + String.valueOf(chars[6]);
            carInfoBinding.thirdField.setText(noFull);

            String lastTwo = String.valueOf(chars[7]) + String.valueOf(chars[8]);
            carInfoBinding.firstField.setText(lastTwo);

            // A leading 0 means a single-digit index; otherwise the two digits give positions 10
            // and up. This matches the two-digit padding that getFormData writes.
            if (chars[2] == '0')
            {
                int num = Character.getNumericValue(chars[3]);
                carInfoBinding.thirdSpinner.setSelection(num);
            }
            else
            {
                int pos = Character.getNumericValue(chars[2]) * 10 + Character.getNumericValue(chars[3]);
                carInfoBinding.thirdSpinner.setSelection(pos);
            }
        }

        // The two fuel lists are filled in the same order so that index i pairs a label with its
        // code.
        fuelTypeNames = new ArrayList<>();
        fuelTypeNames.add("بنزین");
        fuelTypeNames.add("گازوئیل");
        fuelTypeNames.add("هیبرید");
        fuelTypeNames.add("دوگانه");

        fuelCodes = new ArrayList<>();
        fuelCodes.add("petrol");
        fuelCodes.add("gasoline");
        fuelCodes.add("hybrid");
        fuelCodes.add("multi");


        ArrayAdapter adapterF = new ArrayAdapter(activity, R.layout.row_spinner_base, fuelTypeNames);
        adapterF.setDropDownViewResource(R.layout.row_spinner);
        carInfoBinding.secondSpinner.setAdapter(adapterF);


        // Selection is by code, ignoring case. If the vehicle's fuel is null or matches no code,
        // the spinner keeps its first entry.
        if (vehicle != null)
        {
            for (int i = 0; i < fuelTypeNames.size(); i++)
            {
                if (fuelCodes.get(i).equalsIgnoreCase(vehicle.getFuel()))
                {
                    carInfoBinding.secondSpinner.setSelection(i); break;
                }
            }
        }


        carInfoBinding.firstField.addTextChangedListener(new SearchTextWatcher(this));
        carInfoBinding.secondField.addTextChangedListener(new FocusTextWatcher(this));
        carInfoBinding.thirdField.addTextChangedListener(new ClearTextWatcher(this));

        // The start icons act as clear buttons, wired in setupClearButtons, and they begin hidden.
        carInfoBinding.firstLayout.setStartIconVisible(false);
        carInfoBinding.secondLayout.setStartIconVisible(false);
        carInfoBinding.thirdLayout.setStartIconVisible(false);

        // surnameInput holds the digital code, noteInput the VIN, numberInput the engine number
        // and nameInput the chassis number. getFormData reads them back in the same pairing.
        if (vehicle != null)
        {
            carInfoBinding.surnameInput.setText(vehicle.getDigital_code());
            carInfoBinding.noteInput.setText(vehicle.getVin());
            carInfoBinding.numberInput.setText(vehicle.getEngine_number());
            carInfoBinding.nameInput.setText(vehicle.getChassis_number());
        }

        carInfoBinding.noteContainer.setVisibility(View.VISIBLE);


        // Read-only mode disables the inputs and keeps the clear icons hidden, so the loaded
        // values stay visible but can't be edited.
        if (readOnly)
        {
            carInfoBinding.thirdSpinner.setEnabled(false);
            carInfoBinding.firstSpinner.setEnabled(false);
            carInfoBinding.noteInput.setEnabled(false);
            carInfoBinding.surnameInput.setEnabled(false);
            carInfoBinding.numberInput.setEnabled(false);
            carInfoBinding.nameInput.setEnabled(false);
            carInfoBinding.firstField.setEnabled(false);
            carInfoBinding.firstLayout.setStartIconVisible(false);
            carInfoBinding.secondField.setEnabled(false);
            carInfoBinding.secondLayout.setStartIconVisible(false);
            carInfoBinding.thirdField.setEnabled(false);
            carInfoBinding.thirdLayout.setStartIconVisible(false);
        }
    }


    /**
     * Wires each plate layout's start icon to empty the field inside that same layout.
     */
    public final void setupClearButtons()
    {
        carInfoBinding.firstLayout.setStartIconOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                carInfoBinding.firstField.setText("");
            }
        });

        carInfoBinding.thirdLayout.setStartIconOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                carInfoBinding.thirdField.setText("");
            }
        });

        carInfoBinding.secondLayout.setStartIconOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                carInfoBinding.secondField.setText("");
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Any exception while filling the form is printed and the rest of setup is skipped, so the
        // form can appear partly filled and without clear actions.
        try
        {
            carInfoBinding = (ProfileFormBinding) binding;

            setupForm();
            setupClearButtons();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Called before the tab is shown: the vehicle to fill the form from (null for a new one),
     * whether the form is read-only, and the callback the plate watchers fire.
     */
    public void setData(VehicleModel_Save vehicle, boolean readOnly, BooleanCallback callback)
    {
        this.vehicle = vehicle;
        this.readOnly = readOnly;
        this.callback = callback;
    }

    /**
     * Returns true, and marks the field, when a VIN was typed that is not 17 characters long.
     */
    public boolean checkVinDigitalCode()
    {
        // With no binding the VIN counts as empty, so the check passes and nothing is marked. An
        // empty VIN is allowed; a 16-character one returns true and sets the error.
        String vin = carInfoBinding == null ? "" : carInfoBinding.noteInput.getText().toString().trim();
        if (!vin.isEmpty() && vin.length() != 17)
        {
            carInfoBinding.noteInput.setError(getString(R.string.vinNumberCountIsNotCorrect));
            return true;
        }
        return false;
    }

    /**
     * Copies the form into target: colour as "name_value", the nine-character plaque in the order
     * setupForm reads it, fuel code, digital code, VIN, engine and chassis numbers.
     */
    public VehicleModel_Save getFormData(VehicleModel_Save target)
    {
        // Before the view exists, target is returned unchanged.
        if (carInfoBinding == null)
        {
            return target;
        }
        int colorPosition = carInfoBinding.firstSpinner.getSelectedItemPosition();
        // The range check skips colour when nothing is selected, because getSelectedItemPosition
        // then returns -1.
        if (colorPosition >= 0 && colorPosition < colorNames.size())
        {
            target.setColor(colorNames.get(colorPosition) + "_" + colorValues.get(colorPosition));
        }
        String first = carInfoBinding.secondField.getText().toString();
        String number = carInfoBinding.thirdField.getText().toString();
        String last = carInfoBinding.firstField.getText().toString();
        // The plaque is written only when all three plate fields have their full lengths of 2, 3
        // and 2 characters; otherwise target keeps its previous plaque.
        if (first.length() == 2 && number.length() == 3 && last.length() == 2)
        {
            int letter = carInfoBinding.thirdSpinner.getSelectedItemPosition();
            // The letter index is padded to two digits, so position 5 becomes 05 and position 12
            // stays 12. The result is the nine-character string that setupForm parses.
            target.setPlaque(first + (letter < 10 ? "0" + letter : String.valueOf(letter)) + number + last);
        }
        int fuelPosition = carInfoBinding.secondSpinner.getSelectedItemPosition();
        if (fuelPosition >= 0 && fuelPosition < fuelCodes.size())
        {
            target.setFuel(fuelCodes.get(fuelPosition));
        }
        // These four text fields are copied whenever the binding exists, even when they are empty,
        // and they overwrite whatever target held.
        target.setDigital_code(carInfoBinding.surnameInput.getText().toString());
        target.setVin(carInfoBinding.noteInput.getText().toString());
        target.setEngine_number(carInfoBinding.numberInput.getText().toString());
        target.setChassis_number(carInfoBinding.nameInput.getText().toString());
        return target;
    }
}
