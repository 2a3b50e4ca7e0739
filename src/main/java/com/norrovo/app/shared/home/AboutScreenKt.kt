/*
 * Lays out a scrollable about page as a padded column: a spacer, the themed logo, a heading, then
 * a body paragraph. The heading is a literal string, while the body comes from string resources.
 * The logo resource and the text colour are read from LocalTheme, so the page follows whatever
 * theme is provided above it. A preview function renders the same composable inside PreviewScreen.
 */
package com.norrovo.app.shared.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar

@Composable
fun AboutScreen(modifier: Modifier = Modifier) {
    // Screen size in dp comes from the current configuration, so the logo is resized whenever the
    // configuration changes.
    val configuration = LocalConfiguration.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScrollbar(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        // The logo is sized from the screen: width is a third of the screen width plus 36dp, and
        // height is a tenth of the screen height. A 360×800dp screen gives 156×80dp. A null
        // description leaves the image unannounced by accessibility services.
        Image(
            imageVector = ImageVector.vectorResource(LocalTheme.current.logoRes),
            contentDescription = null,
            modifier = Modifier
                .width(configuration.screenWidthDp.dp / 3 + 36.dp)
                .height(configuration.screenHeightDp.dp / 10)
        )
        Header1(text = "Про компанію")
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.about),
            modifier = Modifier
                .fillMaxWidth(),
            color = LocalTheme.current.text,
            style = TextStyle.body1
        )
        Spacer(Modifier.height(16.dp))
    }
}

@PreviewScreen
@Composable
fun Preview_AboutScreen() = PreviewScreen { AboutScreen() }
