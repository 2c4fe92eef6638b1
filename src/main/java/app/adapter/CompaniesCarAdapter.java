/*
 * Shows one row per company group, where each group is a list of cars from one company. Each row
 * takes its title and logo from the group's first car. Below them it hosts a horizontal nested
 * list whose CompanyItemAdapter gets that group and both click callbacks unchanged. Clicks are
 * therefore handled entirely by the nested item cards.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowVpriceBinding;

import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CompaniesCarAdapter extends RecyclerView.Adapter {
    /**
     * One inner list per row; every inner list must be non-empty, because bind reads its element 0
     * for the title and logo.
     */
    public List<List<CompaniesCar_Save>> companies;
    public CompaniesCarCallback onPrimaryClick;
    public CompaniesCarCallback onSecondaryClick;

    public class CompaniesCarViewHolder extends BaseViewHolder {
        public RowVpriceBinding binding;

        public CompaniesCarViewHolder(RowVpriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {

            binding.titleView.setText(companies.get(position).get(0).getCompany_name());
            ImageLoader.getInstance().displayImage(companies.get(position).get(0).getCompany_img(), binding.imageView);

            // Each bind makes a new layout manager and nested adapter, so a recycled row never
            // keeps the previous group's cars; the true argument reverses the layout order.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, true));
            CompanyItemAdapter adapter = new CompanyItemAdapter(companies.get(position), onPrimaryClick, onSecondaryClick);
            binding.recyclerView.setAdapter(adapter);

            // Applies pending data-binding changes at once rather than on the next frame, so the
            // row is complete before it is measured.
            binding.executePendingBindings();
        }
    }

    public CompaniesCarAdapter(List<List<CompaniesCar_Save>> companies, CompaniesCarCallback onPrimaryClick, CompaniesCarCallback onSecondaryClick) {
        this.companies = companies;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    /**
     * Delegates to the holder's own bind; the cast holds because onCreateViewHolder only creates
     * CompaniesCarViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowVpriceBinding binding = RowVpriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompaniesCarViewHolder(binding);
    }
}
