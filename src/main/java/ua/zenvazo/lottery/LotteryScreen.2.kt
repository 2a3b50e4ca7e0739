package ua.zenvazo.lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.PullRefresh
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.utils.collectResult

@Composable
fun LotteryScreen(
    authViewModel: AuthViewModel,
    linkViewModel: LinkViewModel,
    bannerViewModel: BannerViewModel,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel,
    blitzViewModel: BlitzViewModel,
    newsViewModel: NewsViewModel,
    doubleClickTrigger: MutableState<Boolean>,
) {
    val bannerRefreshing by bannerViewModel.refreshing.collectAsStateWithLifecycle()
    val bannerLoading by bannerViewModel.loading.collectAsStateWithLifecycle()

    val lotteryRefreshing by lotteryViewModel.refreshing.collectAsStateWithLifecycle()
    val lotteryLoading by lotteryViewModel.loading.collectAsStateWithLifecycle()

    val blitzRefreshing by blitzViewModel.refreshing.collectAsStateWithLifecycle()
    val blitzLoading by blitzViewModel.loading.collectAsStateWithLifecycle()

    val newsRefreshing by newsViewModel.refreshing.collectAsStateWithLifecycle()
    val newsLoading by newsViewModel.loading.collectAsStateWithLifecycle()

    // A null error message sends nothing.
    bannerViewModel.collectResult(
        onError = { message -> message?.let { AppMessage.Error(it) }?.send() },
    )

    lotteryViewModel.collectResult(
        onError = { message -> message?.let { AppMessage.Error(it) }?.send() },
    )

    blitzViewModel.collectResult(
        onError = { message -> message?.let { AppMessage.Error(it) }?.send() },
    )

    newsViewModel.collectResult(
        onError = { message -> message?.let { AppMessage.Error(it) }?.send() },
    )

    // The first game type is not shown in the list.
    val order = BlitzGameType.entries.drop(1)

    val listState = rememberLazyListState()

    // Scrolls the list back to the top when the trigger is set.
    LaunchedEffect(doubleClickTrigger.value) {
        // The effect also reruns when the key turns false, and this check stops that reset from
        // scrolling a second time.
        if (doubleClickTrigger.value) {
            listState.animateScrollToItem(0)
            // Resetting the key to false lets the next double click change the effect key again
            // and restart this effect. If it stayed true, a second trigger would not rerun it.
            doubleClickTrigger.value = false
        }
    }

    // The full loading overlay shows while any of the four sources is loading. Refreshes use the
    // pull indicator instead.
    LoadingBox(
        loading = bannerLoading
                || lotteryLoading
                || newsLoading
                || blitzLoading,
    ) {
        // News refreshes for every user. The other three sources pass a different refresh argument
        // depending on whether a user is signed in.
        PullRefresh(
            refreshing = false,
            refreshing = bannerRefreshing
                    || lotteryRefreshing
                    || newsRefreshing
                    || blitzRefreshing,
            onRefresh = {
                newsViewModel.refresh()
                if (authViewModel.authUser.value != null) {
                    bannerViewModel.refresh()
                    lotteryViewModel.refresh()
                    blitzViewModel.refresh()
                } else {
                    // With no signed-in user, the refresh(true) variant is used.
                    bannerViewModel.refresh(true)
                    lotteryViewModel.refresh(true)
                    blitzViewModel.refresh(true)
                }
            }
        ) {
            // This is read outside the list so the whole blitz section can be left out while the
            // map is empty.
            val blitzGamesMap = blitzViewModel.data.collectAsUiState().value

            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item("banner") {
                    BannerRow(
                        banners = bannerViewModel.data.collectAsUiState().value,
                        onAddClick = {
                            bannerViewModel.refresh()
                        }
                    )
                }

                item("lottery") {
                    // Without a cached UAH rate, the tile gets 0.0.
                    LotteryTile(
                        lottery = lotteryViewModel.data.collectAsUiState().value,
                        lastEndedLottery = lotteryViewModel.lastEndedLottery,
                        rate = linkViewModel.cachedRates[Currency.UAH]
                            ?: 0.0,
                        onBuyTicket = { buyOneClickViewModel.buyOneClick(LotteryId.HOT_LOTTERY) }
                    )
                }

                if (blitzGamesMap.isNotEmpty()) {
                    // Each game type serves as its own stable key. Types missing from the map
                    // still get an item, which renders nothing.
                    items(order, { it }) { item ->
                        if (blitzGamesMap.contains(item)) {
                            // A game counts as available only when its map entry is true. Until
                            // the first value arrives, the empty initial map makes every game
                            // unavailable.
                            BlitzGameTile(
                                type = item,
                                isAvailable = blitzViewModel.isGameAvailable.collectAsUiState(initialValue = emptyMap()).value[item] == true,
                                gameState = blitzGamesMap[item],
                                rate = linkViewModel.cachedRates[Currency.UAH]
                                    ?: 0.0,
                                onBuyTicket = { quantity ->
                                    buyOneClickViewModel.buyOneClick(item.lotteryId, quantity)
                                },
                                onRefresh = {
                                    blitzViewModel.refresh()
                                }
                            )
                        }
                    }
                }

                item("news") {
                    // Only loaded content draws cards, all inside the single "news" item. Other
                    // states draw nothing here, and errors surface through collectResult above.
                    when (val news = newsViewModel.data.collectAsUiState().value) {
                        is UiState.Content<List<News>, *> -> {
                            news.value.onEach { new ->
                                NewCard(
                                    modifier = Modifier
                                        .animateItem(),
                                    new = new,
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
