/*
 * Shows a centered support-phone label with the number in bold, and opens the dialer with that
 * number when the user taps the bold span or the text block as a whole. The preview renders it
 * inside PreviewLayout.
 */
package ua.zenvazo.auth.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.openDialerApp

@Composable
fun TechSupportPhoneLayout(modifier: Modifier = Modifier) {
    // The context is read during composition and captured by both click lambdas, which need it to
    // start the dialer.
    val context = LocalContext.current

    TextSpannable(
        text = "Телефон підтримки\n0 800 555 555",
        spans = listOf(
            Span("0 800 555 555", TextStyle.body1Bold, onClick = { context.openDialerApp("0 800 555 555") })
        ),
        style = TextStyle.body1,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .click { context.openDialerApp("0 800 555 555") }
    )
}

@PreviewLayout
@Composable
fun Preview_TechSupportPhoneLayout() {
    PreviewLayout {
        TechSupportPhoneLayout()
    }
}
