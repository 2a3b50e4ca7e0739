/*
 * Connects this app's feature modules to the shared BaseApplication through overrides. It pairs
 * each feature's navigation graph class with its screen class by fully qualified name, and it
 * supplies an interceptor provider, a home bar provider and an AppInfo. Each override builds its
 * value when it is called, so nothing here is cached between calls.
 */
package ua.zenvazo.core

import com.norrovo.app.shared.analyze.AnalyzeGameScreen
import com.norrovo.app.shared.analyze.AnalyzeGraph
import com.norrovo.app.shared.core.AppInfo
import com.norrovo.app.shared.core.BaseApplication
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.home.HomeBarProvider
import com.norrovo.app.shared.location.LocationGraph
import com.norrovo.app.shared.location.LocationSearchScreen
import com.norrovo.app.shared.modules.InterceptorProvider
import com.norrovo.app.shared.news.NewsGraph
import com.norrovo.app.shared.news.NewsScreen
import com.norrovo.app.shared.promo.ActionTournamentGraph
import com.norrovo.app.shared.promo.ActionTournamentScreen
import com.norrovo.app.shared.results.ResultGraph
import com.norrovo.app.shared.results.ResultScreen
import com.norrovo.app.shared.settings.SettingsGraph
import com.norrovo.app.shared.settings.SettingsScreen
import ua.zenvazo.blitz.ticket.BlitzTicketGraph
import ua.zenvazo.blitz.ticket.BlitzTicketScreen
import ua.zenvazo.blitz.ticket.InstantTicketGraph
import ua.zenvazo.blitz.ticket.InstantTicketScreen
import ua.zenvazo.favorite.FavoriteScreen
import ua.zenvazo.favorite.FavoritesGraph
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.messages.MessagesGraph
import ua.zenvazo.messages.MessagesScreen
import ua.zenvazo.modules.AppInterceptorProvider
import ua.zenvazo.order.OrderGraph
import ua.zenvazo.order.OrderScreen
import ua.zenvazo.scanner.ScannerGraph
import ua.zenvazo.scanner.ScannerScreen
import ua.zenvazo.ticket.TicketGraph
import ua.zenvazo.ticket.TicketScreen
import ua.zenvazo.user.UserGraph
import ua.zenvazo.user.UserScreen

class MainApplication : BaseApplication() {


    /**
     * Each call returns a new map of fifteen graph-to-screen pairs, with the Kotlin qualifiedName
     * strings as keys and values. For example, the TicketGraph entry maps
     * "ua.zenvazo.ticket.TicketGraph" to the TicketScreen name. qualifiedName is null only for
     * local or anonymous classes, and then the elvis stores an empty string. If two keys collapse
     * to the same string, the later assignment replaces the earlier entry.
     */
    override fun registerNavGraphs(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            this[LotteryGraph::class.qualifiedName ?: ""] = LotteryScreen::class.qualifiedName ?: ""
            this[ResultGraph::class.qualifiedName ?: ""] = ResultScreen::class.qualifiedName ?: ""
            this[SettingsGraph::class.qualifiedName ?: ""] =
                SettingsScreen::class.qualifiedName ?: ""
            this[TicketGraph::class.qualifiedName ?: ""] = TicketScreen::class.qualifiedName ?: ""
            this[InstantTicketGraph::class.qualifiedName ?: ""] =
                InstantTicketScreen::class.qualifiedName ?: ""
            this[BlitzTicketGraph::class.qualifiedName ?: ""] =
                BlitzTicketScreen::class.qualifiedName ?: ""

            this[NewsGraph::class.qualifiedName ?: ""] = NewsScreen::class.qualifiedName ?: ""
            this[ActionTournamentGraph::class.qualifiedName ?: ""] =
                ActionTournamentScreen::class.qualifiedName ?: ""
            this[UserGraph::class.qualifiedName ?: ""] = UserScreen::class.qualifiedName ?: ""
            this[OrderGraph::class.qualifiedName ?: ""] = OrderScreen::class.qualifiedName ?: ""

            this[MessagesGraph::class.qualifiedName ?: ""] =
                MessagesScreen::class.qualifiedName ?: ""

            this[AnalyzeGraph::class.qualifiedName ?: ""] =
                AnalyzeGameScreen::class.qualifiedName ?: ""
            this[LocationGraph::class.qualifiedName ?: ""] =
                LocationSearchScreen::class.qualifiedName ?: ""
            this[FavoritesGraph::class.qualifiedName ?: ""] =
                FavoriteScreen::class.qualifiedName ?: ""
            this[ScannerGraph::class.qualifiedName ?: ""] =
                ScannerScreen::class.qualifiedName ?: ""
        }
    }

    /**
     * Custom getter, so every read creates a new AppInterceptorProvider. The homeBarProvider and
     * appInfo getters below behave the same way.
     */
    override val interceptorProvider: InterceptorProvider
        get() = AppInterceptorProvider()

    override val homeBarProvider: HomeBarProvider
        get() = AppHomeBarProvider()

    /**
     * Bundles the MainActivity class, the string "lottery_notifications" and a base URL. When the
     * system property is set, its value replaces the fixed URL.
     */
    override val appInfo: AppInfo
        get() = AppInfo(
            MainActivity::class.java,
            "lottery_notifications",
            // The start and the tests point the app at the local stub backend through this property.
            System.getProperty("app.baseUrl") ?: "https://back.lottery-app.example/api/"
        )

}
