/*
 * Success payloads for ResultsRepo: either a list of draw results or latest-result summaries per
 * game.
 */
package com.norrovo.app.shared.results

import com.norrovo.app.shared.core.BaseResult

sealed interface ResultsResult : BaseResult {
    data class GetResults(
        val results: List<UiResult>,
    ) : ResultsResult

    data class GetResultsInfo(
        val resultsInfo: List<UiResultInfo>,
    ) : ResultsResult
}
