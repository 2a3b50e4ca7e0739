package ua.zenvazo.user

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.openBrowser
import com.norrovo.app.shared.utils.openGooglePlay
import ua.zenvazo.R

// State readers used by the Diia verification screen.

private fun readDocumentState(state: MutableState<UserDocument>): UserDocument = state.value

private fun readStringState(state: MutableState<String>): String = state.value

@Composable
fun DiyaButton(
    modifier: Modifier = Modifier,
    link: String
) {
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // click lambda.
    val context = LocalContext.current

    // A fixed literal rather than a string resource, so the label stays Ukrainian whatever the
    // device locale.
    val diiaVerifyTitle = "Верифікація"

    // Background comes before padding so the black rounded fill also covers the 8dp vertical
    // padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Colors.black, shape = RoundedCornerShape(32.dp))
            .padding(vertical = 8.dp)
            .click {
                // Opens the link in the Diia app; falls back to its Google Play page.
                val openedDiia = context.openBrowser(link, "ua.gov.diia.app")
                // Only a false result from openBrowser leads to the Play page. Both calls use the
                // same package name, so the fallback points at the same app.
                if (!openedDiia) {
                    context.openGooglePlay("ua.gov.diia.app")
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Decorative: the Text beside it labels the button for accessibility.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_diya),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .border(
                        width = 1.dp,
                        color = Colors.white,
                        shape = RoundedCornerShape(8.dp)
                    )
            )
            Spacer(Modifier.width(16.dp))
            Text(
                diiaVerifyTitle,
                color = Colors.white,
                style = TextStyle.header2
            )
        }
    }
}
