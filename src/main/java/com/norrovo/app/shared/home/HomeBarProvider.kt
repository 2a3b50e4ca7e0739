/*
 * Maps a navigation route string to the top bar and bottom bar it should show by comparing the
 * route with screen classes' fully qualified names. HomeViewModel calls both methods on every
 * destination change and applies their results. Both methods are open, so a subclass can change
 * the bar chosen for any route.
 */
package com.norrovo.app.shared.home

import com.norrovo.app.shared.analyze.AnalyzeEditScreen
import com.norrovo.app.shared.analyze.AnalyzeListScreen
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.location.LocationMapScreen
import com.norrovo.app.shared.news.NewsWebScreen
import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.promo.ActionWebScreen
import com.norrovo.app.shared.promo.TournamentWebScreen
import com.norrovo.app.shared.results.ResultDetailsScreen
import com.norrovo.app.shared.results.ResultFilterScreen
import com.norrovo.app.shared.results.ResultScreen
import com.norrovo.app.shared.settings.LocaleScreen
import com.norrovo.app.shared.stats.StatsScreen
import com.norrovo.app.shared.web.WebScreen

open class HomeBarProvider {
    /**
     * Only the lottery and results screens get the Home bar. Every other route, including a null
     * route, gets Back.
     */
    open fun getHomeBar(route: String?): HomeBar {
        return when (route) {
            // A route matches only if it equals the full qualifiedName string of the class,
            // package included.
            LotteryScreen::class.qualifiedName,
            ResultScreen::class.qualifiedName -> {
                HomeBar.Home
            }

            else -> {
                HomeBar.Back
            }
        }
    }

    /**
     * Cases are checked top to bottom and the first match wins. A null route, or any route not
     * listed, falls through to More.
     */
    open suspend fun getBottomBar(route: String?): BottomBar = when (route) {
        in arrayOf(LotteryScreen::class.qualifiedName) -> {
            BottomBar.Home
        }

        in arrayOf(ResultScreen::class.qualifiedName) -> {
            BottomBar.Results
        }

        in arrayOf(
            PdfScreen::class.qualifiedName,
            ResultFilterScreen::class.qualifiedName,
            ResultDetailsScreen::class.qualifiedName,
            LocaleScreen::class.qualifiedName,
            WebScreen::class.qualifiedName,
            NewsWebScreen::class.qualifiedName,
            ActionWebScreen::class.qualifiedName,
            TournamentWebScreen::class.qualifiedName,
            AnalyzeEditScreen::class.qualifiedName,
            AnalyzeListScreen::class.qualifiedName,
            StatsScreen::class.qualifiedName,
            LocationMapScreen::class.qualifiedName
        ) -> {
            // Any of the twelve routes listed above gets the System bar.
            BottomBar.System
        }

        else -> {
            BottomBar.More
        }
    }
}
