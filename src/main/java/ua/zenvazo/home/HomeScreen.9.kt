package ua.zenvazo.home

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.R
import ua.zenvazo.balance.BalanceGraph

/**
 * Wallet pill with icon and formatted balance. A tap always runs onClick, then opens BalanceGraph
 * unless it is already the current destination.
 */
@Composable
fun BalanceWallet(
    modifier: Modifier = Modifier,
    balance: Double,
    navController: NavHostController,
    backgroundColor: Color = LocalTheme.current.wallet,
    textColor: Color = LocalTheme.current.text,
    onClick: () -> Unit = {}
) {
    // Passed to click, which updates it, so both animations below follow the press state.
    val isPressed = remember { mutableStateOf(value = false) }

    // While pressed, the background fades to the theme blue over 100 ms and fades back on release.
    val animateBackgroundColor by animateColorAsState(
        targetValue = if (isPressed.value) LocalTheme.current.blue else backgroundColor,
        animationSpec = tween(100)
    )
    val animateScale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    val styleBalance = TextStyle.body2

    // Scale comes first, so the background and padding shrink together to 95% while pressed. Click
    // comes after padding, so it sees only the area inside the padding.
    Row(
        modifier = modifier
            .scale(animateScale)
            .background(
                color = animateBackgroundColor,
                shape = RoundedCornerShape(16.dp)
            ).padding(
                horizontal = 16.dp,
                vertical = 6.dp
            ).click(onClick = {
                onClick()
                val route = getRoute(navController.currentDestination)
                val qualifiedName = BalanceGraph::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Navigate only when the balance graph is not already shown
                if (route != qualifiedName && route != graphRoute) {
                    // This is called before navigate so the direction is already set when
                    // navigation starts.
                    navDirection = NavDirection.DEFAULT
                    navController.navigate(BalanceGraph, BalanceWalletSingleTop)
                }
            }, state = isPressed),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon has no description because the balance text beside it carries the meaning.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_wallet),
            contentDescription = null,
            colorFilter = ColorFilter.tint(textColor)
        )
        Spacer(Modifier.width(8.dp))
        // The balance is kept to one line so the pill height stays fixed.
        Text(
            text = "${balance.formatMoney()}",
            color = textColor,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = styleBalance
        )
    }
}

@PreviewScreen
@Composable
fun Preview_HomeScreen() = PreviewScreen {
}

@PreviewLayout
@Composable
fun Preview_UserHeader() = PreviewLayout {
}

@PreviewLayout
@Composable
fun Preview_WalletBalance() = PreviewLayout {
}
