/*
 * Holds a fixed set of named gradients for the UI, built once when the Gradients object is
 * initialized, with each value shared by every caller. Linear entries are GradientLinear instances
 * made from a color list and usually a degree. Radial entries are GradientRadial instances made
 * from a color list, a center Offset and a radius. Most colors are hex strings parsed by color().
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.geometry.Offset

object Gradients {

    val grey = GradientLinear(
        colors = listOf(Colors.grey1, Colors.grey2, Colors.grey3),
        degree = -60f
    )

    /**
     * Every stop is Colors.transparent, so the gradient paints nothing visible while keeping the
     * same three-stop shape and -60f degree as grey.
     */
    val transparent = GradientLinear(
        colors = listOf(Colors.transparent, Colors.transparent, Colors.transparent),
        degree = -60f
    )

    /**
     * The three-stop yellow entries and both blue entries use -60f. The other numbered color
     * entries use 180f.
     */
    val yellow1 = GradientLinear(
        colors = listOf(color("#F6A112"), color("#FECC1E"), color("#FFE72B")),
        degree = -60f
    )

    val blue1 = GradientLinear(
        colors = listOf(color("#135ED0"), color("#2B92E3")),
        degree = -60f
    )

    val green1 = GradientLinear(
        colors = listOf(color("#23DE4C"), color("#0E9C2E")),
        degree = 180f
    )

    val red1 = GradientLinear(
        colors = listOf(color("#F85252"), color("#D51918")),
        degree = 180f
    )

    val pink1 = GradientLinear(
        colors = listOf(color("#F85287"), color("#D5186D")),
        degree = 180f
    )

    val yellow2 = GradientLinear(
        colors = listOf(color("#CB7C01"), color("#C48E04"), color("#C8B604")),
        degree = -60f
    )

    val blue2 = GradientLinear(
        colors = listOf(color("#013B8F"), color("#0161AD")),
        degree = -60f
    )

    val green2 = GradientLinear(
        colors = listOf(color("#189734"), color("#0B7022")),
        degree = 180f
    )

    val red2 = GradientLinear(
        colors = listOf(color("#C53F3F"), color("#AD1918")),
        degree = 180f
    )

    val pink2 = GradientLinear(
        colors = listOf(color("#C43E6A"), color("#AD175A")),
        degree = 180f
    )

    val green3 = GradientLinear(
        colors = listOf(color("#96CFA3"), color("#81A388")),
        degree = 180f
    )

    val keno = GradientLinear(
        colors = listOf(color("#F06292"), color("#CF4372")),
        degree = 180f
    )

    val loto3 = GradientLinear(
        colors = listOf(color("#67AEEB"), color("#0B82E5")),
        degree = 180f
    )

    val maxima = GradientLinear(
        colors = listOf(color("#3DA199"), color("#227C75")),
        degree = 180f
    )

    /**
     * This uses the same two color strings as red1, but it is a separate instance, so changing one
     * does not change the other.
     */
    val superloto = GradientLinear(
        colors = listOf(color("#F85252"), color("#D51918")),
        degree = 180f
    )

    /**
     * This is the only linear entry with a -90f degree.
     */
    val loto636 = GradientLinear(
        colors = listOf(color("#FFC55D"), color("#DE8D00")),
        degree = -90f
    )

    /**
     * All five ball gradients share this center, Offset(32.0f, 24.0f), and radius 72.0f, and
     * differ only in their colors.
     */
    val ballYellow = GradientRadial(
        colors = listOf(color("#FFEEB0"), color("#FFB800")),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballGreen = GradientRadial(
        colors = listOf(color("#8AFC6D"), color("#13C143")),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballRed = GradientRadial(
        colors = listOf(color("#FFB7A7"), color("#FF3939")),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballBlue = GradientRadial(
        colors = listOf(color("#B0F1FF"), color("#00B2FF")),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballPurple = GradientRadial(
        colors = listOf(color("#FCBCE6"), color("#CD6CDD")),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    /**
     * The logo and number entries pass no degree, so GradientLinear's default degree applies to
     * them.
     */
    val logo = GradientLinear(
        colors = listOf(color("#89AEE7"), color("#95C9F1"))
    )

    val number = GradientLinear(
        colors = listOf(color("#F6A112"), color("#FECC1E"))
    )

}
