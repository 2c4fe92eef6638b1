/*
 * Dispatches one main-screen button to an action chosen by its command type, compared without
 * regard to case. Most commands call straight into the activity. "Shop", "ReminderPage" and
 * "AccountingPage" first check the login type in preferences, and the last two also need a chosen
 * vehicle. Failing a check gives a toast plus a redirect. A command type that matches nothing does
 * nothing.
 */
package app.callbacks;

import app.util.AppUtils;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.MainButtonsCallback;

import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

public class MainButtonsReceiver implements MainButtonsCallback
{
    public final MainActivity activity;

    public MainButtonsReceiver(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(MainButtonsModel item)
    {
        // The chain is tested in order and stops at the first match; getCommandType() must be
        // non-null because equalsIgnoreCase is called on it.
        if (item.getCommandType().equalsIgnoreCase("CarPricer")) activity.openCarPricing();
        else if (item.getCommandType().equalsIgnoreCase("PaymentPage")) activity.onClick(activity.findViewById(R.id.payBtn));
        else if (item.getCommandType().equalsIgnoreCase("FineInquiry")) activity.showViolationFragment();
        else if (item.getCommandType().equalsIgnoreCase("addVehicleToShop")) activity.addPostIfLoggedIn();
        else if (item.getCommandType().equalsIgnoreCase("requestToBuyVehicle")) MainActivity.addVehicleAction(activity);
        else if (item.getCommandType().equalsIgnoreCase("Shop")) {
            // Only the exact, case-sensitive value "logged_in" counts as logged in.
            if (PrefsHelper.getLoginType().equals("logged_in")) {
                if (PrefsHelper.isStoreEnable()) activity.showBasketFragment();
                else {
                    ToastUtils.showToast(activity.getString(R.string.storeEnableText));
                    // With the store disabled, the bottom navigation moves back to the home tab.
                    activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
                }
            } else {
                ToastUtils.showToast(activity.getString(R.string.doLoginIfYouWantSeeStore));
                // A user who is not logged in is sent to the profile tab instead.
                activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
            }
        }
        else if (item.getCommandType().equalsIgnoreCase("Map")) MainActivity.handleOpenMapIntent(activity);
        else if (item.getCommandType().equalsIgnoreCase("ReminderPage")) {
            if (PrefsHelper.getLoginType().equals("logged_in")) {
                // A chosen vehicle id of -1 means no vehicle has been chosen, so the user gets a
                // toast and the login and permission check.
                if (!PrefsHelper.getChosenVehicleId().equals(-1)) activity.openMainFragment();
                else {
                    ToastUtils.showToast(activity.getResources().getString(R.string.insertVehicleIfYouWantAddReminder));
                    activity.checkLoginAndPermission();
                }
            } else {
                ToastUtils.showToast(activity.getResources().getString(R.string.doLoginIfYouWantAddReminder));
                activity.checkLoginAndPermission();
            }
        }
        else if (item.getCommandType().equalsIgnoreCase("AccountingPage")) {
            if (PrefsHelper.getLoginType().equals("logged_in")) {
                // Same -1 test as the reminder page, but the accounting page opens through
                // scheduleLayoutUpdate.
                if (!PrefsHelper.getChosenVehicleId().equals(-1)) MainActivity.scheduleLayoutUpdate(activity);
                else {
                    ToastUtils.showToast(activity.getResources().getString(R.string.insertVehicleIfYouWantAddFactor));
                    activity.checkLoginAndPermission();
                }
            } else {
                ToastUtils.showToast(activity.getResources().getString(R.string.doLoginIfYouWantAddFactor));
                activity.checkLoginAndPermission();
            }
        }
        else if (item.getCommandType().equalsIgnoreCase("Category")) activity.openVehicleFragment(item.getTitle(), true, item.getUuid(), false);
        else if (item.getCommandType().equalsIgnoreCase("ProductCategory")) {
            // The store-category request starts before categoryId and categoryTitle are set; those
            // fields and the loading dialog in loadingDialog2 are left on the activity, not passed
            // along.
            activity.viewModel.getStoreCategories();
            activity.categoryId = item.getUuid();
            activity.categoryTitle = item.getTitle();
            activity.loadingDialog2 = AppUtils.createProgressDialog(activity, activity.getString(R.string.loading_dialog));
            activity.loadingDialog2.show();
        }
        else if (item.getCommandType().equalsIgnoreCase("Product")) activity.openSingleProduct(item.getId());
        else if (item.getCommandType().equalsIgnoreCase("Post")) activity.openSinglePost(item.getId());
    }
}
