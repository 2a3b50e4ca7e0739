/*
 * Result type that GuideRepo returns for a successfully loaded guide list.
 */
package ua.zenvazo.guide

import com.norrovo.app.shared.core.BaseResult

sealed interface GuideResult : BaseResult {

    data class GetGuide(val guides: List<Guide>) : GuideResult
}
