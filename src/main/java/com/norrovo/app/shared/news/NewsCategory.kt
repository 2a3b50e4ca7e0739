/*
 * Defines the news categories and converts each one to and from its API string, a UI label and a
 * UI color. toString and toNewsCategory reverse each other for every named value. UNKNOWN maps to
 * the empty string and is also the result for any unrecognised text, so an unknown code read from
 * the API cannot be written back as it was.
 */
package com.norrovo.app.shared.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.ui.Colors

enum class NewsCategory {
    UNKNOWN,
    UNL,
    UNLATT,
    KENO,
    LOTO3,
    LOTOMAXIMA,
    SUPERLOTO,
    OTHER,
    RG;

    /**
     * Each named value returns its own name; UNKNOWN returns an empty string.
     */
    override fun toString() = when (this) {
        UNKNOWN -> ""
        UNL -> "UNL"
        UNLATT -> "UNLATT"
        KENO -> "KENO"
        LOTO3 -> "LOTO3"
        LOTOMAXIMA -> "LOTOMAXIMA"
        SUPERLOTO -> "SUPERLOTO"
        OTHER -> "OTHER"
        RG -> "RG"
    }
}

/**
 * Matching is exact and case-sensitive, so "keno" and "" both become UNKNOWN.
 */
fun String.toNewsCategory(): NewsCategory = when (this) {
    "SUPERLOTO" -> NewsCategory.SUPERLOTO
    "UNLATT" -> NewsCategory.UNLATT
    "RG" -> NewsCategory.RG
    "UNL" -> NewsCategory.UNL
    "KENO" -> NewsCategory.KENO
    "LOTO3" -> NewsCategory.LOTO3
    "OTHER" -> NewsCategory.OTHER
    "LOTOMAXIMA" -> NewsCategory.LOTOMAXIMA
    else -> NewsCategory.UNKNOWN
}

/**
 * UNKNOWN gets a label of its own here, unlike its empty API string.
 */
@Composable
fun NewsCategory.toUiString(): String = when (this) {
    NewsCategory.UNKNOWN -> "\u0412\u0441\u0456 \u043d\u043e\u0432\u0438\u043d\u0438"
    NewsCategory.SUPERLOTO -> "\u0421\u0443\u043f\u0435\u0440\u043b\u043e\u0442\u043e"
    NewsCategory.UNL -> "\u0423\u041d\u041b"
    NewsCategory.UNLATT -> "\u0412\u0430\u0436\u043b\u0438\u0432\u0435"
    NewsCategory.KENO -> "\u041a\u0404\u041d\u041e"
    NewsCategory.LOTO3 -> "\u041b\u043e\u0442\u043e \u0422\u0440\u0456\u0439\u043a\u0430"
    NewsCategory.RG -> "\u0412\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u0430\u043b\u044c\u043d\u0430 \u0433\u0440\u0430"
    NewsCategory.OTHER -> "\u0406\u043d\u0448\u0435"
    NewsCategory.LOTOMAXIMA -> "\u041b\u043e\u0442\u043e \u041c\u0430\u043a\u0441\u0438\u043c\u0430"
}

/**
 * Only SUPERLOTO, LOTOMAXIMA and KENO have their own colors; every other category, UNKNOWN
 * included, uses blue2.
 */
@Composable
fun NewsCategory.toUiColor(): Color = when (this) {
    NewsCategory.SUPERLOTO -> Colors.red2
    NewsCategory.LOTOMAXIMA -> Colors.green2
    NewsCategory.KENO -> Colors.pink2
    else -> Colors.blue2
}
