/*
 * Suspends while the drawer animates to the state opposite its current one.
 */
package ua.zenvazo.home

import androidx.compose.material3.DrawerState

suspend fun toggleDrawer(drawerState: DrawerState){
    // isOpen is read once, so an open drawer closes and any other state opens.
    if (drawerState.isOpen) drawerState.close()
    else drawerState.open()
}
