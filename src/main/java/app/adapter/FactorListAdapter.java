/*
 * Shows factor items in rows that are either editable or read-only, each with a title spinner,
 * price and quantity inputs, a date and action icons. bind fills the spinner from the shared names
 * list. It matches the factor to a name first by post id, then by title, and otherwise registers
 * the title as a new name with a random id. The row listeners get the holder, and through its
 * adapter field they reach the shared factors and names lists. addFactors appends items marked
 * "edit", while setData swaps both lists.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.app.Dialog;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsCallback;

import app.databinding.FactorItemBinding;
import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import androidx.core.content.ContextCompat;

public class FactorListAdapter extends RecyclerView.Adapter {
    /**
     * Besides addFactors, bind also writes into these factors: itemPosition, itemChecked and the
     * post id.
     */
    public List<FactorModel_Save> factors;
    /**
     * bind may append to this list when a title matches no name, so the list passed in must allow
     * adding.
     */
    public List<NameIdResponseObject> names;
    public FactorsCallback callback;
    public boolean editable;
    /**
     * Set when bind adds a new title to names; nothing in this class clears it.
     */
    public boolean hasNewNames;

    public FactorListAdapter(List<FactorModel_Save> factors, List<NameIdResponseObject> names, boolean editable, FactorsCallback callback) {
        this.factors = factors;
        this.names = names;
        this.callback = callback;
        this.editable = editable;
    }

    /**
     * Marks every incoming factor's row state as "edit" before appending it. The names list is
     * replaced outright, not merged.
     */
    public void addFactors(List<FactorModel_Save> list, List<NameIdResponseObject> names) {
        this.names = names;
        for (FactorModel_Save factor : list) {
            factor.setRowState("edit");
        }
        factors.addAll(list);
        notifyDataSetChanged();
    }

    /** Shows the given factors with the given title names in place of the current ones. */
    public void setData(List<FactorModel_Save> factors, List<NameIdResponseObject> names) {
        this.factors = factors;
        this.names = names;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return factors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FactorItemBinding itemBinding = FactorItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new FactorListAdapter.FactorViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }


    public class FactorViewHolder extends BaseViewHolder {


        // The adapter that made this holder; the row listeners reach the list through it.


        public final FactorListAdapter adapter = FactorListAdapter.this;
        public FactorItemBinding binding;
        public PersianCalendar calendar;
        public Dialog dialog;
        /**
         * The watchers are kept so that a recycled holder can detach the previous ones before
         * adding new ones. Otherwise typing would fire the watchers of every item the holder had
         * shown.
         */
        private TextWatcher priceWatcher;
        private TextWatcher quantityWatcher;

        public FactorViewHolder(FactorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            int selectedIndex = 0;
            FactorItemBinding binding = this.binding;
            // Records the factor's current row index on the factor itself before it is handed to
            // the binding and listeners.
            factors.get(position).itemPosition = position;
            FactorModel_Save factor = factors.get(position);
            // Custom factors get unchecked whenever their row is bound in read-only mode.
            if (factor.isCustom()) {
                if (!editable) {
                    factors.get(position).itemChecked = false;
                }
            }
            binding.setFactor(factor);
            binding.setEditing(editable);
            calendar = new PersianCalendar();
            if (factor.getDate() != null) {
                calendar.setTimeInMillis(factor.getDate());
                binding.iconOne.setText(calendar.getPersianShortDate());
            }
            ArrayList<String> namesList = new ArrayList<>();

            if (editable) {
                // If names is null or empty, namesList stays empty and the spinner adapter is not
                // set further down.
                if (names != null && names.size() > 0) {
                    boolean checkIsBuildIn = false;
                    // First pass: namesList receives every non-null name in order. selectedIndex
                    // becomes the namesList position of the last name whose uuid equals the
                    // factor's post id, counted only when the factor has a title.
                    for (int i = 0; i < names.size(); i++) {
                        if (names.get(i).getName() != null) {
                            namesList.add(names.get(i).getName());
                            if (factor.getTitle() != null && names.get(i).getUuid().equalsIgnoreCase(factor.getPost_id())) {
                                checkIsBuildIn = true;
                                selectedIndex = namesList.size() - 1;
                            }
                        }
                    }
                    if (!checkIsBuildIn) {
                        for (int i = 0; i < names.size(); i++) {
                            // This runs only when no uuid matched. A name equal to the trimmed
                            // title, case ignored, gives the factor that name's uuid as its post
                            // id.
                            if (names.get(i).getName() != null && factor.getTitle() != null && names.get(i).getName().equalsIgnoreCase(factor.getTitle().trim())) {
                                factor.setPost_id(names.get(i).getUuid());
                                checkIsBuildIn = true;
                                // namesList leaves out nameless entries; the last match is the one kept.
                                selectedIndex = namesList.lastIndexOf(names.get(i).getName());
                            }
                        }
                    }

                    // unknown title: store it under a random local id and add it to the list
                    if (!checkIsBuildIn && factor.getTitle()!=null && !factor.getTitle().isEmpty()) {
                        // nextInt(1000) yields 0 to 999, so the new ids run from 10000 to 10999.
                        int uuid = 10000 + new Random().nextInt(1000);
                        PrefsHelper.addTitleObject(factor.getTitle(), String.valueOf(uuid));
                        NameIdResponseObject name = new NameIdResponseObject();
                        name.setUuid(String.valueOf(uuid));
                        name.setName(factor.getTitle());
                        // Adding the title to names as well means the next bind of this factor
                        // matches it by title in the second pass, which then sets the post id.
                        names.add(names.size(), name);
                        namesList.add(factor.getTitle());
                        hasNewNames = true;
                        // The new title becomes the initial selection; it sits just before the
                        // fixed entry added next.
                        selectedIndex = namesList.size() - 1;
                    }
                    // The fixed entry is placed last, after all names and any newly added title.
                    namesList.add("اضافه کردن +");
                }

            } else {
                // In read-only mode the spinner holds just one entry, which is empty if the
                // factor has no title.
                namesList.add(factor.getTitle() != null ? factor.getTitle() : "");
            }

            // The closed spinner shows the paddingless row layout, and the open drop-down uses
            // row_spinner.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(binding.getRoot().getContext(), R.layout.row_spinner_paddingless, namesList);
            spinnerAdapter.setDropDownViewResource(R.layout.row_spinner);
            int finalSelectedIndex = selectedIndex;
            binding.spinnerInput.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, namesList, spinnerAdapter, finalSelectedIndex, factor));
            binding.spinnerInput.setOnLongClickListener(new HistoryLongPressListener(this));
            binding.titleText.setOnLongClickListener(new ListLongPressListener(this));
            if (priceWatcher != null) {
                binding.priceInput.removeTextChangedListener(priceWatcher);
            }
            // Price input changes go to NoteTextWatcher and quantity input changes go to
            // AmountTextWatcher; both are given the factor bound here.
            priceWatcher = new NoteTextWatcher(this, factor);
            binding.priceInput.addTextChangedListener(priceWatcher);
            binding.iconOne.setOnClickListener(new FactorDateClickListener(this, position, factor));
            if (quantityWatcher != null) {
                binding.quantityInput.removeTextChangedListener(quantityWatcher);
            }
            quantityWatcher = new AmountTextWatcher(this, factor);
            binding.quantityInput.addTextChangedListener(quantityWatcher);
            binding.iconFive.setOnClickListener(new ExpandToggleClickListener(this));
            binding.iconFour.setOnClickListener(new EditFactorClickListener(this, factor, position));
            binding.iconThree.setOnClickListener(new RemoveItemClickListener(this, position));
            binding.iconTwo.setOnClickListener(new RemoveItemClickListener2(this, position));
            // When namesList is empty, neither the adapter nor the selection is set, so the
            // spinner keeps what it had before this bind.
            if (namesList.size() > 0) {
                binding.spinnerInput.setAdapter(spinnerAdapter);
                binding.spinnerInput.setSelection(finalSelectedIndex);
            }

            if (editable) {
                binding.spinnerInput.setClickable(true);
            } else {
                binding.spinnerInput.setClickable(false);
            }

            // A non-empty note tints the iconFive button green; this block never removes the tint.
            if (factor.note != null && !factor.note.isEmpty()) {
                binding.iconFive.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.material_green_700));
            }

            binding.executePendingBindings();
        }
    }
}
