/*
 * Shows a bottom sheet with the priced details of one vehicle: a header with the saved car's
 * company and name, its image, the price and an optional description, then a striped table of
 * label/value rows. The caller must assign the public fields savedCar, vehicle and priceDetail
 * before the view is created, because populateViews reads all three. onAttach keeps the host only
 * when it is a DefaultActivity, and onViewCreated skips populating without one. Rows come from
 * plain fields of the vehicle body, from lookup lists indexed by its numeric codes, and from two
 * comma-separated status strings it carries.
 */
package app.car.front;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceBody;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceDetailResponse;

import app.databinding.InfoRowBinding;
import app.databinding.PriceInfoRowBinding;
import app.prefs.PrefsHelper;
import androidx.databinding.DataBindingUtil;
import app.util.AppUtils;
import app.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceDialog extends BottomSheetDialogFragment {

    /**
     * Set only in onAttach and cleared in onDetach; populateViews uses it as the context for
     * inflating each table row.
     */
    public DefaultActivity activity;
    public InfoRowBinding binding;
    /**
     * Assigned from outside this class; if it is null when the view is created, the header line
     * throws and the exception is caught in onViewCreated.
     */
    public CompaniesCar_Save savedCar;
    public List<String> insuranceMonths;
    public List<String> discountYears;
    /**
     * These three lists are parallel: index i of colorLabels, colorNames and colorResIds describes
     * the same color.
     */
    public List<String> colorLabels = new ArrayList<>();
    public List<Integer> colorResIds = new ArrayList<>();
    public List<String> colorNames = new ArrayList<>();
    /**
     * Kept as the shown color when the vehicle's color name matches no entry in colorNames.
     */
    public String selectedColor = "نامشخص";

    /**
     * Supplies the year, color name, odometer, insurance indexes, body-insurance flag, accessory
     * price and both status strings shown in the rows.
     */
    public VehiclePriceBody vehicle;
    public VehiclePriceDetailResponse priceDetail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, so onViewCreated returns early and the sheet shows
        // the layout unfilled.
        if (context instanceof DefaultActivity) {
            activity = (DefaultActivity) context;
            if (activity == null) {
                throw new NullPointerException();
            }
        }
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        // Once the dialog is shown, its sheet container is switched to the expanded state so the
        // whole table is visible at once instead of the collapsed peek height.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vehicle_show_price_dialog_frag, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Guards the row inflation in populateViews, which needs the activity as its context.
            if (activity == null) {
                return;
            }

            populateViews();


            // Applies any pending binding work now, in this frame, instead of on the next one.
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateViews() {

        // New lists on every call, so calling again does not append a second copy of the colors.
        colorLabels = new ArrayList<>();
        colorResIds = new ArrayList<>();
        colorNames = new ArrayList<>();

        // each entry: display label, API color name, resolved color value
        colorLabels.add("سفید");
        colorNames.add("white");
        StringUtils.addColor(this, R.color.white, colorResIds);


        colorLabels.add("مشکی");
        colorNames.add("black");
        StringUtils.addColor(this, R.color.black, colorResIds);


        colorLabels.add("نوک مدادی");
        colorNames.add("grey");
        StringUtils.addColor(this, com.karumi.dexter.R.color.material_grey_800, colorResIds);


        colorLabels.add("نقره ای");
        colorNames.add("silver");
        StringUtils.addColor(this, R.color.material_silver, colorResIds);



        colorLabels.add("قهوه ای");
        colorNames.add("brown");
        StringUtils.addColor(this, R.color.material_brown_800, colorResIds);



        colorLabels.add("دلفینی");
        colorNames.add("blueGray");
        StringUtils.addColor(this, R.color.material_blue_grey_700, colorResIds);

        colorLabels.add("سورمه ای");
        colorNames.add("darkBlue");
        StringUtils.addColor(this, R.color.material_blue_900, colorResIds);

        colorLabels.add("آبی");
        colorNames.add("blue");
        StringUtils.addColor(this, R.color.material_blue_700, colorResIds);


        colorLabels.add("سبز");
        colorNames.add("green");
        StringUtils.addColor(this, R.color.material_green_800, colorResIds);


        colorLabels.add("بنفش");
        colorNames.add("purple");
        StringUtils.addColor(this, R.color.material_deep_purple_800, colorResIds);


        colorLabels.add("قرمز");
        colorNames.add("red");
        StringUtils.addColor(this, R.color.material_red_800, colorResIds);


        colorLabels.add("نارنجی");
        colorNames.add("orange");
        StringUtils.addColor(this, R.color.material_deep_orange_800, colorResIds);


        colorLabels.add("زرد");
        colorNames.add("yellow");
        StringUtils.addColor(this, R.color.material_yellow_800, colorResIds);


        colorLabels.add("بژ");
        colorNames.add("beige");
        StringUtils.addColor(this, R.color.material_beige, colorResIds);

        // Compares case-insensitively, e.g. "Black" matches index 1 and shows the second label. A
        // null color name matches nothing, so the default label stays.
        for (int c = 0; c < colorNames.size(); c++) {
            if (colorNames.get(c).equalsIgnoreCase(vehicle.getColorName())) {
                selectedColor = colorLabels.get(c);
            }
        }


        // The list index equals the months of insurance left: 0 is the no-insurance label and 8 is
        // the last, eight-or-more entry, so the vehicle's value must lie in 0..8.
        insuranceMonths = new ArrayList<>();
        insuranceMonths.add("بدون بیمه");
        insuranceMonths.add("1 ماه");
        insuranceMonths.add("2 ماه");
        insuranceMonths.add("3 ماه");
        insuranceMonths.add("4 ماه");
        insuranceMonths.add("5 ماه");
        insuranceMonths.add("6 ماه");
        insuranceMonths.add("7 ماه");
        insuranceMonths.add("8 ماه و بیشتر");

        // Indexed the same way by the number of discount years, 0 through 8.
        discountYears = new ArrayList<>();
        discountYears.add("بدون تخفیف");
        discountYears.add("1 سال");
        discountYears.add("2 سال");
        discountYears.add("3 سال");
        discountYears.add("4 سال");
        discountYears.add("5 سال");
        discountYears.add("6 سال");
        discountYears.add("7 سال");
        discountYears.add("8 سال و بیشتر");

        binding.subtitleText.setText(savedCar.getCompany().getName() + " " + savedCar.getName());

        // With a currency the formatted price is followed by it; without one the formatter is
        // called with its flag set to true instead.
        if (priceDetail.getCurrency()!= null){
            binding.valueText.setText("قیمت: " + AppUtils.formatLongWithSeparators(priceDetail.getPrice(), false) + " " + priceDetail.getCurrency());

        }else
            binding.valueText.setText("قیمت: " + AppUtils.formatLongWithSeparators(priceDetail.getPrice(), true));

        // An empty or null description leaves the title text that the layout already holds.
        if (priceDetail.getDescription() != null && !priceDetail.getDescription().isEmpty())
            binding.titleText.setText(priceDetail.getDescription());

        // Loads the saved car's image by its address into the header icon.
        ImageLoader.getInstance().displayImage(savedCar.getImg(), binding.icon);

        // Entries are shown in the order they are added here.
        List<TagValueObject> list = new ArrayList<>();
        list.add(new TagValueObject("سال ساخت", String.valueOf(vehicle.getProduceYear())));

        list.add(new TagValueObject("رنگ", selectedColor));

        list.add(new TagValueObject("کارکرد", vehicle.getOdometer() + " کیلومتر"));

        // For example, a value of 3 selects the fourth entry, the three-month label.
        list.add(new TagValueObject("زمان باقی مانده از بیمه", insuranceMonths.get(vehicle.getRemainingMonthsOfInsurance())));

        list.add(new TagValueObject("تخفیف بیمه", discountYears.get(vehicle.getInsuranceDiscount())));

        // 0 means no body insurance; any other value means it has one.
        list.add(new TagValueObject("بیمه بدنه", vehicle.getBodyInsurance() == 0 ? "ندارد" : "دارد"));


        // Each of the 13 fixed positions is one body part; code "0" skips that part's row, and any
        // other code is turned into a label by describeStatus. For example
        // "0,2,0,0,0,0,0,0,0,0,0,0,0" adds only the index-1 row, with the code-2 label.
        String[] bodyParts = vehicle.getBodyComponentsStatus().split(",");
        if (!bodyParts[0].equals("0"))
            list.add(new TagValueObject("گلگیر راست - جلو", describeStatus(bodyParts[0])));
        if (!bodyParts[1].equals("0"))
            list.add(new TagValueObject("در راست - جلو", describeStatus(bodyParts[1])));
        if (!bodyParts[2].equals("0"))
            list.add(new TagValueObject("در راست - عقب", describeStatus(bodyParts[2])));
        if (!bodyParts[3].equals("0"))
            list.add(new TagValueObject("گلگیر راست - عقب", describeStatus(bodyParts[3])));
        if (!bodyParts[4].equals("0"))
            list.add(new TagValueObject("گلگیر چپ - جلو", describeStatus(bodyParts[4])));
        if (!bodyParts[5].equals("0"))
            list.add(new TagValueObject("در چپ - جلو", describeStatus(bodyParts[5])));
        if (!bodyParts[6].equals("0"))
            list.add(new TagValueObject("در چپ - عقب", describeStatus(bodyParts[6])));
        if (!bodyParts[7].equals("0"))
            list.add(new TagValueObject("گلگیر چپ - عقب", describeStatus(bodyParts[7])));

        if (!bodyParts[8].equals("0"))
            list.add(new TagValueObject("سقف خودرو", describeStatus(bodyParts[8])));

        if (!bodyParts[9].equals("0"))
            list.add(new TagValueObject("کاپوت جلو", describeStatus(bodyParts[9])));
        if (!bodyParts[10].equals("0"))
            list.add(new TagValueObject("سپر جلو", describeStatus(bodyParts[10])));

        if (!bodyParts[11].equals("0"))
            list.add(new TagValueObject("کاپوت عقب", describeStatus(bodyParts[11])));
        if (!bodyParts[12].equals("0"))
            list.add(new TagValueObject("سپر عقب", describeStatus(bodyParts[12])));

        // Eight integer codes in fixed order; each is shown as 100 minus the code, so "10,0,..."
        // puts the engine at 90% and the gearbox at 100%. A non-numeric code throws
        // NumberFormatException.
        String[] mainParts = vehicle.getMainPartsStatus().split(",");

        list.add(new TagValueObject("موتور", (100 - Integer.parseInt(mainParts[0])) + "% سالم"));

        list.add(new TagValueObject("گیربکس", (100 - Integer.parseInt(mainParts[1])) + "% سالم"));

        list.add(new TagValueObject("تایرها", (100 - Integer.parseInt(mainParts[2])) + "% سالم"));

        list.add(new TagValueObject("شاسی", (100 - Integer.parseInt(mainParts[3])) + "% سالم"));

        list.add(new TagValueObject("جلوبندی", (100 - Integer.parseInt(mainParts[4])) + "% سالم"));

        list.add(new TagValueObject("تعلیق", (100 - Integer.parseInt(mainParts[5])) + "% سالم"));

        list.add(new TagValueObject("داشبورد، صندلی، رودری", (100 - Integer.parseInt(mainParts[6])) + "% سالم"));

        list.add(new TagValueObject("کولر و بخاری", (100 - Integer.parseInt(mainParts[7])) + "% سالم"));

        // A positive accessory price is shown formatted; zero or a negative value shows the "none"
        // label instead.
        if (vehicle.getAdditionalPrice() > 0)
            list.add(new TagValueObject("لوازم جانبی", AppUtils.formatLongWithSeparators(vehicle.getAdditionalPrice(), true)));
        else
            list.add(new TagValueObject("لوازم جانبی", "ندارد"));


        // Even indexes get a transparent background and odd ones a tint chosen by the night-mode
        // preference, so rows alternate: index 0 is plain and index 1 is tinted.
        for (int i = 0; i < list.size(); i++) {
            // Inflated without attaching to the container so the background can be set first; the
            // row is added explicitly at the end of the loop.
            PriceInfoRowBinding row = PriceInfoRowBinding.inflate(LayoutInflater.from(activity), binding.container, false);
            row.labelText.setText(list.get(i).getTag());
            row.valueText.setText(list.get(i).getValue());
            if (PrefsHelper.isNightModeState()){
                if (i % 2 == 0)
                    row.container.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                else
                    row.container.setBackgroundColor(getResources().getColor(R.color.darkGradient));
            }
            else {
                if (i % 2 == 0)
                    row.container.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                else
                    row.container.setBackgroundColor(getResources().getColor(R.color.lightGradient));
            }
            binding.container.addView(row.getRoot());
        }
    }

    /**
     * Maps body-part codes "1", "2" and "3" to their repair labels. Any other value falls back to
     * the code-1 label, and it is only called for codes other than "0".
     */
    public final String describeStatus(String value) {
        if (value.equals("1"))
            return "صافکاری بدون رنگ";
        else if (value.equals("2"))
            return "صافکاری با رنگ";
        else if (value.equals("3"))
            return "تعویض قطعه";
        return "صافکاری بدون رنگ";
    }
}
