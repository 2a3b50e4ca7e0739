package ua.zenvazo.user

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.ui.UpdatePasswordScreen

// Navigation graph for the user section and the destinations it registers.
fun NavGraphBuilder.UserGraph(
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    userViewModel: UserViewModel,
    balance: Double
) {
    // UserScreen opens first when this graph is entered; every destination receives the same view
    // model instances passed in here, so state set on one screen is seen by the next.
    navigation<UserGraph>(startDestination = UserScreen) {
        composable<UserScreen> {
            // balance is the value captured when UserGraph runs.
            UserScreen(
                homeViewModel = homeViewModel,
                authViewModel = authViewModel,
                userViewModel = userViewModel,
                balance = balance
            )
        }

        composable<UpdatePasswordScreen> {
            // toRoute rebuilds the typed route, with its arguments, from the back stack entry.
            UpdatePasswordScreen(args = it.toRoute<UpdatePasswordScreen>(), userViewModel = userViewModel)
        }
        composable<UserUpdatePhoneScreen> {
            UserUpdatePhoneScreen(args = it.toRoute<UserUpdatePhoneScreen>(), userViewModel = userViewModel)
        }
        composable<UserConfirmScreen> {
            UserConfirmScreen(args = it.toRoute<UserConfirmScreen>(), userViewModel = userViewModel)
        }

        composable<DiyaVerifyScreen> {
            DiyaVerifyScreen(
                homeViewModel = homeViewModel,
                userViewModel = userViewModel,
            )
        }
    }
}
