/*
 * Shows a category tree as two lists: a path of chosen categories in pathRecycler, backed by
 * mainAdapter, and the current level's children or posts in itemsRecycler. Categories come from
 * cachedList or a view-model request, and posts come from the view model when online or from
 * DynamicDatabaseHandler tasks when offline or when a response fails. Choosing a category with
 * children pushes it onto the path and redraws via showItems, while choosing a leaf loads its
 * posts and shows them via showPostList. Tapping a path entry or pressing back trims the path and
 * redraws the level now on top. The callbacks and observers share selectedModel, pageNumber,
 * viewType, childList and progressDialog.
 */
package app.dynamic.content;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.DynamicFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import app.adapter.DynamicAdapter2;
import app.adapter.DynamicDetailAdapter;
import app.adapter.DynamicSaveAdapter;
import app.base.BindingFragment;
import app.prefs.PrefsHelper;
import app.databinding.DynamicFragBinding;
import app.listener.EndlessRecyclerScrollListener;
import app.util2.ToastUtils;

import java.util.List;

/**
 * Implements View.OnClickListener only for the back button; every other click arrives through the
 * adapter callbacks below or DynamicItemClickListener.
 */
public class DynamicFragment extends BindingFragment implements View.OnClickListener {
    /**
     * The help fields are filled by updateHelp, or by setupViews in service-help mode, and are
     * read by the help button's listener. helpType is either "cat" or "post".
     */
    public String helpTitle = "";
    public String helpUuid = "";
    public String helpType = "cat";
    /**
     * Passed in by newInstance. setupViews shows it when useCachedData is set, and the category
     * observer falls back to it when a response fails.
     */
    public List<DynamicModel_Save> cachedList;
    /**
     * The root level under targetUuid. The path handlers redraw it whenever the path is back at
     * its single root entry.
     */
    public List<DynamicModel_Save> childList;
    public DynamicAdapter2 categoryAdapter;
    public DynamicSaveAdapter mainAdapter;
    public DynamicDetailAdapter postAdapter;
    /**
     * The value "-1" makes showList show the whole tree. Any other value is looked up by uuid,
     * first among top-level entries and then recursively.
     */
    public String targetUuid = "";
    public DynamicFragViewModel viewModel;
    public DynamicDetailFragment detailFragment;
    /**
     * The leaf category whose posts are being loaded. The offline loaders, the post fallback and
     * handleAction all read it after it is set.
     */
    public DynamicModel_Save selectedModel;
    public boolean isStoreMode;
    public DynamicFragBinding binding;

    public String title;
    /**
     * Stays 1 for the first page of a leaf's posts. The post observers use it to decide between
     * replacing the list and appending, and errorCallback toasts only on page 1.
     */
    public int pageNumber = 1;
    public boolean hasPosts;
    /**
     * A new dialog is created for each post request and is dismissed by the post observers once a
     * result arrives.
     */
    public Dialog progressDialog;
    public boolean useCachedData = false;
    public boolean showToolbar = false;
    public boolean showTitle = false;
    public boolean isServiceHelp = false;
    /**
     * The default layout for child categories. showList and searchByUuid overwrite it, and the
     * path handlers reset it to "LIST_TDP" when it ends up null or empty.
     */
    public String viewType = "LIST_TCI";
    public boolean dataLoaded;

    /**
     * Attached by showPostList only when addAction is true and detached on any later call without
     * it, so paging never outlives a list that asked for it.
     */
    public EndlessRecyclerScrollListener pagingListener;

    /**
     * Handed to ToastUtils.checkResponse by every observer, which reports failed responses through
     * these methods.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String msg) {
            // Later pages fail silently, so an error while paging does not interrupt a list the
            // user is already reading.
            if (pageNumber == 1)
                ToastUtils.show(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNotFound(String msg) {
        }

        @Override
        public void onNetworkFailed(String msg) {
        }

        @Override
        public void onLoginRequire(String msg) {
            // An expired login shows a message and logs out through MainActivity, which assumes
            // the host activity is a MainActivity.
            ToastUtils.show(getString(R.string.tokenExpireMessage));
            ((MainActivity) activity).logout(false);
        }
    };

    /**
     * Called by DynamicAdapter2 when a category in itemsRecycler is chosen. The branch depends on
     * whether the category has children.
     */
    public final DynamicCallback categoryCallback = new DynamicCallback() {
        @Override
        public void onReceive(DynamicModel_Save model) {
            // Hidden first so that updateHelp below shows the button again only if this category
            // carries its own help.
            binding.helpBtn.setVisibility(View.GONE);
            // A category with children is pushed onto the path and its children are drawn. The
            // layout comes from the first non-empty value among previewType, view_type, the
            // fragment's viewType and "LIST_TDP".
            if (model.getChild() != null) {
                mainAdapter.items.add(model);
                mainAdapter.notifyItemInserted(mainAdapter.getItemCount());
                updateHelp(model);
                if (model.getPreviewType() != null && !model.getPreviewType().isEmpty()) {
                    showItems(model.getChild(), model.getPreviewType());
                } else if (model.getView_type() != null && !model.getView_type().isEmpty())
                    showItems(model.getChild(), model.getView_type());
                else if (viewType != null && !viewType.isEmpty())
                    showItems(model.getChild(), viewType);
                else
                    showItems(model.getChild(), "LIST_TDP");
            } else {
                // A leaf starts a fresh post listing, so the page counter goes back to 1 and the
                // old item views are cleared before the request.
                selectedModel = model;
                pageNumber = 1;
                binding.itemsRecycler.removeAllViews();
                // Store mode requests store posts without checking the network; the result goes to
                // the store observer.
                if (isStoreMode) {
                    progressDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                    progressDialog.show();
                    viewModel.getStoreCategoriesPost(model.getId(), pageNumber);
                } else {
                    // When online, the request for page 1 is answered by the
                    // getPostCategoriesLiveData observer, which also pushes the path entry.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        progressDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                        progressDialog.show();
                        viewModel.getPostCategories(model.getId(), pageNumber);
                    } else {
                        // When offline, previously saved posts are read by uuid. In this branch
                        // the path entry is pushed here, because no observer will run.
                        new DynamicDatabaseHandler.getCategoriesPost(selectedModel.getUuid(), new DynamicDetailListCallback() {
                            @Override
                            public void onReceive(List<DynamicDetailModel_Save> list) {
                                // Only a non-empty stored list changes the screen; an empty list
                                // with the network still down gives a fixed offline message.
                                if (list != null && list.size() > 0) {
                                    hasPosts = true;
                                    mainAdapter.addItem(selectedModel);

                                    if (selectedModel.getPreviewType() != null && !selectedModel.getPreviewType().isEmpty()) {
                                        String strType = selectedModel.getPreviewType();
                                        // "POP_UP_SLIDER" hands the posts to
                                        // MainActivity.showDetailFragment instead of listing them
                                        // in this fragment.
                                        if (strType.equalsIgnoreCase("POP_UP_SLIDER")) {
                                            ((MainActivity) activity).showDetailFragment(list, true, false, selectedModel.getName());
                                        } else
                                            showPostList(DynamicFragment.this, list, strType, false);
                                    } else if (selectedModel.getView_type() != null && !selectedModel.getView_type().isEmpty()) {
                                        // view_type is parsed while previewType is used as is. For
                                        // example, "pviewtype=GRID_2C_TDP;x" becomes
                                        // "GRID_2C_TDP".
                                        String strType = parseViewType(selectedModel.getView_type());
                                        if (strType.equalsIgnoreCase("POP_UP_SLIDER")) {
                                            ((MainActivity) activity).showDetailFragment(list, true, false, selectedModel.getName());
                                        } else
                                            showPostList(DynamicFragment.this, list, strType, false);
                                    } else {
                                        // parseViewType leaves "LIST_TCP" unchanged, since it has
                                        // no ';', space or prefix. addAction is false, so offline
                                        // lists never page.
                                        String viewType = parseViewType("LIST_TCP");
                                        showPostList(DynamicFragment.this, list, viewType, false);
                                    }
                                } else if (!AppUtils.isNetworkAvailable(activity))
                                    ToastUtils.show("برای مشاهده محتوا به اینترنت متصل شوید");
                                else {
                                    progressDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                                    progressDialog.show();
                                }
                            }
                        }).execute();
                    }
                }
            }
        }
    };

    /**
     * Called by DynamicSaveAdapter when a path entry is tapped; model.itemPosition is that entry's
     * index in the path.
     */
    public DynamicCallback postCallback = new DynamicCallback() {
        @Override
        public void onReceive(DynamicModel_Save model) {
            // Tapping the last entry, which is the level already shown, does nothing.
            if (model.itemPosition < mainAdapter.getItemCount() - 1) {
                if (mainAdapter.getItemCount() == 1) {
                    if (childList != null) {
                        if (viewType == null || viewType.isEmpty())
                            viewType = "LIST_TDP";
                        showItems(childList, viewType);
                    }
                } else {
                    // Tapping the root entry keeps only that entry and redraws childList. Without
                    // a childList, the fragment backs out instead.
                    if (model.itemPosition == 0) {
                        mainAdapter.truncateItems(1);
                        if (childList != null) {
                            if (viewType == null || viewType.isEmpty())
                                viewType = "LIST_TDP";
                            showItems(childList, viewType);
                        } else
                            activity.onBackPressed();
                    } else {
                        // truncateItems(n) is used here to keep the first n entries. For a path of
                        // 4 and a tap on index 1, truncateItems(2) leaves entries 0 and 1, and
                        // entry 1's children are drawn.
                        mainAdapter.truncateItems(model.itemPosition + 1);
                        if (model.getPreviewType() != null && !model.getPreviewType().isEmpty())
                            showItems(model.getChild(), model.getPreviewType());
                        else if (model.getView_type() != null && !model.getView_type().isEmpty())
                            showItems(model.getChild(), model.getView_type());
                        else {
                            if (viewType == null || viewType.isEmpty())
                                viewType = "LIST_TDP";
                            showItems(model.getChild(), viewType);
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the fragment by assigning fields directly. setupViews, showList and searchByUuid read
     * these fields later.
     */
    public static DynamicFragment newInstance(String title, String targetUuid, List<DynamicModel_Save> cachedList, boolean useCachedData, boolean isStoreMode, boolean showTitle, boolean showToolbar, boolean serviceHelp) {
        DynamicFragment fragment = new DynamicFragment();
        fragment.targetUuid = targetUuid;
        fragment.title = title;
        fragment.showToolbar = showToolbar;
        fragment.cachedList = cachedList;
        fragment.useCachedData = useCachedData;
        fragment.showTitle = showTitle;
        fragment.isServiceHelp = serviceHelp;
        fragment.isStoreMode = isStoreMode;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_frag;
    }

    /**
     * Scopes the view model to this fragment and keeps it in viewModel, which every request and
     * observer below uses.
     */
    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(DynamicFragViewModel.class);
        return viewModel;
    }

    /**
     * Returns true when it consumed the back press. The checks run in order: the web view's
     * history, then the open detail fragment, then one path level.
     */
    public boolean handleBackPressed() {
        // A visible web view steps back through its history first, and is hidden once it has none
        // left.
        if (binding.webView.getVisibility() == View.VISIBLE) {
            if (binding.webView.canGoBack())
                binding.webView.goBack();
            else
                binding.webView.setVisibility(View.GONE);
            return true;
        } else if (detailFragment != null && detailFragment.isVisible()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(detailFragment);
            transaction.commit();
            return true;
        } else if (mainAdapter != null && mainAdapter.getItemCount() > 1) {
            binding.helpBtn.setVisibility(View.GONE);
            // Drops the last path entry. For example, a path of 3 becomes 2, and the new last
            // entry's children are redrawn.
            mainAdapter.truncateItems(mainAdapter.getItemCount() - 1);
            if (mainAdapter.getItemCount() > 1) {
                if (mainAdapter.getLastItem().getPreviewType() != null && !mainAdapter.getLastItem().getPreviewType().isEmpty())
                    showItems(mainAdapter.getLastItem().getChild(), mainAdapter.getLastItem().getPreviewType());
                else if (mainAdapter.getLastItem().getView_type() != null && !mainAdapter.getLastItem().getView_type().isEmpty())
                    showItems(mainAdapter.getLastItem().getChild(), mainAdapter.getLastItem().getView_type());
                else {
                    if (viewType == null || viewType.isEmpty())
                        viewType = "LIST_TDP";
                    showItems(mainAdapter.getLastItem().getChild(), viewType);
                }
            } else if (childList != null) {
                if (viewType == null || viewType.isEmpty())
                    viewType = "LIST_TDP";
                showItems(childList, viewType);
            } else
                return false;
            return true;
        }
        return false;
    }

    public final void setupViews() {

        // Cached data avoids a request. Otherwise getCategories runs before observeViewModel
        // attaches its observers, which is enough because LiveData delivers its latest value to a
        // newly attached observer.
        if (useCachedData && cachedList != null && cachedList.size() > 0)
            showList(cachedList);
        else viewModel.getCategories();

        // Hiding the toolbar also sets the content's bottom margin to zero, which relies on
        // contentLayout having FrameLayout parameters.
        if (!showToolbar) {
            binding.toolbarLayout.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams()).bottomMargin = 0;
        }
        // Service-help mode shows the help button at once with a fixed category uuid from
        // resources, and appends the chosen vehicle's name to the title.
        if (isServiceHelp) {
            binding.helpBtn.setVisibility(View.VISIBLE);
            //helpType == post or cat
            helpTitle = "راهنمای سرویس نگهداری";
            helpUuid = getString(R.string.serviceHelpUUID);
            helpType = "cat";
            binding.titleTxt.setText(title + " " + PrefsHelper.getChosenVehicleName());
        } else
            binding.titleTxt.setText(title);
        // The path adapter reports taps to postCallback. It must exist before any observer or
        // category callback adds entries.
        mainAdapter = new DynamicSaveAdapter(postCallback);
        binding.pathRecycler.setAdapter(mainAdapter);
        BaseItemAnimator itemAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
        binding.pathRecycler.setItemAnimator(itemAnimator);

        // The path always starts with this root entry at index 0, named only when showTitle is
        // set. The path handlers treat a count of 1 as "at the root".
        DynamicModel_Save temp = new DynamicModel_Save();
        if (showTitle)
            temp.setName(title);
        else temp.setName("");
        mainAdapter.items.add(temp);
        mainAdapter.notifyItemInserted(mainAdapter.getItemCount());
    }

    /**
     * Registers three observers: one for categories, one for posts and one for store posts. Each
     * checks the response, saves or compares the data through database tasks, and falls back to
     * stored data on failure.
     */
    public final void observeViewModel() {
        viewModel.getCategoriesLiveData().observe(this, objectSet -> {
            boolean valid = false;
            if (objectSet != null) {
                // checkResponse returns whether the response succeeded, and reports errors through
                // errorCallback.
                if (ToastUtils.checkResponse(objectSet.status, objectSet.msg, objectSet.showMsg, objectSet.showMsgType, activity, errorCallback)) {
                    List<DynamicModel_Save> temp = objectSet.data;
                    AppUtils.applyCategoryProperties(temp);
                    objectSet.data = temp;
                    // The tree is built asynchronously and handed to NullSafeDynamicListCallback,
                    // while the categories are saved separately so later offline loads can read
                    // them.
                    new DynamicDatabaseHandler.asyncCreateObjectTrees(objectSet, new NullSafeDynamicListCallback(DynamicFragment.this)).execute();
                    new DynamicDatabaseHandler.saveCategories(objectSet.data).execute();
                    valid = true;
                }
            }
            // A missing or failed response shows cachedList if it has items, otherwise the
            // categories stored in the database.
            if (!valid) {
                if (cachedList != null && cachedList.size() > 0)
                    showList(cachedList);
                else {
                    new DynamicDatabaseHandler.getCategories(new DynamicListLoadCallback(DynamicFragment.this)).execute();
                }
            }
        });

        viewModel.getPostCategoriesLiveData().observe(this, objectSet -> {
            // Stopped before the result is examined, so the loading view ends on both success and
            // failure.
            binding.loadingView.stop();
            boolean valid = false;
            if (objectSet != null) {
                if (ToastUtils.checkResponse(objectSet.status, objectSet.msg, objectSet.showMsg, objectSet.showMsgType, activity, errorCallback)) {
                    List<DynamicDetailModel_Save> temp = objectSet.data;
                    AppUtils.applyPostProperties(temp);
                    objectSet.data = temp;
                    // For page 1, DetailListSaveCallback pushes the selected model onto the path
                    // once the posts are compared and saved. For later pages, only non-empty
                    // results are appended.
                    if (pageNumber == 1) {
                        new DynamicDatabaseHandler.compareDynamicPost(objectSet.data, new DetailListSaveCallback(DynamicFragment.this)).execute();
                    } else {
                        if (temp != null && temp.size() > 0)
                            new DynamicDatabaseHandler.compareDynamicPost(objectSet.data, new DetailListAppendCallback(DynamicFragment.this)).execute();
                    }
                    valid = true;
                }
            }
            if (!valid) {
                // Only a failed first page falls back to stored posts for selectedModel; a failed
                // later page leaves the list as it is.
                if (pageNumber == 1)
                    new DynamicDatabaseHandler.getCategoriesPost(selectedModel.getUuid(), new DynamicDetailLoadCallback(DynamicFragment.this)).execute();
            }

            // Dismissed whatever the outcome, and dataLoaded marks that at least one post result
            // arrived.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            dataLoaded = true;
        });

        viewModel.getStorePostCategoriesLiveData().observe(this, objectSet -> {
            binding.loadingView.stop();
            boolean valid = false;
            if (objectSet != null) {
                if (ToastUtils.checkResponse(objectSet.status, objectSet.msg, objectSet.showMsg, objectSet.showMsgType, activity, errorCallback)) {
                    List<DynamicDetailModel_Save> temp = objectSet.data;
                    // Store results get product properties instead of post properties, and their
                    // first page goes to DetailListMessageCallback.
                    AppUtils.applyProductProperties(temp);
                    objectSet.data = temp;

                    if (pageNumber == 1) {
                        new DynamicDatabaseHandler.compareDynamicPost(objectSet.data, new DetailListMessageCallback(DynamicFragment.this)).execute();
                    } else {
                        if (temp != null && temp.size() > 0)
                            new DynamicDatabaseHandler.compareDynamicPost(objectSet.data, new DynamicDetailAppendCallback(DynamicFragment.this)).execute();
                    }
                    valid = true;
                }
            }
            if (!valid) {
                // In store mode there is no stored fallback, so a failed store response only
                // dismisses the dialog.
                if (!isStoreMode) {
                    if (pageNumber == 1)
                        new DynamicDatabaseHandler.getCategoriesPost(selectedModel.getUuid(), new DynamicDetailLoadCallback(DynamicFragment.this)).execute();
                }
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            dataLoaded = true;
        });
    }

    /**
     * binding is taken from the base class before setup. The order matters because setupViews
     * creates mainAdapter, which the observers and callbacks use.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (DynamicFragBinding) super.binding;
        try {
            setupViews();
            observeViewModel();
            binding.backBtn.setOnClickListener(this);
            binding.helpBtn.setOnClickListener(new DynamicItemClickListener(this));
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The back button first hides a visible web view, and otherwise forwards to the
            // activity's back handling.
            case R.id.backBtn:
                if (binding.webView.getVisibility() == View.VISIBLE)
                    binding.webView.setVisibility(View.GONE);
                else activity.onBackPressed();
                break;
        }
    }

    /**
     * Adds the detail over dynamicMainFrame with fade animations, passing MainActivity's basket
     * products. detailFragment is kept so handleBackPressed can remove it.
     */
    public final void openDetail(DynamicDetailModel_Save detailModel) {
        detailFragment = DynamicDetailFragment.newInstance(((MainActivity) activity).basketProducts, detailModel, isStoreMode);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.dynamicMainFrame, detailFragment);
        transaction.commit();
    }

    /**
     * Walks the tree depth-first looking for targetUuid. A match with children sets childList and
     * viewType for showList to draw, and a leaf match starts loading its posts.
     */
    public final void searchByUuid(List<DynamicModel_Save> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getUuid().equals(targetUuid)) {
                if (itemList.get(i).getChild() != null && itemList.get(i).getChild().size() > 0) {
                    childList = itemList.get(i).getChild();
                    // previewType wins over view_type. view_type is stored raw, and showItems
                    // parses it later if it contains "pviewtype".
                    if (itemList.get(i).getPreviewType() != null && !itemList.get(i).getPreviewType().isEmpty())
                        viewType = itemList.get(i).getPreviewType();
                    else viewType = itemList.get(i).getView_type();
                } else {
                    // A leaf match becomes selectedModel so the observers and the offline loader
                    // know which category the posts belong to.
                    selectedModel = itemList.get(i);
                    if (!isStoreMode) {
                        if (AppUtils.isNetworkAvailable(activity)) {
                            progressDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                            progressDialog.show();
                            // Requests page 1 directly. The getPostCategoriesLiveData observer
                            // then pushes the path entry and shows the posts.
                            viewModel.getPostCategories(itemList.get(i).getId(), 1);
                        } else {
                            new DynamicDatabaseHandler.getCategoriesPost(itemList.get(i).getUuid(), new DynamicDetailListCallback() {
                                @Override
                                public void onReceive(List<DynamicDetailModel_Save> list) {
                                    if (list != null && list.size() > 0) {
                                        // Unlike the online path, the offline path pushes
                                        // selectedModel onto the path here, because no observer
                                        // runs.
                                        mainAdapter.addItem(selectedModel);
                                        if (selectedModel.getPreviewType() != null && !selectedModel.getPreviewType().isEmpty()) {
                                            String strType = selectedModel.getPreviewType();
                                            if (strType.equalsIgnoreCase("POP_UP_SLIDER")) {
                                                ((MainActivity) activity).showDetailFragment(list, true, false, selectedModel.getName());
                                            } else
                                                showPostList(DynamicFragment.this, list, strType, false);
                                        } else if (selectedModel.getView_type() != null && !selectedModel.getView_type().isEmpty()) {
                                            String strType = parseViewType(selectedModel.getView_type());
                                            if (strType.equalsIgnoreCase("POP_UP_SLIDER")) {
                                                ((MainActivity) activity).showDetailFragment(list, true, false, selectedModel.getName());
                                            } else
                                                showPostList(DynamicFragment.this, list, strType, false);
                                        } else {
                                            String viewType = parseViewType("LIST_TCP");
                                            showPostList(DynamicFragment.this, list, viewType, false);
                                        }
                                    } else if (!AppUtils.isNetworkAvailable(activity))
                                        ToastUtils.show("برای دیدن محتوا به اینترنت متصل شوید");
                                }
                            }).execute();
                        }
                    } else {
                        // Store mode requests store posts regardless of the network. The store
                        // observer dismisses the dialog shown next.
                        viewModel.getStoreCategoriesPost(itemList.get(i).getId(), 1);
                        progressDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                        progressDialog.show();
                    }
                }
                // Returns only from this level of the recursion; callers higher up continue
                // scanning their remaining siblings.
                return;
            } else if (itemList.get(i).getChild() != null && itemList.get(i).getChild().size() > 0)
                searchByUuid(itemList.get(i).getChild());
        }
    }

    // Picks a layout manager for the view type; paging is attached only when addAction is set
    public static void showPostList(DynamicFragment dynamicFragment, List<DynamicDetailModel_Save> itemList, String viewType, boolean addAction) {
        // Posts replace whatever category list was shown, so the help button and placeholder are
        // hidden first.
        dynamicFragment.binding.helpBtn.setVisibility(View.GONE);
        dynamicFragment.binding.placeholderView.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = null;
        GuideGridLayoutManager mGuideGridLayoutManager = null;
        DynamicGridLayoutManager mGuideGridLayoutManager2 = null;
        // Matching is exact and case-sensitive. These five values get a two-column grid, the four
        // GRID_3C values get three columns, and anything else gets a vertical list.
        if (viewType.equals("GRID_2C_TDI") ||
            viewType.equals("GRID_2C_TDP") ||
            viewType.equals("GRID_2C_TCI") ||
            viewType.equals("GRID_2C_TCP") ||
            viewType.equals("PRODUCT_HLIST")) {
            mGuideGridLayoutManager = new GuideGridLayoutManager(dynamicFragment, dynamicFragment.activity, 2);
            dynamicFragment.binding.itemsRecycler.setLayoutManager(mGuideGridLayoutManager);
        } else if (viewType.equals("GRID_3C_TDI") ||
                viewType.equals("GRID_3C_TDP") ||
                viewType.equals("GRID_3C_TCI") ||
                viewType.equals("GRID_3C_TCP")
        ) {
            mGuideGridLayoutManager2 = new DynamicGridLayoutManager(dynamicFragment, dynamicFragment.activity, 3);
            dynamicFragment.binding.itemsRecycler.setLayoutManager(mGuideGridLayoutManager2);
        } else {
            mLayoutManager = new LinearLayoutManager(dynamicFragment.activity);
            dynamicFragment.binding.itemsRecycler.setLayoutManager(mLayoutManager);
        }
        // A new adapter is created on every call, and item events go to DynamicDetailReceiver.
        dynamicFragment.postAdapter = new DynamicDetailAdapter(itemList, viewType, new DynamicDetailReceiver(dynamicFragment));
        dynamicFragment.binding.itemsRecycler.setAdapter(dynamicFragment.postAdapter);
        if (addAction) {
            // Exactly one of the three layout managers is non-null, and that one is handed to the
            // paging listener.
            dynamicFragment.pagingListener = new DynamicScrollListener(dynamicFragment, mLayoutManager != null ? mLayoutManager : (mGuideGridLayoutManager != null ? mGuideGridLayoutManager : mGuideGridLayoutManager2));
            dynamicFragment.binding.itemsRecycler.addOnScrollListener(dynamicFragment.pagingListener);
        } else if (dynamicFragment.pagingListener != null)
            dynamicFragment.binding.itemsRecycler.removeOnScrollListener(dynamicFragment.pagingListener);
    }

    /**
     * Finds the subtree for targetUuid and draws it through showItems. If nothing is found,
     * childList stays null and nothing is drawn here, although searchByUuid may have started a
     * post load.
     */
    public final void showList(List<DynamicModel_Save> data) {
        binding.helpBtn.setVisibility(View.GONE);
        // "-1" shows the whole tree instead of looking up a single category
        if (targetUuid != null && targetUuid.equals(("-1"))) {
            childList = data;
            viewType = "LIST_TCP";
        } else {
            // Checks top-level entries first. A match stops the loop whether or not it has
            // children.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getUuid().equals(targetUuid)) {
                    if (data.get(i).getChild() != null && data.get(i).getChild().size() > 0) {
                        childList = data.get(i).getChild();
                        updateHelp(data.get(i));
                        if (data.get(i).getPreviewType() != null && !data.get(i).getPreviewType().isEmpty())
                            viewType = data.get(i).getPreviewType();
                        else viewType = data.get(i).getView_type();
                    }
                    break;
                }
            }
            // A top-level match without children leaves childList null, so the recursive search
            // handles leaves and deeper categories.
            if (childList == null)
                searchByUuid(data);
        }

        if (childList != null) {
            if (viewType != null && !viewType.isEmpty())
                showItems(childList, viewType);
            else showItems(childList, "LIST_TDP");
        }
    }

    /**
     * Shows the help button only for a help value containing "cat_uuid" or "post_id". For example,
     * "cat_uuid=abc" gives helpUuid "abc" and helpType "cat". Any other value leaves the button
     * and fields as they were.
     */
    public final void updateHelp(DynamicModel_Save model) {
        if (model.getHelp() != null && !model.getHelp().isEmpty()) {
            if (model.getHelp().contains("cat_uuid")) {
                binding.helpBtn.setVisibility(View.VISIBLE);
                //helpType == post or cat
                helpTitle = model.getName();
                helpUuid = model.getHelp().replace("cat_uuid=", "");
                helpType = "cat";
            } else if (model.getHelp().contains("post_id")) {
                binding.helpBtn.setVisibility(View.VISIBLE);
                //helpType == post or cat
                helpTitle = model.getName();
                helpUuid = model.getHelp().replace("post_id=", "");
                helpType = "post";
            }
        }
    }

    /**
     * Keeps the part before the first ';', removes all spaces, then removes the "pviewtype="
     * prefix. For example, "pviewtype = GRID_3C_TDP;x" gives "GRID_3C_TDP".
     */
    public final String parseViewType(String viewType) {
        String[] viewTypes = viewType.split(";");
        return viewTypes[0].replace(" ", "").replace("pviewtype=", "");
    }

    public final void showItems(List<DynamicModel_Save> adapterList, String viewType) {
        binding.placeholderView.setVisibility(View.GONE);
        // Only values containing "pviewtype" are parsed; a null or empty value falls back to
        // "LIST_TDP".
        if (viewType != null && !viewType.isEmpty()) {
            if (viewType.contains("pviewtype"))
                viewType = parseViewType(viewType);
        } else viewType = "LIST_TDP";


        // Matching is case-insensitive. Only the TDI and TDP grid types get grids here, and every
        // other type, including GRID_2C_TCI, is drawn as a list.
        if (viewType.equalsIgnoreCase("GRID_2C_TDI") || viewType.equalsIgnoreCase("GRID_2C_TDP")) {
            // The subclass turns on predictive item animations, which the plain GridLayoutManager
            // leaves off.
            binding.itemsRecycler.setLayoutManager(new GridLayoutManager(activity, 2) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return true;
                }
            });
        } else if (viewType.equalsIgnoreCase("GRID_3C_TDI") || viewType.equalsIgnoreCase("GRID_3C_TDP")) {
            binding.itemsRecycler.setLayoutManager(new GridLayoutManager(activity, 3) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return true;
                }
            });
        } else {
            binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        }
        // New categories go to categoryCallback, and the adapter is wrapped so items fade in over
        // 500 ms.
        categoryAdapter = new DynamicAdapter2(adapterList, viewType, categoryCallback);
        AnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(categoryAdapter);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new FastOutSlowInInterpolator());
        binding.itemsRecycler.setAdapter(alphaAdapter);

        binding.itemsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * Handles a post's action string by its prefix. Anything that matches none of the prefixes
     * opens the post's detail.
     */
    public static void handleAction(DynamicFragment dynamicFragment, DynamicDetailModel_Save model, String action) {
        if (action.startsWith("reminderRegistration")) {
            // Needs the login type "logged_in" and a chosen vehicle id other than -1. Otherwise
            // the path is cleared, the fragment backs out and MainActivity is asked to check
            // login.
            if (PrefsHelper.getLoginType().equals("logged_in")) {
                if (!PrefsHelper.getChosenVehicleId().equals(-1)) {
                    // Marks the post as seen, but the reminder dialog is opened for selectedModel,
                    // the category being shown, not for the post.
                    dynamicFragment.viewModel.addSeen(model.getId());
                    ((MainActivity) dynamicFragment.activity).showReminderDialog(dynamicFragment.selectedModel.getId(), dynamicFragment.selectedModel.getName(), false, true);
                } else {
                    if (dynamicFragment.mainAdapter != null) {
                        dynamicFragment.mainAdapter.clearItems();
                        dynamicFragment.activity.onBackPressed();
                    }
                    ToastUtils.show(dynamicFragment.getResources().getString(R.string.insertVehicleIfYouWantAddReminder));
                    ((MainActivity) dynamicFragment.activity).checkLoginAndPermission();
                }
            } else {
                if (dynamicFragment.mainAdapter != null) {
                    dynamicFragment.mainAdapter.clearItems();
                    dynamicFragment.activity.onBackPressed();
                }
                ToastUtils.show(dynamicFragment.getResources().getString(R.string.doLoginIfYouWantAddReminder));
                ((MainActivity) dynamicFragment.activity).checkLoginAndPermission();
            }
        } else if (action.startsWith("invoiceRegistration")) {
            if (PrefsHelper.getLoginType().equals("logged_in")) {
                if (!PrefsHelper.getChosenVehicleId().equals(-1)) {
                    // Marks the post as seen, then opens the detail screen for selectedModel's
                    // uuid.
                    dynamicFragment.viewModel.addSeen(model.getId());
                    ((MainActivity) dynamicFragment.activity).openDetailFragment(dynamicFragment.selectedModel.getUuid(), dynamicFragment.selectedModel.getName(), false);
                } else {
                    ToastUtils.show(dynamicFragment.getString(R.string.insertVehicleIfYouWantAddFactor));
                    if (dynamicFragment.mainAdapter != null) {
                        dynamicFragment.mainAdapter.clearItems();
                        dynamicFragment.activity.onBackPressed();
                    }
                    ((MainActivity) dynamicFragment.activity).checkLoginAndPermission();
                }
            } else {
                if (dynamicFragment.mainAdapter != null) {
                    dynamicFragment.mainAdapter.clearItems();
                    dynamicFragment.activity.onBackPressed();
                }
                ToastUtils.show(dynamicFragment.getResources().getString(R.string.doLoginIfYouWantAddFactor));
                ((MainActivity) dynamicFragment.activity).checkLoginAndPermission();
            }
        } else if (action.startsWith("vendor")) {
            // For example, "vendor_abc;" splits into "vendor" and "abc;", and loadVendor gets
            // "abc". Values with more than one underscore are ignored.
            String[] split = action.split("_");
            if (split.length == 2) {
                ((MainActivity) dynamicFragment.activity).loadVendor(split[1].replace(";", ""));
            }
        } else {
            dynamicFragment.openDetail(model);
        }
    }

}
