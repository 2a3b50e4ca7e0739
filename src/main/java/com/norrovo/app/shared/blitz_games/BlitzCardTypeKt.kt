/*
 * Maps a wire string to BlitzCardType by exact match. Both "blitzInst" and "inst" give INSTANT,
 * which serializes back as "inst". Any other string gives UNKNOWN.
 */
package com.norrovo.app.shared.blitz_games

fun String.toBlitzCardType(): BlitzCardType {
    return when (this) {
        "scratchInst" -> BlitzCardType.SCRATCH
        "jackpotInst" -> BlitzCardType.LOTO7777
        "blitz" -> BlitzCardType.BLITZ
        "blitzInst" -> BlitzCardType.INSTANT
        "inst" -> BlitzCardType.INSTANT
        "crashInst" -> BlitzCardType.CRASH
        else -> BlitzCardType.UNKNOWN
    }
}
