package com.norrovo.app.shared.ui

import androidx.compose.ui.geometry.Offset

/**
 * Every value is built once, when the object is first used, and the same instance is shared by all
 * callers.
 */
object Gradients {

    val grey = GradientLinear(
        colors = listOf(Colors.grey1, Colors.grey2, Colors.grey3),
        degree = -60f
    )

    /**
     * Same three stops and angle as grey, with every stop transparent.
     */
    val transparent = GradientLinear(
        colors = listOf(Colors.transparent, Colors.transparent, Colors.transparent),
        degree = -60f
    )

    /**
     * The first two stops match number, so a change here does not carry over to it.
     */
    val yellow1 = GradientLinear(
        colors = listOf("#F6A112".color(), "#FECC1E".color(), "#FFE72B".color()),
        degree = -60f
    )

    val blue1 = GradientLinear(
        colors = listOf("#135ED0".color(), "#2B92E3".color()),
        degree = -60f
    )

    val green1 = GradientLinear(
        colors = listOf("#23DE4C".color(), "#0E9C2E".color()),
        degree = 180f
    )

    val red1 = GradientLinear(
        colors = listOf("#F85252".color(), "#D51918".color()),
        degree = 180f
    )

    val pink1 = GradientLinear(
        colors = listOf("#F85287".color(), "#D5186D".color()),
        degree = 180f
    )

    val yellow2 = GradientLinear(
        colors = listOf("#CB7C01".color(), "#C48E04".color(), "#C8B604".color()),
        degree = -60f
    )

    val blue2 = GradientLinear(
        colors = listOf("#013B8F".color(), "#0161AD".color()),
        degree = -60f
    )

    val green2 = GradientLinear(
        colors = listOf("#189734".color(), "#0B7022".color()),
        degree = 180f
    )

    val red2 = GradientLinear(
        colors = listOf("#C53F3F".color(), "#AD1918".color()),
        degree = 180f
    )

    val pink2 = GradientLinear(
        colors = listOf("#C43E6A".color(), "#AD175A".color()),
        degree = 180f
    )

    val green3 = GradientLinear(
        colors = listOf("#96CFA3".color(), "#81A388".color()),
        degree = 180f
    )

    val keno = GradientLinear(
        colors = listOf("#F06292".color(), "#CF4372".color()),
        degree = 180f
    )

    val loto3 = GradientLinear(
        colors = listOf("#67AEEB".color(), "#0B82E5".color()),
        degree = 180f
    )

    val maxima = GradientLinear(
        colors = listOf("#3DA199".color(), "#227C75".color()),
        degree = 180f
    )

    /**
     * Same colors and angle as red1; the two must be edited together to stay matched.
     */
    val superloto = GradientLinear(
        colors = listOf("#F85252".color(), "#D51918".color()),
        degree = 180f
    )

    /**
     * Only loto636 uses -90f; every other angled gradient here uses -60f or 180f.
     */
    val loto636 = GradientLinear(
        colors = listOf("#FFC55D".color(), "#DE8D00".color()),
        degree = -90f
    )

    /**
     * All ball gradients share this center and radius, so they differ only in color.
     */
    val ballYellow = GradientRadial(
        colors = listOf("#FFEEB0".color(), "#FFB800".color()),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballGreen = GradientRadial(
        colors = listOf("#8AFC6D".color(), "#13C143".color()),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballRed = GradientRadial(
        colors = listOf("#FFB7A7".color(), "#FF3939".color()),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballBlue = GradientRadial(
        colors = listOf("#B0F1FF".color(), "#00B2FF".color()),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    val ballPurple = GradientRadial(
        colors = listOf("#FCBCE6".color(), "#CD6CDD".color()),
        center = Offset(32.0f, 24.0f),
        radius = 72.0f
    )

    /**
     * No degree is passed here or for number, so GradientLinear's default angle applies.
     */
    val logo = GradientLinear(
        colors = listOf("#89AEE7".color(), "#95C9F1".color())
    )

    val number = GradientLinear(
        colors = listOf("#F6A112".color(), "#FECC1E".color())
    )

}
