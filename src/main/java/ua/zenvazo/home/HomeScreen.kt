package ua.zenvazo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.settings.AppUpdateScreen
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.R

// Version row: shows a check mark when the app is up to date, otherwise
// offers a way to open the update screen.
@Composable
fun AppUpdateLayout(isLatestAppVersion: Boolean) {
    // Read here during composition because `.current` cannot be read inside the non-composable
    // click lambdas below.
    val navController = LocalHomeNavigation.current
    Text(text = "Версія додатку", color = LocalTheme.current.text, style = TextStyle.bodySmall)
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.click {
            // Tapping anywhere on the row opens the update screen only while a newer version
            // exists; once up to date, the row ignores taps.
            if (!isLatestAppVersion) {
                navController.navigateTo(AppUpdateScreen)
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = "УНЛ 0.144", color = LocalTheme.current.text, style = TextStyle.body1Bold)
        // Takes all leftover width, pushing the check mark or the update button to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        if (isLatestAppVersion) {
            // A null content description leaves this icon unannounced by accessibility services.
            Image(
                contentDescription = null,
                imageVector = ImageVector.vectorResource(R.drawable.ic_accept),
                modifier = Modifier.padding(end = 8.dp),
            )
        } else {
            TextButton(text = "Перевірити оновлення", style = TextStyle.body1Link, onClick = {
                navController.navigateTo(AppUpdateScreen)
            })
        }
    }
}
