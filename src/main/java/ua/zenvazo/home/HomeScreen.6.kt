package ua.zenvazo.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import kotlinx.coroutines.launch
import ua.zenvazo.core.AppMode
import ua.zenvazo.user.UserViewModel

@Composable
fun UserProfile(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    idColor: Color = Colors.white,
    nameColor: Color = Colors.white
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        UserImage(Modifier.padding(top = 8.dp, end = 8.dp), userViewModel)
        // With top alignment, the title's 24dp top padding places it 16dp below the image's 8dp
        // offset.
        UserTitle(Modifier.padding(start = 8.dp, top = 24.dp), userViewModel, idColor, nameColor)
    }
}

@Composable
fun UserHeader(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    balance: Double,
    navController: NavHostController,
    drawerState: DrawerState
) {
    // Remembered so the scope survives recomposition and is cancelled when the header leaves
    // composition; needed because closing the drawer is a suspend call.
    val coroutineScope = rememberCoroutineScope()
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalTheme.current.navDrawer)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        val (profile, balanceWallet) = createRefs()
        UserProfile(
            Modifier.constrainAs(profile) {
                // Linking both top and bottom centres the profile vertically within the header.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            userViewModel = userViewModel
        )
        Spacer(modifier = Modifier.width(24.dp))
        // The wallet is composed only in full mode; otherwise its reference stays unconstrained
        // and only the profile is laid out.
        if (AppMode.isFull()) {
            BalanceWallet(
                Modifier.constrainAs(balanceWallet) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                balance = balance,
                navController = navController,
                onClick = {
                    coroutineScope.launch { drawerState.close() }
                }
            )
        }
    }
}
