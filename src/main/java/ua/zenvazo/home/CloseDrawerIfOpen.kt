/*
 * Suspends while an open drawer closes; a drawer that is not open returns at once.
 */
package ua.zenvazo.home

import androidx.compose.material3.DrawerState

suspend fun closeDrawerIfOpen(drawerState: DrawerState) {
    if (drawerState.isOpen) {
        drawerState.close()
    }
}
