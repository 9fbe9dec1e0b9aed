/*
 * Top-level helpers for Android code: view visibility and soft keyboard, text spans, HTML cleanup,
 * date and time handling, input validation, device queries, view removal and image loading. The
 * two file annotations merge these functions into one Java facade class named CommonUtilsKt. Most
 * helpers catch exceptions, print the stack trace and return an unchanged or fallback value
 * instead of throwing. cleanHtml ends with trimHtmlTags, and normalizeTime, parseTimeToMillis and
 * adjustToServerTime all build on parseDate, with the first two also using formatDate. State
 * shared beyond a single call is the lazily created instance held in ra.d_2.x, and
 * SessionManager.instance, which getCountryCode may create.
 */
@file:JvmMultifileClass
@file:JvmName("CommonUtilsKt")

package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.CustomTypefaceSpan
import app.session.SessionManager
import com.bumptech.glide.Glide
import common.loadImage as loadRoundedImage
import com.bumptech.glide.RequestBuilder
import g3.l_2
import network.JsonUtils
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.logging.Level
import java.util.regex.Pattern

/**
 * Common utility functions
 */

/**
 * Show view
 */
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * Set view invisible
 */
fun View.setInvisible() {
    // Unlike setGone, the view keeps its space in the layout.
    this.visibility = View.INVISIBLE
}

/**
 * Hide view
 */
fun View.setGone() {
    // GONE also drops the view's space from the layout.
    this.visibility = View.GONE
}

/**
 * Hide keyboard
 */
fun View.hideKeyboard() {
    // A failing cast or service call is printed and ignored, so callers never see an exception.
    try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Show soft input
 */
fun EditText.showKeyboard() {
    try {
        // Focus is requested first, so the input method has this field as its target.
        this.requestFocus()
        // If the service is not an InputMethodManager, the function returns without showing
        // anything.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Trim html tags
 */
fun String.trimHtmlTags(): String {
    var s: String = this.trim()
    var found = false
    if (s.endsWith("</p>")) {
        s = s.substring(0, s.length - 4).trim()
        found = true
    }
    if (s.endsWith("<p>")) {
        s = s.substring(0, s.length - 3).trim()
        found = true
    }
    if (s.startsWith("<p>")) {
        s = s.substring(3).trim()
        found = true
    }
    if (s.startsWith("</p>")) {
        s = s.substring(4).trim()
        found = true
    }
    if (s.endsWith("<br>")) {
        s = s.substring(0, s.length - 4).trim()
        found = true
    }
    if (s.startsWith("<br>")) {
        s = s.substring(4).trim()
        found = true
    }
    if (s.startsWith("<div>")) {
        s = s.substring(5).trim()
        found = true
    }
    if (s.endsWith("</div>")) {
        s = s.substring(0, s.length - 6).trim()
        found = true
    }
    // Any strip triggers another pass until a pass removes nothing. For "<p><br>Hi</p>", the
    // trailing </p>, then the leading <p>, then the leading <br> are removed, giving "Hi"; the
    // recursive pass changes nothing.
    if (found) {
        s = s.trimHtmlTags()
    }
    return s
}

/**
 * Check if this string is a valid phone number for [countryCode].
 */
fun String.isValidPhoneNumber(countryCode: String): Boolean {
    return Pair(this, countryCode).run {
        when {
            first.isEmpty() -> false
            // Lengths count every character, separators included, so "+44 20 7946 0958" (16
            // characters) fails the 14-character limit even if the pattern matches.
            !Patterns.PHONE.matcher(first).matches() -> false
            first.length < 5 -> false
            first.length > 14 -> false
            else -> {
                var region: String?
                // Create the shared phone number util on first use
                val phoneNumberUtil = synchronized(ra.d_2::class.java) {
                    // The check sits inside the lock on ra.d_2's class, so concurrent first
                    // callers create ra.d_2.x only once; later calls reuse it.
                    if (ra.d_2.x == null) {
                        val dependencies = ta.a_2.d
                        val metadataLoader = dependencies.b
                            ?: throw IllegalArgumentException("metadataLoader could not be null.")
                        val metadataSource = va.g_2(dependencies.c, metadataLoader, dependencies.a)
                        ra.d_2.n(ra.d_2(metadataSource, p8.b_2.k()))
                    }
                    ra.d_2.x
                }
                with(phoneNumberUtil) {
                    // Any exception from m with the number and countryCode makes the whole
                    // function return false; the return leaves isValidPhoneNumber because run and
                    // with are inline.
                    val p: ra.h_2 = try {
                        m(first, second)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }

                    // This local shadows the countryCode parameter; from here on it holds p.t.
                    val countryCode = p.t
                    val regions = b[countryCode]
                    // No entry in b for p.t leaves the region null and only logs at INFO level.
                    if (regions == null) {
                        region = null
                        ra.d_2.h.log(
                            Level.INFO,
                            "Missing/invalid country_code ($countryCode)"
                        )
                    } else if (regions.size == 1) {
                        region = regions[0]
                    } else {
                        // With several candidate regions, the first one whose check passes is
                        // taken; if none passes, region stays null.
                        val nationalNumber = ra.d_2.e(p)
                        region = null
                        for (regionCode in regions) {
                            val metadata = c(regionCode)
                            if (metadata.s0) {
                                val pattern = metadata.t0
                                if (e.a(pattern).matcher(nationalNumber)
                                        .lookingAt()
                                ) {
                                    region = regionCode
                                    break
                                }
                            } else if (g(metadata, nationalNumber) !== ra.d_2.a_2.UNKNOWN) {
                                region = regionCode
                                break
                            }
                        }
                    }

                    val phoneNumberRegion = region
                    val regionCode = p.t

                    // A null result from d for this region and p.t means the number is rejected.
                    val metadata = d(phoneNumberRegion, regionCode)
                    if (metadata == null) {
                        false
                    } else {
                        // For any region other than "001", that region's c0 must equal p.t; a
                        // missing region entry throws, and this is not caught.
                        if (phoneNumberRegion != "001") {
                            val regionMetadata = c(phoneNumberRegion)
                                ?: throw IllegalArgumentException("Invalid region code: $phoneNumberRegion")
                            if (regionCode != regionMetadata.c0) {
                                return false
                            }
                        }

                        // The number passes only when g gives a type other than UNKNOWN.
                        val numberType = g(metadata, ra.d_2.e(p))
                        numberType !== ra.d_2.a_2.UNKNOWN
                    }
                }
            }
        }
    }
}

/**
 * Vibrate with a short pattern starting with [milliseconds]
 */
fun Context.vibrate(milliseconds: Long) {
    try {
        // Android reads a waveform as off, on, off, on: with milliseconds = 50 it waits 50 ms,
        // vibrates 30 ms, pauses 100 ms, then vibrates 30 ms.
        val v = longArrayOf(milliseconds, 30, 100, 30)
        // From API 31 the vibrator comes from VibratorManager; earlier versions use the older
        // service. Either can be null, and then nothing happens.
        val vibrator: Vibrator? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager =
                    getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            }

            else -> getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the pattern once.
            vibrator?.vibrate(VibrationEffect.createWaveform(v, -1))
        } else { //deprecated in API 26
            vibrator?.vibrate(v, -1)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Create an clickable span with the text and make a callback when user clicked
 */
fun makeClickableSpan(
    text: String,
    linkText: String?,
    color: Int?,
    onClick: () -> Unit
): SpannableString {
    val spannable = SpannableString(text)
    // An empty text gets no span, since a span over zero characters has nothing to click.
    if (text.isEmpty()) {
        return spannable
    }
    try {
        var start = 0
        var end = text.length
        // A null or empty linkText makes the whole text clickable; otherwise only its first
        // occurrence is.
        if (linkText != null && linkText.isNotEmpty()) {
            // If linkText is absent, start is -1; setSpan then throws, the catch absorbs it, and
            // plain text is returned.
            start = text.indexOf(linkText, 0)
            end = start + linkText.length
        }
        spannable.setSpan(
            ClickableTextSpan(onClick, false, null, color),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return spannable
}

/**
 * colorizeText
 */
fun colorizeText(color: Int, text: String, content: String): SpannableString {
    val spannableString = SpannableString(text)
    // Content that JsonUtils.isEmpty reports empty leaves the text uncolored.
    if (JsonUtils.isEmpty(content)) {
        return spannableString
    }
    // Only the first match is colored. A missing match gives start = -1, which setSpan rejects;
    // the catch returns the text uncolored.
    val start = text.indexOf(content, 0)
    val end = start + content.length
    try {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return spannableString
}
/**
 * colorize string
 */
fun String.colorText(color: Int): SpannableString {
    val spannableString = SpannableString(this)
    try {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return spannableString
}

/**
 * apply font
 */
fun String.applyTypeface(typeface: Typeface?, content: String): SpannableString {
    val spannableString = SpannableString(this)
    // A null typeface returns the text with no span.
    if (typeface == null) {
        return spannableString
    }
    try {
        // An empty content styles the whole string; otherwise only the first occurrence of content
        // is styled.
        if (content.isEmpty()) {
            spannableString.setSpan(
                CustomTypefaceSpan(typeface),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                CustomTypefaceSpan(typeface),
                this.indexOf(content),
                this.indexOf(content) + content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return spannableString
}

/**
 * add one day to date object
 */
fun Date.addOneDay(): Date {
    // Calendar works in the default time zone. Adding a DATE keeps the wall-clock time, so across
    // a daylight-saving change the gap can be 23 or 25 hours.
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.DATE, 1)
    return c.time
}

/**
 * Get char at [index] as a string
 */
fun String.charAt(index: Int): String? {
    // Only the upper bound is checked; a negative index throws.
    return if (index < this.length) {
        this.toCharArray()[index].toString()
    } else null
}

/**
 * parse time
 */
fun normalizeTime(time: String): String {
    // Today's date is prefixed so the pattern has a full date. The time is read as UTC and then
    // printed in the device zone; on a UTC+2 device, "09:00 AM" becomes "11:00 AM".
    val serverDate = "${formatDate(Date(), "dd-MM-yyyy")} $time".parseDate(
        format = "dd-MM-yyyy hh:mm a",
        keepLocalTime = true
    )
    // Unparseable input is returned as given.
    return if (serverDate != null) {
        formatDate(serverDate, "hh:mm a")
    } else {
        time
    }
}

/**
 * convert device date into server time recognizable time format
 */
fun Date.adjustToServerTime(): Date {
    return try {
        val serverPattern = "dd-MM-yyyy HH:mm:ss"
        // Formatting uses the device zone, and the parse reads that same wall time as UTC, so the
        // difference equals the device's UTC offset.
        val dateStr = SimpleDateFormat(serverPattern).format(this)
        val serverDate = dateStr.parseDate(serverPattern, true) ?: this
        val difference: Long = serverDate.time - this.time
        // On a UTC+2 device, an instant of 10:00 UTC prints as 12:00, is read back as 12:00 UTC,
        // gives a difference of +2 h, and yields 08:00 UTC.
        Date(this.time - difference) // subtract the difference from 'this'
    } catch (exception: java.lang.Exception) {
        this
    }
}

/**
 * dp to px
 */
fun dpToPx(dp: Int): Int {
    // Uses the system display density and truncates: 3 dp at density 2.625 gives 7.875, then 7.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * extract number
 */
fun String.extractNumber(name: String): Int? {
    // name goes into the regex unescaped, and the digits must be followed by a comma. In
    // "w12.7,h5," the name "w" captures "12.7", which becomes 12.
    val pattern = Pattern.compile("$name([0-9.]+)\\,")
    val matcher = pattern.matcher(this)
    return if (matcher.find()) {
        matcher.group(1)?.toDouble()?.toInt()
    } else null
}

/**
 * format date into string
 */
fun formatDate(
    date: Date,
    format: String
): String {
    // Locale.ENGLISH keeps month names and AM/PM markers in English whatever the device language;
    // the time zone is the device default.
    return SimpleDateFormat(format, Locale.ENGLISH).format(date)
}

/**
 * Get country code of the device
 */
fun getCountryCode(context: Context): String? {
    var countryCodeValue: String? = null
    try {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Try to get country code from the SIM
        var countryCode = telephonyManager.simCountryIso
        // The SIM's ISO code is used only when it has exactly two characters, and is lowercased.
        if (countryCode != null && countryCode.length == 2) {
            countryCodeValue = countryCode.lowercase(Locale.US)
        } else if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            countryCodeValue = null
        } else {
            // Try to get country code from the network
            countryCode = telephonyManager.networkCountryIso
            // A null network code throws here; the empty catch swallows it, and the session
            // fallback runs.
            if (countryCode.length == 2) countryCodeValue = countryCode.lowercase(Locale.US)
        }
    } catch (e: java.lang.Exception) {
    }
    if (countryCodeValue == null || JsonUtils.isEmpty(countryCodeValue)) {
        // If no shared SessionManager exists yet, one is created and stored for later callers.
        var sessionManager = SessionManager.instance
        if (sessionManager == null) {
            sessionManager = SessionManager(context)
            SessionManager.instance = sessionManager
        }
        // The stored phone country is returned as stored, without lowercasing, and only when it is
        // non-empty; otherwise the result is null.
        var countryCode = sessionManager.state.userPhoneCountry
        countryCode = countryCode ?: ""
        if (countryCode.isNotEmpty()) {
            countryCodeValue = countryCode
        }
    }
    return countryCodeValue
}

/**
 * Check whether the text has latin letters or consists only of digits
 */
fun hasEnglishLetters(text: String): Boolean {
    if (JsonUtils.isEmpty(text)) {
        return false
    }
    // Spaces are removed first, so "12 34" counts as all digits.
    val textToCheckOriginal = text.replace(" ", "")
    val textToCheckLowercase = textToCheckOriginal.lowercase(Locale.ROOT)
    val pattern = Pattern.compile("^[a-zA-Z]*$")
    var containsLatinLetter = false
    var containsOnlyNumbers = true
    for (ch in textToCheckLowercase) {
        // The pattern is applied to one character at a time, so it only tells whether that
        // character is an a–z letter.
        val containLetters = pattern.matcher(ch.toString()).find()
        if (containLetters) {
            containsLatinLetter = true
        }
        val isNumber = ch.toString().toIntOrNull()
        if (isNumber == null) {
            containsOnlyNumbers = false
        }
    }
    // Passes if at least one Latin letter appears or every character is a digit: "a1" and "123"
    // pass, while "абв" and "1-2" fail.
    return containsLatinLetter || containsOnlyNumbers
}

/**
 * Check whether night mode is active
 */
fun Context.isDarkMode(): Boolean {
    val resources = this.resources ?: return false
    // Only the night bits of uiMode are compared, so other UI mode flags do not matter.
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}

/**
 * Validate email
 */
fun String.isValidEmail(): Boolean {
    // The extra checks below can only turn an accepted address into a rejected one; they never
    // accept one the pattern rejects.
    val regularCheck = Patterns.EMAIL_ADDRESS.matcher(this).matches()
    if (regularCheck) {
        if (this.isEmpty()) return false
        if (this.startsWith(".")) return false
        if (this.contains("..")) return false
        // Check extension length
        try {
            // f is the index after the last dot. With no dot, f is 0, and with a trailing dot, f
            // equals the length; in both cases the extension check is skipped.
            val f = this.lastIndexOf(".") + 1
            if (f in 1 until this.length) {
                val ext = this.substring(f)
                if (ext.length < 2) {
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return regularCheck
}

/**
 * Validate url
 */
fun String.isValidUrl(): Boolean {
    return try {
        // The URL/URI construction throws on malformed input, which gives false. After that, the
        // string must be an http or https URL and also match WEB_URL.
        URL(this).toURI()
        "${URLUtil.isNetworkUrl(this) && Patterns.WEB_URL.matcher(this).matches()}".toBoolean()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Open URL in browser
 */
fun openUrl(context: Context, url: String) {
    val linkUrl = if (url.lowercase().startsWith("https://") || url.lowercase()
            .startsWith("http://")
    ) url else "http://$url"
    val uri = Uri.parse(linkUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        // A failure to start the activity, such as no app handling the intent, is printed and
        // ignored.
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Parse html text as a normal text
 */
fun String.cleanHtml(): String {
    // Tags with attributes are reduced to their bare form first, so the plain replaces below
    // remove them. Closing p and div become double breaks, and trimHtmlTags then strips the
    // trailing ones: "<p class=x>Hi</p><p>Yo</p>" ends as "Hi<br><br>Yo".
    return this.replace("<o:p></o:p>", "")
        .replace(Pattern.compile("<p .*?>").toRegex(), "<p>")
        .replace(Pattern.compile("<div .*?>").toRegex(), "<div>")
        .replace(Pattern.compile("<span .*?>").toRegex(), "<span>")
        .replace("<p>", "")
        .replace("<div>", "")
        .replace("<span>", "")
        .replace("</p>", "<br><br>")
        .replace("</div>", "<br><br>")
        .replace("</span>", "")
        .trimHtmlTags()
        .trim()
}

/**
 * Parse date
 */
fun String.parseDate(
    format: String,
    keepLocalTime: Boolean
): Date? {
    return try {
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        // The text is read as UTC, printed in the device zone and parsed again in that zone. The
        // returned instant is the UTC reading of the text.
        if (keepLocalTime) {
            // Converting UTC date to Device time recognized format
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentTimeZone = sdf.parse(this)
            sdf.timeZone = TimeZone.getDefault()
            sdf.parse(sdf.format(currentTimeZone))
        } else {
            sdf.parse(this)
        }
    } catch (e: Exception) {
        // Any parse failure, including text that does not match the pattern, returns null.
        null
    }
}

fun String.formatPrice(): String {
    // Text that is not a number is returned unchanged.
    val num = this.toFloatOrNull()
    if (num != null) {
        // Formatting uses the default locale: 12.0 gives "12.00" and then "12", while 12.5 stays
        // "12.50". The replace removes every ".00" in the string.
        val strNum = String.format("%.2f", num).replace(".00", "")
        return strNum
    }
    return this
}
fun parseTimeToMillis(time: String): Long {
    // Unlike normalizeTime, the time is read in the device zone and not as UTC.
    val serverDate = "${formatDate(Date(), "dd-MM-yyyy")} $time".parseDate(
        format = "dd-MM-yyyy hh:mm a",
        keepLocalTime = false
    )
    // Input that cannot be parsed yields 0.
    return serverDate?.time ?: 0L
}

/**
 * Remove all child views
 */
fun FrameLayout.removeAllChildViews() {
    if (this.childCount > 0) {
        // Removing from the last index down keeps the remaining indices valid during the loop.
        for (i in this.childCount - 1 downTo 0) {
            val view = this.getChildAt(i)
                ?: throw IndexOutOfBoundsException()
            this.removeView(view)
        }
    }
}

/**
 * Remove views starting from index
 */
fun LinearLayout.removeViewsFrom(startAtIndex: Int) {
    // Each call removes the child at startAtIndex and recurses until the count is at most
    // startAtIndex; with 5 children and index 2, three are removed.
    if (this.childCount > startAtIndex) {
        this.removeView(this.getChildAt(startAtIndex))
        this.removeViewsFrom(startAtIndex)
    }
}

/**
 * Get screen width
 */
fun getScreenWidth(context: Activity): Int {
    val width: Int
    // From API 30 the width is the window bounds minus the left and right system-bar insets;
    // earlier versions use the display's widthPixels.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = context.windowManager.getCurrentWindowMetrics()
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        width = windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }
    return width
}

fun AppCompatImageView.setDebouncedClick(action: () -> Unit) {
    // The 900 ms value and the action are handed to DebounceClickListener.
    this.setOnClickListener(DebounceClickListener(900L, action))
}

/**
 * Load an image from [imageUrl] into this view with rounded corners of [cornerRadiusDp] dp, as the
 * list adapters call it; the loading itself is common.loadImage.
 */
fun ImageView.loadImage(context: Context, imageUrl: String?, placeholderId: Int, cornerRadiusDp: Int) =
    loadRoundedImage(context, imageUrl, placeholderId, cornerRadiusDp)

/**
 * Load an image from [imageUrl] into this view with a 10 second timeout
 */
fun ImageView.loadImage(
    context: Context,
    imageUrl: String,
    placeholderId: Int = -1,
    isGif: Boolean = true,
) {
    // Loading uses the application context when one exists, so the request is not tied to the
    // passed context.
    val appContext = context.applicationContext ?: context
    val requestManager = Glide.b(appContext).b(appContext)
    RequestBuilder(requestManager.t, requestManager, Drawable::class.java, requestManager.u)
        .load(imageUrl)
        .set(l3.a_2.b, 10_000)
        .apply {
            // -1 means no placeholder; any other value is passed to m.
            if (placeholderId != -1) {
                m(placeholderId)
            }
            // The extra call chain runs only when isGif is false.
            if (!isGif) {
                g(l_2.a).s()
            }
            // ImageLoadListener is attached to every request from this function.
            C(ImageLoadListener())
        }
        .into(this)
}

/** The Java form of [loadImage] with Kotlin's default-argument mask: bit 4 placeholderId, bit 8 isGif. */
@JvmName("loadImage\$default")
fun loadImageWithDefaults(view: ImageView, context: Context, imageUrl: String, placeholderId: Int, mask: Int) =
    view.loadImage(context, imageUrl, if (mask and 4 != 0) -1 else placeholderId, true)

/**
 * Set the top margin when the view is laid out in a ConstraintLayout
 */
fun setTopMargin(view: ViewGroup, topMargin: Int) {
    val layoutParams = view.layoutParams
    // Only ConstraintLayout params are changed; other layouts are left as they are. Assigning
    // layoutParams back makes the view request a new layout.
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.topMargin = topMargin
        view.layoutParams = layoutParams
    }
}
