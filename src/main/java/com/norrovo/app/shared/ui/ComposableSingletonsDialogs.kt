/*
 * Holds three composable lambdas: an empty ColumnScope body, and two that each show a dialog bound
 * to a remembered boolean starting at false.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

internal val dialogsLambda1: @Composable ColumnScope.() -> Unit = {  }

internal val dialogsLambda2: @Composable () -> Unit = {
    val state = remember { mutableStateOf(false) }
    InfoDialog(
        show = state,
        title = "Помилка",
        message = "Невірний e-mail або пароль, будь ласка спробуйте ще раз"
    )
}

/**
 * DeleteDialog receives an empty title, message and confirm label here.
 */
internal val dialogsLambda3: @Composable () -> Unit = {
    val state = remember { mutableStateOf(false) }
    DeleteDialog(
        show = state,
        title = "",
        message = "",
        confirmLabel = ""
    )
}
