package ua.zenvazo.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.BackButton
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.SmallPrimaryButton
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.navigatePop
import ua.zenvazo.core.AppMode

// The HomeBar composable draws the bar for the current state: it sets the
// background gradient, then lays out the logo, the check-mode and guest buttons, the back
// controls, the wallet and the custom content for each kind of bar.
@Composable
fun HomeBar(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    backgroundGradient: MutableState<GradientLinear>,
    balance: Double,
    navController: NavHostController,
    onBackPressed : (Context) -> Unit
) {
    val navigation = LocalMainNavigation.current
    // Wrapping the view model's state in remember and reading it through `by` recomposes this bar
    // whenever the bar kind or check mode changes.
    val homeBar by remember { homeViewModel.homeBar }
    val checkMode by remember { homeViewModel.checkMode }

    // Copied into a local val because a delegated property cannot be smart-cast; the branches
    // below depend on this cast.
    val currentHomeBar = homeBar

    // This returns before the gradient is assigned, so with no bar the background keeps whatever
    // gradient was last set.
    if (currentHomeBar == HomeBar.None) {
        return
    }

    // Only Game bars supply their own gradient. Any other bar resets the background to blue1, so
    // leaving a game screen restores the default.
    backgroundGradient.value = when (currentHomeBar) {
        is HomeBar.Game -> { currentHomeBar.gradient }
        else -> Gradients.blue1
    }

    // A Content bar replaces the whole layout, so `modifier` is not applied here.
    if (currentHomeBar is HomeBar.Content) {
        currentHomeBar.content()
    }
    else if (currentHomeBar is HomeBar.Home) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_unl_logo_with_text_dark),
                contentDescription = null,
                modifier = Modifier
                    .width(127.dp)
                    .padding(top = 4.dp),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.weight(1f))

            // While check mode is on, this button replaces the guest and wallet controls and is
            // the way to turn check mode off.
            if (checkMode) {
                TextButton(
                    onClick = { homeViewModel.toggleCheckMode(false) },
                    text = "\u0412\u0456\u0434\u043c\u0456\u043d\u0438\u0442\u0438",
                    style = TextStyle.body1,
                    defaultColor = Colors.white,
                    pressedColor = Colors.white
                )
            }
            else {
                if(AppMode.isGuest()){
                    // Guest mode is cleared before navigating, so the auth screens no longer see
                    // the app as a guest session.
                    SmallPrimaryButton(onClick = {
                        AppMode.removeGuest()
                        navigation.navigatePop(AuthScreen(AuthScreen.Route.LOGIN))
                    }, text = "\u0412\u0445\u0456\u0434")
                    Spacer(modifier = Modifier.width(4.dp))
                    SmallPrimaryButton(onClick = {
                        AppMode.removeGuest()
                        navigation.navigatePop(AuthScreen(AuthScreen.Route.REGISTER))
                    }, text = "\u0420\u0435\u0454\u0441\u0442\u0440\u0430\u0446\u0456\u044f")
                } else {
                    // Here the wallet appears for any non-guest user. BackWallet below needs
                    // AppMode.isFull() instead.
                    BalanceWallet(balance = balance, navController = navController)
                }
            }
        }
    }
    else if (currentHomeBar is HomeBar.Back) {
        Row(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This bar adds 4.dp of vertical padding on the back button that the other back bars
            // do not have.
            BackButton(
                modifier = Modifier.padding(vertical = 4.dp),
                navController = navController,
                onBackPressed = onBackPressed
            )

            Spacer(modifier = Modifier.weight(1f))

            if (checkMode) {
                TextButton(
                    onClick = { homeViewModel.toggleCheckMode(false) },
                    text = "\u0412\u0456\u0434\u043c\u0456\u043d\u0438\u0442\u0438",
                    style = TextStyle.body1,
                    defaultColor = Colors.white,
                    pressedColor = Colors.white
                )
            }
        }
    }
    else if (currentHomeBar is HomeBar.BackWallet) {
        Row(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                navController = navController,
                onBackPressed = onBackPressed
            )

            Spacer(modifier = Modifier.weight(1f))

            if (checkMode) {
                TextButton(
                    onClick = { homeViewModel.toggleCheckMode(false) },
                    text = "\u0412\u0456\u0434\u043c\u0456\u043d\u0438\u0442\u0438",
                    style = TextStyle.body1,
                    defaultColor = Colors.white,
                    pressedColor = Colors.white
                )
            }
            else if(AppMode.isFull()) {
                BalanceWallet(balance = balance, navController = navController)
            }
        }
    }
    else if (currentHomeBar is HomeBar.BackContent) {
        Row(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                navController = navController,
                onBackPressed = onBackPressed
            )

            Spacer(modifier = Modifier.weight(1f))

            // The content gets the RowScope and follows the weighted spacer, so it sits
            // right-aligned and can use Row modifiers.
            currentHomeBar.content(this)
        }
    }
    else if (currentHomeBar is HomeBar.Game) {
        Column(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(
                    navController = navController,
                    onBackPressed = onBackPressed
                )

                Spacer(modifier = Modifier.weight(1f))

                // The game wallet ignores both check mode and guest mode and uses the theme's game
                // wallet background.
                BalanceWallet(
                    balance = balance,
                    navController = navController,
                    textColor = Colors.white,
                    backgroundColor = LocalTheme.current.gameWallet
                )
            }

            // The content gets the ColumnScope and is drawn below the back and wallet row.
            currentHomeBar.content(this)
        }

    }
}
