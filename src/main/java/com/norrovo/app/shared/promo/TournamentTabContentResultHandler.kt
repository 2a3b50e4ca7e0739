/*
 * Accepts a BaseResult and does nothing with it, so invoking it has no effect.
 */
package com.norrovo.app.shared.promo

import com.norrovo.app.shared.core.BaseResult

internal object TournamentTabContentResultHandler : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
    }
}
