/*
 * Supplies a LimitViewModel whose three operations do nothing, so no repo is called and the
 * inherited state stays unchanged.
 */
package ua.zenvazo.limit

import androidx.lifecycle.SavedStateHandle

class LimitViewModelPreview(savedStateHandle: SavedStateHandle) : LimitViewModel(savedStateHandle){

    override suspend fun getLimit() {

    }

    override fun setGameLimit(email: String, userId: Long, period: LimitPeriod) {

    }

    override fun setSpendingLimit(email: String, userId: Long,  amount: Double, period: LimitPeriod) {

    }

}
