/*
 * Receives the dynamic category tree for the main screen. When the tree is non-empty, it stores it
 * on the activity and builds the dashboard grid from it. Before building, it decides what to open.
 * While the first-category preference is still true, it requests post categories for every leaf
 * under one fixed entry. Otherwise it opens the welcome and important-message categories held on
 * the activity. It may also open a notification category and an important-ads category, depending
 * on stored guide states.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class MainDynamicCallback implements DynamicListCallback {
    public final MainActivity activityRef;

    public MainDynamicCallback(MainActivity activity) {
        activityRef = activity;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> data) {
        if (data != null && data.size() > 0) {
            activityRef.isFirstLoad = true;
            activityRef.dynamicList = data;
            // The default is true, so a device with no stored value takes the category-request
            // branch.
            if (PrefsHelper.prefs.getBoolean("keyFirstCategoryPost", true)) {
                List<DynamicModel_Save> categoryList = new ArrayList<>();
                // only the entry with this fixed UUID holds the post categories
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUuid().equals("eee5b5cd-fd96-11e9-adb7-4222f4cad797")) {
                        if (data.get(i).getChild() != null && data.get(i).getChild().size() > 0) {
                            // If the fixed entry has no children, categoryList stays empty and no
                            // request is made below.
                            categoryList = activityRef.flattenLeafCategories(data.get(i).getChild());
                        }
                        break;
                    }
                }
                for (int i = 0; i < categoryList.size(); i++) {
                    // One request is sent per leaf, each passing the leaf's id and 1.
                    activityRef.viewModel.getPostCategories(categoryList.get(i).getId(), 1);
                }
            } else {
                if (!activityRef.welcomePageCatId.isEmpty() || !activityRef.importantMessage.isEmpty()) {
                    if (!activityRef.welcomePageCatId.isEmpty()) {
                        activityRef.selectCategoryFromTree(activityRef.welcomePageCatId, data);
                    }
                    if (!activityRef.importantMessage.isEmpty()) {
                        activityRef.openCategoryChildren(activityRef.importantMessage, data);
                    }
                }

            }

            // Skipped when the stored notification guide state equals notifPageNewPostId. With
            // nothing stored, "0" is compared instead.
            if (!PrefsHelper.prefs.getString("guide_notif_page_state", "0").equals(activityRef.notifPageNewPostId)) {
                if (!activityRef.notifPageCatId.isEmpty()) {
                    activityRef.selectCategoryByUuid(activityRef.notifPageCatId, data);
                }
            }
            // The ads category opens unless the stored guide item state is exactly 37. A missing
            // value reads as 0, so it opens. It is also skipped while the ads tab is selected.
            if (!Integer.valueOf(PrefsHelper.prefs.getInt("guide_item_state", 0)).equals(37)) {
                if (!activityRef.isAdsTabSelected && !activityRef.importantAds.isEmpty()) {
                    activityRef.openCategoryByUuid(activityRef.importantAds, data);
                }

            }
            // The grid is built last, after any category has been opened.
            activityRef.setupDashboardGrid(data);
        }
    }
}
