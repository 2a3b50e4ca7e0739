/*
 * A closed set of bottom-bar states: six named entries plus None and NotSelected, so `when`
 * expressions can be exhaustive.
 */
package com.norrovo.app.shared.home

sealed interface BottomBar {
    data object None : BottomBar
    data object NotSelected : BottomBar
    data object Home : BottomBar
    data object Tickets : BottomBar
    data object Results : BottomBar
    data object Shop : BottomBar
    data object System : BottomBar
    data object More : BottomBar
}
