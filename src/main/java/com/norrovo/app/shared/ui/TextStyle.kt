/*
 * Defines the app's fixed Compose text styles as read-only values on one singleton object, built
 * together the first time the object is accessed. Every style uses FontFamily_Roboto from the
 * neighbouring file, so a change to that family reaches all of them. The styles differ only in
 * size, weight, spacing, alignment and underline. They share no mutable state and need no call
 * order.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Because this object is itself named TextStyle, the bare name refers to the object inside this
 * package, so each value has to spell out the fully qualified Compose constructor.
 */
object TextStyle {
    /**
     * Most styles here set line height to font size times 1.171875, rounded to two decimals: 24 ×
     * 1.171875 = 28.125, stored as 28.13.
     */
    val header1 = androidx.compose.ui.text.TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold, // Bold (700)
        fontFamily = FontFamily_Roboto,
        lineHeight = 28.13.sp
    )

    val header2 = androidx.compose.ui.text.TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,         // Bold
        fontFamily = FontFamily_Roboto,        // Roboto
        lineHeight = 23.44.sp
    )

    /**
     * Same ratio at body size: 16 × 1.171875 = 18.75 exactly, shared by all four body1 variants.
     */
    val body1 = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal, // Normal (400)
        fontFamily = FontFamily_Roboto,
        lineHeight = 18.75.sp
    )

    val body1Bold = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto,
        lineHeight = 18.75.sp
    )

    /**
     * The font family registers no SemiBold (600) file, so this style and menu depend on the
     * family's weight matching to pick a nearby registered font.
     */
    val body1SemiBold = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily_Roboto,
        lineHeight = 18.75.sp
    )

    /**
     * The Link variants at each size are the Bold style plus an underline; size and line height
     * match their siblings.
     */
    val body1Link = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto,
        textDecoration = TextDecoration.Underline,
        lineHeight = 18.75.sp
    )

    /**
     * 14 × 1.171875 = 16.40625, stored as 16.41.
     */
    val body2 = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,         // Normal
        fontFamily = FontFamily_Roboto,        // Roboto
        lineHeight = 16.41.sp
    )

    val body2Bold = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto,        // Roboto
        lineHeight = 16.41.sp
    )

    val body2Link = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto,        // Roboto
        textDecoration = TextDecoration.Underline,
        lineHeight = 16.41.sp
    )

    /**
     * 12 × 1.171875 = 14.0625, stored as 14.06.
     */
    val bodySmall = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal, // Normal
        fontFamily = FontFamily_Roboto, // Roboto
        lineHeight = 14.06.sp
    )

    val bodySmallBold = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto, // Roboto
        lineHeight = 14.06.sp
    )

    val bodySmallLink = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto, // Roboto
        textDecoration = TextDecoration.Underline,
        lineHeight = 14.06.sp
    )

    /**
     * Holds the same values as header1 but is a separate instance, so editing one does not change
     * the other.
     */
    val button = androidx.compose.ui.text.TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold, // Bold (700)
    fontFamily = FontFamily_Roboto,
    lineHeight = 28.13.sp
    )

    val buttonSmall = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold, // Bold
        fontFamily = FontFamily_Roboto,
        lineHeight = 14.06.sp
    )

    val menu = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold, // Semi Bold (600)
        fontFamily = FontFamily_Roboto,
        lineHeight = 14.06.sp
    )

    /**
     * Largest style, at the Black weight: 60 × 1.171875 = 70.3125, stored as 70.31.
     */
    val number = androidx.compose.ui.text.TextStyle(
        fontSize = 60.sp,
        fontWeight = FontWeight.Black, // Black (900)
        fontFamily = FontFamily_Roboto,
        lineHeight = 70.31.sp
    )

    /**
     * The dialog styles break from the 1.171875 ratio and use round line heights (40, 32 and 20
     * sp), some with added letter spacing.
     */
    val calendarDialogHeader = androidx.compose.ui.text.TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily_Roboto,
        lineHeight = 40.sp
    )

    val calendarDialogBody = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily_Roboto,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    )

    /**
     * Only this style and dialogButton set textAlign, so text using any other style keeps
     * Compose's default alignment unless the caller sets one.
     */
    val calendarDialogButton = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily_Roboto,
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    val dialogHeader = androidx.compose.ui.text.TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily_Roboto,
        lineHeight = 32.sp
    )

    val dialogBody = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily_Roboto,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    )

    val dialogBodyBold = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily_Roboto,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    )

    val dialogButton = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily_Roboto,
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    /**
     * 26 × 1.171875 = 30.46875, stored as 30.47.
     */
    val jackpot = androidx.compose.ui.text.TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Black, // Black
        fontFamily = FontFamily_Roboto, // Roboto
        lineHeight = 30.47.sp
    )
}
