/*
 * Shows the user's saved favorite posts. On view creation it starts a loader and runs a database
 * query for favorites; the callback stops the loader and either builds the list through
 * displayPosts or reveals the page title when nothing is saved. displayPosts picks a grid or
 * linear layout from a preview string. It also wires an adapter whose item callback reads postType
 * or setting to decide whether to load a vendor, do nothing, or add a DynamicDetailFragment as a
 * child over the list.
 */
package app.dynamic.content;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.adapter.DynamicDetailAdapter;
import app.base.SimpleBindingFragment;
import app.databinding.FavoritesBaseBinding;

import java.util.List;

public class FavoritesFragment extends SimpleBindingFragment<FavoritesBaseBinding> implements View.OnClickListener {

    public FavoritesBaseBinding favBinding;
    /**
     * Replaced wholesale by each load callback, and null until the first query returns.
     */
    public List<DynamicDetailModel_Save> favoritePosts;
    /**
     * Points to the most recent child added by openDetail. Each call adds a new fragment and
     * overwrites this reference.
     */
    public DynamicDetailFragment detailFragment;
    public DynamicDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_fav_frag;
    }

    @Override
    public void onViewCreated(View createdView, Bundle state) {
        super.onViewCreated(createdView, state);
        // Copied before the query starts because the query callback and displayPosts both read
        // favBinding.
        favBinding = binding;
        try {
            favBinding.loader.start();
            // The listeners below are attached right after the query is started, without waiting
            // for its result.
            new DynamicDatabaseHandler.getFavPosts(new DynamicDetailListCallback() {
                @Override
                public void onReceive(List<DynamicDetailModel_Save> savedModels) {
                    favoritePosts = savedModels;

                    favBinding.loader.stop();
                    // A null result and an empty result are handled the same way: no adapter is
                    // set and the page title is shown instead.
                    if (favoritePosts != null && favoritePosts.size() > 0) {
                        // LIST_TDI matches none of the grid cases in displayPosts, so favorites
                        // use the linear default.
                        displayPosts(favoritePosts, "LIST_TDI");
                    } else {
                        favBinding.pageTitle.setVisibility(View.VISIBLE);
                    }
                }
            }).execute();
            favBinding.backButton.setOnClickListener(new FavoriteBackListener(this));
            favBinding.helpButton.setOnClickListener(new FavoriteHelpListener(this));
            favBinding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void displayPosts(List<DynamicDetailModel_Save> models, String previewType) {
        RecyclerView.LayoutManager layoutManager;
        // Keeps only the text before the first ';', removes spaces, then strips the key. For
        // example, "pviewtype = GRID_2C_TCP; x" becomes "GRID_2C_TCP", which gives a 2-column
        // grid.
        String processedPreview = previewType.split(";")[0].replace(" ", "").replace("pviewtype=", "");
        switch (processedPreview) {
            case "GRID_2C_TDI":
            case "GRID_2C_TDP":
            case "GRID_2C_TCI":
            case "GRID_2C_TCP":
            case "PRODUCT_HLIST":
                layoutManager = new GridLayoutManager(activity, 2);
                favBinding.recycler.setLayoutManager(layoutManager);
                break;
            case "GRID_3C_TDI":
            case "GRID_3C_TDP":
            case "GRID_3C_TCI":
            case "GRID_3C_TCP":
                layoutManager = new GridLayoutManager(activity, 3);
                favBinding.recycler.setLayoutManager(layoutManager);
                break;
            default:
                layoutManager = new LinearLayoutManager(activity);
                favBinding.recycler.setLayoutManager(layoutManager);
                break;
        }
        // The adapter receives the cleaned preview string, not the raw one.
        adapter = new DynamicDetailAdapter(models, processedPreview, new DynamicDetailCallback() {
            @Override
            public void onReceive(DynamicDetailModel_Save model) {
                // An empty postType falls back to the setting string. A postType starting with
                // "vendor" loads that vendor, and any other postType opens the detail screen.
                if (model.getPostType() == null || model.getPostType().isEmpty()) {
                    if (model.getSetting() != null && model.getSetting().contains("postType")) {
                        // For example, "postType = vendor_abc;" becomes "vendor_abc;" here, splits
                        // into "vendor" and "abc;", and loads vendor "abc".
                        String action = model.getSetting().replace(" ", "").replace("postType=", "");
                        // The trailing ';' is part of the match, so these two values are skipped
                        // only when the setting ends right after it. Anything longer falls through
                        // to openDetail.
                        if (action.equalsIgnoreCase("reminderRegistration;") || action.equalsIgnoreCase("invoiceRegistration;")) {
                            // registration settings open nothing here
                        } else if (action.startsWith("vendor")) {
                            String[] split = action.split("_");
                            // An id that itself contains '_' splits into more than two parts, and
                            // the click is then ignored.
                            if (split.length == 2) {
                                ((MainActivity) activity).loadVendor(split[1].replace(";", ""));
                            }
                        } else {
                            openDetail(FavoritesFragment.this, model);
                        }
                    } else {
                        openDetail(FavoritesFragment.this, model);
                    }
                } else if (model.getPostType().startsWith("vendor")) {
                    String[] split = model.getPostType().split("_");
                    if (split.length == 2) {
                        ((MainActivity) activity).loadVendor(split[1].replace(";", ""));
                    }
                } else {
                    openDetail(FavoritesFragment.this, model);
                }
            }
        });

        // Wraps the adapter so rows fade in over 600 ms with a fast-out-slow-in curve. The
        // unwrapped adapter stays in the adapter field.
        AnimationAdapter wrappedAdapter = new AlphaInAnimationAdapter(adapter);
        wrappedAdapter.setDuration(600);
        wrappedAdapter.setInterpolator(new FastOutSlowInInterpolator());

        favBinding.recycler.setAdapter(wrappedAdapter);
    }


    @Override
    public void onClick(View clickedView) {
        int viewId = clickedView.getId();
        // Only backBtn is handled. This method runs only for views that register the fragment
        // itself as their listener; onViewCreated attaches separate listener classes instead.
        if (viewId == R.id.backBtn) {
            activity.onBackPressed();
        }
    }


    /**
     * Adds the detail fragment to mainFrame through the child fragment manager, so it sits on top
     * of the list rather than replacing it. The current basket products from MainActivity are
     * passed in.
     */
    public static void openDetail(FavoritesFragment fragment, DynamicDetailModel_Save selectedModel) {
        fragment.detailFragment = DynamicDetailFragment.newInstance(((MainActivity) fragment.activity).basketProducts, selectedModel, false);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, fragment.detailFragment);
        transaction.commit();
    }
}
