package com.velvelio.carfriend.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.addcar.PriceDetailFragment;
import app.adapter.MainButtonsAdapter;
import app.callbacks.CategoryClickListener;
import app.callbacks.FragmentResetCallback;
import app.callbacks.MainButtonsReceiver;
import app.databinding.MainBinding;
import app.dynamic.content.DynamicDetailFragment;
import app.dynamic.content.DynamicFragment;
import app.factor.dialog.FactorEditFragment;
import app.prefs.PrefsHelper;
import app.profile.ProfileFragment;
import app.reminder.AllReminderFragment;
import app.reminder.ReminderFragment;
import app.store.basket.AddVehicleToShopDialog;
import app.store.basket.BuyBasketFragment;
import app.store.basket.PaymentStatusFragment;
import app.ui.settings.SettingFragment;
import app.util.KilometerCalculator;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.network.apiModel.AddVehicleToShopBody;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PayResObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddVehicleToShopCallback;
import d.m.a.h_2;
import d.m.a.n;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts its screens as fragments placed in mainFrame and answers vehicle, dismiss and connectivity
 * callbacks.
 */
public class MainActivity extends DefaultActivity implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    public int addedVehicleCount = 0;
    public float dimAlpha = 0.6F;
    public int selectedIndex = 0;
    public boolean isExpanded = false;

    // UI Components
    public ReminderFragment dialogFragment;
    public FactorEditFragment factorEditFragment;
    public ProfileFragment vehicleListFragment;
    public DynamicFragment filterSheetFragment;
    public DynamicDetailFragment cartFragment;
    public BuyBasketFragment secondaryFragment;
    public SettingFragment settingFragment;
    public PaymentStatusFragment paymentStatusFragment;
    public MainViewModel viewModel;
    public MainBinding binding;
    public AllReminderFragment mainFragment;
    public AddVehicleToShopDialog addToShopDialog;
    public Dialog dialog;

    // Data Collections
    public List<VehicleModel_Save> vehicles;
    public List<DynamicModel_Save> adModels;
    public List<BasketProductDetailModel> basketProducts;
    public List<List<FactorModel_Save>> factorsByVehicle;
    public List<DynamicModel_Save> categories;

    public String defaultTab;
    public long lastPrice;
    public Handler autoSlideHandler;
    public Runnable autoSlideRunnable;

    // Sends a kilometer-based reminder of the given vehicle to the alarm service.
    public static void scheduleReminderAlarm(final MainActivity mainActivity, final List list, int n, final VehicleModel_Save vehicleModel_save, Long lastDone) {
        final Intent intent = new Intent(mainActivity, RemindAlarmService.class);
        intent.putExtra("title", ((ReminderModel_Save)list.get(n)).getTitle());
        intent.putExtra("desc", ((ReminderModel_Save)list.get(n)).getContent());
        intent.putExtra("isCustom", ((ReminderModel_Save)list.get(n)).getCustom());
        intent.putExtra("vId", vehicleModel_save.getUuid());
        intent.putExtra("id", ((ReminderModel_Save)list.get(n)).getPost_id());
        intent.putExtra("type", "remind");
        intent.putExtra("kmRemind", true);
        if(lastDone != null) {
            // Both kilometer values must be non-null before the calculation runs. If either is
            // null, only lastDone is sent.
            if(((ReminderModel_Save)list.get(n)).getRemindKilometer() != null && ((ReminderModel_Save)list.get(n)).getRemindStartKilometer() != null){
                long lastDoneKm = KilometerCalculator.kilometersSinceStart((ReminderModel_Save)list.get(n), lastDone);
                    // kmDiff marks a distance that is not a whole number of intervals. For
                    // example, with an interval of 5000, 12000 km gives 2000 and sets the flag,
                    // while 10000 km does not.
                    if((lastDoneKm%((ReminderModel_Save)list.get(n)).getRemindKilometer()) != 0){
                        intent.putExtra("kmDiff", true);
                    }
            }
            intent.putExtra("lastDone", lastDone);
        }
        mainActivity.sendBroadcast(intent);
    }

    public void deleteVehicle(VehicleModel_Save vehicleModel_save, boolean hasVehiclesLeft, boolean updateProfileList) {
        // Stored sub-menu state is cleared only when the deleted vehicle is the clicked one.
        if(vehicleModel_save.itemClicked)
        {
            // Clear the remembered selection tied to this vehicle
            PrefsHelper.setLastSubmenuUuid("");
            PrefsHelper.setLastSubmenuId(0L);
            PrefsHelper.setLastSubmenuPosition(-1);
            PrefsHelper.setLastSubmenuTitle("");
            PrefsHelper.setLastSubmenuParentUuid("");
            PrefsHelper.setLastSubmenuType("");
            PrefsHelper.setLastSubmenuData("");
        }
        // Factors and reminders of the vehicle are deleted whether or not vehicles remain.
        new FactorDatabaseHandler.deleteAllVehicleFactor(vehicleModel_save.getUuid()).execute(new Void[0]);
        new ReminderDatabaseHandler.deleteAllVehicleReminder(vehicleModel_save.getUuid()).execute(new Void[0]);
        if (hasVehiclesLeft) {
            setupVehiclePager();
            binding.vehiclePager.setVisibility(View.VISIBLE);
            if(vehicleModel_save.itemClicked){
                // Selects the item before the deleted one, or stays at 0 when the first one was
                // removed. For example, deleting position 3 moves to position 2.
                if (vehicleModel_save.itemPosition == 0){
                    binding.vehiclePager.a(0, true);
                }
                else {
                    binding.vehiclePager.a(vehicleModel_save.itemPosition-1, true);
                }
            }
        } else {
            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                vehicleListFragment.setProfileImage((String) null);
            }
            // With no vehicles left, the list is emptied before being handed to the profile list
            // below.
            vehicles.clear();
            binding.setHasVehicles(false);
            binding.b();
        }

        if (updateProfileList) {
            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                vehicleListFragment.setVehicleList(vehicles);
            }
        }
    }


    @Override
    public void onVehicleSelected(VehicleModel_Save vehicleModel_save) {
        showVehicleFragment("show", vehicleModel_save);
    }

    public void setAvatarImage(final File file) {
        // A file is shown after a 1000 ms delay, while a null file restores the default avatar at
        // once.
        if (file != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.binding.avatarImage.setImageURI(Uri.fromFile(file));
                }
            }, 1000);
        } else {
            binding.avatarImage.setImageResource(R.drawable.man_avatar);
        }
    }

    public void showFileResponse(FileResponseObject fileResponseObject) {
        Fragment fragment = this.cartFragment;
        // The visible cart detail takes priority. Otherwise the response goes to the filter
        // sheet's detail only when both are visible, and in any other case it is dropped.
        if (fragment == null || !fragment.isVisible()) {
            Fragment fragment2 = this.filterSheetFragment;
            if (fragment2 != null && fragment2.isVisible()) {
                Fragment fragment3 = this.filterSheetFragment.detailFragment;
                if (fragment3 != null && fragment3.isVisible()) {
                    this.filterSheetFragment.detailFragment.performDownloadFor(fileResponseObject);
                    return;
                }
                return;
            }
            return;
        }
        this.cartFragment.performDownloadFor(fileResponseObject);
    }

    public void showReminderDialog(Integer id, String title, Boolean isCustom, Boolean unFloat) {
        // Unboxing here throws a NullPointerException if isCustom or unFloat is null.
        boolean custom = isCustom;
        boolean unFloatDialog = unFloat;
        ReminderFragment reminderFragment = new ReminderFragment();
        reminderFragment.reminderId = id;
        reminderFragment.isCustom = custom;
        reminderFragment.unFloat = unFloatDialog;
        reminderFragment.title = title;
        // The dialog style depends on unFloat. The created fragment is kept in dialogFragment.
        if (unFloatDialog) {
            reminderFragment.setStyle(2, R.style.TransparentDialogUnFloat);
        } else {
            reminderFragment.setStyle(2, R.style.TransparentDialog);
        }
        this.dialogFragment = reminderFragment;
        reminderFragment.show(c(), "reminderFrag");
    }

    public void openDetailFragment(String vehicleTitle, String vehicleUuid, boolean flag) {
        FragmentResetCallback resetCallback = new FragmentResetCallback(MainActivity.this);
        FactorEditFragment fragment = new FactorEditFragment();
        fragment.vehicleTitle = vehicleTitle;
        fragment.vehicleUuid = vehicleUuid;
        fragment.flag = flag;
        // Marks the edit screen as opened from this activity and gives it a reset callback bound
        // to this activity.
        fragment.fromActivity = true;
        fragment.resetCallback = resetCallback;
        this.factorEditFragment = fragment;
        h_2 fragmentManager = (h_2) this.c();
        // A null result throws a NullPointerException instead of continuing.
        if (fragmentManager == null) {
            throw null;
        }
        n transaction = new d.m.a.a(fragmentManager);
        transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.a(R.id.mainFrame, this.factorEditFragment);
        transaction.b();
    }

    public void showPaymentResult(int basketId, PayResObject payResObject, boolean flag) {
        // The basket list is replaced with an empty one before the result is shown. Products added
        // earlier are no longer held here.
        this.basketProducts = new ArrayList<>();
        // The profile is refreshed only when the stored status equals "logged_in" exactly.
        if (PrefsHelper.getLoginStatus().equals("logged_in")) {
            this.viewModel.getUserProfile();
        }
        PaymentStatusFragment statusFragment = new PaymentStatusFragment();
        statusFragment.payResult = payResObject;
        statusFragment.basketId = basketId;
        statusFragment.flag = flag;
        this.paymentStatusFragment = statusFragment;
        h_2 fragmentManager = (h_2) this.c();
        if (fragmentManager == null) {
            throw null;
        }
        n transaction = new d.m.a.a(fragmentManager);
        transaction.a(R.anim.scale_anim, R.anim.fast_fade_out);
        transaction.a(R.id.mainFrame, this.paymentStatusFragment);
        transaction.b();
        Fragment fragment = this.secondaryFragment;
        if (fragment != null && fragment.isAdded()) {
            h_2 fragmentManager2 = (h_2) this.c();
            if (fragmentManager2 == null) {
                throw null;
            }
            n transaction2 = new d.m.a.a(fragmentManager2);
            transaction2.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction2.b(this.secondaryFragment);
            transaction2.b();
        }
        Fragment fragment2 = this.secondaryFragment;
        if (fragment2 != null && fragment2.isAdded()) {
            h_2 fragmentManager3 = (h_2) this.c();
            if (fragmentManager3 == null) {
                throw null;
            }
            n transaction3 = new d.m.a.a(fragmentManager3);
            transaction3.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction3.b(this.secondaryFragment);
            transaction3.b();
        }
    }

    public void addBasketProducts(List<BasketProductDetailModel> list) {
        List<BasketProductDetailModel> list2 = this.basketProducts;
        // Appends to the existing list, creating it on first use. A null argument throws a
        // NullPointerException.
        if (list2 != null) {
            list2.addAll(list);
            return;
        }
        this.basketProducts = new ArrayList<>();
        this.basketProducts.addAll(list);
    }

    public void showTotalPrice(long price) {
        lastPrice = price;
        binding.priceLayout.setVisibility(View.VISIBLE);
        // The shown amount is lastPrice divided by 10, while lastPrice keeps the undivided value.
        // For example, 1250000 is displayed from 125000.
        binding.priceText.setText(d.u.u.a(((float) lastPrice) / 10.0F, true));
    }

    public void openDynamicDetail(DynamicDetailModel_Save dynamicDetailModel_save, boolean flag) {
        // Passes the current basket list, which may still be null if nothing has been added.
        cartFragment = DynamicDetailFragment.newInstance(basketProducts, dynamicDetailModel_save, flag);
        h_2 fragmentManager = (h_2) this.c();
        if (fragmentManager == null) {
            throw null;
        }
        n transaction = new d.m.a.a(fragmentManager);
        transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.a(R.id.mainFrame, this.cartFragment);
        transaction.b();
    }

    public static void setupMainButtons(MainActivity mainActivity, List list) {
        mainActivity.binding.mainButtonsList.setVisibility(View.VISIBLE);
        // The button style comes from prefs, with "circle" as the default.
        MainButtonsAdapter adapter = new MainButtonsAdapter(PrefsHelper.prefs.getString("mainPageButtonsType","circle"), list, new MainButtonsReceiver(mainActivity));

        mainActivity.binding.mainButtonsList.setAdapter(adapter);
    }

    /**
     * Depth-first search for the category with uuid str. A match ends only the current level's
     * loop, so a match inside a child list does not stop the scan of later siblings, and a uuid
     * present in several subtrees can act more than once. A null defaultTab or null uuid in the
     * list throws a NullPointerException.
     */
    public final void openCategoryByUuid(String str, List<DynamicModel_Save> list) {
        int i = 0;
        while (i < list.size()) {
            if (!list.get(i).getUuid().equals(str)) {
                if (!(list.get(i).getChild() == null || list.get(i).getChild().size() <= 0)) {
                    openCategoryByUuid(str, list.get(i).getChild());
                }
                i++;
            } else {
                // A leaf category fetches its posts by id. A category with children shows the
                // sub-category button instead, and clicks it at once when the default tab is
                // "ads", ignoring case.
                if (list.get(i).getChild() == null || list.get(i).getChild().size() <= 0) {
                    this.viewModel.getPostCategories(list.get(i).getId(), 1);
                } else {
                    this.adModels = list.get(i).getChild();
                    this.binding.subCategoryButton.setVisibility(View.VISIBLE);
                    if (this.defaultTab.equalsIgnoreCase("ads")) {
                        this.binding.subCategoryButton.performClick();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public static void saveFactorsForVehicle(MainActivity mainActivity, VehicleResponseObject vehicleResponseObject) {

        try {
            if (mainActivity.factorsByVehicle != null && mainActivity.factorsByVehicle.size() > 0) {
                for (int i = 0; i < mainActivity.factorsByVehicle.size(); i++) {
                    // Groups are matched by the first factor's vehicle title against the first
                    // returned vehicle's name. Only the first matching group is saved under the
                    // returned uuid and then dropped. Returning right after the removal keeps the
                    // index loop valid.
                    if (mainActivity.factorsByVehicle.get(i) != null && mainActivity.factorsByVehicle.get(i).size() > 0 && mainActivity.factorsByVehicle.get(i).get(0).getVehicleTitle().equals(vehicleResponseObject.data.get(0).getName())) {
                        new FactorDatabaseHandler.saveFactors(mainActivity.factorsByVehicle.get(i), vehicleResponseObject.data.get(0).getUuid()).execute(new Void[0]);
                        mainActivity.factorsByVehicle.remove(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTitleBanner(MainActivity mainActivity, String offerTitle, String uuid, String offerText) {
        // The banner appears only for a non-empty title. The text becomes blue and clickable only
        // when offerText is non-empty too.
        if (offerTitle != null && !offerTitle.isEmpty()) {
            mainActivity.binding.bannerLayout.setVisibility(View.VISIBLE);
            mainActivity.binding.bannerLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.item_animation_fall_down));
            mainActivity.binding.bannerText.setText(offerTitle);
            if (offerText != null && !offerText.isEmpty()) {
                mainActivity.binding.bannerText.setTextColor(mainActivity.getResources().getColor(R.color.material_blue_600));
                mainActivity.binding.bannerText.setOnClickListener(new CategoryClickListener(mainActivity, uuid, offerText));
            }
        }
    }

    public final void showAddToShopDialog(List<VehicleModel_Save> list, int position, boolean flag) {
        AddVehicleToShopCallback callback = new AddVehicleToShopCallback() {
            @Override
            public void onReceive(AddVehicleToShopBody addVehicleToShopBody, VehicleModel_Save vehicleModel_save) {
            File file;
            File file2;
            File file3;
            k.w.a builder = new k.w.a();
            builder.a(k.w.f);
            if (addVehicleToShopBody.thumbnail != null) {
                // The thumbnail is sent twice, as "thumbnail" and as "img_1". When it is null,
                // neither part is added.
                builder.a("thumbnail", addVehicleToShopBody.thumbnail.getName(), k.b0.create(k.v.b("multipart/form-data"), addVehicleToShopBody.thumbnail));
                builder.a("img_1", addVehicleToShopBody.thumbnail.getName(), k.b0.create(k.v.b("multipart/form-data"), addVehicleToShopBody.thumbnail));
            }
            if (!(addVehicleToShopBody.image2 == null || (file3 = addVehicleToShopBody.image2) == null)) {
                builder.a("img_2", file3.getName(), k.b0.create(k.v.b("multipart/form-data"), addVehicleToShopBody.image2));
            }
            if (!(addVehicleToShopBody.image3 == null || (file2 = addVehicleToShopBody.image3) == null)) {
                builder.a("img_3", file2.getName(), k.b0.create(k.v.b("multipart/form-data"), addVehicleToShopBody.image3));
            }
            if (!(addVehicleToShopBody.image4 == null || (file = addVehicleToShopBody.image4) == null)) {
                builder.a("img_4", file.getName(), k.b0.create(k.v.b("multipart/form-data"), addVehicleToShopBody.image4));
            }
            // Text fields are always sent as text/plain parts, while images 2 to 4 are added only
            // when present.
            builder.a("request_type", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getRequestType()));
            builder.a("province", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getProvince()));
            builder.a("city", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getCity()));
            builder.a("owner_name", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getOwnerName()));
            builder.a("owner_mobile", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getOwnerMobile()));
            builder.a("user_description", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getUserDescription()));
            builder.a("urgent", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getUrgent()));
            builder.a("exchange", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getExchange()));
            builder.a("exchange_description", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getExchangeDesc()));
            builder.a("title", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getTitle()));
            builder.a("content", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getContent()));
            builder.a("price", (String) null, k.b0.create(k.v.b("text/plain"), addVehicleToShopBody.getPrice()));
            k.w multipartBody = builder.a();
            // A vehicle without an id is submitted with -10.
            if (vehicleModel_save.getId() != null) {
                MainActivity.this.viewModel.addVehicleToShop(vehicleModel_save.getId(), multipartBody);
            } else {
                MainActivity.this.viewModel.addVehicleToShop(-10, multipartBody);
            }
        }
    };
        this.addToShopDialog = new AddVehicleToShopDialog();
        this.addToShopDialog.setStyle(2, R.style.TransparentDialogMap);
        AddVehicleToShopDialog shopDialog = this.addToShopDialog;
        shopDialog.callback = callback;
        shopDialog.vehicles = list;
        shopDialog.position = position;
        shopDialog.flag = flag;
        shopDialog.show(c(), "addto");
    }

    public final void startAutoSlide(final d.s.a.u snapHelper, final LinearLayoutManager layoutManager) {
        // Cancels any earlier loop so that only one auto-slide runnable is scheduled at a time.
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }

        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                if (layoutManager != null && snapHelper != null) {
                    int itemCount = layoutManager.f();
                    if (itemCount > 0) {
                        View currentView = snapHelper.a(layoutManager);
                        if (currentView != null) {
                            int currentPosition = layoutManager.i(currentView);
                            int nextPosition = (currentPosition + 1);
                            // Wraps after the last item. With 5 items and the current item at 4,
                            // the next position 5 is not below 5, so it scrolls to 0.
                            if (itemCount > nextPosition) {
                                binding.sliderList.smoothScrollToPosition(nextPosition);
                            } else {
                                binding.sliderList.smoothScrollToPosition(0);
                            }
                        }
                    }
                }

                // Schedule next slide
                autoSlideHandler.postDelayed(autoSlideRunnable, PrefsHelper.prefs.getInt("autoSlideSpeed", 5000));
            }
        };

        autoSlideHandler = new Handler();
        autoSlideHandler.postDelayed(autoSlideRunnable,  PrefsHelper.prefs.getInt("autoSlideSpeed", 5000));
    }

    public void openVehicleFragment(final String carBrand, final boolean showDate, final String token, final boolean scrollToPosition) {

        Handler handler = new Handler();
        // Runs 150 ms later. categories and isExpanded are read when it runs, not when it is
        // called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = MainActivity.this.filterSheetFragment;
                // A visible filter sheet is removed before the new one is added to mainFrame.
                if (fragment != null && fragment.isVisible()) {
                    h_2 fragmentManager = (h_2) MainActivity.this.c();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    n transaction = new d.m.a.a(fragmentManager);
                    transaction.b(MainActivity.this.filterSheetFragment);
                    transaction.b();
                }
                MainActivity mainActivity = MainActivity.this;
                mainActivity.filterSheetFragment = DynamicFragment.newInstance(carBrand, token, mainActivity.categories, mainActivity.isExpanded, false, showDate, true, scrollToPosition);
                h_2 fragmentManager2 = (h_2) MainActivity.this.c();
                if (fragmentManager2 == null) {
                    throw null;
                }
                n transaction2 = new d.m.a.a(fragmentManager2);
                transaction2.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction2.a(R.id.mainFrame, MainActivity.this.filterSheetFragment);
                transaction2.b();
            }
        }, 150);
    }

    public void openVehicleFragmentWithList(final String carBrand, final boolean showDate, final List<DynamicModel_Save> vClassList, final String token, final boolean scrollToPosition, final boolean hasExtraMargin) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = MainActivity.this.filterSheetFragment;
                if (fragment != null && fragment.isVisible()) {
                    h_2 fragmentManager = (h_2) MainActivity.this.c();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    n transaction = new d.m.a.a(fragmentManager);
                    transaction.b(MainActivity.this.filterSheetFragment);
                    transaction.b();
                }
                // Unlike openVehicleFragment, this uses the given list and always passes true
                // instead of isExpanded.
                MainActivity.this.filterSheetFragment = DynamicFragment.newInstance(carBrand, token, vClassList, true, hasExtraMargin, showDate, true, scrollToPosition);
                h_2 fragmentManager2 = (h_2) MainActivity.this.c();
                if (fragmentManager2 == null) {
                    throw null;
                }
                n transaction2 = new d.m.a.a(fragmentManager2);
                transaction2.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction2.a(R.id.mainFrame, MainActivity.this.filterSheetFragment);
                transaction2.b();
            }
        }, 150);
    }

}
