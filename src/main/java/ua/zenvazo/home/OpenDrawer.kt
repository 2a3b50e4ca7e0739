/*
 * Suspends while the drawer animates open, so it must be called from a coroutine.
 */
package ua.zenvazo.home

import androidx.compose.material3.DrawerState

internal suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
