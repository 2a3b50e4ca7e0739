package com.norrovo.app.shared.filter

/**
 * Подзаголовок
 * - text - наименование
 */
data class FilterSubtitleItem(
    val text: String,
    val separator: Boolean
): FilterItem
