/*
 * Shows the payment step for tickets prepared by GeneratedGameViewModel: a header, the sum of the
 * combinations' prices and a PayLayout whose button calls payGameTickets. The screen copies the
 * game model's loading flag into HomeViewModel. It sets PayViewModel's success and failure routes
 * once. It also saves and restores the game model's state through the saved-state registry under a
 * single key, restoring on entry and registering a provider for later saves.
 */
package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.savedstate.SavedStateRegistry
import com.norrovo.app.shared.combinations.TotalPrice
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine
import ua.zenvazo.pay.PayLayout
import ua.zenvazo.pay.PayRoutes
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ticket.TicketScreen
import ua.zenvazo.utils.collectResult

/**
 * Serializable navigation route for this screen, registered in GameGraph with
 * composable<GamePayScreen>. The composable below does not read gameId.
 */
@Serializable
internal data class GamePayScreen(val gameId: GameId)

@Composable
fun GamePayScreen(
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel,
    generatedGameViewModel: GeneratedGameViewModel
) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current
    val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry

    val loading by generatedGameViewModel.loading.collectAsStateWithLifecycle()
    // Copies this screen's loading flag into the shared home loader every time it changes; leaving
    // the screen clears it.
    DisposableEffect(loading) {
        homeViewModel.showLoading.value = loading
        onDispose { homeViewModel.showLoading.value = false }
    }

    val combinations = generatedGameViewModel.combinations

    val paySystem = payViewModel.paySystem

    val paySystems by payViewModel.paySystems.collectAsStateWithLifecycle()

    val balance by payViewModel.balance.collectAsStateWithLifecycle()

    /**
     * Sums price.intValue over all combinations. An empty list gives 0, which keeps payment
     * disabled; two combinations priced 20 and 30 give 50.
     */
    val totalPrice by derivedStateOf {
        combinations.fold(0) { acc, item ->
            acc + item.price.intValue
        }
    }

    /**
     * A method must be chosen and the total must be positive. The balance must cover the total
     * only when the chosen method is the balance: a balance of 40 against a total of 50 disables
     * the button, while any other method leaves it enabled.
     */
    val payEnabled = totalPrice > 0 && paySystem.value != null && (if (paySystem.value?.id == PAY_METHOD_ID_BALANCE) (balance.value >= totalPrice) else true)

    generatedGameViewModel.collectResult {}
    payViewModel.collectResult {}
    /**
     * Runs once per entry into composition. It passes the qualified class names of TicketScreen
     * and LotteryScreen as the success and failure destinations, clears onGetLastOrder, then
     * applies any state saved under the game model's key.
     */
    LaunchedEffect(Unit) {
        payViewModel.setRoutes(
            controller,
            PayRoutes(
                success = TicketScreen::class.qualifiedName.toString(),
                failed = LotteryScreen::class.qualifiedName.toString()
            )
        )
        payViewModel.onGetLastOrder = {}
        // consumeRestoredStateForKey returns the saved Bundle only once, so later calls get null
        // and onRestoreState is skipped.
        savedStateRegistry.consumeRestoredStateForKey(GeneratedGameViewModel::class.simpleName.toString())?.also(generatedGameViewModel::onRestoreState)
    }

    /**
     * Registers onSaveState under the same key the restore step reads. Unregistering on dispose
     * matters because the registry rejects a second provider for a key that is still registered.
     */
    DisposableEffect(savedStateRegistry) {
        val key = GeneratedGameViewModel::class.simpleName.toString()
        val provider = SavedStateRegistry.SavedStateProvider(generatedGameViewModel::onSaveState)
        savedStateRegistry.registerSavedStateProvider(key, provider)
        onDispose { savedStateRegistry.unregisterSavedStateProvider(key) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Header1(text = "Оплатити")

            Spacer(modifier = Modifier.height(32.dp))

            TotalPrice(
                totalPrice = totalPrice
            )

            Spacer(modifier = Modifier.height(16.dp))

            HorizontalLine()

            Spacer(modifier = Modifier.height(16.dp))
        }

        PayLayout(
            paySystems = paySystems,
            paySystem = paySystem,
            enabled = payEnabled,
            onClick = {
                generatedGameViewModel.payGameTickets(
                    context = context,
                    navigation = controller,
                    payViewModel = payViewModel
                )
            }
        )
    }
}
