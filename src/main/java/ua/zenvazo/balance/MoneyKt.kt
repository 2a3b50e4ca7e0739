@file:JvmName("MoneyKt")

package ua.zenvazo.balance

// Accepts both "," and "." as the decimal separator; unparsable values become 0.0
fun Money.toDouble(): Double = value.trim().replace(",", ".").let {
    // Example: " 12,5 " is trimmed and gives 12.5; "abc" gives 0.0.
    it.toDoubleOrNull() ?: it.toIntOrNull()?.toDouble()
} ?: 0.0

// Two decimals with a comma as the decimal separator
fun Double.toMoney(): Money = Money(String.format("%.2f", this).replace(".", ","))
