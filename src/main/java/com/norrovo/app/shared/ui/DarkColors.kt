/*
 * Holds named colors for the dark palette, each built from a hex string.
 */
package com.norrovo.app.shared.ui

object DarkColors {
    val grey1 = color("#222222")
    val blue1 = color("#2D4464")
    val green = color("#265A57")
    val grey2 = color("#353535")
    val blue2 = color("#0069B8")
    val red = color("#72322F")
    val navDrawer = color("#135ED0")
}
