/*
 * Builds the colour and shape styles for checkboxes, switches, radio buttons, pager dots and
 * buttons, plus the two Theme values for light and dark mode. Most of the composable builders read
 * LocalTheme.current and mix its fields, such as background, line, text, textGrey and
 * buttonDisabled, with fixed Colors and Gradients entries. lightTheme and darkTheme set those same
 * fields, so changing a Theme field can change many controls at once. Each call returns a new
 * object and nothing is cached, so a builder has to be called during composition to see the active
 * theme.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme

/**
 * Reads LocalTheme.current, so it must be called during composition, and the colours follow the
 * active theme when it changes. The unchecked box fills with the theme background, while the
 * border stays Colors.blue1, so the outline is what marks the box in both themes.
 */
@Composable
fun checkboxColors(): CheckboxColors {
    val theme = LocalTheme.current
    // The disabled states use Colors.blue2 where the enabled states use Colors.blue1, for both the
    // checked fill and every border. The disabled unchecked and indeterminate fills keep the theme
    // background.
    return CheckboxColors(
        checkedCheckmarkColor = Colors.white,
        uncheckedCheckmarkColor = Colors.white,
        checkedBoxColor = Colors.blue1,
        uncheckedBoxColor = theme.background,
        disabledCheckedBoxColor = Colors.blue2,
        disabledUncheckedBoxColor = theme.background,
        disabledIndeterminateBoxColor = theme.background,
        checkedBorderColor = Colors.blue1,
        uncheckedBorderColor = Colors.blue1,
        disabledBorderColor = Colors.blue2,
        disabledUncheckedBorderColor = Colors.blue2,
        disabledIndeterminateBorderColor = Colors.blue2
    )
}

/**
 * Only the disabled thumb depends on the theme: light gives Colors.grey3 and dark gives
 * Colors.grey1. The unchecked and disabled containers are both Colors.grey2, so a disabled switch
 * differs from an enabled unchecked one only in its thumb colour.
 */
@Composable
fun switchColors(): SwitchColors {
    val theme = LocalTheme.current
    return SwitchColors(
        checkedThumb = Colors.white,
        uncheckedThumb = Colors.white,
        disabledThumb = theme.buttonDisabled,
        checkedContainer = Colors.blue1,
        uncheckedContainer = Colors.grey2,
        disabledContainer = Colors.grey2
    )
}

/**
 * Reads no theme field, so the result is the same in both themes. Both disabled states share
 * Colors.grey2, so when disabled, selected and unselected use the same colour.
 */
@Composable
fun radioButtonColors(): RadioButtonColors {
    return RadioButtonColors(
        selectedColor = Colors.blue1,
        unselectedColor = Colors.blue2,
        disabledSelectedColor = Colors.grey2,
        disabledUnselectedColor = Colors.grey2
    )
}

/**
 * The inactive dot uses the theme's line colour: Colors.grey3 in light mode and DarkColors.grey2
 * in dark mode. The active dot stays Colors.blue1.
 */
@Composable
fun pagerIndicatorColor(): PagerIndicatorColor {
    val theme = LocalTheme.current
    return PagerIndicatorColor(
        activeColor = Colors.blue1,
        inactiveColor = theme.line
    )
}

// Buttons
@Composable
fun primaryButtonStyle(): ButtonStyle {
    val theme = LocalTheme.current
    // Normal and pressed states fill with a gradient, while the disabled state passes a flat color
    // instead. In light mode the disabled state gives a Colors.grey3 fill with Colors.grey1 text.
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.yellow1,
            textStyle = TextStyle.button,
            textColor = theme.text
        ),
        pressed = ButtonColor(
            gradient = Gradients.yellow2,
            textStyle = TextStyle.button,
            textColor = theme.text
        ),
        disabled = ButtonColor(
            color = theme.buttonDisabled,
            textStyle = TextStyle.button,
            textColor = theme.textGrey
        ),
        cornerRadius = CornerRadius(80f)
    )
}

/**
 * Matches primaryButtonStyle except for TextStyle.buttonSmall and a corner radius of 72f instead
 * of 80f. Every small variant in this file uses this same pairing.
 */
@Composable
fun smallPrimaryButtonStyle(): ButtonStyle {
    val theme = LocalTheme.current
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.yellow1,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.text
        ),
        pressed = ButtonColor(
            gradient = Gradients.yellow2,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.text
        ),
        disabled = ButtonColor(
            color = theme.buttonDisabled,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.textGrey
        ),
        cornerRadius = CornerRadius(72f)
    )
}

/**
 * Matches primaryButtonStyle value for value, adding only stroke = Stroke(8f). The fills, text and
 * radius stay the same, so any change to the primary colours must be repeated here.
 */
@Composable
fun outlineButtonStyle(): ButtonStyle {
    val theme = LocalTheme.current
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.yellow1,
            textStyle = TextStyle.button,
            textColor = theme.text
        ),
        pressed = ButtonColor(
            gradient = Gradients.yellow2,
            textStyle = TextStyle.button,
            textColor = theme.text
        ),
        disabled = ButtonColor(
            color = theme.buttonDisabled,
            textStyle = TextStyle.button,
            textColor = theme.textGrey
        ),
        stroke = Stroke(8f),
        cornerRadius = CornerRadius(80f)
    )
}

/**
 * Matches smallPrimaryButtonStyle with the same Stroke(8f) added.
 */
@Composable
fun smallOutlineButtonStyle(): ButtonStyle {
    val theme = LocalTheme.current
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.yellow1,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.text
        ),
        pressed = ButtonColor(
            gradient = Gradients.yellow2,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.text
        ),
        disabled = ButtonColor(
            color = theme.buttonDisabled,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.textGrey
        ),
        stroke = Stroke(8f),
        cornerRadius = CornerRadius(72f)
    )
}

/**
 * The normal and pressed text is Colors.white in both themes. Only the disabled fill reads the
 * theme, and the disabled text is fixed at Colors.grey3.
 */
@Composable
fun secondaryButtonStyle(): ButtonStyle {
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.blue1,
            textStyle = TextStyle.button,
            textColor = Colors.white
        ),
        pressed = ButtonColor(
            gradient = Gradients.blue2,
            textStyle = TextStyle.button,
            textColor = Colors.white
        ),
        disabled = ButtonColor(
            color = LocalTheme.current.buttonDisabled,
            textStyle = TextStyle.button,
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(80f)
    )
}

/**
 * Matches secondaryButtonStyle with the small text style and the 72f radius.
 */
@Composable
fun smallSecondaryButtonStyle(): ButtonStyle {
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.blue1,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.white
        ),
        pressed = ButtonColor(
            gradient = Gradients.blue2,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.white
        ),
        disabled = ButtonColor(
            color = LocalTheme.current.buttonDisabled,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(72f)
    )
}

/**
 * The normal state turns the single color into a two-stop GradientLinear at 180f with both stops
 * equal, so the flat colour travels through the gradient field. Only the pressed state uses the
 * caller's gradient. The disabled state wraps buttonDisabled the same way. All three states copy
 * buttonSmall with fontSize set to 14.sp.
 */
@Composable
fun lotteryButtonStyle(color: Color, gradient: GradientLinear): ButtonStyle {
    // This is the only style here that sets both a shadow and a border: a shadow at alpha 0.5f
    // with an 8.dp blur and a 4.dp downward offset, plus a 0.75.dp white BorderStroke.
    return ButtonStyle(
        normal = ButtonColor(
            gradient = GradientLinear(listOf(color, color), 180f),
            textStyle = TextStyle.buttonSmall.copy(fontSize = 14.sp),
            textColor = Colors.white
        ),
        pressed = ButtonColor(
            gradient = gradient,
            textStyle = TextStyle.buttonSmall.copy(fontSize = 14.sp),
            textColor = Colors.white
        ),
        disabled = ButtonColor(
            gradient = GradientLinear(listOf(LocalTheme.current.buttonDisabled, LocalTheme.current.buttonDisabled), 180f),
            textStyle = TextStyle.buttonSmall.copy(fontSize = 14.sp),
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(72f),
        shadow = ButtonShadow(
            colorAlpha = 0.5f,
            blurRadius = 8.dp,
            offsetY = 4.dp
        ),
        border = BorderStroke(0.75.dp, Colors.white)
    )
}

/**
 * Reads no theme field. All three states are green gradients with fixed Colors.text or
 * Colors.grey3 text, and the radius is 16f.
 */
@Composable
fun addButtonStyle(): ButtonStyle {
    return ButtonStyle(
        normal = ButtonColor(
            gradient = Gradients.green1,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.text
        ),
        pressed = ButtonColor(
            gradient = Gradients.green2,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.text
        ),
        disabled = ButtonColor(
            gradient = Gradients.green3,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(16f)
    )
}

/**
 * The normal fill and the pressed text colour both depend on ThemeMode. The pressed fill is always
 * theme.type2.
 */
@Composable
fun combinationButtonStyle(): ButtonStyle {
    val theme = LocalTheme.current
    // In dark mode the normal fill is type1 (Colors.blue1). The pressed fill is type2
    // (Colors.white) with Colors.textBlack text. In light mode the normal fill is background
    // (Colors.white) and the pressed text is theme.text, which is also Colors.textBlack.
    val color = if (theme.mode == ThemeMode.DARK) theme.type1 else theme.background
    return ButtonStyle(
        normal = ButtonColor(
            color = color,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.text
        ),
        pressed = ButtonColor(
            color = theme.type2,
            textStyle = TextStyle.buttonSmall,
            textColor = if (theme.mode == ThemeMode.DARK) Colors.textBlack else theme.text
        ),
        disabled = ButtonColor(
            color = theme.line,
            textStyle = TextStyle.buttonSmall,
            textColor = theme.textGrey
        ),
        cornerRadius = CornerRadius(16f),
        shadow = ButtonShadow(
            color = Colors.shadowBlue,
            colorAlpha = 0.12f,
            blurRadius = 8.dp
        )
    )
}

/**
 * Every colour and gradient argument defaults to null, and each state passes both its gradient and
 * its color straight into ButtonColor. Only the text colours and the 16f radius are fixed here.
 */
@Composable
fun iconButtonStyle(
    normalColor: Color? = null,
    pressedColor: Color? = null,
    disabledColor: Color? = null,
    normalGradient: GradientLinear? = null,
    pressedGradient: GradientLinear? = null,
    disabledGradient: GradientLinear? = null
): ButtonStyle {
    return ButtonStyle(
        normal = ButtonColor(
            gradient = normalGradient,
            color = normalColor,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.text
        ),
        pressed = ButtonColor(
            gradient = pressedGradient,
            color = pressedColor,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.text
        ),
        disabled = ButtonColor(
            gradient = disabledGradient,
            color = disabledColor,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(16f)
    )
}

/**
 * Builds exactly the same values as randomButtonStyle. The fill stays fixed (white, then blue2
 * when pressed) while the text colour follows the theme. The shadow sets only its colour.
 */
@Composable
fun cleanButtonStyle(): ButtonStyle {
    return ButtonStyle(
        normal = ButtonColor(
            color = Colors.white,
            textStyle = TextStyle.buttonSmall,
            textColor = LocalTheme.current.text
        ),
        pressed = ButtonColor(
            color = Colors.blue2,
            textStyle = TextStyle.buttonSmall,
            textColor = LocalTheme.current.text
        ),
        disabled = ButtonColor(
            color = LocalTheme.current.buttonDisabled,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(16f),
        shadow = ButtonShadow(
            color = Colors.shadowBlue
        )
    )
}

/**
 * Has the same values as cleanButtonStyle, so changing one does not change the other.
 */
@Composable
fun randomButtonStyle(): ButtonStyle {
    return ButtonStyle(
        normal = ButtonColor(
            color = Colors.white,
            textStyle = TextStyle.buttonSmall,
            textColor = LocalTheme.current.text
        ),
        pressed = ButtonColor(
            color = Colors.blue2,
            textStyle = TextStyle.buttonSmall,
            textColor = LocalTheme.current.text
        ),
        disabled = ButtonColor(
            color = LocalTheme.current.buttonDisabled,
            textStyle = TextStyle.buttonSmall,
            textColor = Colors.grey3
        ),
        cornerRadius = CornerRadius(16f),
        shadow = ButtonShadow(
            color = Colors.shadowBlue
        )
    )
}

// Themes
fun lightTheme(): Theme {
    // Not @Composable, so it can be built outside composition, for example to seed LocalTheme.
    // Here type1 and type2 are both Colors.blue1, so the combination button's pressed fill is blue
    // in light mode.
    return Theme(
        mode = ThemeMode.LIGHT,
        logoRes = R.drawable.ic_unl_logo_with_text_light,
        background = Colors.white,
        dialog = Colors.grey3,
        statusBarBackground = Colors.blue3,
        notificationTopBarBackground = Colors.blue2,
        modal = Colors.white.copy(alpha = 0.5f),
        line = Colors.grey3,
        buttonDisabled = Colors.grey3,
        text = Colors.textBlack,
        textGrey = Colors.grey1,
        type1 = Colors.blue1,
        type2 = Colors.blue1,
        chip = Colors.grey3,
        chipVariant = Colors.grey2,
        chipSecondary = Gradients.green3,
        imagePlaceholder = Colors.blue2,
        green = Colors.green2,
        red = Colors.red2,
        navDrawer = DarkColors.navDrawer,
    )
}

fun darkTheme(): Theme {
    return Theme(
        mode = ThemeMode.DARK,
        logoRes = R.drawable.ic_unl_logo_with_text_dark,
        background = DarkColors.grey1,
        dialog = DarkColors.grey2,
        statusBarBackground = DarkColors.blue1,
        notificationTopBarBackground = DarkColors.blue1.copy(alpha = 0.35f),
        modal = DarkColors.grey2.copy(alpha = 0.5f),
        line = DarkColors.grey2,
        buttonDisabled = Colors.grey1,
        text = Colors.white,
        textGrey = Colors.grey2,
        type1 = Colors.blue1,
        type2 = Colors.white,
        chip = Colors.grey2,
        chipVariant = Colors.grey1,
        chipSecondary = DarkGradients.green,
        imagePlaceholder = DarkColors.blue2,
        green = DarkColors.green,
        red = DarkColors.red,
        navDrawer = DarkColors.navDrawer,
    )
}
