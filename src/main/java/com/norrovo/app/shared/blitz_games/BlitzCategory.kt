/*
 * Category choices for the game list, each labelled through toUiString.
 */
package com.norrovo.app.shared.blitz_games

enum class BlitzCategory {
    ALL, FAVORITE, INTUITION
}
