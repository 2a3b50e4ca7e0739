/*
 * Holds the app's fixed color palette as Compose colors, each parsed once from a hex string by
 * color() when the object is first accessed.
 */
package com.norrovo.app.shared.ui

object Colors {
    /**
     * Eight digits are read as AARRGGBB, so the leading 00 gives zero alpha.
     */
    val transparent = color("#00FFFFFF")
    val white = color("#FFFFFF")
    val black = color("#000000")
    val textBlack = color("#1A1705")

    val blue1 = color("#007AFF")
    val blue2 = color("#E2F2FE")
    val blue3 = color("#E2EBF8")
    val grey1 = color("#8B8B8B")
    val grey2 = color("#D3D3D5")
    val grey3 = color("#F3F4F7")

    val red1 = color("#FF3B30")
    val red2 = color("#FFD8D6")

    val pink2 = color("#FADCE6")
    val pink = color("#EB00FF")
    val orange = color("#F77C22")

    val green1 = color("#248A3D")
    val green2 = color("#E6F5F4")

    /**
     * copy() with no arguments yields a value equal to white.
     */
    val text = white.copy()
    val shadow = color("#412901")
    val shadowBlue = color("#007AFF")

    val keno = color("#D44877")
    val loto3 = color("#208CE7")
    val maxima = color("#2B8881")
    val superloto = color("#DD2626")

    val loto636 = color("#eec02c")

    val navDrawer = color("#2B92E3")
}
