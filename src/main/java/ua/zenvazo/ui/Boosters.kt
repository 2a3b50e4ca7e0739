/*
 * Two small Compose badges each show a red-tinted icon followed by a number: one uses the in-row
 * icon, the other the crown icon. Each badge centres the icon and text vertically in a Row with a
 * 2 dp gap between them. A preview stacks both badges.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.TextStyle

import ua.zenvazo.R

/**
 * The count is shown through toString, so zero or negative values appear unchanged; the icon has
 * no content description, so screen readers announce only the number.
 */
@Composable
fun BoostInrow(
    modifier: Modifier = Modifier,
    inrow: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_inrows),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Colors.red1)
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = inrow.toString(),
            style = TextStyle.body2Bold,
            color = Colors.red1
        )
    }

}

/**
 * Same layout and red tint as BoostInrow, so the two badges look alike when placed side by side.
 */
@Composable
fun BoostSystem(
    modifier: Modifier = Modifier,
    system: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_crown),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Colors.red1)
        )

        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = system.toString(),
            style = TextStyle.body2Bold,
            color = Colors.red1
        )
    }

}

@PreviewLayout
@Composable
fun Preview_Boosters() {
    PreviewLayout {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The sample values render as the texts 10 and 7, spaced 16 dp apart.
            BoostInrow(inrow = 10)
            BoostSystem(system = 7)
        }
    }
}
