/*
 * Static wrapper around the application's default SharedPreferences that maps each setting to a
 * fixed key, with typed getters and setters. init must run before any other method, since prefs
 * stays null until then and every accessor dereferences it. Getters supply a default when a key is
 * absent. Every write goes through apply, which updates the in-memory values at once and saves to
 * disk in the background. addTitleObject stores a JSON list rather than a single value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvelio.carfriend.MainApp;
import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;

import java.util.ArrayList;
import java.util.List;

public class PrefsHelper {
    /**
     * All methods share this, and each init or refreshSettings call replaces it.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Takes the settings again from the application's default preferences.
    public static void refreshSettings() {
        init(MainApp.getAppContext());
    }

    public static void setGuideNotifPageState(String state) {
        prefs.edit().putString("guide_notif_page_state", state).apply();
    }

    public static void setGuideItemState(Integer state) {
        // The Integer parameter is unboxed by putInt, so passing null throws NullPointerException,
        // and the same holds for the other boxed setters.
        prefs.edit().putInt("guide_item_state", state).apply();
    }

    public static Integer getLastCustomNotifId() {
        // Example: a stored 5 leads to a write of 10005 and a return of 5, and the next call
        // returns 10005. With no key stored, the default 10000 is returned and nothing is written.
        int id = prefs.getInt("lastCustomNotifId", 10000);
        // A stored id below 10000 is shifted up by 10000; the id read before the shift is returned
        if (id < 10000) {
            setLastCustomNotifId(10000 + id);
        }
        return id;
    }

    public static void setLastCustomNotifId(Integer lastCustomNotifId) {
        // A value below 10000 stored here is shifted again by the next getLastCustomNotifId.
        prefs.edit().putInt("lastCustomNotifId", lastCustomNotifId).apply();
    }

    public static void setTicket(String string) {
        prefs.edit().putString("ticket", string).apply();
    }

    public static String getUserUuid() {
        return prefs.getString("user_uuid", "");
    }

    public static void setUserUuid(String userUuid) {
        prefs.edit().putString("user_uuid", userUuid).apply();
    }

    public static String getUserFullName() {
        return prefs.getString("userFullName", "");
    }

    public static void setUserFullName(String fullName) {
        // Null is stored as the empty string, so getUserFullName returns the empty string whether
        // the name was cleared or never set.
        prefs.edit().putString("userFullName", fullName != null ? fullName : "").apply();
    }

    public static String getUserPhone() {
        return prefs.getString("user_phone", "");
    }

    public static void setUserPhone(String userPhone) {
        // The same null-to-empty rule applies as in setUserFullName.
        prefs.edit().putString("user_phone", userPhone != null ? userPhone : "").apply();
    }

    public static String getChosenVehicleName() {
        return prefs.getString("chosenVehicleName", "");
    }

    public static void setChosenVehicleName(String chosenVehicleName) {
        prefs.edit().putString("chosenVehicleName", chosenVehicleName).apply();
    }

    public static Integer getChosenVehicleId() {
        // Returns -1 while no id has been stored, as getBasketId does.
        return prefs.getInt("chosenVehicleId", -1);
    }

    public static void setChosenVehicleId(Integer chosenVehicleId) {
        prefs.edit().putInt("chosenVehicleId", chosenVehicleId).apply();
    }

    public static Long getChosenVehicleKilometer() {
        return prefs.getLong("chosenVehicleKilometer", 0L);
    }

    public static void setChosenVehicleKilometer(Long chosenVehicleKilometer) {
        prefs.edit().putLong("chosenVehicleKilometer", chosenVehicleKilometer).apply();
    }

    public static String getChosenVehicleUuid() {
        // The key spelling chosenVehicleUUId must match setChosenVehicleUuid exactly, since keys
        // are case-sensitive.
        return prefs.getString("chosenVehicleUUId", "");
    }

    public static void setChosenVehicleUuid(String chosenVehicleUuid) {
        prefs.edit().putString("chosenVehicleUUId", chosenVehicleUuid).apply();
    }

    public static void setChosenVehicleDigital(String chosenVehicleDigital) {
        prefs.edit().putString("chosenVehicleDIGITAL", chosenVehicleDigital).apply();
    }

    public static void setChosenVehicleVin(String chosenVehicleVin) {
        prefs.edit().putString("chosenVehicleVIN", chosenVehicleVin).apply();
    }

    public static void setChosenVehicleImage(String chosenVehicleImage) {
        prefs.edit().putString("chosenVehicleImage", chosenVehicleImage).apply();
    }

    public static void setCurrentVehicleFuelType(String currentVehicleFuelType) {
        prefs.edit().putString("current_vehicle_fuel_type", currentVehicleFuelType).apply();
    }

    public static String getToken() {
        // With no token stored, this returns the bare prefix Bearer and a space, with nothing
        // after it.
        return prefs.getString("token", "Bearer ");
    }

    public static void setToken(String token) {
        // The Bearer prefix is added here, so callers pass the raw token and getToken returns the
        // prefixed value. A value that already carries the prefix would get it twice.
        prefs.edit().putString("token", "Bearer " + token).apply();
    }

    public static String getLoginType() {
        // Defaults to logged_out when no login type has been saved.
        return prefs.getString("login_type", "logged_out");
    }

    public static void setLoginType(String loginType) {
        prefs.edit().putString("login_type", loginType).apply();
    }

    public static void setFirstActionAfterUpdate(boolean firstActionAfterUpdate) {
        prefs.edit().putBoolean("firstActionAfterUpdate", firstActionAfterUpdate).apply();
    }

    public static void setIsAllVehicleReceive(Boolean isAllVehicleReceive) {
        prefs.edit().putBoolean("is_all_vehicle_receive", isAllVehicleReceive).apply();
    }

    public static void addTitleObject(String token, String value) {
        // An absent key yields the empty string, which starts a new list instead of parsing.
        String data = prefs.getString("saveTitleObject", "");
        Gson gson = new Gson();
        List<TagValueObject> titleObjectList;
        if (!data.isEmpty()) {
            // Malformed JSON makes Gson throw JsonSyntaxException, and JSON such as null yields a
            // null list, which is handled below.
            titleObjectList = gson.fromJson(data, new TypeToken<List<TagValueObject>>() {
            }.getType());
        } else {
            titleObjectList = new ArrayList<>();
        }
        TagValueObject tagValueObject = new TagValueObject(token, value);
        if (titleObjectList == null) titleObjectList = new ArrayList<>();
        // Entries are appended without checking for an existing token, so duplicate tokens build
        // up in order.
        titleObjectList.add(tagValueObject);
        // The whole list is serialized and written back, so each call rewrites every stored entry.
        String json = gson.toJson(titleObjectList, new TypeToken<List<TagValueObject>>() {
        }.getType());
        prefs.edit().putString("saveTitleObject", json).apply();
    }

    public static boolean isNightModeState() {
        return prefs.getBoolean("nightModeState", false);
    }

    public static void setFirstActionAfterMigrateKy9(boolean firstActionAfterMigrateKy9) {
        prefs.edit().putBoolean("firstActionAfterMigrateKy9", firstActionAfterMigrateKy9).apply();
    }

    public static void setBasketId(Integer basketId) {
        prefs.edit().putInt("basketId", basketId).apply();
    }

    public static Integer getBasketId() {
        return prefs.getInt("basketId", -1);
    }

    public static void setBasketCount(Integer basketCount) {
        prefs.edit().putInt("basketCount", basketCount).apply();
    }

    public static Integer getBasketCount() {
        return prefs.getInt("basketCount", 0);
    }

    public static void setFirstPeccoPayment() {
        // Only ever writes false, so isFirstPeccoPayment reads true until this has been called
        // once.
        prefs.edit().putBoolean("firstPeccoPayment", false).apply();
    }

    public static boolean isFirstActionAfterUpdate() {
        // Defaults to true, so a fresh install counts as the first action after an update until
        // this is set otherwise.
        return prefs.getBoolean("firstActionAfterUpdate", true);
    }

    public static boolean isFirstPeccoPayment() {
        return prefs.getBoolean("firstPeccoPayment", true);
    }

    public static void setUserId(Integer userId) {
        prefs.edit().putInt("user_id", userId).apply();
    }

    public static void setKeySaveNewsTopics(boolean keySaveNewsTopics) {
        prefs.edit().putBoolean("keySaveNewsTopics", keySaveNewsTopics).apply();
    }

    public static void setKeySaveEduTopics(boolean keySaveEduTopics) {
        prefs.edit().putBoolean("keySaveEduTopics", keySaveEduTopics).apply();
    }

    public static void setKeySaveOffersTopics(boolean keySaveOffersTopics) {
        prefs.edit().putBoolean("keySaveOffersTopics", keySaveOffersTopics).apply();
    }

    public static void setKeySaveStoreTopics(boolean keySaveStoreTopics) {
        prefs.edit().putBoolean("keySaveStoreTopics", keySaveStoreTopics).apply();
    }

    public static void setKeySaveCarmarketTopics(boolean keySaveCarmarketTopics) {
        prefs.edit().putBoolean("keySaveCarmarketTopics", keySaveCarmarketTopics).apply();
    }

    public static void setKeyFirstSubscribeToFcmTopics(boolean keyFirstSubscribeToFcmTopics) {
        prefs.edit().putBoolean("keyFirstSubscribeToFcmTopics", keyFirstSubscribeToFcmTopics).apply();
    }

    public static Boolean isStoreEnable() {
        // Absent keys give true here, and 2 and 3 for the two vio day getters below.
        return prefs.getBoolean("storeEnable", true);
    }

    public static String getStoreTermLink() {
        return prefs.getString("storeTermLink", "");
    }

    public static Integer getVioPreRemindDay() {
        return prefs.getInt("vioPreRemindDay", 2);
    }

    public static Integer getVioRemindDay() {
        return prefs.getInt("vioRemindDay", 3);
    }

    // Ids given to reminders that are created on the device.
    public static int getReminderIdCounter() {
        return prefs.getInt("reminderIdCounter", 0);
    }

    /**
     * Reading does not advance the counter, so callers store the next value themselves after
     * taking an id.
     */
    public static void setReminderIdCounter(int reminderIdCounter) {
        prefs.edit().putInt("reminderIdCounter", reminderIdCounter).apply();
    }

    // The submenu last opened from the side menu.
    public static void setLastSubmenuUuid(String uuid) {
        prefs.edit().putString("lastSubmenuUuid", uuid).apply();
    }

    public static void setLastSubmenuId(Long id) {
        // Each submenu field is a separate edit and apply, so the fields are saved one by one
        // rather than together.
        prefs.edit().putLong("lastSubmenuId", id).apply();
    }

    public static void setLastSubmenuPosition(int position) {
        prefs.edit().putInt("lastSubmenuPosition", position).apply();
    }

    public static void setLastSubmenuTitle(String title) {
        prefs.edit().putString("lastSubmenuTitle", title).apply();
    }

    public static void setLastSubmenuParentUuid(String parentUuid) {
        prefs.edit().putString("lastSubmenuParentUuid", parentUuid).apply();
    }

    public static void setLastSubmenuType(String type) {
        prefs.edit().putString("lastSubmenuType", type).apply();
    }

    public static void setLastSubmenuData(String data) {
        prefs.edit().putString("lastSubmenuData", data).apply();
    }

    public static void setNotificationCount(int count) {
        prefs.edit().putInt("notificationCount", count).apply();
    }

    public static void setSelectedAddressId(int addressId) {
        prefs.edit().putInt("selectedAddressId", addressId).apply();
    }
}
