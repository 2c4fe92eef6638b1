/*
 * Lists the saved factors for the chosen vehicle. loadFactors starts two separate database
 * queries: one for single factors, shown in a horizontal two-row grid, and one for grouped custom
 * factors. Each callback sets its own loaded flag, and if the other flag is already set, it
 * evaluates the empty state and stops the shared loader, so whichever finishes second does this
 * step. Click handlers open help, a child ChartReportFragment, or detail screens in MainActivity,
 * and handleBack dismisses that child when it is visible.
 */
package app.factor.dialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.AllFactorViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsListCallback;


import app.adapter.FactorAdapter;
import app.adapter.FactorGroupAdapter;
import app.base.BindingFragment;
import app.databinding.ListPageBinding2;
import app.prefs.PrefsHelper;

import java.util.List;

public class FactorsFragment extends BindingFragment {

    public ChartReportFragment detailFragment;
    public ListPageBinding2 factorBinding;
    public AllFactorViewModel viewModel;

    public FactorAdapter factorAdapter;
    public FactorGroupAdapter customFactorAdapter;

    /**
     * Set only to true by updateEmptyState and never reset in this class, so once true they stay
     * true for the fragment instance.
     */
    public boolean hasFactors = false;
    public boolean hasCustomFactors = false;

    /**
     * Completion flags for the two queries. The second callback to run sees the other flag already
     * set and finishes the loading step.
     */
    public boolean factorsLoaded = false;
    public boolean customFactorsLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.all_factor_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // Scoped to this fragment and stored in the field before being handed back to the base
        // class.
        viewModel = ViewModelProviders.of(this).get(AllFactorViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View createdView, Bundle state) {
        super.onViewCreated(createdView, state);
        try {
            // The cast requires the inflated layout to produce ListPageBinding2. A mismatch
            // throws, is caught below, and leaves the screen unpopulated.
            factorBinding = (ListPageBinding2) binding;

            loadFactors();
            setupClickListeners();

            factorBinding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFactors() {
        // The footer combines a fixed label with the vehicle name stored in preferences.
        StringBuilder footerText = new StringBuilder("فاکتورهای خودرو ");
        footerText.append(PrefsHelper.getChosenVehicleName());
        factorBinding.footerText.setText(footerText.toString());

        factorBinding.progressLoader.start();
        
        new FactorDatabaseHandler.queryFactorItems(new FactorsCallback() {
            @Override
            public void onReceive(List<FactorModel_Save> savedModels) {
                factorsLoaded = true;
                
                if (savedModels != null && savedModels.size() > 0) {
                    factorBinding.bottomBar.setVisibility(View.VISIBLE);
                    // The count is the number of single factor rows returned.
                    String summaryText = "فاکتورهای تفکیکی: (" + savedModels.size() + " عنوان)";
                    factorBinding.summaryText.setText(summaryText);
                    
                    factorAdapter = new FactorAdapter(savedModels);
                    // Horizontal grid with 2 spans, meaning two rows, with reverseLayout set so
                    // items are laid out starting from the far edge.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, true);
                    factorBinding.secondList.setLayoutManager(gridLayoutManager);
                    factorBinding.secondList.setAdapter(factorAdapter);
                    
                    // divider hosts the empty-state message, so it is hidden as soon as either
                    // query returns data.
                    if (factorBinding.divider.getVisibility() == View.VISIBLE) {
                        factorBinding.divider.setVisibility(View.GONE);
                    }
                } else {
                    factorBinding.bottomBar.setVisibility(View.GONE);
                }
                
                // the empty state is evaluated once both queries have finished
                if (customFactorsLoaded) {
                    updateEmptyState(FactorsFragment.this);
                    factorBinding.progressLoader.stop();
                }
            }
        }).execute();
        
        new FactorDatabaseHandler.queryCustomFactorItems(new FactorsListCallback() {
            @Override
            public void onReceive(List<List<FactorModel_Save>> savedModels) {
                customFactorsLoaded = true;
                
                if (savedModels != null && savedModels.size() > 0) {
                    // Shown only when there is at least one custom factor group; the count below
                    // is the number of groups, one per inner list.
                    factorBinding.emptyState.setVisibility(View.VISIBLE);
                    String titleText = "فاکتورهای سفارشی: (" + savedModels.size() + " فاکتور)";
                    factorBinding.titleText.setText(titleText);
                    
                    // openCallback and deleteCallback are field initializers, so they are already
                    // set when this callback runs.
                    customFactorAdapter = new FactorGroupAdapter(savedModels, openCallback, deleteCallback);
                    factorBinding.listView.setAdapter(customFactorAdapter);
                    
                    if (factorBinding.divider.getVisibility() == View.VISIBLE) {
                        factorBinding.divider.setVisibility(View.GONE);
                    }
                } else {
                    factorBinding.emptyState.setVisibility(View.GONE);
                }
                
                // Mirrors the check in the first callback, so the empty state is evaluated and the
                // loader stopped only after both queries have reported.
                if (factorsLoaded) {
                    updateEmptyState(FactorsFragment.this);
                    factorBinding.progressLoader.stop();
                }
            }
        }).execute();
    }

    public final void setupClickListeners() {
        factorBinding.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // printButton acts as the back control here.
                activity.onBackPressed();
            }
        });

        factorBinding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openVehicleFragment("راهنمای فاکتورها", false, getString(R.string.factorHelpUUID), false);
            }
        });

        factorBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a fresh ChartReportFragment on each click and adds it over the list in
                // factorMainFrame. handleBack removes the one stored last.
                detailFragment = new ChartReportFragment();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction.add(R.id.factorMainFrame, detailFragment);
                transaction.commit();
            }
        });

        factorBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openDetailFragment(null, null, true);
            }
        });
    }

    /**
     * Deletes the given custom factor in the background. The completion callback does nothing, so
     * the adapter contents and empty state stay as they were.
     */
    public FactorCallback deleteCallback = new FactorCallback() {
        @Override
        public void onReceive(FactorModel_Save model) {
            new FactorDatabaseHandler.deleteCustomFactor(model, new FactorCallback() {
                @Override
                public void onReceive(FactorModel_Save savedModel) {
                }
            }).execute();
        }
    };

    /**
     * Opens the factor's detail screen with its id and title. backButton calls the same method
     * with two nulls.
     */
    public FactorCallback openCallback = new FactorCallback() {
        @Override
        public void onReceive(FactorModel_Save model) {
            ((MainActivity) activity).openDetailFragment(model.getFactorId(), model.getFactorTitle(), true);
        }
    };

    /**
     * Returns true when it consumed the back press by removing a visible chart child. Returns
     * false when nothing was removed.
     */
    public boolean handleBack() {
        if (detailFragment != null && detailFragment.isVisible()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(detailFragment);
            transaction.commit();
            return true;
        }
        return false;
    }

    
    /**
     * Reads only the adapters and binding, so it is meant to run after both queries have either
     * set their adapter or left it null. For example, a factorAdapter with 0 items and a null
     * customFactorAdapter leave both flags false, so the no-factor message is shown.
     */
    public static void updateEmptyState(FactorsFragment factorsFragment) {
        if (factorsFragment.factorAdapter != null && factorsFragment.factorAdapter.getItemCount() > 0) {
            factorsFragment.hasFactors = true;
        }
        
        if (factorsFragment.customFactorAdapter != null && factorsFragment.customFactorAdapter.getItemCount() > 0) {
            factorsFragment.hasCustomFactors = true;
        }
        
        if (!factorsFragment.hasCustomFactors && !factorsFragment.hasFactors) {
            // The binding can be null if the cast in onViewCreated failed. In that case nothing is
            // drawn.
            if (factorsFragment.factorBinding != null) {
                String message = factorsFragment.getResources().getString(R.string.noFactorAddedMessage);
                
                // The fade runs only when the message becomes visible, so calling this again does
                // not replay the animation.
                if (factorsFragment.factorBinding.divider.getVisibility() != View.VISIBLE) {
                    factorsFragment.factorBinding.divider.setVisibility(View.VISIBLE);
                    android.view.animation.Animation fadeIn = AnimationUtils.loadAnimation(factorsFragment.getActivity(), android.R.anim.fade_in);
                    factorsFragment.factorBinding.divider.startAnimation(fadeIn);
                }
                
                ((TextView) factorsFragment.factorBinding.divider.findViewById(R.id.messageText)).setText(message);
                ((ImageView) factorsFragment.factorBinding.divider.findViewById(R.id.messageImage)).setImageResource(R.drawable.empty_item);
            }
        }
    }
}
