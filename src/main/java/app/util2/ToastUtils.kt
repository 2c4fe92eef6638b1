/*
 * Collects top-level helpers used across the app, which Java callers reach as static methods of
 * ToastUtils because of the JvmName annotation. They cover branded toasts, a server-status handler
 * that shows a message and routes failures to an ErrorCallback, date conversions, jsoup tree
 * walks, an image-picker chooser with permission checks, and small argument and string checks.
 * Date conversions use the Julian day number as the common form: toJulianDay produces it from
 * milliseconds, and toPersianDate and fromJulianDay read it back. The only shared state is
 * activeDialog, which handleResponse overwrites each time it opens a dialog. The one-line
 * functions at the end only forward to these helpers under other names.
 */
@file:JvmName("ToastUtils")

package app.util2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.fenrezo.pricing.R
import com.velvelio.carfriend.MainApp
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback
import com.theartofdev.edmodo.cropper.CropImage

import app.util.AppUtils
import app.util.AppFonts
import app.util.PersianDate
import app.pricing.binding.util.dialog.DialogListener

import androidx.core.view.ViewCompat

import java.io.File
import java.lang.reflect.Field
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import okhttp3.HttpUrl

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.reflect.KClass

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

/**
 * Holds the last dialog opened by handleResponse in dialog mode; each new dialog replaces the
 * reference, and nothing here clears it.
 */
@JvmField
var activeDialog: Dialog? = null

fun <E> arraycopy(src: Array<E>, srcPos: Int, dest: Array<E>, destPos: Int, length: Int) {
    System.arraycopy(src, srcPos, dest, destPos, length)
}

/**
 * Uses a fixed English locale, so the result does not depend on the device locale's case rules.
 */
fun String.toLower() = this.lowercase(Locale.ENGLISH)

/**
 * Trims every character with code at or below space, which covers control characters as well as
 * blanks.
 */
fun String.normalize(): String = this.toLower().trim { it <= ' ' }

/**
 * Works from the calendar fields in the device's default time zone, so the same instant can give
 * different day numbers in different zones.
 */
fun toJulianDay(timeInMilliseconds: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeInMilliseconds
    val year = calendar.get(Calendar.YEAR).toLong()
    var month = calendar.get(Calendar.MONTH).toLong()
    // Calendar.MONTH counts from zero, so it is shifted to 1 to 12 before it goes into the
    // formulas.
    month += 1
    val day = calendar.get(Calendar.DAY_OF_MONTH).toLong()
    // Gregorian calendar from 1582-10-15 on
    if (year > 1582 || year == 1582L && month > 10 || year == 1582L && month == 10L && day > 14) {
        // Integer division truncates toward zero, so this is -1 for January and February and 0 for
        // later months. For 2000-01-01: monthOffset = -13/12 = -1, and the terms below give
        // 2483334 + 336 - 51 + 1 - 32075 = 2451545.
        val monthOffset = (month - 14) / 12
        val j = 1461 * (year + 4800 + monthOffset) / 4 + 367 * (month - 2 - 12 * monthOffset) / 12 -
                3 * ((year + 4900 + monthOffset) / 100) / 4 + day - 32075
        return j
    }
    // Julian calendar before the reform
    val j = 367 * year - 7 * (year + 5001 + (month - 9) / 7) / 4 + 275 * month / 9 + day + 1729777
    return j
}

fun parseHtml(html: String): Document {
    // The HTML tree builder reads tokens and hands each one on until the end of input.
    return Jsoup.parse(html)
}

fun hasRequestBody(method: String) = method != "GET" && method != "HEAD"

fun showToast(message: String) {
    val v = LayoutInflater.from(MainApp.getAppContext()).inflate(R.layout.dlg_toast, null)
    // The layout must contain a TextView with id dialog, or the non-null assertion throws.
    val dialog = v.findViewById<TextView>(R.id.dialog)!!
    dialog.text = message
    AppFonts.load(MainApp.getAppContext())
    dialog.typeface = AppFonts.typeface

    val toast = Toast(MainApp.getAppContext())


    // Messages of fewer than 30 characters get the short duration; a 30-character message already
    // gets the long one.
    toast.duration = if (message.length < 30) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    toast.view = v
    toast.show()

}

fun showErrorToast(message: String) {
    val v = LayoutInflater.from(MainApp.getAppContext()).inflate(R.layout.dlg_toast, null)
    val dialog = v.findViewById<TextView>(R.id.dialog)!!
    val mainCard = v.findViewById<CardView>(R.id.mainCard)!!
    // Only the card colour differs from showToast; the layout, font and duration rule are the
    // same.
    mainCard.setCardBackgroundColor(MainApp.getAppContext().resources.getColor(R.color.material_red_800_trans))
    dialog.text = message
    AppFonts.load(MainApp.getAppContext())
    dialog.typeface = AppFonts.typeface

    val toast = Toast(MainApp.getAppContext())


    toast.duration = if (message.length < 30) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    toast.view = v
    toast.show()

}

/**
 * Takes a Julian day number and returns the Persian year, month and day. It counts days from the
 * start of Persian year 475, splits them into cycles of 1029983 days, and finds the year inside
 * the cycle.
 */
fun toPersianDate(j: Long): PersianDate {
    val d = j - persianToJulianDay(475, 1, 1)
    val n2820 = d / 1029983L
    val m2820 = d % 1029983L
    val y2820: Long
    // The last day of a cycle is handled on its own as year 2820 of the cycle, so the general
    // formula is not applied there.
    y2820 = if (m2820 == 1029982L) {
        2820L
    } else {
        val n366 = m2820 / 366
        val aux = (m2820 % 366 * 2816 + 2134 * n366 + 2815).toDouble()
        floor(aux / 1028522.0).toLong() + n366 + 1
    }
    var year = (n2820 * 2820 + y2820 + 474).toInt()
    // There is no year zero, so a computed 0 becomes -1 and negative years move down by one,
    // matching persianToJulianDay's offset of 473 for negative years.
    if (year <= 0) year--
    val dayOfYear = j - persianToJulianDay(year, 1, 1) + 1
    // The first 186 days are six 31-day months and later months have 30 days. Day 40 gives
    // ceil(40/31) = 2, and day 200 gives ceil(194/30) = 7.
    val month = if (dayOfYear <= 186) ceil(dayOfYear / 31.0) else ceil((dayOfYear - 6) / 30.0)
    val mm = month.toInt()
    val day = (j - persianToJulianDay(year, mm, 1)).toInt() + 1
    return PersianDate(year, mm, day)
}

fun setFieldValue(field: Field, target: Any, value: Any) {
    try {
        // A failed access is swallowed, so the field keeps its old value and the caller is not
        // told.
        field.set(target, value)
    } catch (ignored: IllegalAccessException) {
    }

}

fun requireNonNull(obj: Any?) {
    if (obj == null)
        throw IllegalArgumentException("Object must not be null")

}

/**
 * Shows the server message when asked to, then maps the status to a return value and at most one
 * callback. Only "success" returns true.
 */
fun handleResponse(status: String, message: String?, showMessage: Boolean?, showMode: String?, context: Context?, callback: ErrorCallback): Boolean {


    // A null showMessage counts as false, and an empty or null message is never shown.
    if (showMessage != null && showMessage && message != null && message.isNotEmpty()) {
        if (showMode != null && showMode.isNotEmpty()) {
            // A dialog is used only for "dialog" in any letter case and only with a non-null
            // context. With a null context nothing is shown, and any other mode falls back to a
            // toast.
            if (showMode.equals("dialog", true)) {

                context?.let {

                    // The dialog's button text comes from the laterText resource, and it gets a
                    // fresh DialogListener.
                    activeDialog = AppUtils.createOneButtonDialog(it,
                        message, it.getString(R.string.laterText),
                        DialogListener(),
                        true
                    )

                    activeDialog!!.show()
                }

            } else {
                showToast(message)
            }
        } else {
            showToast(message)
        }
    }

    if (status == "success")
        return true
    else if (status == "error") {
        callback.onNetworkFailed(MainApp.getAppContext().getString(R.string.error_network_msg))
        return false
    } else if (status.contains("failed")) {
        when {
            status.replace("failed_", "") == "401" -> callback.onLoginRequire("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u062c\u062f\u062f \u0648\u0631\u0648\u062f \u06a9\u0646\u06cc\u062f")
            status.replace("failed_", "") == "404" -> callback.onNotFound("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
            else -> callback.onFailed("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a")
        }
        return false
    } else {
        // A status that matches none of the known forms is reported through onFailed and returns
        // false.
        callback.onFailed("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a")
        return false
    }


}

/**
 * Converts a Julian day number to a Gregorian date with fromJulianDay, then to milliseconds at
 * midnight of that date in the default time zone. Returns 0 when the text cannot be parsed.
 */
fun persianToMillis(julianDay: Long): Long {
    val persianDate = fromJulianDay(julianDay)
    // Builds text such as "2000-1-1" without zero padding, which the single-letter M and d fields
    // of the pattern accept.
    val pt = persianDate.year.toString() + "-" + persianDate.month + '-'.toString() + persianDate.day
    val dateFormat = SimpleDateFormat("yyyy-M-d", Locale.US)
    try {
        val date = dateFormat.parse(pt)
        return date.time
    } catch (e: ParseException) {
        e.printStackTrace()
        return 0
    }

}

fun requireNotEmpty(str: String?) {
    if (str == null || str.isEmpty())
        throw IllegalArgumentException("String must not be empty")

}

fun getStoreLink(): String {
    // Appends the running app's package name to the store's details address.
    return "http://play.google.com/store/apps/details?id=" + MainApp.getAppContext().packageName
}

/**
 * Returns the first throwable unchanged when both arguments are the same instance. Otherwise it
 * wraps the second as the cause of a new RuntimeException and attaches the first to it as
 * suppressed.
 */
fun combineExceptions(cause: Throwable, cause2: Throwable): Throwable {
    if (cause === cause2) return cause
    val exception = RuntimeException("Exception while trying to handle coroutine exception", cause2)
    addSuppressed(exception, cause)
    return exception
}

/**
 * Opens a chooser that offers camera apps and gallery apps together, and delivers the result to
 * onActivityResult with request code 200.
 */
fun Activity.startImagePicker() {


    val title = getString(com.theartofdev.edmodo.cropper.R.string.pick_image_intent_chooser_title)
    val allIntents = ArrayList<Intent>()
    val packageManager = this.packageManager

    // Camera apps are offered only while camera permission is not needed, so the capture intents
    // cannot be refused for a declared but ungranted permission.
    if (!requiresCameraPermission(this)) {
        val captureImageUri = getTempImageUri()
        val captureIntent: Intent
        captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intent = Intent(captureIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            // When there is no external cache directory, camera apps get no output file and fall
            // back to their own default result.
            if (captureImageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageUri)
            }
            allIntents.add(intent)
        }
    }

    var galleryIntents = queryImageIntents(packageManager, Intent.ACTION_GET_CONTENT, false)
    // ACTION_PICK is tried only when no app answers ACTION_GET_CONTENT.
    if (galleryIntents.size == 0)
        galleryIntents = queryImageIntents(packageManager, Intent.ACTION_PICK, false)

    allIntents.addAll(galleryIntents)

    // The last intent becomes the chooser's main target and the rest are passed as initial
    // intents, so no app is listed twice. With no intents at all, an empty Intent is used.
    val target = if (allIntents.isEmpty()) Intent() else allIntents.removeAt(allIntents.size - 1)
    val chooserIntent = Intent.createChooser(target, title)
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())

    startActivityForResult(chooserIntent, 200)
}

/**
 * Lists the methods treated as changing server state; hasRequestBody instead accepts every method
 * except GET and HEAD.
 */
fun isMutatingMethod(method: String) =
    method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"

/**
 * Returns a view to its untransformed state so that an earlier animation leaves no trace.
 */
fun View.resetViewTransform() {
    alpha = 1.0f
    scaleY = 1.0f
    scaleX = 1.0f
    translationY = 0.0f
    translationX = 0.0f
    rotation = 0.0f
    rotationY = 0.0f
    rotationX = 0.0f
    // The pivot goes to the centre of the measured size, which is 0 and 0 until the view has been
    // measured.
    pivotY = (measuredHeight / 2).toFloat()
    pivotX = (measuredWidth / 2).toFloat()
    val animator = ViewCompat.animate(this)
    // Clears the interpolator and start delay on the view's shared ViewCompat animator, so the
    // next animation starts at once with default timing.
    animator.setInterpolator(null as Interpolator?)
    animator.setStartDelay(0)
}

/**
 * Walks the subtree depth-first without recursion and keeps, in document order, every element the
 * evaluator matches against root.
 */
fun collectElements(eval: Evaluator, root: Element): Elements {
    val elements = Elements()

    // Add root if that matches
    var node: Node? = root
    // Depth counts the levels below root, so the upward climb stops at root and never moves into
    // root's siblings or parent.
    var depth = 0

    while (node != null) {
        if (node is Element && eval.matches(root, node))
            elements.add(node)

        // Descend into child nodes:
        if (node.childNodeSize() > 0) {
            node = node.childNode(0)
            depth++
            continue
        }

        // No siblings, move upwards:
        while (node!!.nextSibling() == null && depth > 0) {
            node = node.parentNode()!!
            depth--
        }

        // Stopping when the walk is back at root keeps a root that has siblings from pulling them
        // into the result.
        if (node === root)
            break

        node = node.nextSibling()
    }
    return elements
}

fun normalizeStackFrame(it: StackTraceElement): StackTraceElement {

    val className = it.className
    // Frames whose class name has no slash are returned as they are. Otherwise a copy is built
    // with slashes turned into dots, for example "a/b/C" becomes "a.b.C".
    return if (className.indexOf('/') < 0) it else StackTraceElement(className.replace('/', '.'), it.methodName, it.fileName, it.lineNumber)
}

/**
 * Returns true when the camera permission is declared in the manifest but not yet granted.
 */
fun requiresCameraPermission(context: Context): Boolean {


    // Below API 23 permissions are granted at install, so the function returns false there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val packageName = context.packageName

        var isCameraPermissionInManifest = false
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val permissions = packageInfo.requestedPermissions
            if (permissions != null && permissions.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i].equals(Manifest.permission.CAMERA, ignoreCase = true)) {
                        isCameraPermissionInManifest = true
                        break
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // A permission that the manifest does not declare is never reported as required, even when
        // it is not granted.
        val required = isCameraPermissionInManifest && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        if (required) {
            return true
        }
    }
    return false

}

fun showToastAt(message: String, p: IntArray) {
    val v = LayoutInflater.from(MainApp.getAppContext()).inflate(R.layout.dlg_toast, null)
    val dialog = v.findViewById<TextView>(R.id.dialog)!!
    dialog.text = message
    AppFonts.load(MainApp.getAppContext())
    dialog.typeface = AppFonts.typeface

    val toast = Toast(MainApp.getAppContext())


    toast.duration = if (message.length < 30) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    toast.view = v
    // The coordinates are offsets from the top-left corner, for example positions that a caller
    // has read from a view.
    toast.setGravity(Gravity.TOP or Gravity.LEFT, p[0], p[1])
    toast.show()
}

fun charEquals(conn: Char, span: Char, ignoreCase: Boolean): Boolean {
    if (conn == span) return true
    if (!ignoreCase) return false
    // Compares both the upper-case and the lower-case forms, so letters whose case forms do not
    // map back one-to-one still match.
    return Character.toUpperCase(conn) == Character.toUpperCase(span) || Character.toLowerCase(conn) == Character.toLowerCase(span);

}

fun checkTrue(expression: Boolean) {
    if (!expression)
        throw IllegalArgumentException("Must be true")

}

/**
 * Depth-first walk without recursion: head is called when a node is entered and tail when it is
 * left. A leaf gets head and tail one after the other.
 */
fun traverse(visitor: NodeVisitor, root: Node) {

    var node: Node? = root
    var depth = 0

    while (node != null) {
        visitor.head(node, depth)

        // Descend into child nodes:
        if (node.childNodeSize() > 0) {
            node = node.childNode(0)
            depth++
            continue
        }

        // No siblings, move upwards:
        while (node!!.nextSibling() == null && depth > 0) {
            // On the way up, tail is called for each node whose subtree is done before the walk
            // moves to its parent.
            visitor.tail(node, depth)
            node = node.parentNode()!!
            depth--
        }

        // This closes the current node before its next sibling is entered. When the node is root,
        // the walk ends here, so root's siblings are never visited.
        visitor.tail(node, depth)
        if (node === root)
            break

        node = node.nextSibling()
    }
}

fun addSuppressed(throwable: Throwable, exception: Throwable) {
    throwable.addSuppressed(exception)
}

fun <T> checkNotNull(`object`: T?, message: String): T {
    if (`object` == null) {
        throw NullPointerException(message)
    }
    return `object`
}

fun <T> checkNotNullWithFormat(obj: T?, errorMessageTemplate: String, errorMessageArg: Any?): T {
    if (obj == null) {
        // The template must contain exactly one %s. With none or more than one the call throws
        // IllegalArgumentException, but only when obj is null.
        if (!errorMessageTemplate.contains("%s")) {
            throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
        }
        // A class argument is shown by its canonical name
        if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
            val className =
                if (errorMessageArg is Class<*>) errorMessageArg.canonicalName else errorMessageArg.toString()
            throw NullPointerException(errorMessageTemplate.replace("%s", className))
        } else {
            throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
        }

    }
    return obj
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    // Reads the Java class behind the KClass through the Kotlin runtime's internal interface.
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    return when {
        // Non-primitive classes are returned as they are. Primitive classes are mapped by name to
        // their boxed types, so "int" gives java.lang.Integer.
        !jClass.isPrimitive -> jClass
        else -> when (jClass.name) {
            "int" -> Integer::class.java
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> jClass
        }
    } as Class<T>
}

fun HttpUrl.toDisplayString(): String {
    val url = encodedPath();

    val query = encodedQuery()
    // Gives the encoded path, plus a question mark and the encoded query when there is one; scheme
    // and host are left out.
    return if (query != null) url + "?" + query else url
}

/**
 * Turns a Julian day number into a Gregorian year, month and day for numbers above 2299160, and
 * into a Julian-calendar date otherwise. Both branches use integer division only.
 */
fun fromJulianDay(julianDay: Long): CalendarUtil {
    if (julianDay > 2299160) {
        val j = julianDay + 68569
        val n = 4 * j / 146097
        val j1 = j - (146097 * n + 3) / 4
        val i = 4000 * (j1 + 1) / 1461001
        val j2 = j1 - 1461 * i / 4 + 31
        val j3 = 80 * j2 / 2447
        val d = j2 - 2447 * j3 / 80
        // Is 1 for January and February, which moves the month back into 1 to 12 and adds one to
        // the year.
        val j4 = j3 / 11

        val y = 100 * (n - 49) + i + j4
        val m = j3 + 2 - 12 * j4
        return CalendarUtil(y.toInt(), m.toInt(), d.toInt())
    } else {
        val j = julianDay + 1402
        val k = (j - 1) / 1461
        val l = j - 1461 * k
        val n = (l - 1) / 365 - l / 1461
        val i = l - 365 * n + 30
        val j2 = 80 * i / 2447
        val d = i - 2447 * j2 / 80
        val i1 = j2 / 11
        val j1 = j2 + 2 - 12 * i1
        val y = 4 * k + n + i1 - 4716

        return CalendarUtil(y.toInt(), j1.toInt(), d.toInt())
    }
}

fun checkNotEmpty(str: String?, message: String?) {
    if (str == null || str.isEmpty())
        throw IllegalArgumentException(message)

}

/**
 * Returns a new crop-activity builder from the cropper library; nothing is cropped or started
 * here.
 */
fun createEmptyResult(): CropImage.ActivityBuilder {
    return CropImage.activity();
}

/**
 * Returns every piece of text that lies between an open marker and the next close marker after it,
 * scanning left to right without overlap. For "a[b]c[d]" with "[" and "]" the result is b and d.
 */
fun String?.substringsBetween(open: String?, close: String?): Array<String>? {

    // A null receiver, or a null or empty marker, gives null; an empty receiver gives an empty
    // array.
    if (this == null )
        return null

    if(open==null || open.isEmpty() || close ==null || close.isEmpty())
        return null

    val size = this.length;
    if (size == 0) {
        return emptyArray();
    }
    val closeLen = close.length;
    val openLen = open.length;
    val list = ArrayList<String>();
    var pos = 0;
    // A search stops once fewer than closeLen + 1 characters remain after pos, or when an open
    // marker has no close marker after it.
    while (pos < size - closeLen) {
        val start = this.indexOf(open,pos);
        if (start < 0) {
            break;
        }
        val from = start + openLen;
        val end = this.indexOf(close, from);
        if (end < 0) {
            break;
        }
        list.add(this.substring(from, end));
        // Scanning resumes after the close marker, so pieces never overlap and markers are not
        // nested.
        pos = end + closeLen;
    }

    // Finding no pieces gives null rather than an empty array.
    if (list.isEmpty()) {
        return null;
    }
    return list.toTypedArray()
}

// Persian (Jalali) date to Julian day number, using the 2820-year cycle
fun persianToJulianDay(year: Int, month: Int, day: Int): Long {
    // Counts years from Persian year 474. Negative years move by one less, because the calendar
    // has no year zero.
    val iYear: Long = if (year >= 0) year - 474L else year - 473L
    val iYearForLeap: Long = 474 + iYear % 2820
    // Months up to 7 begin (month - 1) * 31 days into the year, and later ones (month - 1) * 30 +
    // 6 days in, so month 8 begins after 216 days.
    val dayInYear = day + if (month <= 7) (month - 1) * 31 else (month - 1) * 30 + 6
    return dayInYear + (682 * iYearForLeap - 110) / 2816 + (iYearForLeap - 1) * 365 + iYear / 2820 * 1029983 + 1948320
}

fun queryImageIntents(packageManager: PackageManager, action: String, includeDocuments: Boolean): List<Intent> {
    val allIntents = ArrayList<Intent>()
    val intent: Intent
    // Only ACTION_GET_CONTENT is sent without a data uri; other actions point at the external
    // images collection.
    if (action === Intent.ACTION_GET_CONTENT) {
        intent = Intent(action)
    } else {
        intent = Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    intent.type = "image/*"

    // gather all activities which can show images.
    val listGallery = packageManager.queryIntentActivities(intent, 0)
    for (res in listGallery) {
        // Each matching activity gets its own copy of the intent with an explicit component, so
        // the chooser can list it as a separate entry.
        val localIntent = Intent(intent)
        localIntent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        localIntent.setPackage(res.activityInfo.packageName)
        allIntents.add(localIntent)
    }

    // remove documents intent if not wanted
    if (!includeDocuments) {
        val documentsIntent: Intent? = allIntents
            .firstOrNull { it.component!!.className == "com.android.documentsui.DocumentsActivity" }
        if (documentsIntent != null) {
            allIntents.remove(documentsIntent)
        }
    }

    return allIntents
}

fun Context.getTempImageUri(): Uri? {
    var tempImageUri: Uri? = null
    val cacheFile = externalCacheDir
    cacheFile?.let {
        // Every call gives the same file name, so each capture overwrites the previous one.
        tempImageUri = Uri.fromFile(File(it.path, "pickImageResult.jpeg"))
    }
    return tempImageUri
}

/**
 * Returns true when the storage permission is not granted and the uri cannot be opened without it.
 */
fun Context.requiresReadPermission(uri: Uri): Boolean {
    // Below API 23, or with the permission already granted, nothing further is needed and the
    // function returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    ) {
        var needRequest = true
        // A trial open shows whether the uri can be read without the permission; any exception
        // counts as unreadable.
        try {
            val cr = contentResolver
            val inputStream = cr.openInputStream(uri)
            inputStream?.close()
            needRequest = false
        } catch (e: Exception) {
        }
        if (needRequest) {
            return true
        }
    }
    return false
}



/**
 * Get the crop result data from [Activity.onActivityResult].
 *
 * @param data The data intent of
 * [Activity.onActivityResult]
 * @return [CropImage.ActivityResult] instance, or null if the intent or its result extra is missing.
 */
fun getCropResult(data: Intent?): CropImage.ActivityResult? {
    return data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")

}

/**
 * True only for exactly 1.
 */
fun Int.isEqualToOne(): Boolean = (this == 1)

// The names under which the app's callers reach the helpers above.
fun show(message: String) = showToast(message)

fun showMessage(message: String) = showToast(message)

fun showInfo(message: String) = showToast(message)

fun showWarning(message: String) = showToast(message)

fun showError(message: String) = showErrorToast(message)

fun showErrorMessage(message: String) = showErrorToast(message)

fun showMessageAt(message: String, p: IntArray) = showToastAt(message, p)

/**
 * A null callback is replaced by one that ignores every failure, so only the message handling and
 * the returned boolean take effect.
 */
fun checkResponse(status: String, message: String?, showMessage: Boolean?, showMode: String?, context: Context?, callback: ErrorCallback?) =
    handleResponse(status, message, showMessage, showMode, context, callback ?: NoErrorCallback)

/** For callers that hand no error callback (the request-to-buy form's city list): a failure is only shown by its message. */
private object NoErrorCallback : ErrorCallback {
    override fun onNetworkFailed(err: String?) {}
    override fun onNotFound(err: String?) {}
    override fun onFailed(err: String?) {}
    override fun onLoginRequire(err: String?) {}
}

/**
 * Requires a non-null callback and otherwise behaves exactly like handleResponse.
 */
fun isSuccess(status: String, message: String?, showMessage: Boolean?, showMode: String?, context: Context?, callback: ErrorCallback) =
    handleResponse(status, message, showMessage, showMode, context, callback)

fun extractBetween(str: String?, open: String?, close: String?) = str.substringsBetween(open, close)

fun getTextsBetween(str: String?, open: String?, close: String?) = str.substringsBetween(open, close)

fun splitBlocks(str: String?, open: String?, close: String?) = str.substringsBetween(open, close)

fun parseDocument(html: String) = parseHtml(html)

fun collect(eval: Evaluator, root: Element) = collectElements(eval, root)

fun checkNotEmpty(str: String?) = requireNotEmpty(str)

fun checkNotNull(obj: Any?) = requireNonNull(obj)

/**
 * toJdn and fromMillis both give the Julian day number for an instant.
 */
fun toJdn(timeInMilliseconds: Long) = toJulianDay(timeInMilliseconds)

fun fromMillis(timeInMilliseconds: Long) = toJulianDay(timeInMilliseconds)

/**
 * convertDate turns a Julian day number into a Persian date, and toRemindDate turns one into epoch
 * milliseconds at local midnight.
 */
fun convertDate(julianDay: Long) = toPersianDate(julianDay)

fun toRemindDate(julianDay: Long) = persianToMillis(julianDay)

fun getShareLink() = getStoreLink()

fun getAppLink() = getStoreLink()

fun newCropBuilder() = createEmptyResult()

fun cropActivity() = createEmptyResult()
