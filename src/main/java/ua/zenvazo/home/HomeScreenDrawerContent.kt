/*
 * Draws the home screen's modal drawer: an optional user header above a navigation menu. The
 * dependencies come in through the constructor, and the drawer is drawn by calling the instance
 * from composition.
 */
package ua.zenvazo.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController

import com.norrovo.app.shared.core.LocalTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ua.zenvazo.balance.Balance
import ua.zenvazo.core.AppMode
import ua.zenvazo.messages.MessagesViewModel
import ua.zenvazo.user.UserViewModel

/**
 * The balance and settings counter are held as State and read only inside invoke, so changes to
 * them recompose the drawer content.
 */
class HomeScreenDrawerContent(
    private val userViewModel: UserViewModel,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val messagesViewModel: MessagesViewModel,
    private val balance: State<Balance>,
    private val settingsCounter: State<Int>,
    private val scope: CoroutineScope,
){
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize()
        val navDrawer = LocalTheme.current.navDrawer
        ModalDrawerSheet(
            modifier = modifier,
            drawerShape = RectangleShape,
            drawerContainerColor = navDrawer,
        ) {
            // The header appears only when AppMode.isFull() is true and takes 20% of the drawer
            // height.
            if (AppMode.isFull()) UserHeader(
                Modifier.fillMaxHeight(0.2f),
                userViewModel,
                balance.value.value,
                navController,
                drawerState
            )
            // The menu fills the height below the header, or the whole sheet when there is no
            // header.
            val menuModifier = Modifier.fillMaxHeight().background(LocalTheme.current.background)
            // close() suspends, so the menu's plain close callback launches it on the given scope.
            NavMenu(
                menuModifier,
                navController,
                userViewModel,
                messagesViewModel,
                settingsCounter.value
            ) { scope.launch { drawerState.close() } }
        }
    }
}
