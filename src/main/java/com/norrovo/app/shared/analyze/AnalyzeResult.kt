/*
 * Success result of an analysis, carrying the validated draw response.
 */
package com.norrovo.app.shared.analyze

import com.norrovo.app.shared.core.BaseResult

interface AnalyzeResult : BaseResult {
    data class Analyze(val drawResponse: RemoteDrawResponse) : AnalyzeResult
}
