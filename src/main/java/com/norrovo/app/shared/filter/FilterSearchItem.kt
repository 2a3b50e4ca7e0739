package com.norrovo.app.shared.filter

import androidx.compose.ui.text.input.KeyboardType

/**
 * Поле поиска по строке
 * - keyboardType - вид клавиатуры
 * - hint - подсказка вводимой информации
 */
data class FilterSearchItem(
    val keyboardType: KeyboardType,
    val hint: String,
    val separator: Boolean
): FilterItem
