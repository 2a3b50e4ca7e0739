package ua.zenvazo.lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.NumberSpinner
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney

// Lays out one row per game: a spinner for the ticket count, the total price,
// and separator lines after the first rows.
@Composable
fun BuyOneClickList(
    modifier: Modifier = Modifier,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel
) {
    val viewModel = buyOneClickViewModel
    // Collection pauses while the lifecycle is below STARTED, and each new lotteries map
    // recomposes the list.
    val state = lotteryViewModel.lotteries.collectAsStateWithLifecycle()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index counts every entry of the map, skipped games included.
        state.value.entries.forEachIndexed { index, (gameId, lottery) ->
            when (gameId) {
                in listOf(
                    GameId.UNKNOWN,
                    GameId.LOTO3,
                    GameId.LOTO636
                ) -> {
                }

                else -> {
                    // getValue throws NoSuchElementException when perGameCount has no entry for
                    // this game, so every game that is not skipped needs a count.
                    val ticketsCount = viewModel.perGameCount.getValue(gameId)
                    val config = LotteryConfigs.getConfig(gameId)
                    // For example, 3 tickets at a basePrice of 20 give a total of 60.
                    val totalPay = ticketsCount * config.basePrice

                    Spacer(Modifier.height(8.dp))
                    ConstraintLayout(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        val (
                            gameChip,
                            spinnerView,
                            totalPayText,
                        ) = createRefs()
                        ResourceImage(
                            url = lottery.game.getDisplayImage(),
                            modifier = Modifier
                                .constrainAs(gameChip, BuyOneClickListStartTopBottom)
                                .size(LocalConfiguration.current.screenWidthDp.dp / 7)
                        )
                        // Keyed on ticketsCount so the lambda is rebuilt with the current count;
                        // without that key a tap would keep passing the count from the first
                        // composition.
                        val onIncrease = remember(viewModel, gameId, ticketsCount) {
                            BuyOneClickListIncrement(viewModel, gameId, ticketsCount)
                        }
                        val onDecrease = remember(viewModel, gameId, ticketsCount) {
                            BuyOneClickListDecrement(viewModel, gameId, ticketsCount)
                        }
                        NumberSpinner(
                            modifier = Modifier
                                .constrainAs(spinnerView, BuyOneClickListStartEndTopBottom),
                            number = ticketsCount,
                            0,
                            increase = onIncrease,
                            decrease = onDecrease
                        )
                        TextResizable(
                            modifier = Modifier
                                .constrainAs(totalPayText, BuyOneClickListEndTopBottom),
                            text = totalPay.formatMoney(),
                            color = LocalTheme.current.text,
                            style = TextStyle.body1
                        )
                    }
                    // Only map positions 0 and 1 get a separator, so at most two lines are drawn.
                    if (index < 2) {
                        Spacer(Modifier.height(8.dp))
                        HorizontalLine()
                    }
                }
            }
        }
    }
}
