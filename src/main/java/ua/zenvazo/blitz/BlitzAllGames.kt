/*
 * Groups Blitz games by category into one mutable holder; each instance starts with its own fresh
 * empty lists.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGame

/**
 * The six category lists are var and can be swapped whole, while the two top10 lists are val and
 * change only in place.
 */
data class BlitzAllGames(
    var scratchGames: MutableList<BlitzGame> = mutableListOf(),
    var loto7777Games: MutableList<BlitzGame> = mutableListOf(),
    var quickGames: MutableList<BlitzGame> = mutableListOf(),
    var instantGames: MutableList<BlitzGame> = mutableListOf(),
    var crashGames: MutableList<BlitzGame> = mutableListOf(),
    var intuitionGames: MutableList<BlitzGame> = mutableListOf(),
    val top10InstantGames: ArrayList<BlitzGame> = arrayListOf(),
    val top10WinGames: ArrayList<BlitzGame> = arrayListOf()
)
