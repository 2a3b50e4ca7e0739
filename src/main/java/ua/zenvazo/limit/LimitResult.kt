package ua.zenvazo.limit

import com.norrovo.app.shared.core.BaseResult

sealed interface LimitResult : BaseResult {
    data class GetLimit(val limit: RemoteLimit) : LimitResult
    data class SetSpendingLimit(val limit: RemoteSpendingLimit) : LimitResult
    data class SetGameLimit(val limit: RemoteGameLimit) : LimitResult
    data object NoLimits : LimitResult
}
