package com.norrovo.app.shared.utils

import com.norrovo.app.shared.core.UAH
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Extension for formatting phone for view phone number
 * @return formatted phone number
 */
fun String.formatPhone(): String {
    var result = ""
    for (i in indices) {
        when (i) {
            // A space goes before characters 4, 6, 9 and 11, so "+380501234567" becomes "+380 50
            // 123 45 67".
            4, 6, 9, 11 -> {
                result += " "
            }
        }
        result += this[i]
    }
    return result
}

/**
 * Formats a Number into a readable currency string using a 'space' as a separator
 * and returns the result as a String.
 *
 * @param currency currency string, default is [UAH]
 * @param withRatio keep and round the fractional part
 */
fun Number.formatMoney(currency: String = UAH, withRatio: Boolean = true): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }
    // DecimalFormat rounds half-even by default, so 2.5 becomes "2" when withRatio is false.
    val pattern = if (withRatio) "#,##0.00" else "#,##0"
    val formatter = DecimalFormat(pattern, symbols)
    return "${formatter.format(this)} $currency"
}
