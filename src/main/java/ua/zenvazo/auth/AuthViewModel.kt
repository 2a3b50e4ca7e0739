/*
 * Tracks navigation destination changes and, from the current route, sets three Compose states the
 * UI reads: the bar type, the title text and the fullscreen flag. Login, registration and
 * authorization calls are left abstract for subclasses. This class holds the shared login and
 * registration form states and can blank them. Each destination change runs, inside launch, route
 * lookup followed by the bar, title and fullscreen updates. A route matches a screen only when
 * getRoute returns exactly that screen class's qualified name.
 */
package ua.zenvazo.auth

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.utils.getRoute

import kotlin.coroutines.CoroutineContext

import ua.zenvazo.auth.login.LoginState
import ua.zenvazo.auth.register.RegisterState
import ua.zenvazo.auth.ui.AuthBar
import ua.zenvazo.auth.ui.EmailConfirmScreen
import ua.zenvazo.auth.ui.ForgotPasswordScreen
import ua.zenvazo.auth.ui.IntroScreen
import ua.zenvazo.auth.ui.LoginScreen
import ua.zenvazo.auth.ui.RegisterConfirmScreen
import ua.zenvazo.auth.ui.RegisterScreen
import ua.zenvazo.auth.ui.SmsConfirmScreen

/**
 * The bar, title and fullscreen states change only after an instance is added to a NavController
 * as a destination listener.
 */
abstract class AuthViewModel : BaseViewModel(), NavController.OnDestinationChangedListener {
    abstract fun login()
    abstract fun loginWithCredentials()
    abstract fun loginWithGoogle()
    abstract fun logout()
    abstract fun requestSms(phone: String)
    abstract fun confirmLoginPhone(phone: String, smsCode: String)
    abstract fun confirmLoginEmail(userId: Long, smsCode: String)
    abstract fun register()
    abstract fun requestPassword(email: String)
    abstract fun isAuthorized()
    abstract fun authorizedRequest(
        coroutineContext: CoroutineContext,
        request: () -> Unit
    )

    abstract fun checkAuthorization(request: () -> Unit)

    /**
     * Starts as NONE and is written only by updateAuthBar.
     */
    val authBar: MutableState<AuthBar> = mutableStateOf(AuthBar.NONE)
    val title = mutableStateOf("")
    val fullscreen = mutableStateOf(false)

    val registerState = RegisterState()
    val loginState = LoginState()

    /**
     * Sets each listed text field of both form holders to an empty string; any field not named in
     * the two helpers keeps its value.
     */
    protected fun cleanStates() {
        cleanRegisterState()
        cleanLoginState()
    }

    private fun cleanRegisterState() {
        registerState.name.value = ""
        registerState.surname.value = ""
        registerState.birth.value = ""
        registerState.email.value = ""
        registerState.phone.value = ""
        registerState.password.value = ""
    }

    private fun cleanLoginState() {
        loginState.email.value = ""
        loginState.password.value = ""

        loginState.phone.value = ""
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The arguments bundle is ignored; the route alone decides the bar, title and fullscreen
        // values.
        launch(
            action = {
                val route = getRoute(destination)
                updateAuthBar(route)
                updateTitle(route)
                updateFullscreen(route)
            }
        )
    }

    private fun updateAuthBar(route: String?) {
        // The first matching list wins. A null or unlisted route falls through to the current
        // value, so moving from LoginScreen (SKIP_BACK) to an unlisted screen leaves SKIP_BACK
        // shown.
        val bar = if (route in arrayOf(
                EmailConfirmScreen::class.qualifiedName,
                PdfScreen::class.qualifiedName,
                RegisterConfirmScreen::class.qualifiedName,
            )
        ) {
            AuthBar.NONE
        } else if (route in arrayOf(IntroScreen::class.qualifiedName)) {
            AuthBar.INTRO
        } else if (route in arrayOf(
                LoginScreen::class.qualifiedName,
                RegisterScreen::class.qualifiedName,
            )
        ) {
            AuthBar.SKIP_BACK
        } else if (route in arrayOf(
                ForgotPasswordScreen::class.qualifiedName,
                SmsConfirmScreen::class.qualifiedName,
            )
        ) {
            AuthBar.BACK
        } else {
            // Для інших екранів панель не змінюється
            authBar.value
        }

        // The state is only assigned when the chosen bar differs from the current one.
        if (authBar.value != bar) {
            authBar.value = bar
        }
    }

    /**
     * Unlike the bar, the title is reset to an empty string for any unlisted or null route.
     * SmsConfirmScreen shares the login title.
     */
    private fun updateTitle(route: String?) {
        title.value = if (route == LoginScreen::class.qualifiedName ||
            route == SmsConfirmScreen::class.qualifiedName
        ) {
            "Вхід"
        } else if (route == RegisterScreen::class.qualifiedName) {
            "Реєстрація"
        } else if (route == ForgotPasswordScreen::class.qualifiedName) {
            "Відновлення паролю"

        } else ""
    }

    private fun updateFullscreen(route: String?) {
        // True only on PdfScreen. Any other route, including null, turns fullscreen off.
        fullscreen.value = route == PdfScreen::class.qualifiedName
    }

    override fun refresh() {

    }
}
