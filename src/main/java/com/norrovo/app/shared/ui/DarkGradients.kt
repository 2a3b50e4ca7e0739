/*
 * Holds a dark-palette linear gradient made from two hex colors.
 */
package com.norrovo.app.shared.ui

object DarkGradients {
    val green = GradientLinear(listOf(color("#78A482"), color("#68846E")), 180f)
}
