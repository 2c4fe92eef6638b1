package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velvelio.carfriend.database.model.ReminderModel_Save;

import java.util.List;

/**
 * Small text, colour and reminder-arithmetic helpers shared by the screens and the database handlers.
 */
public class StringUtils {

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concatNumber(String prefix, int number) {
        return prefix + number;
    }

    public static boolean isEmpty(TextView input) {
        return TextUtils.isEmpty(input.getText());
    }

    public static boolean isBlank(TextView input) {
        return input.getText().toString().trim().isEmpty();
    }

    public static int textLength(TextView input) {
        return input.getText().length();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Kilometres driven since the reminder's start kilometre.
    public static long getKilometerDiff(ReminderModel_Save reminder, long kilometer) {
        return kilometer - reminder.getRemindStartKilometer();
    }

    // Zero when the given span of time is a whole multiple of the reminder's period.
    public static long getPeriodRemainder(ReminderModel_Save reminder, long span) {
        return span % reminder.getMonthlyPeriodicTime();
    }

    public static int getColor(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    public static void setImageTint(View root, int colorRes, ImageView image) {
        image.setColorFilter(getColor(root, colorRes), PorterDuff.Mode.SRC_ATOP);
    }

    // Adds the resolved colour value of a colour resource.
    public static void addColor(Fragment fragment, int colorRes, List<Integer> colors) {
        colors.add(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void setTint(Context context, int colorRes, ImageView image) {
        image.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP);
    }

    public static void tintView(Context context, int colorRes, ImageView view) {
        setTint(context, colorRes, view);
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
