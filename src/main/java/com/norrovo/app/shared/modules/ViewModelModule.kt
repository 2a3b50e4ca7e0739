/*
 * Composable helpers that look up a ViewModel in a ViewModelStoreOwner, or create one on first
 * request, and return it to the calling screen. Each helper builds an initializer factory that
 * picks a preview or a real implementation from LocalInspectionMode. It then hands that factory,
 * the owner and the owner's default creation extras to viewModel(). The owner is either
 * LocalViewModelStoreOwner or a navigation back stack entry for a graph, so that choice sets how
 * long the model lives and which screens share it. The factory is rebuilt on every composition but
 * is only consulted when the store has no instance under the requested class. So the first
 * caller's lambdas and arguments decide what gets built.
 */
package com.norrovo.app.shared.modules

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norrovo.app.shared.analyze.AnalyzeGraph
import com.norrovo.app.shared.analyze.AnalyzeViewModel
import com.norrovo.app.shared.analyze.AnalyzeViewModelImpl
import com.norrovo.app.shared.analyze.AnalyzeViewModelPreview
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.banner.BannerViewModelImpl
import com.norrovo.app.shared.banner.BannerViewModelPreview
import com.norrovo.app.shared.combinations.CombinationGenerator
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.combinations.CombinationViewModelPreview
import com.norrovo.app.shared.core.BaseApplication
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.home.HomeViewModelImpl
import com.norrovo.app.shared.home.HomeViewModelPreview
import com.norrovo.app.shared.link.LinkNavigator
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.link.LinkViewModelImpl
import com.norrovo.app.shared.link.LinkViewModelPreview
import com.norrovo.app.shared.locale.LocaleViewModel
import com.norrovo.app.shared.locale.LocaleViewModelImpl
import com.norrovo.app.shared.locale.LocaleViewModelPreview
import com.norrovo.app.shared.location.LocationGraph
import com.norrovo.app.shared.location.LocationViewModel
import com.norrovo.app.shared.location.LocationViewModelImpl
import com.norrovo.app.shared.location.LocationViewModelPreview
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.lottery.LotteryViewModelImpl
import com.norrovo.app.shared.lottery.LotteryViewModelPreview
import com.norrovo.app.shared.news.NewsGraph
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.news.NewsViewModelImpl
import com.norrovo.app.shared.news.NewsViewModelPreview
import com.norrovo.app.shared.notification.NotificationViewModel
import com.norrovo.app.shared.notification.NotificationViewModelImpl
import com.norrovo.app.shared.notification.NotificationViewModelPreview
import com.norrovo.app.shared.promo.ActionTournamentGraph
import com.norrovo.app.shared.promo.action.ActionViewModel
import com.norrovo.app.shared.promo.action.ActionViewModelImpl
import com.norrovo.app.shared.promo.action.ActionViewModelPreview
import com.norrovo.app.shared.promo.action.CustomActionViewModel
import com.norrovo.app.shared.promo.action.CustomActionViewModelImpl
import com.norrovo.app.shared.promo.action.CustomActionViewModelPreview
import com.norrovo.app.shared.promo.tournaments.TournamentViewModel
import com.norrovo.app.shared.promo.tournaments.TournamentViewModelImpl
import com.norrovo.app.shared.promo.tournaments.TournamentViewModelPreview
import com.norrovo.app.shared.results.ResultGraph
import com.norrovo.app.shared.results.ResultsViewModel
import com.norrovo.app.shared.results.ResultsViewModelImpl
import com.norrovo.app.shared.results.ResultsViewModelPreview
import com.norrovo.app.shared.settings.SettingsGraph
import com.norrovo.app.shared.settings.SettingsViewModel
import com.norrovo.app.shared.settings.SettingsViewModelImpl
import com.norrovo.app.shared.settings.SettingsViewModelPreview
import com.norrovo.app.shared.stats.StatsViewModel
import com.norrovo.app.shared.stats.StatsViewModelImpl
import com.norrovo.app.shared.stats.StatsViewModelPreview

// Uses the preview factory while rendering in inspection mode, the real one otherwise.
@Composable
inline fun <reified T : ViewModel> provideViewModel(
    noinline preview: (Context) -> T,
    noinline impl: (Context) -> T,
): T {
    // Both values are read during composition and captured by the initializer lambda, so they
    // reflect whichever composition first creates the model; a later composition with a different
    // inspection flag still receives the stored instance.
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    // A new factory is built on each call, but viewModel() only invokes it when the owner's store
    // has nothing under this class's key, so on most recompositions it is discarded unused.
    val factory = InitializerViewModelFactoryBuilder().apply {
        // The initializer is registered under T::class and the same class is passed as modelClass
        // below, so the factory's lookup by class always finds this initializer.
        addInitializer(T::class) {
            if (isInEditMode) preview(context) else impl(context)
        }
    }.build()

    // error() throws IllegalStateException, so this must be called inside a composition that
    // provides an owner, such as an activity's content or a NavHost destination.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Default extras carry the owner's saved-state registry, the store owner and any default
    // arguments. Owners that do not implement the interface get CreationExtras.Empty and so supply
    // none of these.
    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    // With key = null the model is stored under a key derived from T's class name. Every call for
    // the same T against the same owner therefore returns one shared instance, and later callers'
    // preview and impl lambdas never run.
    return viewModel<T>(
        modelClass = T::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    ) as T
}

/**
 * Same lookup as the plain variant, except that creation also builds a SavedStateHandle and passes
 * it to whichever implementation is chosen.
 */
@Composable
inline fun <reified T : ViewModel> provideSavedViewModel(
    noinline preview: (Context, SavedStateHandle) -> T,
    noinline impl: (Context, SavedStateHandle) -> T
): T {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(T::class) {
            // createSavedStateHandle reads the saved-state registry owner and view model store
            // owner from the extras and throws IllegalArgumentException when they are absent, so
            // this path depends on the owner supplying default extras; any default arguments in
            // those extras seed the handle.
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) preview(context, savedStateHandle) else
                impl(context, savedStateHandle)
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<T>(
        modelClass = T::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    ) as T
}

// Scopes the view model to the back stack entry of the graph P.
@Composable
inline fun <reified T : ViewModel, reified P : Any> provideViewModel(
    navController: NavHostController,
    noinline preview: (Context) -> T,
    noinline impl: (Context) -> T,
): T {
    // remember keyed by the controller and the route name means the back stack is searched once
    // while this call stays in composition. getBackStackEntry throws IllegalArgumentException when
    // no entry with that route is on the back stack, so the graph P must already be entered.
    val owner = remember(navController, P::class.qualifiedName ?: "") {
        navController.getBackStackEntry(P::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(T::class) {
            if (isInEditMode) preview(context) else impl(context)
        }
    }.build()

    // A NavBackStackEntry implements HasDefaultViewModelProviderFactory, so this branch supplies
    // the entry's extras. The model lives until that graph entry is popped and is shared by every
    // destination inside P that asks for T.
    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<T>(
        modelClass = T::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    ) as T
}

/**
 * The SavedStateHandle here belongs to the graph P's entry rather than to an individual screen, so
 * values one child screen writes are seen by another child screen requesting the same T.
 */
@Composable
inline fun <reified T : ViewModel, reified P : Any> provideSavedViewModel(
    navController: NavHostController,
    noinline preview: (Context, SavedStateHandle) -> T,
    noinline impl: (Context, SavedStateHandle) -> T
): T {
    val owner = remember(navController, P::class.qualifiedName ?: "") {
        navController.getBackStackEntry(P::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(T::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) preview(context, savedStateHandle) else
                impl(context, savedStateHandle)
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<T>(
        modelClass = T::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    ) as T
}


/**
 * Scopes the model to the back stack entry found by a plain route string. parentRoute must match a
 * destination route currently on the back stack, for example the route a nested graph was declared
 * with.
 */
@Composable
inline fun <reified T : ViewModel> provideViewModel(
    navController: NavHostController,
    parentRoute: String,
    noinline preview: (Context) -> T,
    noinline impl: (Context) -> T,
): T {
    // Keyed on both arguments, so passing a different parentRoute on recomposition triggers a
    // fresh lookup and may return a model from a different store.
    val owner = remember(navController, parentRoute) {
        navController.getBackStackEntry(parentRoute)
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(T::class) {
            if (isInEditMode) preview(context) else impl(context)
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<T>(
        modelClass = T::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * String-route counterpart of the saved variant: the handle is created from the parent entry's
 * extras, so that entry's arguments are available in it.
 */
@Composable
inline fun <reified T : ViewModel> provideSavedViewModel(
    navController: NavHostController,
    parentRoute: String,
    noinline preview: (Context, SavedStateHandle) -> T,
    noinline impl: (Context, SavedStateHandle) -> T
): T {
    val owner = remember(navController, parentRoute) {
        navController.getBackStackEntry(parentRoute)
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(T::class) {
            // Created inside the initializer, so a handle is only made when a new model is
            // actually built; an existing instance keeps the handle it was created with.
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) preview(context, savedStateHandle) else
                impl(context, savedStateHandle)
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<T>(
        modelClass = T::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}


/**
 * The banner repository is requested from provideBannerRepo only when the real model is first
 * created. The preview takes no dependencies, so previews never touch the repository.
 */
@Composable
fun provideBannerViewModel(): BannerViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(BannerViewModel::class) {
            if (isInEditMode) BannerViewModelPreview() else BannerViewModelImpl(
                provideBannerRepo()
            )
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    // Inside a NavHost destination, LocalViewModelStoreOwner is that destination's back stack
    // entry, so the banner model is per screen there; outside a NavHost it is typically the
    // activity.
    return viewModel<BannerViewModel>(
        modelClass = BannerViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * The linkNavigator is captured only when the model is first created. A later call passing a
 * different navigator against the same owner still gets the stored instance holding the first
 * navigator.
 */
@Composable
fun provideLinkViewModel(linkNavigator: LinkNavigator): LinkViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(LinkViewModel::class) {
            if (isInEditMode) LinkViewModelPreview(linkNavigator) else LinkViewModelImpl(
                linkNavigator
            )
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<LinkViewModel>(
        modelClass = LinkViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * Context is used to obtain the preferences and the app manager for the real model. Both providers
 * run once, at creation, and never in inspection mode.
 */
@Composable
fun provideSettingsViewModel(): SettingsViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(SettingsViewModel::class) {
            if (isInEditMode) SettingsViewModelPreview() else SettingsViewModelImpl(
                provideSettingsPreferences(context),
                provideAppManager(context)
            )
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<SettingsViewModel>(
        modelClass = SettingsViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideHomeViewModel(): HomeViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(HomeViewModel::class) {
            if (isInEditMode) {
                HomeViewModelPreview()
            } else {
                // The cast throws ClassCastException unless the running application class is a
                // BaseApplication. It sits in the non-preview branch, so previews do not depend on
                // the application type.
                val app = context.applicationContext as BaseApplication
                HomeViewModelImpl(app.homeBarProvider)
            }
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<HomeViewModel>(
        modelClass = HomeViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideLotteryViewModel(): LotteryViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(LotteryViewModel::class) {
            // The handle comes from the local owner's extras. When that owner is a destination
            // entry, the lottery model sees that destination's navigation arguments.
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) LotteryViewModelPreview(savedStateHandle) else LotteryViewModelImpl(
                savedStateHandle, provideLotteryRepo()
            )
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<LotteryViewModel>(
        modelClass = LotteryViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideLocaleViewModel(): LocaleViewModel {
    // LocalHomeNavigation supplies the NavHostController. The locale model is scoped to the
    // SettingsGraph entry, so every settings screen shares one instance until that graph is
    // popped.
    val navController = LocalHomeNavigation.current
    // The route is constant here, so the controller is the only remember key. The lookup throws
    // unless the SettingsGraph entry is on the controller's back stack.
    val owner = remember(navController) {
        navController.getBackStackEntry(SettingsGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(LocaleViewModel::class) {
            if (isInEditMode) LocaleViewModelPreview() else LocaleViewModelImpl(
                provideLocaleManager(context)
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<LocaleViewModel>(
        modelClass = LocaleViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideResultsViewModel(): ResultsViewModel {
    val navController = LocalHomeNavigation.current
    val owner = remember(navController) {
        // Scoping to the ResultGraph entry lets screens inside that graph share one results model
        // and one SavedStateHandle, which is cleared when the graph entry leaves the back stack.
        navController.getBackStackEntry(ResultGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(ResultsViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) ResultsViewModelPreview(savedStateHandle) else ResultsViewModelImpl(
                savedStateHandle, provideResultsRepo()
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<ResultsViewModel>(
        modelClass = ResultsViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * Stored in the NewsGraph entry, so this instance is separate from the one
 * provideHomeNewsViewModel creates unless the local owner there is that same entry.
 */
@Composable
fun provideNewsViewModel(): NewsViewModel {
    val navController = LocalHomeNavigation.current
    val owner = remember(navController) {
        navController.getBackStackEntry(NewsGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(NewsViewModel::class) {
            if (isInEditMode) NewsViewModelPreview() else NewsViewModelImpl(provideNewsRepo())
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<NewsViewModel>(
        modelClass = NewsViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * Returns the same interface as provideNewsViewModel but stores the model in the local owner. Each
 * provider makes its own call to provideNewsRepo when it creates its instance.
 */
@Composable
fun provideHomeNewsViewModel(): NewsViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(NewsViewModel::class) {
            if (isInEditMode) NewsViewModelPreview() else NewsViewModelImpl(provideNewsRepo())
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<NewsViewModel>(
        modelClass = NewsViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * Uses the local owner, so the stats model is tied to the calling destination or activity rather
 * than to a graph.
 */
@Composable
fun provideStatsViewModel(): StatsViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(StatsViewModel::class) {
            if (isInEditMode) StatsViewModelPreview() else StatsViewModelImpl(provideStatsRepo())
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<StatsViewModel>(
        modelClass = StatsViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideNotificationViewModel(): NotificationViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(NotificationViewModel::class) {
            // Only the notification repository needs the context here; the preview branch builds
            // without any.
            if (isInEditMode) NotificationViewModelPreview() else NotificationViewModelImpl(
                provideNotificationRepo(context)
            )
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<NotificationViewModel>(
        modelClass = NotificationViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideLocationViewModel(): LocationViewModel {
    val navController = LocalHomeNavigation.current
    // The location model is kept in the LocationGraph entry, and its handle is created from that
    // entry's extras, so state saved through it is shared across the location graph.
    val owner = remember(navController) {
        navController.getBackStackEntry(LocationGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(LocationViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) LocationViewModelPreview(savedStateHandle) else LocationViewModelImpl(
                savedStateHandle, provideLocationRepo(context)
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<LocationViewModel>(
        modelClass = LocationViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideCombinationViewModelDemo(): CombinationViewModel {
    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    // The demo always uses the preview implementation.
    val factory = InitializerViewModelFactoryBuilder().apply {
        // Registered and requested under CombinationViewModelPreview rather than the interface.
        // Its store key therefore differs from any CombinationViewModel stored by another provider
        // in the same owner.
        addInitializer(CombinationViewModelPreview::class) {
            if (isInEditMode) CombinationViewModelPreview(
                CombinationGenerator()
            ) else CombinationViewModelPreview(
                CombinationGenerator()
            )
        }
    }.build()

    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    // The stored preview instance is returned as the CombinationViewModel interface, so callers
    // cannot tell it apart from any other implementation.
    return viewModel<CombinationViewModelPreview>(
        modelClass = CombinationViewModelPreview::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideAnalyzeViewModel(): AnalyzeViewModel {
    val navController = LocalHomeNavigation.current
    // The analyze model and its SavedStateHandle live in the AnalyzeGraph entry. The lookup
    // requires that graph to be on the back stack when the screen first composes.
    val owner = remember(navController) {
        navController.getBackStackEntry(AnalyzeGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(AnalyzeViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isInEditMode) AnalyzeViewModelPreview(savedStateHandle) else AnalyzeViewModelImpl(
                savedStateHandle, provideAnalyzeRepo()
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<AnalyzeViewModel>(
        modelClass = AnalyzeViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}


@Composable
fun provideActionViewModel(): ActionViewModel {
    val navController = LocalHomeNavigation.current
    val owner = remember(navController) {
        // ActionTournamentGraph's entry also hosts the tournament and custom action models. Each
        // class gets its own slot in the same store, and all three are cleared together when the
        // entry is popped.
        navController.getBackStackEntry(ActionTournamentGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        // provideActionRepo is called when this model is created and again separately by the
        // custom action provider. Whether both models end up with the same repository depends on
        // what that function returns.
        addInitializer(ActionViewModel::class) {
            if (isInEditMode) ActionViewModelPreview() else ActionViewModelImpl(
                provideActionRepo()
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<ActionViewModel>(
        modelClass = ActionViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideTournamentViewModel(): TournamentViewModel {
    val navController = LocalHomeNavigation.current
    val owner = remember(navController) {
        // Shares the ActionTournamentGraph entry with the action providers, so moving between
        // action and tournament screens inside the graph keeps every instance alive.
        navController.getBackStackEntry(ActionTournamentGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(TournamentViewModel::class) {
            if (isInEditMode) TournamentViewModelPreview() else TournamentViewModelImpl(
                provideTournamentRepo()
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<TournamentViewModel>(
        modelClass = TournamentViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

@Composable
fun provideCustomActionViewModel(): CustomActionViewModel {
    val navController = LocalHomeNavigation.current
    val owner = remember(navController) {
        // Although it uses the same repository provider as ActionViewModel, CustomActionViewModel
        // is a different class. It is therefore stored and created separately in the shared graph
        // entry.
        navController.getBackStackEntry(ActionTournamentGraph::class.qualifiedName ?: "")
    }

    val context = LocalContext.current
    val isInEditMode = LocalInspectionMode.current

    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(CustomActionViewModel::class) {
            if (isInEditMode) CustomActionViewModelPreview() else CustomActionViewModelImpl(
                provideActionRepo()
            )
        }
    }.build()

    val extras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel<CustomActionViewModel>(
        modelClass = CustomActionViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}
