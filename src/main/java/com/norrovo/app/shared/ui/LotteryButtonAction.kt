/*
 * A singleton callback; invoking it has no effect and keeps no state.
 */
package com.norrovo.app.shared.ui

internal object LotteryButtonAction : () -> Unit {
    override fun invoke() {
    }
}
