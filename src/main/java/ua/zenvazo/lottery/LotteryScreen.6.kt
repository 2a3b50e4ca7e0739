package ua.zenvazo.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.combinations.TotalPrice
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.shadowBlurred
import timber.log.Timber
import ua.zenvazo.core.AppMode
import ua.zenvazo.utils.showAuthorizeDialog

@Composable
fun BuyOneClickLayout(lotteryViewModel: LotteryViewModel, buyOneClickViewModel: BuyOneClickViewModel) {
    val context = LocalContext.current
    val nav = LocalHomeNavigation.current
    val lotteries by lotteryViewModel.lotteries.collectAsStateWithLifecycle()
    // remember has no key, so the first perGameCount object is kept for as long as this composable
    // stays in the composition.
    val perGame = remember { buyOneClickViewModel.perGameCount }
    // Recomputed only when a state read inside changes. Example: basePrice 30 with a count of 2
    // gives 60, and a game missing from perGame adds 0.
    val totalPrice by remember {
        derivedStateOf {
            // Only games with a chosen ticket count contribute to the total
            lotteries.entries.sumOf {
                perGame[it.key]?.let { count -> it.value.game.basePrice * count } ?: 0
            }
        }
    }
    // The buy button is enabled only for a positive total, so an empty lottery list or no chosen
    // counts leaves it disabled.
    val validated by remember {
        derivedStateOf {
            totalPrice > 0
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header2(text = "Придбати в один клік")
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .shadowBlurred(LocalTheme.current.textBlue, 0.12f, 16.dp, 8.dp)
                .background(LocalTheme.current.background, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BuyOneClickList(lotteryViewModel = lotteryViewModel, buyOneClickViewModel = buyOneClickViewModel)
            Spacer(Modifier.height(8.dp))
            HorizontalLine()
            Spacer(Modifier.height(8.dp))
            TotalPrice(totalPrice = totalPrice)
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    if (AppMode.isGuest()) {
                        // Guests get the authorize dialog instead of navigating to the purchase
                        // screen.
                        context.showAuthorizeDialog(true)
                    } else {
                        val route = getRoute(nav.currentDestination)
                        // The fully qualified class name is compared with the current route and
                        // used as the key into the nav graph map.
                        val qualifiedName = BuyOneClickScreen::class.qualifiedName
                        val graph = navGraphs[qualifiedName] ?: ""
                        Timber.d("navigateTo: $route -> $qualifiedName")
                        // Skip navigation when already on the target screen or its graph
                        if (route != qualifiedName && route != graph) {
                            // The direction is reset to DEFAULT before navigating, so this move
                            // does not reuse an earlier setting.
                            navDirection = NavDirection.DEFAULT
                            nav.navigate(BuyOneClickScreen) {}
                        }
                    }
                },
                text = "Придбати білети",
                enabled = validated
            )
            Spacer(Modifier.height(16.dp))
        }

    }
}
