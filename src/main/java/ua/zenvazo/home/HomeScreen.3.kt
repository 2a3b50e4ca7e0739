package ua.zenvazo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.Counter
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click

// Read the current value of a NavMenu state holder.
private fun MutableIntState.currentIntValue(): Int = this.value

private fun MutableState<String>.currentStringValue(): String = this.value

@Composable
internal fun BottomBarItem(modifier: Modifier = Modifier, state: BottomBarItemState, enabled: Boolean) {
    val theme = LocalTheme.current
    val textColor: Color
    val iconRes: Int
    // Selection switches both the label color and the icon resource.
    if (state.selected) {
        textColor = theme.textBlue
        iconRes = state.selectedIconRes
    } else {
        textColor = theme.text
        iconRes = state.iconRes
    }
    // When disabled, neither tap nor double tap fires. The ripple stays blue whether selected or
    // not.
    val modifier2 = modifier.click(
        onClick = state.onClick,
        color = theme.textBlue,
        enabled = enabled,
        onDoubleClick = state.onDoubleClick,
        type = VibroType.VERY_SMALL_CLICK
    )

        // Box lets the counter overlay the icon and label without changing the item's layout size.
        Box(modifier = modifier2, contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A selected icon keeps its own vector colors; only unselected icons are tinted
                // with the text color.
                Image(
                    modifier = Modifier.size(22.dp),
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    colorFilter = if (state.selected) null else ColorFilter.tint(textColor)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = state.text,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle.menu
                )
            }
            // The badge appears only for a positive count, so zero or negative hides it. The 24dp
            // start padding pushes it off-center, past the 22dp icon's midline.
            if (state.count > 0) Counter(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 24.dp), state.count
            )
        }
}
