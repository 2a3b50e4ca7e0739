package ua.zenvazo.home

import androidx.compose.material3.DrawerState

/**
 * Does nothing when the drawer is already closed, so repeated calls are harmless.
 */
internal suspend fun closeDrawerIfOpen(drawerState: DrawerState) {
    if (drawerState.isOpen) {
        drawerState.close()
    }
}
