/*
 * Routes a link string to an in-app destination or to a redirect dialog. navigate drops empty
 * links and sends one blog host, and any link outside the app's domains, to showRedirectDialog.
 * For app links it splits on "/" and reads the last two segments as action and value. Known
 * actions open fixed screens, and game ids followed by "stat" or "results" open per-game screens.
 * Every other case goes to the subclass's navigateDeepLink. Subclasses can extend routes, which is
 * used only to spot a link whose last segment is itself a route.
 */
package com.norrovo.app.shared.link

import android.content.Context
import androidx.navigation.NavHostController
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toRemoteString
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.news.NewsGraph
import com.norrovo.app.shared.news.NewsWebScreen
import com.norrovo.app.shared.promo.ActionTournamentScreen
import com.norrovo.app.shared.promo.ActionWebScreen
import com.norrovo.app.shared.promo.PromoTab
import com.norrovo.app.shared.promo.TournamentWebScreen
import com.norrovo.app.shared.results.ResultDetailsScreen
import com.norrovo.app.shared.results.ResultGraph
import com.norrovo.app.shared.settings.SettingsGraph
import com.norrovo.app.shared.stats.StatsScreen
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showRedirectDialog
import timber.log.Timber

abstract class LinkNavigator {

    /**
     * Uses the json strings of all GameId entries except UNKNOWN. These feed routes and the
     * game-id branch in navigate.
     */
    protected val gameIds: List<String> =
        GameId.entries.filter { it != GameId.UNKNOWN }.map { it.json }

    protected val blitzGameTypes: List<String> =
        BlitzGameType.entries.filter { it != BlitzGameType.UNKNOWN }.map { it.toRemoteString() }

    protected open val routes: Array<String> = (arrayOf(
        "home", "results", "allpayments",
        "news", "settings", "faq",
        "sales", "tournaments", "games"
    )
            + gameIds
            + blitzGameTypes
            )

    fun navigate(context: Context, navigation: NavHostController, link: String) {
        if (link.isEmpty()) return
        Timber.d("navigate: $link")

        // This check runs before the domain test, so this host gets the dialog even if it also
        // contains an app domain.
        if (link.contains("blog.news.example")) {
            context.showRedirectDialog(navigation, link)
            return
        }
        // Links outside the app's own domains are offered for opening elsewhere
        if (!link.contains(ClientConfig.UNL_DOMAIN) && !link.contains("links.app.example")
            && !ClientConfig.UNL_DOMAINS.any { link.contains(it) }
        ) {
            context.showRedirectDialog(navigation, link)
        } else {
            // For example, ".../news/abc" gives action "news" and value "abc", and ".../news/"
            // gives an empty value.
            val segments = link.split("/")
            var action = segments[segments.lastIndex - 1]
            var value = segments[segments.lastIndex]

            // A trailing slash leaves value empty, which always opens LotteryScreen whatever the
            // action. For ".../settings" the segment before the last (for example the host) is not
            // a route, so the branch below turns it into action "settings" with an empty value.
            if (value.isEmpty()) {
                navigation.navigateTo(LotteryScreen)
                return
            } else if (action !in routes && value in routes) {
                // The route is the last segment, so there is no value
                action = value
                value = ""
            }

            if (action == "home") {
                navigation.navigateTo(LotteryScreen)
            } else if (action == "results") {
                navigation.navigateTo(ResultGraph)
            } else if (action == "allpayments") {
                // "allpayments" opens the same LotteryScreen as "home".
                navigation.navigateTo(LotteryScreen)
            } else if (action == "news") {
                if (value.isEmpty()) {
                    navigation.navigateTo(NewsGraph)
                } else {
                    navigation.navigateTo(NewsWebScreen(psevd = value))
                }
            } else if (action == "settings") {
                navigation.navigateTo(SettingsGraph)
            } else if (action == "faq") {
                // "faq" opens no in-app screen and passes the whole link to the redirect dialog.
                context.showRedirectDialog(navigation, link)
            } else if (action == "sales") {
                if (value.isEmpty()) {
                    navigation.navigateTo(ActionTournamentScreen(PromoTab.ACTION))
                } else {
                    navigation.navigateTo(ActionWebScreen(psevd = value))
                }
            } else if (action == "tournaments") {
                if (value.isEmpty()) {
                    navigation.navigateTo(ActionTournamentScreen(PromoTab.TOURNAMENT))
                } else {
                    navigation.navigateTo(TournamentWebScreen(psevd = value))
                }
            } else if (action in gameIds) {
                // Only "stat" and "results" are handled here. Any other value after a game id,
                // including an empty one, goes to navigateDeepLink.
                if (value == "stat") {
                    navigation.navigateTo(
                        StatsScreen(GameId.entries.find { it.json == action } ?: GameId.UNKNOWN)
                    )
                } else if (value == "results") {
                    // A missing match falls back to GameId.UNKNOWN, though action was already
                    // found in gameIds.
                    navigation.navigateTo(ResultDetailsScreen(GameId.entries.find { it.json == action } ?: GameId.UNKNOWN))
                    return
                } else {
                    navigateDeepLink(context, navigation, link, action, value)
                }
            } else {
                navigateDeepLink(context, navigation, link, action, value)
            }
        }
    }

    /**
     * Receives the original link together with the parsed action as linkType and the value as
     * linkValue. It is reached for actions outside the fixed list and for game ids with other
     * values.
     */
    protected abstract fun navigateDeepLink(
        context: Context,
        navigation: NavHostController,
        link: String,
        linkType: String,
        linkValue: String
    )

}
