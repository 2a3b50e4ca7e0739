/*
 * Holds one theme's colors, gradients, logo resource and ThemeMode as a single immutable value.
 * Every property except mode has a default, so a theme states only what differs, and copy() can
 * derive variants.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color

/**
 * Most defaults come from Colors, but navDrawer comes from DarkColors, and buttonGreen and
 * chipSecondary are gradients; modal is white at 0.5 alpha.
 */
data class Theme(
    val mode: ThemeMode,
    val logoRes: Int = 0,

    val background: Color = Colors.white,
    val type1: Color = Colors.white,
    val type2: Color = Colors.white,
    val wallet: Color = Colors.white,
    val gameWallet: Color = Colors.white,
    val dialog: Color = Colors.grey3,
    val line: Color = Colors.white,

    val text: Color = Colors.textBlack,
    val textGrey: Color = Colors.grey1,
    val textDarkGrey: Color = Colors.grey1,
    val textBlue: Color = Colors.blue1,
    val textBlueWhite: Color = Colors.blue1,

    val button: Color = Colors.grey3,
    val buttonDisabled: Color = Colors.grey2,
    val buttonGreen: GradientLinear = Gradients.green3,

    val blue: Color = Colors.blue2,
    val green: Color = Colors.green2,
    val red: Color = Colors.red2,

    val navDrawer: Color = DarkColors.navDrawer,

    val statusBarBackground: Color = Colors.blue3,
    val notificationTopBarBackground: Color = Colors.blue2,
    val modal: Color = Colors.white.copy(alpha = 0.5f),
    val chip: Color = Colors.grey3,
    val chipVariant: Color = Colors.grey2,
    val chipSecondary: GradientLinear = Gradients.green3,
    val imagePlaceholder: Color = Colors.blue2,
)
