/*
 * Turns a view model's stream of results into side effects inside a composable: each result goes
 * first to the caller's onCollect, and then errors, authorization failures and logout are
 * dispatched. Caller-supplied handlers take over those cases. When a handler is absent, the
 * function falls back to local dialog state or to auth navigation. The remembered state holders
 * are shared between the collecting coroutine, which writes them, and the two dialogs rendered at
 * the end, which read them.
 */
package ua.zenvazo.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.LocalIsNewUser
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.ui.ErrorDialog
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.utils.navigatePop

import ua.zenvazo.auth.AuthResult
import ua.zenvazo.core.AppMode

/**
 * Collects the view model's results, passes each one to [onCollect] and handles errors,
 * authorization failures and logout, falling back to the default dialogs and navigation
 * when no handler is given.
 */
@Composable
fun BaseViewModel.collectResult(
    onError: ((errorType: ErrorType) -> Unit)? = null,
    onNotAuthorized: (() -> Unit)? = null,
    onNoInternetConnection: (() -> Unit)? = null,
    onLogout: (() -> Unit)? = null,
    onCollect: (collectResult: BaseResult) -> Unit,
) {
    val context = LocalContext.current
    val mainNavController = LocalMainNavigation.current
    val isNewUser = LocalIsNewUser.current
    // The UNKNOWN placeholder gives ErrorDialog a value before any error arrives. Each path that
    // raises showError replaces it first.
    var currentError by remember { mutableStateOf<RemoteError>(RemoteError(ErrorType.UNKNOWN)) }
    val showError = remember { mutableStateOf(false) }
    val showSessionExpiredError = remember { mutableStateOf(false) }

    // Keyed on onError, so passing a different callback builds a new handler.
    val handleError: (BaseResult.Error) -> Unit = remember(onError) {
        { error ->
            if (onError == null) {
                showError.value = true
                currentError = RemoteError(error.type, error.remoteMessage)
            } else {
                onError(error.type)
            }
        }
    }

    // This handler and handleLogout are not remembered, so they are rebuilt on every
    // recomposition.
    val handleNotAuthorized: () -> Unit = {
        run {
            // Guests are asked to sign in instead of being told the session expired
            if (AppMode.isGuest()) {
                context.showAuthorizeDialog(true)

                // Returns from run only, which skips both the onNotAuthorized callback and the
                // session-expired dialog for guests.
                return@run
            }

            if (onNotAuthorized == null) {
                showSessionExpiredError.value = true
            } else {
                onNotAuthorized()
            }
        }
    }

    val handleNoInternetConnection: () -> Unit = remember(onNoInternetConnection) {
        {
            if (onNoInternetConnection == null) {
                currentError = RemoteError(ErrorType.NO_INTERNET_CONNECTION)
                showError.value = true
            } else {
                onNoInternetConnection()
            }
        }
    }

    val handleLogout: () -> Unit = {
        if (onLogout == null) {
            // New users go to the intro route and others go to login. The InfoDialog lambda below
            // makes the same choice.
            val screen = if (isNewUser) AuthScreen(AuthScreen.Route.INTRO) else AuthScreen(AuthScreen.Route.LOGIN)
            mainNavController.navigatePop(screen)
        } else {
            onLogout()
        }
    }

    // Keyed on Unit, collection starts once when this enters composition and runs until it leaves.
    // It calls the handler values captured at launch.
    LaunchedEffect(key1 = Unit) {
        resultFlow.collect {
            // Every result reaches onCollect before the built-in handling, including errors that
            // are handled afterwards.
            onCollect(it)

            // This has no else branch, so any other result type is only passed to onCollect.
            when (it) {
                is BaseResult.Error -> {
                    when (it.type) {
                        ErrorType.NO_INTERNET_CONNECTION -> handleNoInternetConnection()

                        // This reaches the same handler as AuthResult.NotAuthorized, so both kinds
                        // of authorization failure behave alike.
                        ErrorType.NOT_AUTHORIZED -> handleNotAuthorized()

                        else -> handleError(it)
                    }
                }

                is AuthResult.NotAuthorized -> handleNotAuthorized()

                is AuthResult.Logout -> handleLogout()
            }
        }
    }

    // Both dialogs are always composed. Their visibility follows the state holders passed in.
    ErrorDialog(
        showError,
        currentError
    )

    InfoDialog(
        showSessionExpiredError,
        "\u041f\u043e\u0442\u043e\u0447\u043d\u0430 \u0441\u0435\u0441\u0456\u044f \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430",
        "\u041c\u043e\u0436\u043b\u0438\u0432\u043e \u0432\u0438 \u0437\u0434\u0456\u0439\u0441\u043d\u0438\u043b\u0438 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0456\u044e \u043d\u0430 \u0456\u043d\u0448\u043e\u043c\u0443 \u043f\u0440\u0438\u0441\u0442\u0440\u043e\u0457",
    ) {
        val screen = if (isNewUser) AuthScreen(AuthScreen.Route.INTRO) else AuthScreen(AuthScreen.Route.LOGIN)
        mainNavController.navigatePop(screen)
    }
}
