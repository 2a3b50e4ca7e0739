package ua.zenvazo.blitz

import com.norrovo.app.shared.core.BaseResult

sealed interface BlitzWebResult : BaseResult {
    data class CreateGameUrl(val url: String) : BlitzWebResult
}
