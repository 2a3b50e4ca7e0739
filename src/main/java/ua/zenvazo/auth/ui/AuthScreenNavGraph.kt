/*
 * Registers the auth flow's composable destinations on a NavGraphBuilder, one per type-safe route
 * class. The single AuthViewModel passed in is shared by the login, register, SMS-confirm and
 * forgot-password screens. The intro, register-confirm, email-confirm and PDF screens get no view
 * model, and email-confirm and PDF rebuild their route object from the back stack entry.
 */
package ua.zenvazo.auth.ui

import android.os.Bundle

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.navigation.serialization.decodeArguments

import com.norrovo.app.shared.pdf.PdfScreen

import ua.zenvazo.auth.AuthViewModel

internal class AuthScreenNavGraph(private val authViewModel: AuthViewModel) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable<IntroScreen>(
            content = {
                IntroScreen()
            }
        )
        navGraphBuilder.composable<LoginScreen>(
            content = { backStackEntry ->
                LoginScreen(authViewModel = authViewModel)
            })
        navGraphBuilder.composable<RegisterScreen>(
            content = { backStackEntry ->
                RegisterScreen(authViewModel = authViewModel)
            }
        )
        // SMS confirm decodes its route by hand with the serializer, passing each declared
        // argument name with its NavType so bundle values are read with the matching type.
        navGraphBuilder.composable<SmsConfirmScreen>(
            content = { backStackEntry ->
                // Missing arguments decode from an empty bundle
                val arguments = backStackEntry.arguments ?: Bundle()
                val navArgs =
                    SmsConfirmScreen.serializer().decodeArguments(
                        arguments,
                        backStackEntry.destination.arguments.mapValues { it.value.type }
                    )
                SmsConfirmScreen(args = navArgs, authViewModel = authViewModel)
            }
        )
        navGraphBuilder.composable<ForgotPasswordScreen>(
            content = { backStackEntry ->
                ForgotPasswordScreen(authViewModel = authViewModel)
            }
        )
        navGraphBuilder.composable<EmailConfirmScreen>(
            content = {
                EmailConfirmScreen(it.toRoute<EmailConfirmScreen>())
            },
        )
        navGraphBuilder.composable<PdfScreen>(
            content = {
                PdfScreen(it.toRoute())
            }
        )
        navGraphBuilder.composable<RegisterConfirmScreen>(
            content = {
                RegisterConfirmScreen()
            }
        )
    }
}
