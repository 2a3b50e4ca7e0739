/*
 * Wraps an ActionViewModel as a no-argument function, and each call forwards to its loadNext.
 */
package com.norrovo.app.shared.promo

import com.norrovo.app.shared.promo.action.ActionViewModel

private class ActionTabContentLoadNext(
    private val actionViewModel: ActionViewModel,
) : () -> Unit {

    override fun invoke() {
        actionViewModel.loadNext()
    }
}
