/*
 * Maps an incoming deep link, already split into a link type and a value, to a screen or graph in
 * this app, and shows a redirect dialog for link types it does not recognise. AppLinkNavigator
 * extends the shared LinkNavigator: it appends its own route names to the inherited list and
 * overrides navigateDeepLink, which branches first on the type and then on the value. Every
 * navigation goes through the private navigateTo helper, which skips the call when the current
 * destination already matches the target.
 */
package ua.zenvazo.link

import android.content.Context

import androidx.navigation.NavHostController

import com.norrovo.app.shared.analyze.AnalyzeEditScreen
import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.toBlitzGameType
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.link.LinkNavigator
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.showRedirectDialog

import timber.log.Timber

import ua.zenvazo.balance.BalanceGraph
import ua.zenvazo.blitz.BlitzGameScreen
import ua.zenvazo.blitz.BlitzWebScreen
import ua.zenvazo.game.GameScreen
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.scanner.ScannerGraph
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.ticket.TicketGraph
import ua.zenvazo.user.UserGraph

class AppLinkNavigator : LinkNavigator() {
    override val routes: Array<String>
        get() {
        // The inherited routes stay first, and the five app-specific names are appended after
        // them; these names match the explicit branches of navigateDeepLink below.
        val routes = super.routes
        return routes +
                arrayOf(
                    "cart",
                    "tickets",
                    "cabinet",
                    "balance",
                    "check",
                )
    }

    override fun navigateDeepLink(
        context: Context,
        navigation: NavHostController,
        link: String,
        linkType: String,
        linkValue: String,
    ) {
        when (linkType) {
            "games" -> {
                // An empty value opens the lottery graph. Otherwise the value must equal a
                // GameId's json name, and a value with no match leads to no navigation at all.
                if (linkValue.isEmpty()) {
                    navigation.navigateTo(LotteryGraph)
                } else {
                    val gameId =
                        GameId.entries.firstOrNull { it.json == linkValue } ?: GameId.UNKNOWN
                    if (gameId != GameId.UNKNOWN) {
                        navigation.navigateTo(GameScreen(gameId))
                    }
                }
            }

            "cart" -> {
                navigation.navigateTo(ShopScreen())
            }

            "tickets" -> {
                navigation.navigateTo(TicketGraph)
            }

            "cabinet" -> {
                // Any other value, including an empty one, falls through to the user graph.
                when (linkValue) {
                    "balance" -> navigation.navigateTo(BalanceGraph)
                    "tickets" -> navigation.navigateTo(TicketGraph)
                    else -> navigation.navigateTo(UserGraph)
                }
            }

            "check" -> {
                navigation.navigateTo(ScannerGraph)
            }

            else -> {
                // Here the link type itself names a game, and the value chooses which screen of
                // that game opens.
                if (linkType in gameIds) {
                    when (linkValue) {
                        "check" -> {
                            val gameId =
                                GameId.entries.firstOrNull { it.json == linkType } ?: GameId.UNKNOWN
                            navigation.navigateTo(AnalyzeEditScreen(gameId))
                        }

                        "rules" -> {
                            // A rules link only logs a warning, so the user stays on the current
                            // screen.
                            Timber.w("navigateDeepLink: navigate to game rules currently is not supported!")
                        }

                        else -> {
                            val gameId =
                                GameId.entries.firstOrNull { it.json == linkType } ?: GameId.UNKNOWN
                            navigation.navigateTo(GameScreen(gameId))
                        }
                    }
                } else if (linkType in blitzGameTypes) {
                    if (linkValue.isEmpty()) {
                        navigation.navigateTo(BlitzGameScreen(linkType.toBlitzGameType()))
                    } else {
                        // A numeric value is treated as a blitz game id and opens in MONEY mode. A
                        // non-numeric value such as "abc" becomes -1 and only logs a warning.
                        val gameId = linkValue.toLongOrNull() ?: -1
                        if (gameId != -1L) {
                            navigation.navigateTo(
                                BlitzWebScreen(
                                    gameId,
                                    BlitzGameMode.MONEY,
                                )
                            )
                        } else {
                            Timber.w("navigateDeepLink: navigate by blitz game title currently is not supported!")
                        }
                    }
                } else {
                    // link is not handled in this app
                    context.showRedirectDialog(navigation, link)
                }
            }
        }
    }

    // Navigates unless the current destination is already the target screen or its graph
    private inline fun <reified T : Any> NavHostController.navigateTo(destination: T) {
        // The current route is compared with the target's qualified class name and with the graph
        // route stored for it in navGraphs. A missing graph entry gives an empty string. For
        // example, a tickets link that arrives while TicketGraph is already current matches the
        // graph route, so nothing is navigated.
        val route = getRoute(currentDestination)
        val qualifiedName = T::class.qualifiedName
        val graphRoute = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        if (route != qualifiedName && route != graphRoute) {
            // The shared navDirection is reset to DEFAULT before each navigation this helper
            // performs.
            navDirection = NavDirection.DEFAULT
            // launchSingleTop stops a second copy of the destination from being pushed when that
            // destination is already on top of the back stack.
            navigate(destination) { launchSingleTop = true }
        }
    }
}
