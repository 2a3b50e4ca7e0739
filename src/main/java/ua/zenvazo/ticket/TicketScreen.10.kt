/*
 * Compose previews render four ticket result screens, each on the UnlTokens background inside the
 * PreviewScreen wrapper, so they can be viewed without running the app.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norrovo.app.shared.core.PreviewScreen

@PreviewScreen
@Composable
fun Preview_TicketWinScreen() = PreviewScreen {
    // The empty onShaked lambda means the preview ignores this callback.
    TicketWinScreen(modifier = Modifier.background(UnlTokens.background), onShaked = {})
}

@PreviewScreen
@Composable
fun Preview_TicketWinPaySuccessScreen() = PreviewScreen {
    TicketWinPaySuccessScreen(modifier = Modifier.background(UnlTokens.background))
}

@PreviewScreen
@Composable
fun Preview_TicketBigWinScreen() = PreviewScreen {
    TicketBigWinScreen(modifier = Modifier.background(UnlTokens.background))
}

@PreviewScreen
@Composable
fun Preview_TicketLoseScreen() = PreviewScreen {
    TicketLoseScreen(modifier = Modifier.background(UnlTokens.background))
}
