/*
 * Converts game types between server codes, card types and Ukrainian display titles.
 */
package com.norrovo.app.shared.blitz_games

import kotlinx.serialization.Serializable
import androidx.compose.runtime.Composable

@Serializable
enum class BlitzGameType {
    UNKNOWN,
    SCRATCH,
    LOTO_7777,
    INSTANT,
    CRASH,
    INTUITION,
    BLITZ,
    TOP,
    TOP_WIN
}

/**
 * Both "inst" and "blitz_inst" decode to INSTANT, and any other code decodes to UNKNOWN.
 */
internal fun String.toBlitzGameType() = when(this) {
    "scratch_inst" -> BlitzGameType.SCRATCH
    "jackpot_inst" -> BlitzGameType.LOTO_7777
    "blitz" -> BlitzGameType.BLITZ
    "crash_inst" -> BlitzGameType.CRASH
    "inst" -> BlitzGameType.INSTANT
    "blitz_inst" -> BlitzGameType.INSTANT
    else -> BlitzGameType.UNKNOWN
}

/**
 * INSTANT, INTUITION, TOP and TOP_WIN all encode as "blitz_inst", so decoding their code gives
 * back INSTANT.
 */
internal fun BlitzGameType.toRemoteString() = when(this) {
    BlitzGameType.UNKNOWN -> ""
    BlitzGameType.SCRATCH -> "scratch_inst"
    BlitzGameType.LOTO_7777 -> "jackpot_inst"
    BlitzGameType.BLITZ -> "blitz"
    BlitzGameType.CRASH -> "crash_inst"
    BlitzGameType.INSTANT -> "blitz_inst"
    BlitzGameType.INTUITION -> "blitz_inst"
    BlitzGameType.TOP -> "blitz_inst"
    BlitzGameType.TOP_WIN -> "blitz_inst"
}

/**
 * Joins the codes with commas and no trailing comma, e.g. [SCRATCH, CRASH] gives
 * "scratch_inst,crash_inst". An empty list gives "", and an UNKNOWN entry adds an empty slot, e.g.
 * [UNKNOWN, BLITZ] gives ",blitz".
 */
internal fun List<BlitzGameType>.toRemoteString() = this.mapIndexed { index, item ->
    when(index) {
        lastIndex -> "${item.toRemoteString()}"
        else -> "${item.toRemoteString()},"
    }
}.joinToString("")

/**
 * Each card type has its own matching game type, so no two card types give the same result.
 */
internal fun BlitzCardType.toBlitzGameType() =  when(this) {
    BlitzCardType.SCRATCH -> BlitzGameType.SCRATCH
    BlitzCardType.LOTO7777 -> BlitzGameType.LOTO_7777
    BlitzCardType.BLITZ -> BlitzGameType.BLITZ
    BlitzCardType.INSTANT -> BlitzGameType.INSTANT
    BlitzCardType.CRASH -> BlitzGameType.CRASH
    BlitzCardType.UNKNOWN -> BlitzGameType.UNKNOWN
}

@Composable
fun BlitzGameType.toUiString() = when(this) {
    BlitzGameType.UNKNOWN -> ""
    BlitzGameType.SCRATCH -> "Скретч-лотереї"
    BlitzGameType.LOTO_7777 -> "Лото 7777"
    BlitzGameType.BLITZ -> "Швидкий тираж"
    BlitzGameType.CRASH -> "Креш-лотереї"
    BlitzGameType.INSTANT -> "Миттєві лотереї"
    BlitzGameType.INTUITION -> "Лотереї на інтуїцію"
    BlitzGameType.TOP -> "Топ 10 миттєвих лотерей"
    BlitzGameType.TOP_WIN -> "Топ 10 виграшних"
}
