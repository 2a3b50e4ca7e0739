package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

/** Очищает back stack до корня и не дублирует экран на вершине стека. */
internal val AuthGraphPopToStart: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) { inclusive = true }
    launchSingleTop = true
}
