/*
 * Stats view model whose getStats loads nothing and emits nothing.
 */
package com.norrovo.app.shared.stats

class StatsViewModelPreview : StatsViewModel() {
    override suspend fun getStats() {

    }
}
