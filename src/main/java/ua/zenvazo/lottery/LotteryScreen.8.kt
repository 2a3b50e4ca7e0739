package ua.zenvazo.lottery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CircleGradientBox
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.R
import ua.zenvazo.scanner.ScannerGraph

// Card that opens the scanner graph; it shrinks slightly while pressed.
@Composable
fun ScannerLayout() {
    val homeNavigation = LocalHomeNavigation.current

    // Scanner
    val isScannerPressed: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Animates to 0.95 over 100 ms while isScannerPressed is true; the same state object is handed
    // to click below.
    val scannerLayoutScale by animateFloatAsState(
        targetValue = if (isScannerPressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )
    // Modifier order matters: scale comes first so the whole card shrinks, the outer padding is
    // margin outside the background, and click sits after the inner padding, so it covers only the
    // padded content area.
    Row(
        modifier = Modifier
            .scale(scannerLayoutScale)
            .padding(horizontal = 16.dp)
            .background(
                color = LocalTheme.current.type2,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .click(
                onClick = { homeNavigation.navigateTo(ScannerGraph) },
                state = isScannerPressed
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Has its own onClick with the same destination, so a tap on the circle navigates as well.
        CircleGradientBox(
            modifier = Modifier.size(76.dp),
            onClick = { homeNavigation.navigateTo(ScannerGraph) }
        ) {
            // Icons carry no description; the text holds the meaning.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_scanner),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = "Перевірити\nпаперовий білет",
            color = LocalTheme.current.text,
            style = TextStyle.body1Bold
        )
        // Takes the leftover row width, pushing the arrow to the far end.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_double_arrow),
            contentDescription = null,
            modifier = Modifier
                .width(28.dp)
                .height(24.dp)
        )
    }
}
