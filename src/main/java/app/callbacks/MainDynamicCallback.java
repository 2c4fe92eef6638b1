package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity.MainDynamicHost;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the first dynamic-list load: stores the list, then either requests post categories or
 * shows the pending guides, and finally renders the items.
 */
public class MainDynamicCallback implements DynamicListCallback {
    public final MainDynamicHost activityRef;

    public MainDynamicCallback(MainDynamicHost activity) {
        activityRef = activity;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> data) {
        // A null or empty list is ignored entirely, so the previous list and the firstDynamicLoad
        // flag stay as they were.
        if (data != null && data.size() > 0) {
            activityRef.activity.firstDynamicLoad = true;
            activityRef.activity.dynamicList = data;
            // While this preference is unset or true, category posts are requested and the main
            // and second guides are not shown on this load.
            if (PrefsHelper.prefs.getBoolean("keyFirstCategoryPost", true)) {
                List<DynamicModel_Save> categoryList = new ArrayList<>();
                // only the entry with this fixed UUID holds the post categories
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUuid().equals("eee5b5cd-fd96-11e9-adb7-4222f4cad797")) {
                        if (data.get(i).getChild() != null && data.get(i).getChild().size() > 0) {
                            categoryList = activityRef.activity.collectCategories(data.get(i).getChild());
                        }
                        // Stops at the first matching entry even when it has no children, leaving
                        // categoryList empty.
                        break;
                    }
                }
                for (int i = 0; i < categoryList.size(); i++) {
                    // Every category is requested starting at page 1.
                    activityRef.activity.postViewModel.getPostCategories(categoryList.get(i).getId(), 1);
                }
            } else {
                if (!activityRef.activity.mainGuideItems.isEmpty() || !activityRef.activity.secondGuideItems.isEmpty()) {
                    if (!activityRef.activity.mainGuideItems.isEmpty()) {
                        activityRef.activity.showMainGuide(activityRef.activity.mainGuideItems, data);
                    }
                    if (!activityRef.activity.secondGuideItems.isEmpty()) {
                        activityRef.activity.showSecondGuide(activityRef.activity.secondGuideItems, data);
                    }
                }

            }

            // The notification guide is shown only while the stored page state differs from the
            // activity's current one.
            if (!PrefsHelper.prefs.getString("guide_notif_page_state", "0").equals(activityRef.activity.notifGuidePageState)) {
                if (!activityRef.activity.notifGuideItems.isEmpty()) {
                    activityRef.activity.showNotifGuide(activityRef.activity.notifGuideItems, data);
                }
            }
            // A stored item guide state of 37 suppresses the item guide.
            if (!Integer.valueOf(PrefsHelper.prefs.getInt("guide_item_state", 0)).equals(37)) {
                if (!activityRef.activity.itemGuideShown && !activityRef.activity.itemGuideItems.isEmpty()) {
                    activityRef.activity.showItemGuide(activityRef.activity.itemGuideItems, data);
                }

            }
            // Runs last, after any guide has been given the same list.
            activityRef.activity.showDynamicItems(data);
        }
    }
}
