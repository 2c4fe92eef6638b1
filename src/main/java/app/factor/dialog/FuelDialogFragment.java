/*
 * Bottom-sheet form for recording a fuel purchase: date, kilometer reading, price per litre,
 * litres and total amount. onCreateView inflates the binding. onViewCreated then fills the
 * defaults from preferences and wires the listeners, but only when a DefaultActivity host is
 * attached. The three number fields stay linked through the shared fields liters, pricePerLiter
 * and amount. Changing the litres or the unit price recomputes the total, and changing the total
 * recomputes the litres when the unit price is nonzero. The enter button builds a factor row,
 * saves it through the database handler and passes the shown total to amountCallback once saving
 * reports back.
 */
package app.factor.dialog;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

import androidx.databinding.DataBindingUtil;

import app.util.StringUtils;
import app.prefs.PrefsHelper;
import app.databinding.FuelFormBindingBase;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FuelDialogFragment extends BottomSheetDialogFragment {
    /**
     * fillForm resets this to the same text, and it becomes the saved row's title and part of its
     * id.
     */
    public String title = "بنزین";
    /**
     * Built in fillForm; the entry order matches the selection indexes 0, 1 and 2 chosen from the
     * vehicle's fuel type.
     */
    public List<String> fuelTypes;
    public DefaultActivity activity;
    public FuelFormBindingBase binding;
    /**
     * Starts at 10 to match the "10" that fillForm writes into the litre field; the litre watcher
     * and the litre buttons keep it in step with that field afterwards.
     */
    public Float liters = 10f;
    /**
     * fillForm reads the stored petrol price again, since the spinner reports no selection that
     * keeps its first entry.
     */
    public Long amount, pricePerLiter = PrefsHelper.prefs.getLong("fuelPetrolPrice",1500L);
    /**
     * Set to the petrol string resource in fillForm; it is stored on the saved row and forms the
     * middle part of its id.
     */
    public String postId;
    /**
     * Created in fillForm, so the date picker listener and the enter button depend on fillForm
     * having run first.
     */
    public PersianCalendar date;
    /**
     * Invoked directly when a save completes, so whoever shows this dialog must assign it before
     * the enter button is used.
     */
    public StringCallback amountCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a DefaultActivity host is kept; with any other host, activity stays null and
        // onViewCreated skips both filling and wiring.
        if (context instanceof DefaultActivity) {
            activity = (DefaultActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any exception from filling or wiring is printed and swallowed, so the sheet still shows
        // with whatever had been set up by then.
        try {

            if (activity != null) {
                fillForm();
                bindListeners();
                binding.executePendingBindings();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), getTheme());
        // When the dialog is shown, the sheet is forced fully open, so the whole form is visible
        // at once rather than a partly peeked state.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated binding is kept in the field that fillForm and every listener use, so it
        // must exist before onViewCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fuel_dialog_frag, container, false);
        return binding.getRoot();
    }

    /**
     * Sets the defaults in order: the spinner and its listener, the petrol price, title and id,
     * the selection for the vehicle's fuel type, today's date, then the unit price, 10 litres and
     * their product as the total.
     */
    private void fillForm() {
        fuelTypes = new ArrayList<>();
        fuelTypes.add("بنزین");
        fuelTypes.add("گازوئیل");
        fuelTypes.add("گاز طبیعی CNG");
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base, fuelTypes);
        adapter.setDropDownViewResource(R.layout.row_spinner);
        binding.fuelSpinner.setAdapter(adapter);
        binding.fuelSpinner.setOnItemSelectedListener(new FuelTypeSpinnerListener(this));
        pricePerLiter = PrefsHelper.prefs.getLong("fuelPetrolPrice", 1500L);
        title = "بنزین";
        postId = getString(R.string.petrolUUID);
        String fuelType = PrefsHelper.prefs.getString("current_vehicle_fuel_type", "petrol");
        // A fuel type string that matches no case leaves the spinner on its first entry.
        switch (fuelType) {
            case "petrol":
                binding.fuelSpinner.setSelection(0);
                break;
            case "gasoline":
                binding.fuelSpinner.setSelection(1);
                break;
            case "gas":
                binding.fuelSpinner.setSelection(2);
                break;
        }
        date = new PersianCalendar();
        date.setTimeInMillis(System.currentTimeMillis());
        binding.fuelDate.setText(date.getPersianDate());
        // The text watchers are attached later, in bindListeners, so these initial texts do not
        // trigger any recomputation.
        binding.priceCount.setText(AppUtils.formatLongWithSeparators(pricePerLiter, false));
        binding.litreCount.setText("10");
        // Example: with the default price of 1500 per litre, the total starts at 15000.
        amount = pricePerLiter * 10L;
        binding.priceEt.setText(AppUtils.formatLongWithSeparators(amount, false));
        binding.title.setText(getString(R.string.addFuelPriceTitle, title));
        binding.kilometerEt.setText(String.valueOf(PrefsHelper.getChosenVehicleKilometer()));
    }

    /**
     * Each of these listeners writes into fields that other watchers observe, so one edit can
     * ripple through the unit price, litre and total fields.
     */
    private void bindListeners() {
        binding.kmMinusBtn.setOnClickListener(v -> {
            // The kilometer reading steps down by 5000 and never goes below zero: 7000 becomes
            // 2000, while 3000 stays 3000.
            if (!AppUtils.toStringOrEmpty(binding.kilometerEt.getText()).isEmpty()) {
                int km = Integer.valueOf(binding.kilometerEt.getText().toString());
                if (km >= 5000)
                    binding.kilometerEt.setText(String.valueOf(km - 5000));
            }
        });
        binding.kmPlusBtn.setOnClickListener(v -> {
            if (!AppUtils.toStringOrEmpty(binding.kilometerEt.getText()).isEmpty()) {
                // An empty kilometer field is left empty, because the outer check already requires
                // text before anything is added.
                int km = Integer.valueOf(StringUtils.isBlank(binding.kilometerEt) ? "0" : binding.kilometerEt.getText().toString());
                binding.kilometerEt.setText(String.valueOf(km + 5000));
            }
        });
        binding.fuelDate.setOnClickListener(v -> {
            DatePickerDialog picker;
            DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int month, int day) {
                    date.setPersianDate(year, month, day);
                    binding.fuelDate.setText(date.getPersianDate());
                }
            };

            // The picker opens on the date currently stored in date; choosing a day updates both
            // that calendar and the shown text.
            picker = DatePickerDialog.newInstance(
                    listener,
                    date.persianYear,
                    date.persianMonth,
                    date.persianDay);

            // The picker follows the app's night mode setting.
            picker.darkTheme = PrefsHelper.isNightModeState();
            picker.fontName = "iransans-fanum_Light";
            picker.show(getChildFragmentManager(), "dialog");

        });
        // The start icon lowers the total by 5000 only when it is at least 5000, then derives the
        // litres. Example: 20000 at 1500 per litre gives about 13.33 litres. Writing the litre
        // field fires its watcher, which writes a total back.
        binding.priceLayout.setStartIconOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.priceEt)) {
                amount = Long.valueOf(binding.priceEt.getText().toString().replace(",", ""));
                if (amount >= 5000) {
                    amount = amount - 5000L;
                    binding.priceEt.setText(AppUtils.formatLongWithSeparators(amount, false));
                    // Skipped at a zero unit price, where the float quotient would be infinite or
                    // NaN instead of a number of litres.
                    if (pricePerLiter != 0) {
                        float litres = (float) amount / pricePerLiter;
                        binding.litreCount.setText(String.valueOf(litres));
                    }
                }
            }
        });
        // The end icon raises the total by 5000 and derives the litres the same way as the start
        // icon.
        binding.priceLayout.setEndIconOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.priceEt)) {
                amount = Long.valueOf(binding.priceEt.getText().toString().isEmpty() ? "0" : binding.priceEt.getText().toString().replace(",", ""));
                amount = amount + 5000L;
                binding.priceEt.setText(AppUtils.formatLongWithSeparators(amount, false));
                if (pricePerLiter != 0) {
                    float litres = (float) amount / pricePerLiter;
                    binding.litreCount.setText(String.valueOf(litres));
                }
            }
        });
        // Adds 5 litres, so 10 becomes "15.0"; writing the litre field fires the litre watcher,
        // which recomputes the total.
        binding.litrePlusBtn.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.litreCount)) {
                liters = Float.parseFloat(binding.litreCount.getText().toString());
                liters = liters + 5;
                binding.litreCount.setText(String.valueOf(liters));
            }
        });
        binding.litreMinusBtn.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.litreCount)) {
                liters = Float.parseFloat(binding.litreCount.getText().toString());
                // Removing 5 litres would go negative below 5, so such values clamp to zero: 3.5
                // becomes 0.0.
                if (liters >= 5)
                    liters = liters - 5;
                else
                    liters = 0f;
                binding.litreCount.setText(String.valueOf(liters));
            }
        });

        // Adds 1500 to the unit price and sets the total to the new price times liters. Example:
        // 1500 per litre and 10 litres become 3000 per litre and a total of 30000. Writing
        // priceCount also fires the unit price watcher.
        binding.amountPlusBtn.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.priceCount)) {
                pricePerLiter = Long.valueOf(binding.priceCount.getText().toString().replace(",", ""));
                pricePerLiter = pricePerLiter + 1500L;
                binding.priceCount.setText(AppUtils.formatLongWithSeparators(pricePerLiter, false));
                binding.priceEt.setText(AppUtils.formatFloatWithSeparators(pricePerLiter * (liters), false));
            }
        });
        binding.amountMinusBtn.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.priceCount)) {
                pricePerLiter = Long.valueOf(binding.priceCount.getText().toString().replace(",", ""));
                // A unit price below 1500 clamps to zero instead of going negative.
                if (pricePerLiter >= 1500L) {
                    pricePerLiter = pricePerLiter - 1500L;
                    binding.priceCount.setText(AppUtils.formatLongWithSeparators(pricePerLiter, false));
                } else {
                    pricePerLiter = 0L;
                    binding.priceCount.setText(AppUtils.formatLongWithSeparators(pricePerLiter, false));

                }
                binding.priceEt.setText(AppUtils.formatFloatWithSeparators(pricePerLiter * (liters), false));
            }
        });
        binding.litreCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is rewritten as "0", which fires this watcher again with "0" and
                // leaves liters at zero.
                if (s.length() > 0) {
                    float litre;
                    // Drops one leading zero from entries such as "05", which becomes 5, but keeps
                    // a decimal such as "0.5".
                    if (s.length() > 1 && s.toString().startsWith("0") && s.charAt(1) != '.')
                        litre = Float.parseFloat(s.toString().replaceFirst("0", ""));
                    else
                        litre = Float.parseFloat(s.toString());
                    // The total is the current unit price times the typed litres; writing priceEt
                    // fires the total watcher, which may reformat it.
                    binding.priceEt.setText(AppUtils.formatFloatWithSeparators(pricePerLiter * litre, false));
                    liters = litre;
                } else {
                    binding.litreCount.setText("0");
                    binding.priceEt.setText("0");
                    liters = 0f;
                }
            }
        });
        binding.priceCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    long price;
                    // Separators are stripped before parsing, so "1,500" reads as 1500.
                    String convertedNumber = AppUtils.toStringOrEmpty(binding.priceCount.getText()).replace(",", "");
                    // One leading zero is removed, so "0150" parses as 150, while a lone "0" stays
                    // 0.
                    if (convertedNumber.length() > 1 && convertedNumber.startsWith("0"))
                        price = Long.parseLong(convertedNumber.replaceFirst("0", ""));
                    else
                        price = Long.parseLong(convertedNumber);
                    // Text is already formatted: store the price, update the total and move the cursor to the end
                    if (AppUtils.formatStringWithSeparators(convertedNumber, false).contentEquals(binding.priceCount.getText().toString())) {
                        pricePerLiter = price;
                        binding.priceEt.setText(AppUtils.formatFloatWithSeparators(liters * price, false));
                        binding.priceCount.setSelection(binding.priceCount.getText().toString().length());
                        return;
                    }

                    // This setText fires this watcher again; that nested run sees formatted text
                    // and does not format again, which ends the loop.
                    binding.priceCount.setText(AppUtils.formatStringWithSeparators(convertedNumber, false));
                    // The first, unformatted pass also updates the total, using the litres held at
                    // that moment.
                    binding.priceEt.setText(AppUtils.formatFloatWithSeparators(liters * price, false));
                    pricePerLiter = price;
                } else {
                    binding.priceCount.setText("0");
                    binding.priceEt.setText("0");
                    pricePerLiter = 0L;
                }
            }
        });
        binding.priceEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String convertedNumber = AppUtils.toStringOrEmpty(binding.priceEt.getText()).replace(",", "");
                    // amount is updated on every pass, including the formatted pass that returns
                    // early below.
                    amount = Long.parseLong(convertedNumber);
                    // Text is already formatted: only move the cursor to the end
                    if (AppUtils.formatStringWithSeparators(convertedNumber, false).contentEquals(binding.priceEt.getText().toString())) {
                        binding.priceEt.setSelection(binding.priceEt.getText().toString().length());
                        return;
                    }
                    // Writing the formatted text fires this watcher again, and that nested pass
                    // only moves the cursor.
                    binding.priceEt.setText(AppUtils.formatStringWithSeparators(convertedNumber, false));
                    // Litres are derived from the total only at a nonzero unit price, so the
                    // quotient stays finite.
                    if (pricePerLiter != 0) {
                        float litres = (float) amount / pricePerLiter;
                        binding.litreCount.setText(String.valueOf(litres));
                    }
                } else {
                    // Clearing the total sets the litres to "0" as well, which fires the litre
                    // watcher and writes a zero total.
                    binding.litreCount.setText("0");
                    binding.priceEt.setText("0");
                    amount = 0L;
                }
            }
        });
        // Nothing is saved while the total field is empty.
        binding.enterBtn.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(binding.priceEt)) {
                FactorModel_Save factorModel_save = new FactorModel_Save();
                factorModel_save.setPost_id(postId);
                factorModel_save.setTitle(title);
                factorModel_save.setCustom(false);
                factorModel_save.setRowState("normal");
                factorModel_save.setAddedTime(System.currentTimeMillis());
                // The purchase date comes from the picker's calendar, while the added time is the
                // moment of saving.
                factorModel_save.setDate(date.getTimeInMillis());
                if (!AppUtils.toStringOrEmpty(binding.kilometerEt.getText()).isEmpty()) {
                    factorModel_save.setKilometer(Long.valueOf(binding.kilometerEt.getText().toString()));
                } else {
                    factorModel_save.setKilometer(0L);
                }
                // The saved amount is read from the shown total with separators stripped, not from
                // the amount field.
                factorModel_save.setAmount(Long.valueOf(binding.priceEt.getText().toString().replace(",", "")));
                // The id joins the title, the post id and the added millis with underscores, so
                // two saves in the same millisecond with the same fuel would share an id.
                factorModel_save.setId(factorModel_save.getTitle() + "_" + factorModel_save.getPost_id() + "_" + factorModel_save.getAddedTime());
                // The save is started with execute(); amountCallback then receives the shown total
                // text, separators included.
                new FactorDatabaseHandler.saveFactor(factorModel_save, new FactorCallback() {
                    @Override
                    public void onReceive(FactorModel_Save factorModel_save) {
                        amountCallback.onReceive(binding.priceEt.getText().toString());
                    }
                }).execute();
            }
        });


    }

    @Override
    public void onDetach() {
        // Dropping the host reference on detach means a later onViewCreated without a new attach
        // skips the form.
        activity = null;
        super.onDetach();
    }
}
