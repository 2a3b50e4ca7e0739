/*
 * Both loaders do nothing, so actions keeps its empty starting list.
 */
package com.norrovo.app.shared.promo.action

class ActionViewModelPreview : ActionViewModel() {

    override suspend fun getActions(loadNext: Boolean) {
    }

    override fun getActionDetails(psevd: String) {
    }
}
