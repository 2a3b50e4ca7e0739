/*
 * Holds a guide's headline and sections, with a background color that defaults to transparent.
 */
package ua.zenvazo.guide

import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.ui.Colors

data class Guide(
    val headline: String,
    val backgroundColor: Color = Colors.transparent,
    val sections: List<GuideSection>,
)
