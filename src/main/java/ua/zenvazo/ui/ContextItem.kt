/*
 * Bundles the data for one context menu entry: an enum tag, a drawable icon and its scale, text
 * and its color, button text, and click callbacks.
 */
package ua.zenvazo.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.ui.Colors

data class ContextItem(
    val tag: Enum<*>,
    @DrawableRes val iconRes: Int,
    val scaleIcon: Float = 1f,
    val text: String = "",
    val textColor: Color = Colors.text,
    val buttonText: String = "",
    val enableCheckMode: Boolean = true,
    val onClick: (clickedIndex: Int) -> Unit = {},
    val onButtonApply: () -> Unit = {}
)
