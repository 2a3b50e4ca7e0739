/*
 * Parses a wire string to BlitzFilter by exact, case-sensitive match, so "Hot" or " hot" becomes
 * UNKNOWN.
 */
package com.norrovo.app.shared.blitz_games

fun String.toBlitzFilter() = when(this) {
    "intuition" -> BlitzFilter.INTUITION
    "intuitionfp" -> BlitzFilter.INTUITION_FP
    "popular" -> BlitzFilter.POPULAR
    "popularfp" -> BlitzFilter.POPULAR_FP
    "new" -> BlitzFilter.NEW
    "hot" -> BlitzFilter.HOT
    else -> BlitzFilter.UNKNOWN
}
