/*
 * Binds one promo to a click callback, so each invocation passes that promo's psevd.
 */
package com.norrovo.app.shared.promo

internal class PromoListItemClick(
    private val onClick: (String) -> Unit,
    private val promo: RemotePromo,
) : () -> Unit {

    override fun invoke() {
        onClick(promo.psevd)
    }
}
