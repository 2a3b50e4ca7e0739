/*
 * Open handler for an app dialog that calls the openZenvaZo extension on the supplied context.
 * OpenAppDialogOpen creates the action and invokes it in one call, and keeps nothing afterwards.
 */
package com.norrovo.app.shared.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.utils.openZenvaZo

private class OpenAppDialogOpenAction(
    private val show: MutableState<Boolean>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The dialog closes before openZenvaZo runs with the given context.
        show.value = false
        context.openZenvaZo()
    }
}

fun OpenAppDialogOpen(show: MutableState<Boolean>, context: Context) = OpenAppDialogOpenAction(show, context)()
