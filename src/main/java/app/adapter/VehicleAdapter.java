/*
 * Shows one vehicle as a card and, when the vehicle has reminders, a second card holding a nested
 * reminder list. The constructor sets the row count to 1 or 2 and fills the plate letter table.
 * bind fills position 0 with titles, build year and a decoded plate. Any other position gets a
 * VehicleReminderAdapter over the same reminders list. Both rows inflate the same card layout.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;

import app.databinding.CarCardBinding;
import app.ui.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter {

    public VehicleModel_Save vehicle;
    public List<ReminderModel_Save> reminders;
    public List<String> plateLetters;
    /**
     * Set only in the constructor: 1 for the vehicle card alone, 2 when reminders is non-null and
     * non-empty. Later changes to reminders do not change it.
     */
    public int itemCount = 1;

    public VehicleAdapter(VehicleModel_Save vehicle, List<ReminderModel_Save> reminders) {
        this.vehicle = vehicle;
        this.reminders = reminders;

        if(reminders != null) {
            if(reminders.size() > 0) {
                itemCount = 2;
            }
        }

        // Plate letter table indexed by the two-digit code inside the plate: 32 Persian letters at
        // indices 0 to 31, then three Latin letters at 32 to 34.
        plateLetters = new ArrayList<>();
        plateLetters.add("الف");
        plateLetters.add("ب");
        plateLetters.add("پ");
        plateLetters.add("ت");
        plateLetters.add("ث");
        plateLetters.add("ج");
        plateLetters.add("چ");
        plateLetters.add("ح");
        plateLetters.add("خ");
        plateLetters.add("د");
        plateLetters.add("ذ");
        plateLetters.add("ر");
        plateLetters.add("ز");
        plateLetters.add("ژ");
        plateLetters.add("س");
        plateLetters.add("ش");
        plateLetters.add("ص");
        plateLetters.add("ض");
        plateLetters.add("ط");
        plateLetters.add("ظ");
        plateLetters.add("ع");
        plateLetters.add("غ");
        plateLetters.add("ف");
        plateLetters.add("ق");
        plateLetters.add("ک");
        plateLetters.add("گ");
        plateLetters.add("ل");
        plateLetters.add("م");
        plateLetters.add("ن");
        plateLetters.add("و");
        plateLetters.add("ه");
        plateLetters.add("ی");
        plateLetters.add("V");
        plateLetters.add("D");
        plateLetters.add("S");
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CarCardBinding listBinding = CarCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VehicleViewHolder(listBinding, viewType);
    }

    public class VehicleViewHolder extends BaseViewHolder {

        public CarCardBinding binding;

        public VehicleViewHolder(CarCardBinding parent, int position) {
            super(parent.getRoot());

            binding = parent;
        }

        @Override
        public void bind(int position) {

            // Position 0 is the vehicle card; any other position, which can only be 1 here, is the
            // reminders card.
            if(position == 0) {
                binding.vehicleTitleText.setText("خودروی " + vehicle.getVehicleTitle());
                binding.companyTitleText.setText("شرکت " + vehicle.getCompanyTitle());

                // A null build year leaves that text unset.
                if(vehicle.getCreate_year() != null) {
                    binding.createYearText.setText("سال ساخت: " + vehicle.getCreate_year());
                }

                if(vehicle.getPlaque() != null) {
                    if(!vehicle.getPlaque().isEmpty()) {
                        binding.plaqueLayout.setVisibility(View.VISIBLE);

                        // A plate of exactly nine characters is split by index: 0-1 first pair,
                        // 2-3 letter code, 4-6 three-digit number, 7-8 series pair. Any other
                        // length hides the plate layout.
                        char[] characters = vehicle.getPlaque().toCharArray();

                        if (characters.length == 9) {

                            // first two digits
                            String firstText = String.valueOf(characters[0]) + characters[1];
                            binding.plateFirstText.setText(firstText);

                            // three-digit number
                            String numText = String.valueOf(characters[4]) + characters[5] + characters[6];
                            binding.plateNumberText.setText(numText);

                            // last two digits
                            String seriesText = String.valueOf(characters[7]) + characters[8];
                            binding.plateSeriesText.setText(seriesText);

                            // letter index from characters 2 and 3
                            // normal letter
                            if (characters[2] == '0') {
                                // A code starting with 0 uses only its second digit, giving
                                // indices 0 to 9; code "03" gives index 3, the fourth letter.
                                binding.plateLetterText.setText(plateLetters.get(Character.getNumericValue(characters[3])));
                            }
                            // special
                            else {
                                // Otherwise both digits form the index, so '1' and '5' give 15.
                                int middleNum = (Character.getNumericValue(characters[2]) * 10) + Character.getNumericValue(characters[3]);
                                switch (middleNum) {
                                    // Code 32 is not looked up in the table: it hides the letter
                                    // view and shows plateSpecialText instead.
                                    case 32:
                                        binding.plateLetterText.setVisibility(View.GONE);
                                        binding.plateSpecialText.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        binding.plateLetterText.setText(plateLetters.get(middleNum));
                                        break;
                                }
                            }
                        } else {
                            binding.plaqueLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding.plaqueLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.plaqueLayout.setVisibility(View.GONE);
                }
            } else {
                // Each bind of this row creates a new VehicleReminderAdapter that shares the same
                // reminders list.
                binding.remindersRecycler.setVisibility(View.VISIBLE);
                VehicleReminderAdapter adapter = new VehicleReminderAdapter(reminders);
                binding.remindersRecycler.setAdapter(adapter);
            }

            // bind to layout
            binding.executePendingBindings();
        }
    }
}
