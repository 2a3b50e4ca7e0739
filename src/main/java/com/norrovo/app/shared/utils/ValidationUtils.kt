/*
 * Collects String extensions for form validation, text cleanup and turning HTML into Compose text.
 * Each validator is a standalone predicate on the receiver, except inAgeRange and isItnValid,
 * which also depend on the current date. parseHtml parses with Jsoup and hands each body element
 * to parseHtmlElement, which recurses through nested tags and writes styled text into one shared
 * AnnotatedString.Builder. The password-rule functions at the end take the text as a parameter
 * rather than as a receiver.
 */
package com.norrovo.app.shared.utils

import android.text.Html
import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.color
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import timber.log.Timber

/**
 * Nine is the digit count after PHONE_NUMBER_PREFIX, the same count that isPhoneNumberValid
 * requires.
 */
const val PHONE_NUMBER_MAX_LENGTH = 9
const val PHONE_NUMBER_PREFIX = "+380"

const val CREDIT_CARD_MAX_LENGTH = 16

fun String.inAgeRange(start: Int, end: Int): Boolean {
    // Subtracts the receiver's time() from getCurrentDate().time(), then divides by an average
    // year, truncating. For example, 18.9 years becomes 18. A future date gives a negative delta,
    // which the > 0 test rejects.
    val deltaMilliseconds = getCurrentDate().time() - time()
    // average Gregorian year in milliseconds
    val deltaYears = deltaMilliseconds / 31556952000L
    return deltaYears > 0 && deltaYears in start..end
}
fun String.isNameValid() = Regex("^[A-Za-zА-Яа-яЁёІіЇїЄєҐґ'’ -]+$").matches(this)

/**
 * An empty string counts as valid. Any other input must match Android's EMAIL_ADDRESS pattern.
 */
fun String.isEmailValid() = if (isEmpty()) true else Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Accepts "+380" or "380" followed by nine digits, or nine bare digits. For example,
 * "+380501234567" and "501234567" both pass.
 */
fun String.isPhoneNumberValid() = Regex("^(\\+?380)?\\d{9}$").matches(this)

fun String.isPasswordValid() = this.length >= 6

/**
 * WEB_URL also matches addresses with no scheme, so the prefix test is what makes http or https
 * required.
 */
fun String.isUrlValid() = (startsWith("http://") || startsWith("https://")) && Patterns.WEB_URL.matcher(this).matches()

fun String.isZipCodeValid() = length == 5 && Regex("^\\d{5}$").matches(this)

fun String.isCreditCardValid(): Boolean {
    // Spaces are removed so that grouped input such as "1234 5678 …" is checked as 16 digits. Any
    // other separator fails the regex.
    val creditCard = this.replace(" ", "")
    return Regex("^\\d{16}$").matches(creditCard) && creditCard.isLUHNValid()
}

/**
 * LUHN algorithm checksum calculation
 */
private fun String.isLUHNValid(): Boolean {
    var sum = 0
    var alternate = false
    // Walks from the rightmost digit and doubles every second one. A doubled value above 9 becomes
    // the sum of its digits: 7 becomes 14, and 14 % 10 + 1 = 5.
    for (i in this.length - 1 downTo 0) {
        // The caller has already matched \d{16}, so every character here is a digit.
        var n = this[i].toString().toInt()
        if (alternate) {
            n *= 2
            if (n > 9) {
                n = n % 10 + 1
            }
        }
        sum += n
        alternate = !alternate
    }
    return sum % 10 == 0
}

fun String.isDateValid(pattern: String = DEFAULT_DATE_TIME_FORMAT): Boolean {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    // With lenient parsing off, out-of-range fields such as month 13 throw ParseException instead
    // of rolling over.
    sdf.isLenient = false
    try {
        sdf.parse(this)
        return true
    } catch (ignored: ParseException) {
        return false
    }
}

fun String.isHttp() = this == "http:" || this == "https:"

fun String.isMoneyValid(): Boolean {
    // Counts commas, which serve as the decimal separator.
    val countPeriods = containsCount(',')

    // separator missing
    if (countPeriods < 1) return true

    // account for multiple separators
    if (countPeriods > 1) return false

    // "12,50" passes, while "12,505" and ",5" fail. "12," passes because the part after the comma
    // is empty.
    return this[0] != ','
        && split(',')[1].length < 3
}

/**
 * Strips the hryvnia sign and spaces from both ends only, so inner spaces remain.
 */
fun String.trimMoney() = this.trim(*charArrayOf('₴')).trim(*charArrayOf(' ')).trim().toString()

/**
 * Returns true at the first matching prefix. An empty collection gives false.
 */
fun String.startsWith(strings: Collection<String>): Boolean {
    for (s in strings) {
        if (startsWith(s)) {
            return true
        }
    }
    return false
}

fun String.startsWith(strings: Array<String>): Boolean {
    for (s in strings) {
        if (startsWith(s)) {
            return true
        }
    }
    return false
}

fun String.trimSpace() = replace(" ", "")

fun String.containsCount(other: Char): Int {
    var count = 0
    for (i in this.indices) {
        if (this[i] == other) {
            count++
        }
    }
    return count
}

fun String.containsAnyDigit(): Boolean {
    for (i in indices) {
        if (this[i].isDigit()) {
            return true
        }
    }
    return false
}

/**
 * "a12b-3" gives [12, 3] because minus signs are not captured. A digit run too long for Long makes
 * toLong throw.
 */
fun String?.toLongs(): List<Long> =
    if (!isNullOrEmpty()) {
        "\\d+".toRegex().findAll(this)
            .map { it.value.toLong() }
            .toList()
    } else {
        emptyList()
    }

fun String.fromHtml(): String =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()

fun String.parseHtml(): AnnotatedString {
    val doc = Jsoup.parse(this)
    val builder = AnnotatedString.Builder()

    // Only direct children of body are visited here. Text nodes are appended as plain text,
    // elements recurse, and other node kinds such as comments are dropped.
    doc.body().childNodes().forEach { child ->
        when (child) {
            is TextNode -> builder.append(child.text())
            is Element -> builder.parseHtmlElement(child)
        }
    }

    return builder.toAnnotatedString()
}

fun AnnotatedString.Builder.parseHtmlElement(element: Element) {
    when (element.tagName()) {
        "strong" -> {
            // Recording the length before the children lets the bold span cover all text they add,
            // including text from nested tags.
            val start = length
            element.childNodes().forEach { child ->
                when (child) {
                    is TextNode -> append(child.text())
                    is Element -> parseHtmlElement(child)
                }
            }
            val end = length
            addStyle(
                SpanStyle(fontWeight = com.norrovo.app.shared.ui.TextStyle.body2Bold.fontWeight),
                start,
                end
            )
        }
        "span" -> {
            val style = element.attr("style")
            // The color is read before the children are appended. A span is added only when a
            // six-digit hex color was found.
            val color = style.extractCssColor()
            val start = length
            element.childNodes().forEach { child ->
                when (child) {
                    is TextNode -> append(child.text())
                    is Element -> parseHtmlElement(child)
                }
            }
            val end = length
            if (color != null) {
                addStyle(SpanStyle(color = color), start, end)
            }
        }
        "a" -> {
            // Jsoup returns an empty string for a missing attribute, so the annotation can carry
            // "".
            val href = element.attr("href")
            val start = length
            element.childNodes().forEach { child ->
                when (child) {
                    is TextNode -> append(child.text())
                    is Element -> parseHtmlElement(child)
                }
            }
            val end = length
            addStyle(TextStyle.body2.copy(color = Colors.blue1).toSpanStyle(), start, end)
            // The "URL" tag lets a click handler fetch href with getStringAnnotations at the
            // clicked offset.
            addStringAnnotation("URL", href, start, end)
        }
        "p" -> {
            element.childNodes().forEach { child ->
                when (child) {
                    is TextNode -> append(child.text())
                    is Element -> parseHtmlElement(child)
                }
            }
            // Each paragraph ends with a blank line, while br adds a single newline.
            append("\n\n")
        }
        "br" -> append("\n")
        else -> {
            // Unrecognised tags contribute their text without any style.
            element.childNodes().forEach { child ->
                when (child) {
                    is TextNode -> append(child.text())
                    is Element -> parseHtmlElement(child)
                }
            }
        }
    }
}

fun String.extractCssColor(): Color? {
    // Only the #rrggbb form is matched. If color() throws, the error is logged and null is
    // returned.
    val hexColorRegex = "color:\\s*(#[0-9a-fA-F]{6})".toRegex()
    val matchResult = hexColorRegex.find(this) ?: return null
    return try {
        color(matchResult.groupValues[1])
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun String.extractFontSize(): TextUnit? {
    val fontSizeRegex = Regex("font-size:\\s*(\\d+)px")
    val matchResult = fontSizeRegex.find(this) ?: return null
    // A pixel value is reused as the same number of sp. toIntOrNull yields null on overflow.
    return matchResult.groupValues[1].toIntOrNull()?.sp
}

// Validate Individual Taxpayer Identification Number
fun String.isItnValid(): Boolean {
    if (this.length != 10) return false

    // Checking that every character is a digit first ensures the toInt calls below cannot throw.
    if (any { !it.isDigit() }) return false

    val digits = ArrayList<Int>(length).apply {
        for (i in this@isItnValid.indices) {
            add(this@isItnValid[i].toString().toInt())
        }
    }

    // reject numbers made of one repeated digit
    if (digits.toSet().size == 1) return false

    // first five digits are the birth date as days since 1900-01-01
    val digitsDay = substring(0, 5)
    // Five digits allow day offsets from 0 to 99999.
    val days = digitsDay.toInt()
    val age = days.daysToAge()
     if (age !in 16..70) {
        return false
    }

     // check control digit
    val multipliers = listOf(-1, 5, 7, 9, 4, 6, 10, 5, 7)
    var sum: Int = 0
    for (i in 0 until 9) {
        sum += (digits[i] * multipliers[i])
    }

    // A sum of 87 gives 10, so the last digit must be 0. A sum of 50 gives 6.
    val controlDigit = sum % 11
    if (controlDigit == 10) {
        return digits[9] == 0
    }

    return digits[9] == controlDigit
}

fun Int.daysToAge(): Int {
    // Offset 0 is 1900-01-01, and add rolls the date over into later years.
    val dateStart = GregorianCalendar(1900, 0, 1)
    dateStart.add(GregorianCalendar.DAY_OF_YEAR, this)

    val now: Calendar = Calendar.getInstance()

    // Takes the year difference, then subtracts one if this year's day-of-year has not yet reached
    // the birth day-of-year.
    var age = now.get(Calendar.YEAR) - dateStart.get(Calendar.YEAR)

    if (now.get(Calendar.DAY_OF_YEAR) < dateStart.get(Calendar.DAY_OF_YEAR)) {
        age--
    }

    return age
}

// Password rules of PasswordTextField
fun containsAtLeastDigit(text: String) = text.any { it.isDigit() }

fun containsAtLeastOneLetter(text: String) = text.any { it.isLetter() }

/** Both a lower-case and an upper-case letter. */
fun containsAtLeastOneLetterInRegistrerOposite(text: String) = text.any { it.isLowerCase() } && text.any { it.isUpperCase() }

fun recognizeUpperCaseLetters(text: String) = text.any { it.isUpperCase() }

/** A character that is neither a letter, a digit nor a space. */
fun usingSomeSymbols(text: String) = text.any { !it.isLetterOrDigit() && !it.isWhitespace() }

fun deepEqualString(first: String, second: String) = first == second
