/*
 * Loads stats for the current game id, emits the raw result, fills the UI state that matches the
 * result's type, then sorts.
 */
package com.norrovo.app.shared.stats

class StatsViewModelImpl(private val statsRepo: StatsRepo) : StatsViewModel() {
    override suspend fun getStats() {
        val res = statsRepo.getStats(gameId.value)
        resultFlow.emit(res)
        when(res) {
            is StatsResult.GetStats -> stats.emit(res.stats.toUiStats())
            is StatsResult.GetStatsLoto3 -> statsLoto3.emit(res.stats.toUiStatsLoto3())
        }
        sort()
    }
}
