/*
 * Builds the screen view models for Compose. Each function reads the context and the preview flag
 * during composition, registers one initializer in a factory, and hands that factory to
 * viewModel(). viewModel() returns the instance already stored for that type on the chosen store
 * owner, or runs the initializer once to make one. In most functions the preview branch builds a
 * lightweight preview class that takes no repository. Functions that read LocalHomeNavigation
 * store the instance on a navigation graph's back-stack entry, so every screen inside that graph
 * shares it, and arguments such as game, gameType or homeViewModel reach a view model only when it
 * is first created.
 */
package ua.zenvazo.modules

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.combinations.CombinationGenerator
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.combinations.CombinationViewModelPreview
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.modules.provideAnalyticsManager
import com.norrovo.app.shared.ui.UiPermission
import com.norrovo.app.shared.utils.showPermission
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.AuthViewModelImpl
import ua.zenvazo.auth.AuthViewModelPreview
import ua.zenvazo.blitz.BlitzGameGraph
import ua.zenvazo.blitz.BlitzGameViewModel
import ua.zenvazo.blitz.BlitzToken
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.blitz.BlitzViewModelImpl
import ua.zenvazo.blitz.BlitzViewModelPreview
import ua.zenvazo.blitz.BlitzWebViewModel
import ua.zenvazo.blitz.BlitzWebViewModelImpl
import ua.zenvazo.blitz.BlitzWebViewModelPreview
import ua.zenvazo.blitz.ticket.BlitzTicketGraph
import ua.zenvazo.blitz.ticket.BlitzTicketViewModel
import ua.zenvazo.blitz.ticket.BlitzTicketViewModelImpl
import ua.zenvazo.blitz.ticket.BlitzTicketViewModelPreview
import ua.zenvazo.blitz.ticket.InstantTicketGraph
import ua.zenvazo.blitz.ticket.InstantTicketViewModel
import ua.zenvazo.blitz.ticket.InstantTicketViewModelImpl
import ua.zenvazo.blitz.ticket.InstantTicketViewModelPreview
import ua.zenvazo.combinations.CombinationViewModelImpl
import ua.zenvazo.confirm_register.ConfirmRegisterViewModel
import ua.zenvazo.confirm_register.ConfirmRegisterViewModelImpl
import ua.zenvazo.confirm_register.ConfirmRegisterViewModelPreview
import ua.zenvazo.favorite.FavoriteViewModel
import ua.zenvazo.favorite.FavoriteViewModelImpl
import ua.zenvazo.favorite.FavoriteViewModelPreview
import ua.zenvazo.favorite.FavoritesGraph
import ua.zenvazo.favorite.FavoritesViewModel
import ua.zenvazo.favorite.FavoritesViewModelImpl
import ua.zenvazo.favorite.FavoritesViewModelPreview
import ua.zenvazo.game.CustomGameViewModel
import ua.zenvazo.game.EditGameViewModel
import ua.zenvazo.game.GameGraph
import ua.zenvazo.game.GeneratedGameViewModel
import ua.zenvazo.guide.GuideViewModel
import ua.zenvazo.guide.GuideViewModelImpl
import ua.zenvazo.guide.GuideViewModelPreview
import ua.zenvazo.limit.LimitViewModel
import ua.zenvazo.limit.LimitViewModelImpl
import ua.zenvazo.limit.LimitViewModelPreview
import ua.zenvazo.lottery.BuyOneClickViewModel
import ua.zenvazo.lottery.BuyOneClickViewModelImpl
import ua.zenvazo.lottery.BuyOneClickViewModelPreview
import ua.zenvazo.messages.MessagesViewModel
import ua.zenvazo.messages.MessagesViewModelImpl
import ua.zenvazo.messages.MessagesViewModelPreview
import ua.zenvazo.order.OrderGraph
import ua.zenvazo.order.OrderViewModel
import ua.zenvazo.order.OrderViewModelImpl
import ua.zenvazo.order.OrderViewModelPreview
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.pay.PayViewModelImpl
import ua.zenvazo.pay.PayViewModelPreview
import ua.zenvazo.scanner.ScannerGraph
import ua.zenvazo.scanner.ScannerViewModel
import ua.zenvazo.scanner.ScannerViewModelImpl
import ua.zenvazo.scanner.ScannerViewModelPreview
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.shop.ShopViewModelImpl
import ua.zenvazo.shop.ShopViewModelPreview
import ua.zenvazo.sms.SmsViewModel
import ua.zenvazo.sms.SmsViewModelImpl
import ua.zenvazo.sms.SmsViewModelPreview
import ua.zenvazo.ticket.CheckTicketViewModel
import ua.zenvazo.ticket.CheckTicketViewModelImpl
import ua.zenvazo.ticket.CheckTicketViewModelPreview
import ua.zenvazo.ticket.TicketViewModel
import ua.zenvazo.ticket.TicketViewModelImpl
import ua.zenvazo.ticket.TicketViewModelPreview
import ua.zenvazo.user.UserViewModel
import ua.zenvazo.user.UserViewModelImpl
import ua.zenvazo.user.UserViewModelPreview

/**
 * Функции для создания ViewModel
 */

@Composable
fun provideAuthViewModel(): AuthViewModel {
    // The context is read here, during composition, because the initializer lambda runs later and
    // outside composition, where LocalContext cannot be read. The lambda captures this value
    // instead.
    val context = LocalContext.current
    // LocalInspectionMode is true when the composable is rendered by the IDE preview tools. In
    // that case the initializer returns AuthViewModelPreview and no repository is built.
    val isPreview = LocalInspectionMode.current
    // The factory object is rebuilt on every recomposition, but it is consulted only when the
    // store holds no AuthViewModel yet. After the first creation, later factories are ignored and
    // the stored instance is kept.
    val viewModelInitializerCfg = viewModelFactory {
        // viewModel() below infers the requested class from the return type AuthViewModel, and the
        // factory looks up its initializer by exactly that class. Registering the implementation
        // class here instead would make creation fail with an IllegalArgumentException.
        addInitializer(AuthViewModel::class) {
            if (isPreview) {
                AuthViewModelPreview()
            } else {
                AuthViewModelImpl(
                    authRepo = provideAuthRepo(context),
                )
            }
        }
    }
    // With no store owner given, the nearest LocalViewModelStoreOwner holds the instance. Inside a
    // NavHost that is the current destination's back-stack entry, so once that entry is popped,
    // returning to the destination creates a fresh view model.
    return viewModel(
        factory = viewModelInitializerCfg
    )
}

@Composable
fun provideUserViewModel(): UserViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(UserViewModel::class) {
            if (isPreview) {
                UserViewModelPreview()
            } else {
                // The user repository is requested only inside the initializer, so it is built
                // once per created view model rather than on each recomposition.
                UserViewModelImpl(
                    userRepo = provideUserRepo(context),
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg
    )
}

@Composable
fun provideBuyOneClickViewModel(): BuyOneClickViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(BuyOneClickViewModel::class) {
            if (isPreview) {
                BuyOneClickViewModelPreview()
            } else {
                // This runs only when no BuyOneClickViewModel is stored yet. A repeated call under
                // the same owner returns the stored instance and skips this construction.
                BuyOneClickViewModelImpl(
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg
    )
}

@Composable
fun provideCustomGameViewModel(game: Game): CustomGameViewModel {
    // The back stack of this controller must already hold the GameGraph entry. getBackStackEntry
    // throws IllegalArgumentException when no entry matches the route, so only screens nested
    // inside that graph may call this.
    val navController = LocalHomeNavigation.current
    // The lookup matches this string against routes on the back stack. It therefore finds the
    // graph only if GameGraph is registered under its fully qualified class name.
    val route = GameGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    // Keyed on the controller and the route, remember keeps the found entry across recompositions.
    // It repeats the back-stack search only when either key changes.
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(CustomGameViewModel::class) {
            // The handle is built from the creation extras the graph entry supplies, so it starts
            // with that entry's navigation arguments. Its values are saved with that entry's
            // state.
            val savedStateHandle = this.createSavedStateHandle()
            if (isPreview) {
                CustomGameViewModel(
                    savedStateHandle = savedStateHandle,
                    game = game,
                    combinationsRepo = provideCombinationsRepo(context),
                )
            } else {
                CustomGameViewModel(
                    savedStateHandle = savedStateHandle,
                    game = game,
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    // The instance is stored on the GameGraph entry, so all screens in the graph get the same
    // CustomGameViewModel until the graph is popped. The game argument is used only at creation:
    // with game A passed first and game B passed later in the same graph, both calls return the
    // instance built for A.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideGeneratedGameViewModel(game: Game): GeneratedGameViewModel {
    val navController = LocalHomeNavigation.current
    val route = GameGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(GeneratedGameViewModel::class) {
            // Each game view model gets its own SavedStateHandle, keyed by its view model key,
            // although all of them start from the same graph entry's arguments.
            val savedStateHandle = this.createSavedStateHandle()
            if (isPreview) {
                GeneratedGameViewModel(
                    savedStateHandle = savedStateHandle,
                    game = game,
                    combinationsRepo = provideCombinationsRepo(context),
                )
            } else {
                GeneratedGameViewModel(
                    savedStateHandle = savedStateHandle,
                    game = game,
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    // GeneratedGameViewModel is stored on the same GameGraph entry as the custom and edit game
    // view models. The store keys by class, so the three coexist as separate instances and share
    // only the entry's lifetime.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideEditGameViewModel(game: Game): EditGameViewModel {
    val navController = LocalHomeNavigation.current
    val route = GameGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(EditGameViewModel::class) {
            val savedStateHandle = this.createSavedStateHandle()
            if (isPreview) {
                EditGameViewModel(
                    savedStateHandle = savedStateHandle,
                    game = game,
                    combinationsRepo = provideCombinationsRepo(context),
                )
            } else {
                EditGameViewModel(
                    savedStateHandle = savedStateHandle,
                    game = game,
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    // The first-creation rule holds here too: opening the editor for another game while this graph
    // entry is alive still returns the instance made for the first game passed.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideBlitzGameViewModel(
    gameType: BlitzGameType
): BlitzGameViewModel {
    val navController = LocalHomeNavigation.current
    // The store owner is the BlitzGameGraph entry, so this must be called from a screen nested in
    // that graph while it is on the back stack.
    val route = BlitzGameGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(BlitzGameViewModel::class) {
            if (isPreview) {
                BlitzGameViewModel(
                    type = gameType,
                    blitzRepo = provideBlitzRepo(),
                )
            } else {
                BlitzGameViewModel(
                    type = gameType,
                    blitzRepo = provideBlitzRepo(),
                )
            }
        }
    }
    // The captured gameType fixes the type for as long as the graph entry lives. For example, a
    // later call with a different BlitzGameType in the same graph still returns the view model
    // created with the first type.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideSmsViewModel(): SmsViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    // the receiver reads codes only with RECEIVE_SMS, asked as a code screen opens; a denial leaves typing the code
    if (!isPreview) LaunchedEffect(Unit) { context.showPermission(UiPermission("SMS", Manifest.permission.RECEIVE_SMS, {}, {})) }
    // The permission request sits in a LaunchedEffect keyed on Unit, so it fires once when this
    // call enters composition, not on recomposition. Both callbacks are empty, and the view model
    // below is created whatever the answer.
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(SmsViewModel::class) {
            if (isPreview) {
                SmsViewModelPreview()
            } else {
                // The implementation receives the context captured during composition directly
                // rather than a repository.
                SmsViewModelImpl(context)
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun providePayViewModel(
    homeViewModel: HomeViewModel,
): PayViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(PayViewModel::class) {
            // createSavedStateHandle needs the store owner to supply saved-state creation extras,
            // as activities and navigation back-stack entries do. Without them it throws.
            val savedStateHandle = createSavedStateHandle()
            if (isPreview) {
                PayViewModelPreview(
                    savedStateHandle = savedStateHandle,
                    homeViewModel = homeViewModel,
                )
            } else {
                // The view model receives the same HomeViewModel object the caller holds. A
                // different HomeViewModel passed on a later call is ignored once this instance is
                // stored.
                PayViewModelImpl(
                    savedStateHandle = savedStateHandle,
                    homeViewModel = homeViewModel,
                    payRepo = providePayRepo(context),
                    authRepo = provideAuthRepo(context),
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideOrderViewModel(): OrderViewModel {
    val navController = LocalHomeNavigation.current
    val route = OrderGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(OrderViewModel::class) {
            if (isPreview) {
                OrderViewModelPreview()
            } else {
                OrderViewModelImpl(
                    orderRepo = provideOrderRepo(),
                    ticketRepo = provideTicketRepo(),
                )
            }
        }
    }
    // The instance is stored on the OrderGraph entry, so the screens of that flow share one
    // OrderViewModel. Its state is dropped when the graph leaves the back stack.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideShopViewModel() : ShopViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(ShopViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isPreview) {
                ShopViewModelPreview(
                    savedStateHandle = savedStateHandle,
                )
            } else {
                // The handle restores the shop state saved under this view model's key when the
                // same owner is recreated.
                ShopViewModelImpl(
                    savedStateHandle = savedStateHandle,
                    shopRepo = provideShopRepo(context)
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideTicketViewModel() : TicketViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(TicketViewModel::class) {
            if (isPreview) {
                TicketViewModelPreview()
            } else {
                // The ticket repository comes from a provider that takes no context, while the
                // combinations repository is built from the captured context.
                TicketViewModelImpl(
                    ticketRepo = provideTicketRepo(),
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideCheckTicketViewModel(
    homeViewModel: HomeViewModel,
) : CheckTicketViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(CheckTicketViewModel::class) {
            if (isPreview) {
                CheckTicketViewModelPreview(
                    homeViewModel = homeViewModel,
                )
            } else {
                // Like the payment view model, this one is tied to the caller's HomeViewModel at
                // creation and keeps that reference for as long as it is stored.
                CheckTicketViewModelImpl(
                    homeViewModel = homeViewModel,
                    ticketRepo = provideTicketRepo(),
                    authRepo = provideAuthRepo(context)
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideScannerViewModel(
    homeViewModel: HomeViewModel,
) : ScannerViewModel {
    // The owner lookup needs the ScannerGraph entry on this controller's back stack; otherwise
    // getBackStackEntry throws before any view model is made.
    val navController = LocalHomeNavigation.current
    val route = ScannerGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(ScannerViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isPreview) {
                ScannerViewModelPreview(
                    savedStateHandle = savedStateHandle,
                    homeViewModel = homeViewModel,
                )
            } else {
                // This provider wires the most dependencies in the module. The scanner repository,
                // auth repository and analytics manager are built from the captured context, and
                // the scanner manager comes from a provider without one.
                ScannerViewModelImpl(
                    savedStateHandle = savedStateHandle,
                    homeViewModel = homeViewModel,
                    scannerRepo = provideScannerRepo(context),
                    scannerManager = provideScannerManager(),
                    authRepo = provideAuthRepo(context),
                    analyticsManager = provideAnalyticsManager(context),
                )
            }
        }
    }
    // The instance is stored on the ScannerGraph entry, so the scanner screens share one instance
    // and one SavedStateHandle. The homeViewModel passed on the first call is the one kept.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideBlitzViewModel(
) : BlitzViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(BlitzViewModel::class) {
            if (isPreview) {
                BlitzViewModelPreview()
            } else {
                BlitzViewModelImpl(
                    blitzRepo = provideBlitzRepo()
                )
            }
        }
    }
    // The instance is stored on the nearest owner, unlike the blitz game view model, which lives
    // on its graph entry.
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideBlitzWebViewModel(
    gameId: Long,
    blitzToken: BlitzToken,
    blitzGameMode: BlitzGameMode,
) : BlitzWebViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(BlitzWebViewModel::class) {
            if (isPreview) {
                BlitzWebViewModelPreview(
                    blitzGameMode = blitzGameMode
                )
            } else {
                // gameId, blitzToken and blitzGameMode reach the view model only at creation. For
                // example, a second call under the same owner with another gameId returns the
                // instance built for the first gameId. The preview branch receives only the mode.
                BlitzWebViewModelImpl(
                    blitzGameMode = blitzGameMode,
                    gameId = gameId,
                    blitzToken = blitzToken,
                    blitzWebManager = provideBlitzWebManager(),
                    blitzRepo = provideBlitzRepo(),
                )
            }
        }
    }
    // No key is passed, so the class name alone identifies the instance within the owner. There is
    // one BlitzWebViewModel per owner, whatever the arguments.
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideInstantTicketViewModel() : InstantTicketViewModel {
    val navController = LocalHomeNavigation.current
    val route = InstantTicketGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(InstantTicketViewModel::class) {
            if (isPreview) {
                InstantTicketViewModelPreview()
            } else {
                InstantTicketViewModelImpl(
                    blitzRepo = provideBlitzRepo(),
                )
            }
        }
    }
    // The instance is stored on the InstantTicketGraph entry, so it lives and is cleared together
    // with that graph.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideBlitzTicketViewModel() : BlitzTicketViewModel {
    val navController = LocalHomeNavigation.current
    val route = BlitzTicketGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(BlitzTicketViewModel::class) {
            if (isPreview) {
                BlitzTicketViewModelPreview()
            } else {
                BlitzTicketViewModelImpl(
                    blitzRepo = provideBlitzRepo(),
                )
            }
        }
    }
    // BlitzTicketGraph has its own entry, separate from the instant ticket graph, so the two
    // ticket view models never share a store or a lifetime.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideFavoritesViewModel(

) : FavoritesViewModel {
    val navController = LocalHomeNavigation.current
    val route = FavoritesGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(FavoritesViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isPreview) {
                FavoritesViewModelPreview(
                    savedStateHandle = savedStateHandle,
                )
            } else {
                // The favorites repository comes from a provider that takes no context. The
                // combinations repository uses the captured context.
                FavoritesViewModelImpl(
                    savedStateHandle = savedStateHandle,
                    favoritesRepo = provideFavoriteRepo(),
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    // The instance is stored on the FavoritesGraph entry, so the screens of that graph share one
    // FavoritesViewModel and its SavedStateHandle.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideFavoriteViewModel() : FavoriteViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(FavoriteViewModel::class) {
            if (isPreview) {
                FavoriteViewModelPreview()
            } else {
                FavoriteViewModelImpl(
                    favoritesRepo = provideFavoriteRepo(),
                )
            }
        }
    }
    // FavoriteViewModel lives on the nearest owner, not on FavoritesGraph. It is therefore a
    // separate instance from FavoritesViewModel even when both draw on the favorites repository
    // provider.
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideCombinationViewModel() : CombinationViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(CombinationViewModel::class) {
            if (isPreview) {
                CombinationViewModelPreview(
                    combinationGenerator = CombinationGenerator(),
                )
            } else {
                // Both branches build a fresh CombinationGenerator for each created view model.
                // Only the implementation also gets the combinations repository.
                CombinationViewModelImpl(
                    combinationGenerator = CombinationGenerator(),
                    combinationsRepo = provideCombinationsRepo(context),
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideMessagesViewModel() : MessagesViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(MessagesViewModel::class) {
            if (isPreview) {
                MessagesViewModelPreview()
            } else {
                // The messages repository is built from the captured context only when no
                // MessagesViewModel is stored yet.
                MessagesViewModelImpl(
                    messagesRepo = provideMessagesRepo(context),
                )
            }
        }
    }
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideGuideViewModel() : GuideViewModel {
    val navController = LocalHomeNavigation.current
    val route = GameGraph::class.qualifiedName ?: ""
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelStoreOwner = remember(navController, route) {
        navController.getBackStackEntry(route)
    }
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(GuideViewModel::class) {
            val savedStateHandle = createSavedStateHandle()
            if (isPreview) {
                GuideViewModelPreview(
                    savedStateHandle = savedStateHandle,
                )
            } else {
                GuideViewModelImpl(
                    savedStateHandle = savedStateHandle,
                    guideRepo = provideGuideRepo(),
                )
            }
        }
    }
    // GuideViewModel is stored on the GameGraph entry alongside the game view models. It therefore
    // needs that graph on the back stack and keeps its SavedStateHandle state across the graph's
    // screens.
    return viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideLimitViewModel() : LimitViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(LimitViewModel::class) {
            // The handle lets the limit view model keep its saved values when the owning screen is
            // recreated.
            val savedStateHandle = createSavedStateHandle()
            if (isPreview) {
                LimitViewModelPreview(
                    savedStateHandle = savedStateHandle,
                )
            } else {
                LimitViewModelImpl(
                    savedStateHandle = savedStateHandle,
                    repo = provideLimitRepo(),
                )
            }
        }
    }
    // The instance is stored on the nearest owner, so each destination that calls this gets its
    // own LimitViewModel.
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}

@Composable
fun provideConfirmRegisterViewModel() : ConfirmRegisterViewModel {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val viewModelInitializerCfg = viewModelFactory {
        addInitializer(ConfirmRegisterViewModel::class) {
            if (isPreview) {
                ConfirmRegisterViewModelPreview()
            } else {
                // The confirm-register repository comes from a provider that takes no context.
                ConfirmRegisterViewModelImpl(
                    repo = provideConfirmRegisterRepo(),
                )
            }
        }
    }
    // The instance is stored on the nearest owner. Repeated calls from the same destination return
    // one ConfirmRegisterViewModel until that owner is cleared.
    return viewModel(
        factory = viewModelInitializerCfg,
    )
}
