/*
 * Gathers unrelated static helpers used across the app: Persian month lengths, unit and color
 * math, keyword highlighting, per-user folders on external storage, Volley HTTP cache header
 * parsing, dialog builders, number grouping, AES file encryption backed by a keystore file,
 * copying server-sent name/value properties onto model setters, pager-indicator dot positions,
 * interpolator loading and Glide header probing. The only in-memory state the methods share is the
 * static sTypedValue that resolveThemeColor reuses. The directory getters and the key and copy
 * helpers depend on PrefsHelper and MainApp.getAppContext() being ready. generateSecretKey must
 * have written the keystore file before getSecretKey, encryptFile or decryptFile can find a key.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.graphics.PathParser;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.vectordrawable.graphics.drawable.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.CategoryPropertiesBody;

import app.dialogs.PdfAppMissingNegativeListener;
import app.dialogs.PdfAppMissingPositiveListener;
import app.prefs.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All members are static, so the class is used without an instance.
 */
public class AppUtils {

    private static final int VALUE_TYPE_FLOAT = 0;
    private static final int VALUE_TYPE_INT = 1;
    private static final int VALUE_TYPE_PATH = 2;
    private static final int VALUE_TYPE_COLOR = 3;
    private static final int VALUE_TYPE_UNDEFINED = 4;
    private static final int TOGETHER = 0;

    /**
     * Returns a month's day count from month index hm and year hy. An hm below 6 gives 31, 6
     * through 10 gives 30, and 11 or above runs a leap test on hy. The leap test moves hy into a
     * 2820-year cycle offset by 474, multiplies (cycleYear + 38) by 682, and treats the year as
     * leap when that product modulo 2816 is below 682.
     */
    public static int getPersianMonthLength(int hm, int hy) {
        final int persianMonthLength;
        if (hm < 6)
            persianMonthLength = 31;
        else if (hm < 11)
            persianMonthLength = 30;
        else {
            // Worked case hy = 1399: n = 925, cycleYear = 925 + 474 = 1399, leapValue = 1437 × 682
            // = 980034, and 980034 mod 2816 = 66, which is under 682, so the month gets 30 days.
            // For hy = 1400 the remainder is 748, giving 29.
            final double n = hy - 474L;
            // The floor-based remainder stays in 0..2819 even when hy is below 474, where Java's %
            // would go negative, so cycleYear always lands in 474..3293.
            final double cycleYear = (long) (n - Math.floor(n / 2820.0) * 2820.0) + 474L;
            final double leapValue = (cycleYear + 38.0) * 682.0;

            // leap year or not
            if ((long) (leapValue - Math.floor(leapValue / 2816.0) * 2816.0) < 682L)
                persianMonthLength = 30;
            else
                persianMonthLength = 29;
        }
        return persianMonthLength;
    }

    /**
     * True only for content URIs whose authority is exactly "media"; a null URI returns false
     * instead of throwing.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Converts with the context's display metrics and adds 0.5 before the int cast, so positive
     * sizes round to nearest: 3 dp at density 2.625 is 7.875, plus 0.5 is 8.375, cast to 8.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Uses Resources.getSystem(), so no Context is needed, but it truncates instead of rounding: 3
     * dp at density 2.625 gives 7 here and 8 from dpToPx.
     */
    public static int dpToPxWithSystemMetrics(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Reads density from MainApp's application context and rounds like dpToPx; the int cast drops
     * any fraction, so the float result is always whole. Example: 1.5 dp at density 3 is 4.5, plus
     * 0.5 gives 5.0.
     */
    public static float dpToPxFloat(float dp) {
        return (int) (dp * MainApp.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Linear interpolation rounded to the nearest int; t is not clamped, so values outside 0..1
     * extrapolate. Example: a = 0, b = 255, t = 0.5 gives 127.5, which rounds to 128.
     */
    public static int lerpInt(int a, int b, float t) {
        return Math.round(a + ((b - a) * t));
    }

    // Only the loggability check is made; nothing is written.
    public static void logVerbose(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
        }
    }

    // Only the loggability check is made; nothing is written.
    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
        }
    }

    public static void assertMainThread() {
        // Looper.myLooper() is null on threads without a looper, so those threads also fail this
        // comparison and throw.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    @SuppressLint("NewApi")
    public static void announceText(View view, CharSequence text) {
        // Both arguments are checked, so a missing view or text is a silent no-op.
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }

    /**
     * Entry point for keyword highlighting: null or empty keywords return the text untouched,
     * otherwise linkifyRecursive handles keyword 0 and nests the rest inside each piece. No link
     * spans are added; matches only get the background color span from highlightText.
     */
    public static CharSequence linkifyAll(String[] keywords, CharSequence text) {
        if (keywords != null && keywords.length != 0) {
            CharSequence returnText = linkifyRecursive(keywords, 0, text);
            return returnText;
        }
        return text;
    }

    /**
     * Wraps the whole string in one BackgroundColorSpan whose color is the material_red_700
     * resource read through the application context.
     */
    public static Spannable highlightText(String text) {
        SpannableString spannableText = new SpannableString(text);
        spannableText.setSpan(new BackgroundColorSpan(MainApp.getAppContext().getResources().getColor(R.color.material_red_700)), 0, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableText;
    }

    /**
     * Splits text on keywords[currentIndex], recurses into every piece with the next keyword, and
     * rejoins the pieces with a highlighted copy of the keyword between them. Recursion depth
     * grows with the number of keywords. The highlighted copy uses the keyword's own spelling, not
     * the case of the text it matched.
     */
    public static CharSequence linkifyRecursive(String[] keywords, int currentIndex, CharSequence text) {
        if (currentIndex >= keywords.length) {
            return text;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // Pattern.quote makes the keyword literal, so characters such as '.' or '+' are not read
        // as regex syntax.
        String[] splitArray = spannable.toString().split(Pattern.quote(keywords[currentIndex]));
        // A single piece means no exact-case match, so the split is retried on lowercased text and
        // keyword. The pieces then come back lowercased, which changes the case of the surrounding
        // text in the result.
        if (splitArray.length == 1) {
            splitArray = spannable.toString().toLowerCase().split(Pattern.quote(keywords[currentIndex].toLowerCase()));
        }
        // String.split drops trailing empty pieces, so a keyword at the very end would be lost;
        // this flag appends it again after the loop. Example: "a-b-" split on "-" gives ["a",
        // "b"], the loop emits a, highlight, then b, and the flag adds the final highlight.
        boolean keywordAtEnd = spannable.toString().toLowerCase().endsWith(keywords[currentIndex].toLowerCase());
        SpannableStringBuilder returnText = new SpannableStringBuilder();
        int i;
        for (i = 0; i < splitArray.length - 1; i++) {
            CharSequence first = linkifyRecursive(keywords, currentIndex + 1, splitArray[i]);
            returnText.append(first);
            returnText.append(AppUtils.highlightText(keywords[currentIndex]));
        }
        // Text made only of keyword repeats splits into an empty array, so this guard skips the
        // last piece and only the end flag can add output.
        if (splitArray.length > 0) {
            returnText.append(linkifyRecursive(keywords, currentIndex + 1, splitArray[splitArray.length - 1]));
        }
        if (keywordAtEnd) {
            returnText.append(AppUtils.highlightText(keywords[currentIndex]));
        }
        return returnText;
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Enforces strict ordering min < mid < max, so equal values are rejected too: 1, 1, 3 throws
     * at the first check while 1, 1.75, 3 passes.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Blends channel by channel on the stored sRGB values with lerpInt, alpha included. Identical
     * colors and ratios of exactly 0 or 1 return an endpoint without arithmetic. Example: opaque
     * black and opaque white at 0.5 give alpha 255 and each channel 127.5, rounded to 128, so
     * 0xFF808080.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        if (color1 == color2) {
            return color2;
        }
        if (ratio == 0.0f) {
            return color1;
        }
        if (ratio == 1.0f) {
            return color2;
        }
        return Color.argb(lerpInt(Color.alpha(color1), Color.alpha(color2), ratio),
                lerpInt(Color.red(color1), Color.red(color2), ratio),
                lerpInt(Color.green(color1), Color.green(color2), ratio),
                lerpInt(Color.blue(color1), Color.blue(color2), ratio));
    }

    /**
     * Unclamped float interpolation used by blendColorsLab.
     */
    private static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    /**
     * The standard sRGB encoding curve: a linear segment at or below 0.0031308, then a 1/2.4 power
     * curve scaled by 1.055 and shifted by 0.055; input is a 0..1 linear value.
     */
    public static float linearToSrgb(float linear) {
        return (linear <= 0.0031308f)
                ? (linear * 12.92f)
                : ((float) (Math.pow(linear, 1 / 2.4f) * 1.055f - 0.055f));
    }

    /**
     * Inverse of linearToSrgb: divides by 12.92 up to 0.04045, otherwise applies the 2.4 power
     * curve.
     */
    public static float srgbToLinear(float srgb) {
        return (srgb <= 0.04045f)
                ? (srgb / 12.92f)
                : (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Unpacks both ARGB ints, decodes red, green and blue into linear light, interpolates there
     * and encodes back; alpha is interpolated without decoding. Midpoints come out brighter than
     * blendColors: black and white at 0.5 give linear 0.5, encoded as about 0.7354, and 0.7354 ×
     * 255 rounds to 188 per channel instead of 128.
     */
    public static int blendColorsLab(float ratio, int colorA, int colorB) {
        float aA = ((colorA >> 24) & 0xFF) / 255f;
        float rA = srgbToLinear(((colorA >> 16) & 0xFF) / 255f);
        float gA = srgbToLinear(((colorA >> 8) & 0xFF) / 255f);
        float bA = srgbToLinear((colorA & 0xFF) / 255f);

        float aB = ((colorB >> 24) & 0xFF) / 255f;
        float rB = srgbToLinear(((colorB >> 16) & 0xFF) / 255f);
        float gB = srgbToLinear(((colorB >> 8) & 0xFF) / 255f);
        float bB = srgbToLinear((colorB & 0xFF) / 255f);

        float a = AppUtils.lerp(aA, aB, ratio);
        float r = AppUtils.lerp(rA, rB, ratio);
        float g = AppUtils.lerp(gA, gB, ratio);
        float b = AppUtils.lerp(bA, bB, ratio);

        // Each channel is rounded and shifted back into ARGB order; with a ratio between 0 and 1
        // every value stays within 0..255, so the OR never spills one channel into another.
        return Math.round(a * 255f) << 24 |
                Math.round(linearToSrgb(r) * 255f) << 16 |
                Math.round(linearToSrgb(g) * 255f) << 8 |
                Math.round(linearToSrgb(b) * 255f);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Any exception, such as a missing service or a SecurityException, is printed and reported
        // as no network. A connecting network also counts, so true does not mean traffic is
        // flowing yet.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns khodroyar/users/user_<phone>/images/factorImage under external storage, creating any
     * missing level one at a time. The phone part comes from PrefsHelper.getUserPhone(), so a
     * different stored number yields a different tree. mkdirs results are ignored, so the path is
     * returned even when creation failed and writers must cope with a missing folder.
     */
    public static String getFactorImageDirectory() {
        String userName = "user_" + PrefsHelper.getUserPhone();
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/users/" + userName + "/images/factorImage";
        // Checking the full path first skips all directory work once the folder exists.
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File usersFile = new File(khodroyarFile.getPath(), "users");
            if (!usersFile.exists())
                usersFile.mkdirs();
            File profileFile = new File(usersFile.getPath(), userName);
            if (!profileFile.exists())
                profileFile.mkdirs();
            File imagesFile = new File(profileFile.getPath(), "images");
            if (!imagesFile.exists())
                imagesFile.mkdirs();
            File factorImageFile = new File(imagesFile.getPath(), "factorImage");
            if (!factorImageFile.exists())
                factorImageFile.mkdirs();
        }
        return folder;
    }

    /**
     * Same level-by-level creation as the factor image folder, but under
     * khodroyar/platform/contents, which does not depend on the user.
     */
    public static String getVideoDirectory() {
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/platform/contents/video";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File platformFile = new File(khodroyarFile.getPath(), "platform");
            if (!platformFile.exists())
                platformFile.mkdirs();
            File catalogFile = new File(platformFile.getPath(), "contents");
            if (!catalogFile.exists())
                catalogFile.mkdirs();
            File videoFile = new File(catalogFile.getPath(), "video");
            if (!videoFile.exists())
                videoFile.mkdirs();
        }
        return folder;
    }

    /**
     * Shared contents/audio folder, built level by level like the video folder; creation failures
     * go unreported.
     */
    public static String getAudioDirectory() {
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/platform/contents/audio";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File platformFile = new File(khodroyarFile.getPath(), "platform");
            if (!platformFile.exists())
                platformFile.mkdirs();
            File catalogFile = new File(platformFile.getPath(), "contents");
            if (!catalogFile.exists())
                catalogFile.mkdirs();
            File audioFile = new File(catalogFile.getPath(), "audio");
            if (!audioFile.exists())
                audioFile.mkdirs();
        }
        return folder;
    }

    /**
     * Shared contents/downloads folder; the path is returned whether or not creation succeeded.
     */
    public static String getDownloadsDirectory() {
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/platform/contents/downloads";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File platformFile = new File(khodroyarFile.getPath(), "platform");
            if (!platformFile.exists())
                platformFile.mkdirs();
            File catalogFile = new File(platformFile.getPath(), "contents");
            if (!catalogFile.exists())
                catalogFile.mkdirs();
            File downloadsFile = new File(catalogFile.getPath(), "downloads");
            if (!downloadsFile.exists())
                downloadsFile.mkdirs();
        }
        return folder;
    }

    /**
     * Per-user, per-vehicle folder whose last level is the chosen vehicle UUID from PrefsHelper.
     * The UUID is read once for the path string and once for the File chain; string concatenation
     * and String.valueOf give the same text, so the created folder matches the returned path.
     */
    public static String getVehicleCertificateDirectory() {
        String userName = "user_" + PrefsHelper.getUserPhone();
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/users/" + userName + "/wallet/vehicleCertificate/" + PrefsHelper.getChosenVehicleUuid();
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File usersFile = new File(khodroyarFile.getPath(), "users");
            if (!usersFile.exists())
                usersFile.mkdirs();
            File profileFile = new File(usersFile.getPath(), userName);
            if (!profileFile.exists())
                profileFile.mkdirs();
            File walletFile = new File(profileFile.getPath(), "wallet");
            if (!walletFile.exists())
                walletFile.mkdirs();
            File vehicleCertificateFile = new File(walletFile.getPath(), "vehicleCertificate");
            if (!vehicleCertificateFile.exists())
                vehicleCertificateFile.mkdirs();
            File vehicleUuidFile = new File(vehicleCertificateFile.getPath(), String.valueOf(PrefsHelper.getChosenVehicleUuid()));
            if (!vehicleUuidFile.exists())
                vehicleUuidFile.mkdirs();
        }
        return folder;
    }

    /**
     * Per-user wallet/certificate folder, created under the shared khodroyar, users and
     * user_<phone> levels.
     */
    public static String getCertificateDirectory() {
        String userName = "user_" + PrefsHelper.getUserPhone();
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/users/" + userName + "/wallet/certificate";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File usersFile = new File(khodroyarFile.getPath(), "users");
            if (!usersFile.exists())
                usersFile.mkdirs();
            File profileFile = new File(usersFile.getPath(), userName);
            if (!profileFile.exists())
                profileFile.mkdirs();
            File walletFile = new File(profileFile.getPath(), "wallet");
            if (!walletFile.exists())
                walletFile.mkdirs();
            File certificateFile = new File(walletFile.getPath(), "certificate");
            if (!certificateFile.exists())
                certificateFile.mkdirs();
        }
        return folder;
    }

    /**
     * Per-user images/company folder, built through the same khodroyar, users, user_<phone> and
     * images levels as the avatar and vehicle folders.
     */
    public static String getCompanyImageDirectory() {
        String userName = "user_" + PrefsHelper.getUserPhone();
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/users/" + userName + "/images/company";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File usersFile = new File(khodroyarFile.getPath(), "users");
            if (!usersFile.exists())
                usersFile.mkdirs();
            File profileFile = new File(usersFile.getPath(), userName);
            if (!profileFile.exists())
                profileFile.mkdirs();
            File imagesFile = new File(profileFile.getPath(), "images");
            if (!imagesFile.exists())
                imagesFile.mkdirs();
            File companyFile = new File(imagesFile.getPath(), "company");
            if (!companyFile.exists())
                companyFile.mkdirs();
        }
        return folder;
    }

    /**
     * Per-user images/vehicle folder; mkdirs failures are ignored and the path is returned anyway.
     */
    public static String getVehicleImageDirectory() {
        String userName = "user_" + PrefsHelper.getUserPhone();
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/users/" + userName + "/images/vehicle";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File usersFile = new File(khodroyarFile.getPath(), "users");
            if (!usersFile.exists())
                usersFile.mkdirs();
            File profileFile = new File(usersFile.getPath(), userName);
            if (!profileFile.exists())
                profileFile.mkdirs();
            File imagesFile = new File(profileFile.getPath(), "images");
            if (!imagesFile.exists())
                imagesFile.mkdirs();
            File vehicleFile = new File(imagesFile.getPath(), "vehicle");
            if (!vehicleFile.exists())
                vehicleFile.mkdirs();
        }
        return folder;
    }

    /**
     * Per-user images/avatar folder, created level by level when the full path is missing.
     */
    public static String getAvatarDirectory() {
        String userName = "user_" + PrefsHelper.getUserPhone();
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/users/" + userName + "/images/avatar";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File usersFile = new File(khodroyarFile.getPath(), "users");
            if (!usersFile.exists())
                usersFile.mkdirs();
            File profileFile = new File(usersFile.getPath(), userName);
            if (!profileFile.exists())
                profileFile.mkdirs();
            File imagesFile = new File(profileFile.getPath(), "images");
            if (!imagesFile.exists())
                imagesFile.mkdirs();
            File avatarFile = new File(imagesFile.getPath(), "avatar");
            if (!avatarFile.exists())
                avatarFile.mkdirs();
        }
        return folder;
    }

    /**
     * Shared contents/gifs folder under khodroyar/platform.
     */
    public static String getGifsDirectory() {
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/platform/contents/gifs";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File platformFile = new File(khodroyarFile.getPath(), "platform");
            if (!platformFile.exists())
                platformFile.mkdirs();
            File catalogFile = new File(platformFile.getPath(), "contents");
            if (!catalogFile.exists())
                catalogFile.mkdirs();
            File gifFile = new File(catalogFile.getPath(), "gifs");
            if (!gifFile.exists())
                gifFile.mkdirs();
        }
        return folder;
    }

    /**
     * Shared contents/images folder under khodroyar/platform.
     */
    public static String getImagesDirectory() {
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/platform/contents/images";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File platformFile = new File(khodroyarFile.getPath(), "platform");
            if (!platformFile.exists())
                platformFile.mkdirs();
            File catalogFile = new File(platformFile.getPath(), "contents");
            if (!catalogFile.exists())
                catalogFile.mkdirs();
            File imagesFile = new File(catalogFile.getPath(), "images");
            if (!imagesFile.exists())
                imagesFile.mkdirs();
        }
        return folder;
    }

    /**
     * Only the root khodroyar folder, which every other folder getter here also creates as its
     * first level.
     */
    public static String getKhodroyarDirectory() {
        String folder = Environment.getExternalStorageDirectory() + File.separator + "khodroyar";
        if (!new File(folder).exists()) {
            File platformFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!platformFile.exists())
                platformFile.mkdirs();
        }
        return folder;
    }

    /**
     * Joins with the platform separator without normalising, so a parent that already ends in a
     * separator yields a doubled one: "a/" and "b" give "a//b".
     */
    public static String joinPath(String parent, String child) {
        return new StringBuilder(parent).append(File.separator).append(child).toString();
    }

    /**
     * Appends ".temp" after the joined name: "dir" and "f.pdf" give "dir/f.pdf.temp".
     */
    public static String getTempPath(String dirPath, String fileName) {
        return new StringBuilder(dirPath).append(File.separator).append(fileName).toString() + ".temp";
    }

    /**
     * Moves oldPath onto newPath: an existing target is deleted first, since File.renameTo may not
     * overwrite, then the source is renamed. The finally block deletes the source if it is still
     * there, so after a failed delete or rename the source is removed as well as the IOException
     * being thrown.
     */
    public static void renameFileName(String oldPath, String newPath) throws IOException {
        File oldFile = new File(oldPath);
        try {
            File newFile = new File(newPath);
            if (newFile.exists() && !newFile.delete()) {
                throw new IOException("Deletion Failed");
            }
            if (!oldFile.renameTo(newFile)) {
                throw new IOException("Rename Failed");
            }
        } finally {
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }
    }

    /**
     * Chooses external storage when its state is MEDIA_MOUNTED and the app's internal files dir
     * otherwise; only the File path is built, nothing is created.
     */
    public static File getStorageFile(String fileName) {
        File returnedFile;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            returnedFile = new File(Environment.getExternalStorageDirectory(), fileName);
        } else {
            returnedFile = new File(MainApp.getAppContext().getFilesDir(), fileName);
        }
        return returnedFile;
    }

    /**
     * Reads the "_data" column of the first row and closes the cursor; when the resolver returns
     * no cursor, the URI's own path is used instead.
     */
    public static String getRealPathFromUri(Uri uri) {
        Cursor cursor = MainApp.getAppContext().getContentResolver().query(uri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();
        }
        return path;
    }

    public static String toPersianDigits(String text) {
        // Chained literal replacements turn each ASCII digit into the character given in its call;
        // other characters pass through unchanged.
        return text.replace("0", "۰")
                .replace("1", "\u0661")
                .replace("2", "۲")
                .replace("3", "۳")
                .replace("4", "۴")
                .replace("5", "۵")
                .replace("6", "۶")
                .replace("7", "۷")
                .replace("8", "۸")
                .replace("9", "۹");
    }

    public static String toPersianDigitsAll(String text) {
        // Same chain through replaceAll; a single digit is a regex matching only itself, so each
        // call still replaces just that digit.
        return text.replaceAll("0", "۰")
                .replaceAll("1", "۱")
                .replaceAll("2", "۲")
                .replaceAll("3", "۳")
                .replaceAll("4", "۴")
                .replaceAll("5", "۵")
                .replaceAll("6", "۶")
                .replaceAll("7", "۷")
                .replaceAll("8", "۸")
                .replaceAll("9", "۹");
    }

    public static String nullToEmpty(@Nullable String string) {
        return (string == null) ? "" : string;
    }

    /**
     * Parses HTTP dates in the "day, dd Mon yyyy HH:mm:ss zone" form with US month names into
     * epoch milliseconds. A new SimpleDateFormat is built per call because that class is not
     * thread-safe. Unparseable input is logged and returns 0, which parseCacheHeaders treats as no
     * date.
     */
    public static long parseDateAsEpoch(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            VolleyLog.e("Unable to parse dateStr: %s, falling back to 0", dateStr);
            return 0L;
        }
    }

    /**
     * Builds a Volley cache entry from the response headers; null means the response must not be
     * cached. Cache-Control, when present, overrides Expires completely. Both TTLs are absolute
     * times: softTtl marks when the entry needs revalidation, ttl when it can no longer be served.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        String headerValue = headers.get("Date");
        long serverDate;
        if (headerValue != null) {
            serverDate = parseDateAsEpoch(headerValue);
        } else {
            serverDate = 0L;
        }
        String cacheControl = headers.get("Cache-Control");
        boolean mustRevalidate = false;
        long maxAge;
        long staleWhileRevalidate;
        boolean hasCacheControl;
        if (cacheControl != null) {
            // Each comma-separated directive is trimmed and matched exactly, so other letter cases
            // are ignored; an unparseable max-age or stale-while-revalidate value leaves that
            // setting at 0.
            String[] tokens = cacheControl.split(",", 0);
            maxAge = 0L;
            staleWhileRevalidate = 0L;
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // Returning here stops parsing, so the caller gets no entry at all for
                    // no-cache or no-store.
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            hasCacheControl = true;
        } else {
            hasCacheControl = false;
            maxAge = 0L;
            staleWhileRevalidate = 0L;
        }
        String expires = headers.get("Expires");
        long serverExpires;
        if (expires != null) {
            serverExpires = parseDateAsEpoch(expires);
        } else {
            serverExpires = 0L;
        }
        String lastModified = headers.get("Last-Modified");
        long lastModifiedTime = lastModified != null ? parseDateAsEpoch(lastModified) : 0L;
        String serverEtag = headers.get("ETag");
        long softExpire;
        long finalExpire;
        // Example: "max-age=60, stale-while-revalidate=30" gives softTtl = now + 60000 and ttl =
        // now + 90000; adding must-revalidate collapses ttl to now + 60000.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000L;
            if (mustRevalidate) {
                finalExpire = softExpire;
            } else {
                finalExpire = staleWhileRevalidate * 1000L + softExpire;
            }
        } else {
            // Without Cache-Control, freshness is Expires minus Date applied to the local clock,
            // so the device's clock offset from the server does not matter. Date 10:00:00 with
            // Expires 10:05:00 gives both TTLs now + 300000. A missing Date, or Expires before
            // Date, leaves both at 0, already expired.
            finalExpire = 0L;
            if (serverDate > 0L && serverExpires >= serverDate) {
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            } else {
                softExpire = 0L;
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModifiedTime;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }

    /**
     * Returns the first charset parameter of Content-Type, skipping the media type at index 0.
     * Names are compared case-sensitively and values come back as written, quotes included.
     * Example: "text/html; charset=UTF-8" returns "UTF-8"; a missing header or parameter returns
     * defaultCharset.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Builds a Volley queue from an HttpURLConnection stack and a disk cache in <cacheDir>/volley,
     * and starts its dispatcher threads before returning; stopping the queue is left to the
     * caller.
     */
    public static RequestQueue newRequestQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        queue.start();
        return queue;
    }

    /**
     * Prefers <external>/Android/data/<package>/cache when asked, external storage is mounted and
     * WRITE_EXTERNAL_STORAGE is granted (0 is the granted result). It then falls back to
     * context.getCacheDir(), and last to a fixed /data/data/<package>/cache path.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        String externalStorageState = "";
        // If the lookup throws either caught error, the state never equals "mounted", so the
        // external branch is skipped.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }
        File appCacheDir = null;
        if (preferExternal && "mounted".equals(externalStorageState)
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File externalCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            if (!externalCacheDir.exists()) {
                // When mkdirs fails, appCacheDir stays null and the internal cache directory is
                // used instead.
                if (!externalCacheDir.mkdirs()) {
                    L.w("Unable to create external cache directory");
                } else {
                    try {
                        // The .nomedia marker, which tells media scanners to skip the folder, is
                        // only created when the folder was just made; failing to create it is
                        // logged and the folder is still used.
                        new File(externalCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        L.i("Can't create \".nomedia\" file in application external cache directory");
                    }
                    appCacheDir = externalCacheDir;
                }
            } else {
                appCacheDir = externalCacheDir;
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            L.w("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Inflates dialog_custom and fills in its message and two buttons. The dialog comes back
     * unshown, so the caller calls show(). The buttons run only the given listeners, so dismissing
     * is up to them. isCancelable governs both back-key and touch-outside cancellation.
     */
    public static Dialog createTwoButtonDialog(Context context, String dialogMessage, String
            approveButtonMessage, String dismissButtonMessage, View.OnClickListener approveListener, View.OnClickListener dismissListener, boolean
                                                       isCancelable) {

        View customDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);

        Dialog customDialog = new AlertDialog.Builder(context, R.style.mainDialogTheme)
                .setView(customDialogView)
                .create();

        customDialog.setCancelable(isCancelable);
        customDialog.setCanceledOnTouchOutside(isCancelable);

        // A missing view or other failure is printed and the dialog is still returned, with wiring
        // stopped at the failing step.
        try {
            TextView message = customDialogView.findViewById(com.karumi.dexter.R.id.message);
            Button approveBtn = customDialogView.findViewById(R.id.approveBtn);
            Button dismissBtn = customDialogView.findViewById(R.id.dismissBtn);
            message.setText(dialogMessage);
            approveBtn.setText(approveButtonMessage);
            dismissBtn.setText(dismissButtonMessage);

            approveBtn.setOnClickListener(approveListener);
            dismissBtn.setOnClickListener(dismissListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Feature and background are set before the dialog is returned unshown, so they apply when
        // the caller shows it. The zero-valued ColorDrawable is fully transparent, leaving only
        // the layout's own background visible.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return customDialog;
    }

    /**
     * Same wiring as createTwoButtonDialog, but on a caller-supplied view that must contain the
     * message, approveBtn and dismissBtn ids; if one is missing, the exception is caught and
     * wiring stops there.
     */
    public static Dialog createViewDialog(Context context, View customDialogView, String dialogMessage, String
            approveButtonMessage, String dismissButtonMessage, View.OnClickListener approveListener, View.OnClickListener dismissListener, boolean
                                                  isCancelable) {

        Dialog customDialog = new AlertDialog.Builder(context, R.style.mainDialogTheme)
                .setView(customDialogView)
                .create();

        customDialog.setCancelable(isCancelable);
        customDialog.setCanceledOnTouchOutside(isCancelable);

        try {
            TextView message = customDialogView.findViewById(com.karumi.dexter.R.id.message);
            Button approveBtn = customDialogView.findViewById(R.id.approveBtn);
            Button dismissBtn = customDialogView.findViewById(R.id.dismissBtn);
            message.setText(dialogMessage);
            approveBtn.setText(approveButtonMessage);
            dismissBtn.setText(dismissButtonMessage);

            approveBtn.setOnClickListener(approveListener);
            dismissBtn.setOnClickListener(dismissListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return customDialog;
    }

    /**
     * Single-button variant: the dismiss button is set to GONE so it takes no space. Only
     * setCancelable is applied here; unlike the two-button builders, touch-outside cancellation is
     * not set explicitly.
     */
    public static Dialog createOneButtonDialog(Context context, String dialogMessage, String
            approveButtonMessage, View.OnClickListener approveListener, boolean isCancelable) {

        View customDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);

        Dialog customDialog = new AlertDialog.Builder(context, R.style.mainDialogTheme)
                .setView(customDialogView)
                .create();

        customDialog.setCancelable(isCancelable);

        try {
            TextView message = customDialogView.findViewById(com.karumi.dexter.R.id.message);
            Button approveBtn = customDialogView.findViewById(R.id.approveBtn);
            Button dismissBtn = customDialogView.findViewById(R.id.dismissBtn);
            dismissBtn.setVisibility(View.GONE);
            message.setText(dialogMessage);
            approveBtn.setText(approveButtonMessage);

            approveBtn.setOnClickListener(approveListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return customDialog;
    }

    /**
     * Inflates progress_dialog_layout; a null or empty message keeps the layout's own text. The
     * dialog is cancelable and returned unshown with a transparent window background.
     */
    public static Dialog createProgressDialog(Context context, String message) {

        View progressDialogView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
        TextView dialogText = progressDialogView.findViewById(R.id.dialogText);

        Dialog progressDialog = new AlertDialog.Builder(context, R.style.mainDialogTheme)
                .setView(progressDialogView).create();

        progressDialog.setCancelable(true);

        if (message != null && !message.isEmpty()) {
            dialogText.setText(message);
        }

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return progressDialog;
    }

    /**
     * Tints the status and navigation bars only below API 21; from 21 on it does nothing. The
     * context is cast to Activity, so any other Context throws ClassCastException on those older
     * devices.
     */
    public static void setSystemBarTint(Context context, int color) {
        if (Build.VERSION.SDK_INT < 21) {
            SystemBarTintManager tintManager = new SystemBarTintManager((Activity) context);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
            tintManager.setNavigationBarTintColor(color);
        }
    }

    /**
     * Truncates the float to a whole number, inserts a comma every three characters from the right
     * and appends the currencyText string. The first comma goes after length % 3 characters, or
     * after 3 when the length is a multiple of 3. The index then steps by 4, skipping the comma
     * just inserted plus three digits.
     */
    public static String formatPrice(float price) {
        // A float holds whole numbers exactly only up to 16,777,216, so larger prices can be off
        // in their last digits before grouping.
        String readyString = String.valueOf((long) price);
        int startSpacingIndex = 0;
        if (readyString.length() % 3 == 0) {
            startSpacingIndex = 3;
        } else {
            startSpacingIndex = readyString.length() % 3;
        }
        // Example: "1234567" has length 7, so the first comma goes at 1 giving "1,234567", the
        // next at 5 giving "1,234,567", and i = 9 reaches the new length 9 and ends the loop.
        for (int i = startSpacingIndex; i < readyString.length(); i += 4) {
            readyString = readyString.substring(0, i) + "," + readyString.substring(i, readyString.length());
        }
        return readyString + " " + MainApp.getAppContext().getResources().getString(R.string.currencyText);
    }

    /**
     * Same grouping and float truncation as formatPrice, with the currency suffix optional.
     */
    public static String formatFloatWithSeparators(float price, boolean addCurrency) {
        String readyText = String.valueOf((long) price);
        int separatorIndex;
        if (readyText.length() % 3 == 0) {
            separatorIndex = 3;
        } else {
            separatorIndex = readyText.length() % 3;
        }
        for (int i = separatorIndex; i < readyText.length(); i += 4) {
            readyText = readyText.substring(0, i) + "," + readyText.substring(i, readyText.length());
        }
        if (addCurrency) {
            return readyText + " " + MainApp.getAppContext().getResources().getString(R.string.currencyText);
        } else {
            return readyText;
        }
    }

    /**
     * Long input avoids the float precision limit. Example: "123456" has length 6, so the first
     * comma goes at 3, giving "123,456".
     */
    public static String formatLongWithSeparators(long price, boolean addCurrency) {
        String readyText = String.valueOf(price);
        int separatorIndex;
        if (readyText.length() % 3 == 0) {
            separatorIndex = 3;
        } else {
            separatorIndex = readyText.length() % 3;
        }
        for (int i = separatorIndex; i < readyText.length(); i += 4) {
            readyText = readyText.substring(0, i) + "," + readyText.substring(i, readyText.length());
        }
        if (addCurrency) {
            return readyText + " " + MainApp.getAppContext().getResources().getString(R.string.currencyText);
        } else {
            return readyText;
        }
    }

    /**
     * Boxed variant that gets its text from String.valueOf and then groups exactly like
     * formatLongWithSeparators.
     */
    public static String formatBoxedLongWithSeparators(Long price, boolean addCurrency) {
        String readyText = String.valueOf(price);
        int separatorIndex;
        if (readyText.length() % 3 == 0) {
            separatorIndex = 3;
        } else {
            separatorIndex = readyText.length() % 3;
        }
        for (int i = separatorIndex; i < readyText.length(); i += 4) {
            readyText = readyText.substring(0, i) + "," + readyText.substring(i, readyText.length());
        }
        if (addCurrency) {
            return readyText + " " + MainApp.getAppContext().getResources().getString(R.string.currencyText);
        } else {
            return readyText;
        }
    }

    /**
     * Groups the string's characters as they are, with no digit check, so any text gets commas
     * every three characters from the right; a null string throws on length().
     */
    public static String formatStringWithSeparators(String price, boolean addCurrency) {
        String readyString = price;
        int separatorIndex;
        if (readyString.length() % 3 == 0) {
            separatorIndex = 3;
        } else {
            separatorIndex = readyString.length() % 3;
        }
        for (int i = separatorIndex; i < readyString.length(); i += 4) {
            readyString = readyString.substring(0, i) + "," + readyString.substring(i, readyString.length());
        }
        if (addCurrency) {
            return readyString + " " + MainApp.getAppContext().getResources().getString(R.string.currencyText);
        } else {
            return readyString;
        }
    }

    public static String formatLong(long number) {
        // The US number format always groups with commas, whatever the device locale: 1234567
        // becomes "1,234,567".
        return ((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(number);
    }

    // Notification and reminder titles are drawn into bitmaps with Persian digits.
    public static String formatForDisplay(String text) {
        // Null text becomes empty before conversion, so a null argument does not throw here.
        return toPersianDigits(nullToEmpty(text));
    }

    public static String toStringOrEmpty(@Nullable Editable editable) {
        // A null editable gives an empty string; otherwise its current text is returned.
        return (editable == null || editable.toString().isEmpty()) ? "" : editable.toString();
    }

    public static boolean isValidSize(int targetWidth, int targetHeight) {
        // Accepts a size only when neither side is Integer.MIN_VALUE, width is at most 512 and
        // height at most 384: 512 × 384 passes, 513 × 10 fails. Other negative values are not
        // rejected.
        return targetWidth != Integer.MIN_VALUE && targetHeight != Integer.MIN_VALUE
                && targetWidth <= 512 && targetHeight <= 384
                ;
    }

    /**
     * Returns ANDROID_ID when it can be read and is non-empty. Otherwise it returns a random UUID
     * as 32 lowercase hex characters without dashes. That fallback is regenerated on each call, so
     * it stays stable only if the caller stores it.
     */
    public static String getUniqueDeviceId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
        }
        return androidId == null || androidId.length() == 0
                ? UUID.randomUUID().toString().replaceAll("-", "").toLowerCase() : androidId;
    }

    public static String getAndroidId(Context context) {
        // Prefixing "" turns a null setting into the text "null", so the fallback only runs for an
        // empty setting. The fallback is a random whole number from 1 to 10 as text, since
        // nextDouble × 9 + 1 lies in [1, 10) before rounding.
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), "android_id");
        return androidId.equals("") ? "" + Math.round(new Random().nextDouble() * 9.0 + 1.0) : androidId;
    }

    /**
     * Copies the given stream's file into khodroyar/db9/<fileName> on external storage, creating
     * the folders first and overwriting any existing file. transferFrom reads src.size() bytes
     * from src's current position into the destination starting at 0. Both channels are then
     * closed, and closing src also closes the caller's stream. Failures are printed, not reported.
     */
    public static void copyDatabase(FileInputStream databaseInput, String fileName) {
        String folder = Environment.getExternalStorageDirectory() + "/khodroyar/db9";
        if (!new File(folder).exists()) {
            File khodroyarFile = new File(Environment.getExternalStorageDirectory(), "khodroyar");
            if (!khodroyarFile.exists())
                khodroyarFile.mkdirs();
            File localDbFile = new File(khodroyarFile.getPath(), "db9");
            if (!localDbFile.exists())
                localDbFile.mkdirs();
        }
        File targetSavePathFile = new File(folder, fileName);

        FileChannel src;
        FileChannel dst;
        try {
            src = databaseInput.getChannel();
            dst = new FileOutputStream(targetSavePathFile).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the buffer with available(), which for a FileInputStream is the remaining file length,
     * and fills it with one read call; IOExceptions are printed rather than thrown.
     */
    public static byte[] readFileBytes(String path) throws Exception {
        File file = new File(path);
        byte[] bytes = null;
        InputStream stream;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            stream = null;
        }
        try {
            bytes = new byte[stream.available()];
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            stream.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Loads a keystore of the platform default type from OEKeyStore at the external storage root,
     * unlocks it with the passString resource, and returns the entry under SecretKeyAlias. Any
     * failure, including a missing file when generateSecretKey never ran, is printed and returns
     * null. A null key then makes encryptFile and decryptFile fail inside their catch blocks.
     */
    public static SecretKey getSecretKey() {
        try {
            char[] password = MainApp.getAppContext().getString(R.string.passString).toCharArray();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(new FileInputStream(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/OEKeyStore"), password);
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry("SecretKeyAlias", null)).getSecretKey();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a fresh 128-bit AES key and stores it in a new keystore written to the same
     * OEKeyStore file that getSecretKey reads. A second call replaces the stored key, after which
     * data encrypted under the old key no longer decrypts through decryptFile.
     */
    public static void generateSecretKey() throws NoSuchAlgorithmException, InstantiationException, IllegalAccessException, IOException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128);
        SecretKey key = keyGenerator.generateKey();
        if (key != null) {
            try {
                char[] password = MainApp.getAppContext().getString(R.string.passString).toCharArray();
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) initialises an empty keystore, which KeyStore requires before
                // setEntry can be called.
                keyStore.load(null, null);
                keyStore.setEntry("SecretKeyAlias", new KeyStore.SecretKeyEntry(key), null);
                keyStore.store(new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/OEKeyStore"), password);
                // The flag is written only after store succeeds, so it stays unset when the
                // keystore write throws.
                PrefsHelper.prefs.edit().putBoolean("keyGeneratedSavedNew", true).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Encrypts the file in place and returns the encrypted bytes.
    public static byte[] encryptFile(String path) throws Exception {
        // Encrypts with AES/CBC/PKCS5Padding and overwrites the path only after doFinal succeeds,
        // so a missing key or cipher error leaves the file untouched and returns null. Padding
        // grows the output to the next multiple of 16 bytes: a 20-byte file becomes 32 bytes, and
        // a 16-byte file also becomes 32.
        byte[] plainBytes = readFileBytes(path);
        SecretKey key = getSecretKey();
        byte[] encryptedBytes = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is a new 16-byte array built the same way in decryptFile; the two must stay
            // in step or decryption fails.
            byte[] iv = new byte[16];
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            encryptedBytes = cipher.doFinal(plainBytes);
            FileOutputStream stream = new FileOutputStream(path);
            stream.write(encryptedBytes);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedBytes;
    }

    /**
     * Reverses encryptFile with the same key and IV construction, leaving the file unchanged and
     * returning the plaintext. A missing key or a padding error in doFinal is printed and returns
     * null.
     */
    public static byte[] decryptFile(String path) throws Exception {
        byte[] encryptedBytes = readFileBytes(path);
        SecretKey key = getSecretKey();
        byte[] plainBytes;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[16];
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            plainBytes = cipher.doFinal(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            plainBytes = null;
        }
        return plainBytes;
    }

    private static boolean hasPropertyNamed(CategoryPropertiesBody property, String name) {
        // Exact, case-sensitive match on the property name.
        return property.getName().equals(name);
    }

    /**
     * Copies recognised name/value properties onto the post's own fields, mutating and returning
     * the same object. Unknown names are ignored, and a later duplicate name overwrites an earlier
     * one because the last setter call wins. A null post or an empty property list returns the
     * input unchanged.
     */
    public static DynamicDetailModel_Save applyPostPropertiesSingle(DynamicDetailModel_Save post) {
        if (post != null && post.getPostProperties() != null
                && post.getPostProperties().size() > 0) {
            List<CategoryPropertiesBody> postProperties = post.getPostProperties();
            for (int e = 0; e < post.getPostProperties().size(); e++) {
                if (hasPropertyNamed(postProperties.get(e), "ConvertToHTML")) {
                    post.setConvertToHTML(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "ViewType")) {
                    post.setViewType(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "GrayImage")) {
                    post.setGrayImage(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "PostType")) {
                    post.setPostType(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "CanShare")) {
                    post.setCanShare(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "TextDirection")) {
                    post.setTextDirection(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "WEB_URL")) {
                    post.setWebUrl(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "Author")) {
                    post.setAuthor(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "Guarantee")) {
                    post.setGarantee(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "DeliveryConditions")) {
                    post.setDeliveryConditions(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "AutoLink")) {
                    post.setAutoLink(postProperties.get(e).getValue());
                } else if (hasPropertyNamed(postProperties.get(e), "DeliveryStatement")) {
                    post.setDeliveryStatement(postProperties.get(e).getValue());
                }
            }
        }
        return post;
    }

    /**
     * List form of applyPostPropertiesSingle with the same twelve names, applied to each post in
     * place; the returned list is the argument itself.
     */
    public static List<DynamicDetailModel_Save> applyPostProperties(List<DynamicDetailModel_Save> posts) {
        if (posts != null && posts.size() > 0) {
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).getPostProperties() != null && posts.get(i).getPostProperties().size() > 0) {
                    for (int e = 0; e < posts.get(i).getPostProperties().size(); e++) {
                        if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "ConvertToHTML")) {
                            posts.get(i).setConvertToHTML(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "ViewType")) {
                            posts.get(i).setViewType(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "GrayImage")) {
                            posts.get(i).setGrayImage(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "PostType")) {
                            posts.get(i).setPostType(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "CanShare")) {
                            posts.get(i).setCanShare(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "TextDirection")) {
                            posts.get(i).setTextDirection(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "WEB_URL")) {
                            posts.get(i).setWebUrl(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "Author")) {
                            posts.get(i).setAuthor(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "Guarantee")) {
                            posts.get(i).setGarantee(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "DeliveryConditions")) {
                            posts.get(i).setDeliveryConditions(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "AutoLink")) {
                            posts.get(i).setAutoLink(posts.get(i).getPostProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getPostProperties().get(e), "DeliveryStatement")) {
                            posts.get(i).setDeliveryStatement(posts.get(i).getPostProperties().get(e).getValue());
                        }
                    }
                }
            }
        }
        return posts;
    }

    /**
     * Reads getProductProperties instead of the post properties and recognises the same twelve
     * names plus ShowPrice and Label. When a post has both lists, running this after
     * applyPostProperties lets the product values win for shared names, since the last setter call
     * wins.
     */
    public static List<DynamicDetailModel_Save> applyProductProperties(List<DynamicDetailModel_Save> posts) {
        if (posts != null && posts.size() > 0) {
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).getProductProperties() != null && posts.get(i).getProductProperties().size() > 0) {
                    for (int e = 0; e < posts.get(i).getProductProperties().size(); e++) {
                        if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "ConvertToHTML")) {
                            posts.get(i).setConvertToHTML(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "ViewType")) {
                            posts.get(i).setViewType(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "GrayImage")) {
                            posts.get(i).setGrayImage(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "PostType")) {
                            posts.get(i).setPostType(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "CanShare")) {
                            posts.get(i).setCanShare(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "TextDirection")) {
                            posts.get(i).setTextDirection(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "WEB_URL")) {
                            posts.get(i).setWebUrl(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "Author")) {
                            posts.get(i).setAuthor(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "Guarantee")) {
                            posts.get(i).setGarantee(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "DeliveryConditions")) {
                            posts.get(i).setDeliveryConditions(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "AutoLink")) {
                            posts.get(i).setAutoLink(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "DeliveryStatement")) {
                            posts.get(i).setDeliveryStatement(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "ShowPrice")) {
                            posts.get(i).setShowPrice(posts.get(i).getProductProperties().get(e).getValue());
                        } else if (hasPropertyNamed(posts.get(i).getProductProperties().get(e), "Label")) {
                            posts.get(i).setLabel(posts.get(i).getProductProperties().get(e).getValue());
                        }
                    }
                }
            }
        }
        return posts;
    }

    /**
     * Category counterpart with its own four names, PreviewType, GrayImage, ForceUpdateDate and
     * Help, applied in place to each category.
     */
    public static List<DynamicModel_Save> applyCategoryProperties(List<DynamicModel_Save> categories) {
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getCategoryProperties() != null && categories.get(i).getCategoryProperties().size() > 0) {
                    for (int e = 0; e < categories.get(i).getCategoryProperties().size(); e++) {
                        if (hasPropertyNamed(categories.get(i).getCategoryProperties().get(e), "PreviewType")) {
                            categories.get(i).setPreviewType(categories.get(i).getCategoryProperties().get(e).getValue());
                        } else if (hasPropertyNamed(categories.get(i).getCategoryProperties().get(e), "GrayImage")) {
                            categories.get(i).setGrayImage(categories.get(i).getCategoryProperties().get(e).getValue());
                        } else if (hasPropertyNamed(categories.get(i).getCategoryProperties().get(e), "ForceUpdateDate")) {
                            categories.get(i).setForceUpdateDate(categories.get(i).getCategoryProperties().get(e).getValue());
                        } else if (hasPropertyNamed(categories.get(i).getCategoryProperties().get(e), "Help")) {
                            categories.get(i).setHelp(categories.get(i).getCategoryProperties().get(e).getValue());
                        }
                    }
                }
            }
        }

        return categories;
    }

    /**
     * Position of the dot along the indicator's main axis: getXCoordinate for horizontal layouts,
     * getYCoordinate otherwise. A null indicator gives 0.
     */
    public static int getCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            return getXCoordinate(indicator, position);
        }
        return getYCoordinate(indicator, position);
    }

    /**
     * Horizontal indicators take the dot center from getHorizontalCoordinate. Vertical ones put
     * every dot one radius in from the left, tripled for the DROP animation. paddingLeft is added
     * in both cases.
     */
    public static int getXCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int coordinate;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = getHorizontalCoordinate(indicator, position);
        } else {
            coordinate = indicator.radius;
            if (indicator.getAnimationType() == AnimationType.DROP) {
                coordinate *= 3;
            }
        }
        return coordinate + indicator.paddingLeft;
    }

    /**
     * Mirror of getXCoordinate: horizontal layouts get the cross-axis offset of radius (tripled
     * for DROP), vertical layouts reuse getHorizontalCoordinate along Y, and paddingTop is added.
     */
    public static int getYCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int coordinate;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = indicator.radius;
            if (indicator.getAnimationType() == AnimationType.DROP) {
                coordinate *= 3;
            }
        } else {
            coordinate = getHorizontalCoordinate(indicator, position);
        }
        return coordinate + indicator.paddingTop;
    }

    /**
     * Walks the dots from the start, returning the requested dot's center; it serves both axes.
     * Each step adds 2 × radius + 2 × (stroke / 2) + padding, with stroke / 2 in integer division.
     * Example: radius 6, stroke 2, padding 8 gives centers 7, 29 and 51. A position outside
     * 0..count-1 returns the end past the last dot, plus 2 × radius for DROP.
     */
    public static int getHorizontalCoordinate(Indicator indicator, int position) {
        int count = indicator.count;
        int radius = indicator.radius;
        int stroke = indicator.stroke;
        int padding = indicator.padding;
        int coordinate = 0;
        for (int i = 0; i < count; i++) {
            int halfStroke = stroke / 2;
            int center = radius + halfStroke + coordinate;
            if (position == i) {
                return center;
            }
            // The next dot's start is this center plus radius, half stroke and the padding gap.
            coordinate = radius + padding + halfStroke + center;
        }
        return indicator.getAnimationType() == AnimationType.DROP ? coordinate + radius * 2 : coordinate;
    }

    /**
     * On API 21 and later this defers to AnimationUtils. Below that, the three platform fast-out
     * and linear-out ids map to their androidx equivalents, and anything else is parsed from XML
     * by createInterpolatorFromXml. Parse and IO errors are rethrown as
     * Resources.NotFoundException naming the id in hex, with the original error as cause.
     */
    public static Interpolator loadInterpolator(Context context, int id) throws Resources.NotFoundException {
        if (Build.VERSION.SDK_INT >= 21) {
            return AnimationUtils.loadInterpolator(context, id);
        }

        XmlResourceParser parser = null;
        try {
            if (id == android.R.interpolator.fast_out_linear_in) {
                return new FastOutLinearInInterpolator();
            }
            if (id == android.R.interpolator.fast_out_slow_in) {
                return new FastOutSlowInInterpolator();
            }
            if (id == android.R.interpolator.linear_out_slow_in) {
                return new LinearOutSlowInInterpolator();
            }

            parser = context.getResources().getAnimation(id);
            return createInterpolatorFromXml(context, parser);
        } catch (XmlPullParserException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            // The parser is closed whenever it was opened, including when an exception is
            // rethrown.
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * Reads tags until the end tag at the starting depth or the end of the document. Every start
     * tag at any depth replaces the result, so with nested or sibling tags the last one wins. No
     * tags at all returns null, and an unknown tag name throws RuntimeException.
     */
    public static Interpolator createInterpolatorFromXml(Context context, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        Interpolator interpolator = null;

        int type;
        int depth = parser.getDepth();

        // End tags of nested elements sit deeper than the start depth, so they do not stop the
        // loop; only the enclosing end tag or the document end does.
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {

            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            AttributeSet attrs = Xml.asAttributeSet(parser);

            final String name = parser.getName();
            if (name.equals("linearInterpolator")) {
                interpolator = new LinearInterpolator();
            } else if (name.equals("accelerateInterpolator")) {
                interpolator = new AccelerateInterpolator(context, attrs);
            } else if (name.equals("decelerateInterpolator")) {
                interpolator = new DecelerateInterpolator(context, attrs);
            } else if (name.equals("accelerateDecelerateInterpolator")) {
                interpolator = new AccelerateDecelerateInterpolator();
            } else if (name.equals("cycleInterpolator")) {
                interpolator = new CycleInterpolator(context, attrs);
            } else if (name.equals("anticipateInterpolator")) {
                interpolator = new AnticipateInterpolator(context, attrs);
            } else if (name.equals("overshootInterpolator")) {
                interpolator = new OvershootInterpolator(context, attrs);
            } else if (name.equals("anticipateOvershootInterpolator")) {
                interpolator = new AnticipateOvershootInterpolator(context, attrs);
            } else if (name.equals("bounceInterpolator")) {
                interpolator = new BounceInterpolator();
            } else if (name.equals("pathInterpolator")) {
                // PathInterpolatorCompat reads its path or control points from both the attributes
                // and the parser.
                interpolator = new PathInterpolatorCompat(context, attrs, parser);
            } else {
                throw new RuntimeException("Unknown interpolator name: " + parser.getName());
            }
        }
        return interpolator;
    }

    /**
     * Returns the theme color for a given color resource.
     *
     * @param context               the {@code Context} to use.
     * @param colorAttributeResId   the theme's color attribute ID to resolve.
     * @param defaultColor          a fallback color if resolving the theme color failed.
     * @return the resolved theme color or, if failed, the default color.
     */
    public static int resolveThemeColor(
            @NonNull Context context,
            @AttrRes int colorAttributeResId,
            @ColorInt int defaultColor) {
        // sTypedValue is created on first use and overwritten by every later call; the result is
        // read from it before returning.
        if (sTypedValue == null) {
            sTypedValue = new TypedValue();
        }

        try {
            Resources.Theme theme = context.getTheme();
            // resolveAttribute follows references because of the true flag. Integer-typed results,
            // color literals included, are the color itself. A string type means the value is a
            // resource file path, such as a color state list, so the color is loaded by its
            // resource id. Any other type, an unresolved attribute or an exception yields
            // defaultColor.
            if (theme != null && theme.resolveAttribute(colorAttributeResId, sTypedValue, true)) {
                if (sTypedValue.type >= TypedValue.TYPE_FIRST_INT
                        && sTypedValue.type <= TypedValue.TYPE_LAST_INT) {
                    return sTypedValue.data;
                } else if (sTypedValue.type == TypedValue.TYPE_STRING) {
                    return context.getResources().getColor(sTypedValue.resourceId);
                }
            }
        } catch (Exception e) {

        }
        return defaultColor;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getColorControlNormal(@NonNull Context context, @ColorInt int defaultColor) {
        // Chooses the platform attribute on API 21 and later and the material library's attribute
        // of the same name below, then resolves it through resolveThemeColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeColor(
                    context,
                    android.R.attr.colorControlNormal,
                    defaultColor);
        } else {
            return resolveThemeColor(
                    context,
                    com.rey.material.R.attr.colorControlNormal,
                    defaultColor);
        }
    }

    /**
     * Returns the activated theme color.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getColorControlActivated(@NonNull Context context, @ColorInt int defaultColor) {
        // Same API split as getColorControlNormal, for the activated-control attribute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeColor(
                    context,
                    android.R.attr.colorControlActivated,
                    defaultColor);
        } else {
            return resolveThemeColor(
                    context,
                    com.rey.material.R.attr.colorControlActivated,
                    defaultColor);
        }
    }

    /**
     * Returns the primary theme color.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getColorPrimary(@NonNull Context context, @ColorInt int defaultColor) {
        // Same API split, resolving the primary color attribute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeColor(
                    context,
                    android.R.attr.colorPrimary,
                    defaultColor);
        } else {
            return
                    resolveThemeColor(
                            context,
                            com.rey.material.R.attr.colorPrimary,
                            defaultColor);
        }
    }

    /**
     * Returns the color with its alpha scaled by the given factor.
     *
     * @param color The color to adjust.
     * @param alpha The factor applied to the color's current alpha.
     * @return the original color with the scaled alpha value applied.
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        // Keeps RGB and multiplies the existing alpha by the factor rather than replacing it:
        // 0x80FF0000 with 0.5 gives alpha 128 × 0.5 = 64, so 0x40FF0000; a factor of 1 leaves the
        // color unchanged.
        return (color & 0x00FFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24);
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }

    /**
     * Scales the view on both axes from 1 to decreaseRatio at 27.5% of the run, about 150 ms of
     * the 544, then to increaseRatio at 69%, about 375 ms, and back to 1 at the end. The animator
     * is returned unstarted.
     */
    public static ObjectAnimator getPulseAnimator(View view, float decreaseRatio, float increaseRatio) {
        Keyframe start = Keyframe.ofFloat(0.0f, 1.0f);
        Keyframe decrease = Keyframe.ofFloat(0.275f, decreaseRatio);
        Keyframe increase = Keyframe.ofFloat(0.69f, increaseRatio);
        Keyframe end = Keyframe.ofFloat(1.0f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe("scaleX", start, decrease, increase, end),
                PropertyValuesHolder.ofKeyframe("scaleY", start, decrease, increase, end));
        animator.setDuration(544L);
        return animator;
    }

    /**
     * Shared scratch value for resolveThemeColor; being public and static, any caller can
     * overwrite it between uses.
     */
    public static TypedValue sTypedValue;

    public static boolean sUseInvisibleState;
    public static Method reflectMethod;

    /**
     * Asks each Glide header parser in list order for the image orientation and returns the first
     * answer other than -1. The stream is marked once and reset after every attempt, so each
     * parser starts from the same position. Streams without mark support are wrapped in a
     * RecyclableBufferedInputStream that draws buffers from byteArrayPool. A null stream, or no
     * parser answering, gives -1.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, InputStream is,
                                     @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark's read limit is 5 MiB; a parser that reads past it can make the following reset
        // fail.
        is.mark(5 * 1024 * 1024);
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } catch (Throwable t) {
                // Reset before rethrowing so the stream is back at the mark even when a parser
                // fails.
                is.reset();
                throw t;
            }
            if (orientation != -1) {
                is.reset();
                return orientation;
            }
            is.reset();
        }
        return -1;
    }

    /**
     * Returns the image type for the given InputStream.
     *
     * @param parsers A list of {@link ImageHeaderParser}s that can parse the image type.
     * @param is      an {@link InputStream} to parse the image type from.
     */
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
                                                           InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {

        // Same mark-and-reset loop as getOrientation, returning the first type other than UNKNOWN,
        // or UNKNOWN for a null stream or when no parser recognises it.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5 * 1024 * 1024);

        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType ret;
            try {
                ret = parser.getType(is);
            } catch (Throwable t) {
                is.reset();
                throw t;
            }
            if (ret != ImageHeaderParser.ImageType.UNKNOWN) {
                is.reset();
                return ret;
            }
            is.reset();
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static void openPdf(Context context, File pdfToOpen) {
        // Shares the file through FileProvider under <package>.fileprovider, which must match a
        // provider declared for the app or getUriForFile throws. The intent grants the viewer read
        // access to that URI and also sets FLAG_ACTIVITY_CLEAR_TOP.
        Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfToOpen);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(path, "application/pdf");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialog d = new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.no_compatible_app_for_view_output_msg))
                    .setPositiveButton("\u0628\u0644\u0647", new PdfAppMissingPositiveListener(context))
                    .setNegativeButton("\u062e\u06cc\u0631", new PdfAppMissingNegativeListener())
                    .create();
            d.setCancelable(true);
            d.setCanceledOnTouchOutside(true);
            d.show();
        }
    }

    /**
     * Swaps from both ends toward the middle in place, so an odd-length array keeps its middle:
     * [1, 2, 3, 4, 5] becomes [5, 4, 3, 2, 1] after two swaps, and an empty array is left as is.
     */
    public static void reverseArray(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int temp = arr[i];
            arr[i] = arr[(arr.length - i) - 1];
            arr[(arr.length - i) - 1] = temp;
        }
    }

    /**
     * Works on four-slot char arrays with indices wrapped modulo 4 from j: the source slot is (2 +
     * j) % 4 and the target slot is (3 + j) % 4. The low value uses hash1[j % 4], while the value
     * stored into hash2 uses hash1 at the target slot. Products stay inside int: 65535 × 32718 +
     * 65535 = 2,144,239,665, below 2,147,483,647.
     */
    public static void mixCipherPair(char[] hash1, char[] hash2, int j) {
        int product = hash1[j % 4] * 32718;
        int sourceIndex = (2 + j) % 4;
        // Example: with hash1[j % 4] = 2 and hash2 at the source slot = 5, the product is 65436,
        // plus 5 gives 65441, and 65441 % 65535 stays 65441.
        char low = (char) ((product + hash2[sourceIndex]) % 0xFFFF);
        int targetIndex = (3 + j) % 4;
        // hash1 at the target slot is read here before the next line overwrites it, so swapping
        // these two lines changes the result.
        hash2[targetIndex] = (char) ((hash1[targetIndex] * 32718 + hash2[sourceIndex]) / 0xFFFF);
        hash1[targetIndex] = low;
    }

    /**
     * Runs 16 rounds that update only hash1[0] and hash1[1], using the four char values v0..v3 and
     * a running sum that starts at 0xe370.
     */
    public static void cipherRound(char[] hash1, char v0, char v1, char v2, char v3) {
        char sum = 0xe370;
        for (int i = 0; i < 16; i++) {
            // Each update is computed in int and narrowed back to char by the compound -=, so
            // values wrap modulo 65536. hash1[1] is updated from hash1[0] first, then hash1[0]
            // from the new hash1[1], so the order of these two statements matters.
            hash1[1] -= (((hash1[0] << 4) + v2) ^ (hash1[0] + sum)) ^
                    ((hash1[0] >>> 5) + v3);
            hash1[0] -= (((hash1[1] << 4) + v0) ^ (hash1[1] + sum)) ^
                    ((hash1[1] >>> 5) + v1);
            // sum is a char, so each subtraction wraps modulo 65536.
            sum -= 0x9e37;
        }
    }

}
