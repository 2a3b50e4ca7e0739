package ua.zenvazo.lottery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norrovo.app.shared.modules.provideBannerViewModel
import com.norrovo.app.shared.modules.provideHomeNewsViewModel
import com.norrovo.app.shared.modules.provideLinkViewModel
import com.norrovo.app.shared.modules.provideLotteryViewModel
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.modules.provideBlitzViewModel
import ua.zenvazo.modules.provideBuyOneClickViewModel
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.Lottery
import ua.zenvazo.balance.Balance
import ua.zenvazo.blitz.BlitzAllGames
import ua.zenvazo.pay.PaySystem

// Preview entry points and the small state readers and writers that the screen's layouts use
// to read values from Compose state.

private fun readLotteryScreenFlag0(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag1(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag2(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag3(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag4(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag5(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag6(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag7(state: State<Boolean>) = state.value

/**
 * Returns the map held by the state at this moment; the helper does no copying and no null
 * handling of its own.
 */
private fun readLotteryLayoutGames(state: State<Map<GameId, Lottery>>) = state.value

private fun readLotteryBannerProgress(state: State<Float>) = state.value

private fun readGameResultBannerProgress(state: State<Float>) = state.value

private fun readBuyOneClickLayoutGames(state: State<Map<GameId, Lottery>>) = state.value

private fun readBuyOneClickLayoutCount(state: State<Int>) = state.value

private fun readBuyOneClickLayoutFlag(state: State<Boolean>) = state.value

private fun readBuyOneClickListGames(state: State<Map<GameId, Lottery>>) = state.value

private fun readBuyOneClickScreenFlag(state: State<Boolean>) = state.value

private fun readBuyOneClickScreenPaySystems(state: State<List<PaySystem>>) = state.value

private fun readBuyOneClickScreenBalance(state: State<Balance>) = state.value

private fun readBuyOneClickScreenCount(state: State<Int>) = state.value

private fun readScannerLayoutProgress(state: State<Float>) = state.value

private fun readBlitzGamesLayoutGames(state: State<BlitzAllGames>) = state.value

/**
 * Reading value inside a composable registers that composable for recomposition when the state
 * changes, even when the read goes through this helper.
 */
internal fun readBlitzGamesLayoutValue(state: MutableState<Long>): Long = state.value

/**
 * Assigning a new value notifies Compose, so every composable that read this state recomposes.
 * Assigning an equal value does not under the default structural-equality policy.
 */
internal fun writeBlitzGamesLayoutValue(state: MutableState<Long>, value: Long) {
    state.value = value
}

/**
 * These previews take their view models from the providers, which hand out the preview
 * implementations in inspection mode.
 */
@PreviewScreen
@Composable
fun Preview_LotteryScreen() {
    PreviewScreen {
        LotteryScreen(
            provideAuthViewModel(),
            provideLinkViewModel(AppLinkNavigator()),
            provideBannerViewModel(),
            provideLotteryViewModel(),
            provideBuyOneClickViewModel(),
            provideBlitzViewModel(),
            provideHomeNewsViewModel(),
            remember { mutableStateOf(false) }
        )
    }
}

@PreviewLayout
@Composable
fun Preview_LotteryLayout() {
    PreviewLayout {
        LotteryLayout(provideLotteryViewModel())
    }
}
