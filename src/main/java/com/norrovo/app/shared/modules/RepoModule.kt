/*
 * Wires each repository to its Retrofit service interface and helpers, building a new repository
 * on every call with no caching. Every function here reaches unlClient through provideUnlService,
 * so initUnlClient must have run first or the lateinit access throws
 * UninitializedPropertyAccessException. When one repo needs another, the provider builds a private
 * copy, so repos never share those inner instances.
 */
package com.norrovo.app.shared.modules

import android.content.Context

import com.norrovo.app.shared.analyze.AnalyzeRepo
import com.norrovo.app.shared.analyze.AnalyzeService
import com.norrovo.app.shared.banner.BannerRepo
import com.norrovo.app.shared.banner.BannerService
import com.norrovo.app.shared.blitz_games.BlitzGameService
import com.norrovo.app.shared.blitz_games.BlitzGamesRepo
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.locale.LanguageRepo
import com.norrovo.app.shared.locale.LanguageService
import com.norrovo.app.shared.location.LocationRepo
import com.norrovo.app.shared.location.LocationService
import com.norrovo.app.shared.lottery.GameInfoRepo
import com.norrovo.app.shared.lottery.LotteryRepo
import com.norrovo.app.shared.lottery.LotteryService
import com.norrovo.app.shared.news.NewsRepo
import com.norrovo.app.shared.news.NewsService
import com.norrovo.app.shared.notification.NotificationRepo
import com.norrovo.app.shared.notification.NotificationService
import com.norrovo.app.shared.promo.action.ActionRepo
import com.norrovo.app.shared.promo.action.ActionService
import com.norrovo.app.shared.promo.tournaments.TournamentRepo
import com.norrovo.app.shared.promo.tournaments.TournamentService
import com.norrovo.app.shared.results.ResultsRepo
import com.norrovo.app.shared.results.ResultsService
import com.norrovo.app.shared.stats.StatsBallInOutAdapter
import com.norrovo.app.shared.stats.StatsRepo
import com.norrovo.app.shared.stats.StatsService

fun provideGameInfoRepo(): GameInfoRepo {
  return GameInfoRepo(provideUnlService<LotteryService>())
}

fun provideLotteryRepo(): LotteryRepo {
  // This LotteryRepo holds two distinct GameInfoRepo objects: one passed directly and another
  // inside the ResultsRepo that provideResultsRepo builds.
  return LotteryRepo(provideGameInfoRepo(), provideResultsRepo())
}

fun provideResultsRepo(): ResultsRepo {
  return ResultsRepo(provideUnlService<ResultsService>(), provideGameInfoRepo())
}

fun provideLanguageRepo(): LanguageRepo {
  return LanguageRepo(provideUnlService<LanguageService>())
}

fun provideNewsRepo(): NewsRepo {
  // Each paging repo gets its own Pager, so NewsRepo, ActionRepo and TournamentRepo never share
  // one.
  return NewsRepo(provideUnlService<NewsService>(), Pager(20))
}

fun provideStatsRepo(): StatsRepo {
  return StatsRepo(provideUnlService<StatsService>(), StatsBallInOutAdapter())
}

fun provideNotificationRepo(context: Context): NotificationRepo {
  // The context is used only to reach the shared plain store for the notification preferences.
  return NotificationRepo(
    provideUnlService<NotificationService>(),
    provideNotificationPreferences(context)
  )
}

fun provideActionRepo(): ActionRepo {
  return ActionRepo(provideUnlService<ActionService>(), Pager(20))
}

fun provideBannerRepo(): BannerRepo {
  // This ActionRepo is separate from any that provideActionRepo returns elsewhere.
  return BannerRepo(provideUnlService<BannerService>(), provideActionRepo())
}

fun provideLocationRepo(context: Context): LocationRepo {
  // Unlike the typed wrappers, LocationRepo gets a plain BasePreferences over the shared store
  // from the preferences module.
  return LocationRepo(provideUnlService<LocationService>(), BasePreferences(provideSharedPreferences(context)))
}

fun provideAnalyzeRepo(): AnalyzeRepo {
  return AnalyzeRepo(provideUnlService<AnalyzeService>())
}

fun provideBlitzGamesRepo(): BlitzGamesRepo {
  return BlitzGamesRepo(provideUnlService<BlitzGameService>())
}

fun provideTournamentRepo(): TournamentRepo {
  return TournamentRepo(provideUnlService<TournamentService>(), Pager(20), provideBlitzGamesRepo())
}
