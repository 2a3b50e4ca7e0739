/*
 * Outcomes of a stats request, wrapping either the general statistics or the three-row statistics.
 */
package com.norrovo.app.shared.stats

import com.norrovo.app.shared.core.BaseResult

sealed interface StatsResult : BaseResult {
    data class GetStats(val stats: RemoteStats) : StatsResult
    data class GetStatsLoto3(val stats: RemoteStatsLoto3) : StatsResult
}
