package ua.zenvazo.guide

import com.norrovo.app.shared.core.BaseResult

// Result handler that ignores every result.
internal object GuideScreenGameGuideScreen1 : (BaseResult) -> Unit {
    /**
     * Empty body: every result passed here is dropped, with nothing logged or rethrown.
     */
    override operator fun invoke(result: BaseResult) {
    }
}
