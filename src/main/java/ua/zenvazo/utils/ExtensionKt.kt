/*
 * Kotlin extension helpers for views, resources, strings and lottery names, compiled into a class
 * named ExtensionKt for Java callers. Resource lookups go through the application-wide App.context
 * rather than a passed context, so they resolve against application resources. The lottery helpers
 * map a name string to the Lottery enum and group the enum values.
 */
@file:JvmName("ExtensionKt")

package ua.zenvazo.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.screen.Lottery

/**
 * setGone hides with GONE, so the view gives up its layout space, while setVisible below uses
 * INVISIBLE and keeps that space.
 */
fun View.setGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Converts dp to pixels with the system display density and truncates the result; for example,
 * 10.dp at density 2.75 gives 27.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * A null list stays null; otherwise null entries are dropped, so [1, null, 2] becomes [1, 2].
 */
fun <T> List<T?>?.notNullElements(): List<T>? {
    return this?.mapNotNull { it }?.toList()
}

fun Float?.orZero(): Float {
    return this ?: 0f
}

fun Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(App.context, this)
}

fun Int.getColor(): Int {
    return ContextCompat.getColor(App.context, this)
}

fun Int.getDimen(): Int? {
    return App.context.resources.getDimensionPixelSize(this)
}

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // BigInteger with signum 1 reads the digest as non-negative, and its hex form drops leading
    // zeros, so padStart restores the full 32-character length.
    return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
}

fun TextView.displayHtml(html: String) {
    text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
}

fun Int.getStringRes(vararg args: Any): String = App.context.getString(this, *args)

fun Int.getStringRes() = App.context.getString(this)

/**
 * Matching is exact and case-sensitive; null or unknown names give null.
 */
fun String?.getLotteryType(): Lottery? {
    return when (this) {
        "MAXIMA" -> {
            Lottery.MAXIMA
        }
        "SUPERLOTO" -> {
            Lottery.SUPERLOTO
        }
        "LOTO6x36" -> {
            Lottery.LOTO6x36
        }
        "KENO" -> {
            Lottery.KENO
        }
        "LOTO3" -> {
            Lottery.LOTO3
        }
        else -> null
    }
}

val Lottery.isCommonLottery: Boolean
    get() = when (this) {
        // LOTO3, and any other value, falls to false.
        Lottery.SUPERLOTO, Lottery.MAXIMA, Lottery.LOTO6x36, Lottery.KENO -> true
        else -> false
    }

fun FragmentActivity.checkSelfPermissionCompat(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission)

fun Activity.hideSoftKeyboard() {
    val imm: InputMethodManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the focused view's window token; with nothing focused, a null token is passed.
    imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
}

fun String.capitalize(): String {
    // Only the first character changes, via titlecase in the default locale, so "keno" becomes
    // "Keno"; an empty string is returned unchanged.
    return if (isNotEmpty()) this[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + substring(
        1) else this
}

fun String?.fromHtml(): Spanned {
    // Null input is treated as an empty string, so the result is never null.
    return Html.fromHtml(this.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
}
