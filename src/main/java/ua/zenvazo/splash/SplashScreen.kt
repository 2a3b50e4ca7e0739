/*
 * Shows a Lottie splash animation while AuthViewModel checks whether the user is authorized, then
 * fades out and replaces itself with the next screen. Every result from the view model, errors
 * included, is stored in authResult. A LaunchedEffect keyed on animation completion and on that
 * result starts the 250 ms fade and the navigation once both are present. An authorized result
 * goes to the home screen; anything else goes to the auth screen, on the intro route for new users
 * and on the login route otherwise.
 */
package ua.zenvazo.splash

import kotlinx.serialization.Serializable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.LocalIsNewUser
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.utils.navigatePop
import kotlinx.coroutines.launch
import ua.zenvazo.R
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.utils.collectResult

/**
 * Serializable object used as this screen's navigation route.
 */
@Serializable
data object SplashScreen

@Composable
fun SplashScreen(authViewModel: AuthViewModel) {
    val navController = LocalMainNavigation.current
    val isNewUser = LocalIsNewUser.current
    // Stays null until the first result arrives, and while it is null navigation is held back.
    var authResult: BaseResult? by remember { mutableStateOf<BaseResult?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Screen opacity; its target switches from 1 to 0 when the fade starts, which the effect below
    // checks so that it runs only once.
    val alpha = remember { Animatable(1f) }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash))
    val spinnerSizeAnimation = animateLottieCompositionAsState(composition)
    // True only when the animation progress reaches exactly 1, that is, after one full play.
    val spinnerAnimationDone by remember { derivedStateOf { spinnerSizeAnimation.value == 1f } }

    // Maps errors, missing authorization and lost connection to BaseResult.Error, so each of them
    // still ends the splash and leads to the auth screen.
    authViewModel.collectResult(
        onError = { authResult = BaseResult.Error(it) },
        onNotAuthorized = { authResult = BaseResult.Error(ErrorType.NOT_AUTHORIZED) },
        onNoInternetConnection = { authResult = BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION) },
        onCollect = { authResult = it }
    )

    // Leave the splash only once the animation has finished and the auth check has answered
    LaunchedEffect(spinnerAnimationDone, authResult) {
        // Once only: while the splash fades out, the next screen's results on the shared AuthViewModel reach it too.
        if (spinnerAnimationDone && authResult != null && alpha.targetValue == 1f) {
            // Launched in the remembered scope rather than the effect's own, so a later key change
            // such as a new result doesn't cancel the fade midway.
            coroutineScope.launch {
                alpha.animateTo(0f, animationSpec = tween(250))
                // authResult is read after the fade, so a result that arrives during the fade
                // decides the target screen.
                val screen = if (authResult is AuthResult.Authorized) HomeScreen
                else AuthScreen(if (isNewUser) AuthScreen.Route.INTRO else AuthScreen.Route.LOGIN)
                navController.navigatePop(screen)
            }
        }
    }

    // Starts the auth check once on first composition; its answer comes back through
    // collectResult.
    LaunchedEffect(Unit) {
        authViewModel.isAuthorized()
    }

    LottieAnimation(composition, { spinnerSizeAnimation.value }, modifier = Modifier
        .background(LocalTheme.current.background)
        .fillMaxSize()
        .alpha(alpha.value))
}

/**
 * Passes an empty body to PreviewScreen, so the splash itself is not rendered in the preview.
 */
@PreviewScreen
@Composable
fun Preview_SplashScreen() {
    PreviewScreen {

    }
}
