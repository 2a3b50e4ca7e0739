/*
 * Assembles repository objects from service interfaces created through unlClient.create, plus
 * preference wrappers, managers and Pager objects. Nothing is cached, so every call builds a fresh
 * object graph. Repos that depend on AuthRepo (combinations, pay and shop) each call
 * provideAuthRepo again rather than sharing one instance. Each Pager is constructed with the
 * argument 20, and a repo that keeps two lists gets two separate Pager objects.
 */
package ua.zenvazo.modules

import android.content.Context

import com.norrovo.app.shared.combinations.CombinationGenerator
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideAnalyticsManager
import com.norrovo.app.shared.modules.provideBlitzGamesRepo
import com.norrovo.app.shared.modules.provideDeviceManager
import com.norrovo.app.shared.modules.provideLocaleManager
import com.norrovo.app.shared.modules.provideSharedPreferences
import com.norrovo.app.shared.modules.unlClient
import com.norrovo.app.shared.promo.tournaments.CurrentTournamentRepo
import com.norrovo.app.shared.promo.tournaments.TournamentService

import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthService
import ua.zenvazo.blitz.BlitzRepo
import ua.zenvazo.blitz.BlitzService
import ua.zenvazo.combinations.CombinationsRepo
import ua.zenvazo.confirm_register.ConfirmRegisterRepo
import ua.zenvazo.confirm_register.ConfirmRegisterService
import ua.zenvazo.favorite.FavoriteService
import ua.zenvazo.favorite.FavoritesRepo
import ua.zenvazo.guide.GuideRepo
import ua.zenvazo.guide.GuideService
import ua.zenvazo.limit.LimitRepo
import ua.zenvazo.limit.LimitService
import ua.zenvazo.messages.MessagesRepo
import ua.zenvazo.messages.MessagesService
import ua.zenvazo.order.OrderRepo
import ua.zenvazo.order.OrderService
import ua.zenvazo.pay.PayRepo
import ua.zenvazo.pay.PayService
import ua.zenvazo.scanner.ScannerRepo
import ua.zenvazo.scanner.ScannerService
import ua.zenvazo.shop.ShopRepo
import ua.zenvazo.shop.ShopService
import ua.zenvazo.ticket.TicketRepo
import ua.zenvazo.ticket.TicketService
import ua.zenvazo.user.UserRepo
import ua.zenvazo.user.UserService

/**
 * Takes five collaborators. The GoogleAuthManager it builds creates its own CredentialManager and
 * CredentialPreferences, so each call rebuilds that whole chain.
 */
fun provideAuthRepo(context: Context): AuthRepo {
    return AuthRepo(
        unlClient.create(AuthService::class.java),
        provideAuthPreferences(context),
        provideDeviceManager(context),
        provideGoogleAuthManager(context),
        provideAnalyticsManager(context)
    )
}

fun provideUserRepo(context: Context): UserRepo {
    return UserRepo(
        unlClient.create(UserService::class.java),
        provideUserPreferences(context)
    )
}

/**
 * CombinationGenerator is built inline with no arguments. The AuthRepo passed here is a new one
 * from provideAuthRepo and is not shared with other repos.
 */
fun provideCombinationsRepo(context: Context): CombinationsRepo {
    return CombinationsRepo(
        CombinationGenerator(),
        provideCombinationPreferences(context),
        provideAuthRepo(context)
    )
}

/**
 * Goes through provideAuthRepo, so each PayRepo carries its own AuthRepo along with all of that
 * repo's dependencies.
 */
fun providePayRepo(context: Context): PayRepo {
    return PayRepo(
        payService = unlClient.create(PayService::class.java),
        authRepo = provideAuthRepo(context),
        localeManager = provideLocaleManager(context),
        analyticsManager = provideAnalyticsManager(context),
        payPreferences = providePayPreferences(context)
    )
}

/**
 * Needs no context. It creates one order service and one ticket service and gives the orders and
 * tickets lists separate Pager(20) instances, so paging one list does not touch the other.
 */
fun provideOrderRepo(): OrderRepo {
    return OrderRepo(
        orderService = unlClient.create(OrderService::class.java),
        ticketService = unlClient.create(TicketService::class.java),
        ordersPager = Pager(20),
        ticketPager = Pager(20)
    )
}

fun provideShopRepo(context: Context): ShopRepo {
    return ShopRepo(
        unlClient.create(ShopService::class.java),
        provideAuthRepo(context)
    )
}

/**
 * This TicketService is a different instance from the one created inside provideOrderRepo.
 */
fun provideTicketRepo(): TicketRepo {
    return TicketRepo(
        unlClient.create(TicketService::class.java)
    )
}

internal fun provideScannerRepo(context: Context): ScannerRepo {
    return ScannerRepo(
        unlClient.create(ScannerService::class.java),
        provideLocaleManager(context)
    )
}

/**
 * The tournament repo comes from provideCurrentTournamentRepo below, and the games repo comes from
 * the shared module's provideBlitzGamesRepo. Blitz and instant tickets each get their own
 * Pager(20).
 */
fun provideBlitzRepo(): BlitzRepo {
    return BlitzRepo(
        service = unlClient.create(BlitzService::class.java),
        blitzTicketsPager = Pager(20),
        instantTicketsPager = Pager(20),
        currentTournamentRepo = provideCurrentTournamentRepo(),
        blitzGamesRepo = provideBlitzGamesRepo()
    )
}

fun provideCurrentTournamentRepo(): CurrentTournamentRepo {
    return CurrentTournamentRepo(
        unlClient.create(TournamentService::class.java)
    )
}

fun provideFavoriteRepo(): FavoritesRepo {
    return FavoritesRepo(
        unlClient.create(FavoriteService::class.java),
        Pager(20)
    )
}

/**
 * Unlike the other repos, messages use a plain BasePreferences over the shared preferences instead
 * of a dedicated preference class.
 */
fun provideMessagesRepo(context: Context): MessagesRepo {
    return MessagesRepo(
        unlClient.create(MessagesService::class.java),
        Pager(20),
        BasePreferences(provideSharedPreferences(context))
    )
}

/**
 * This factory and the two below it each pass only a service to their repo, so they need no
 * context.
 */
fun provideGuideRepo(): GuideRepo {
    return GuideRepo(unlClient.create(GuideService::class.java))
}

fun provideLimitRepo(): LimitRepo {
    return LimitRepo(unlClient.create(LimitService::class.java))
}

fun provideConfirmRegisterRepo() : ConfirmRegisterRepo {
    return ConfirmRegisterRepo(unlClient.create(ConfirmRegisterService::class.java))
}
