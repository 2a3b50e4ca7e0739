/*
 * Backs the abstract action view model with ActionRepo calls, sending every repository result to
 * resultFlow.
 */
package com.norrovo.app.shared.promo.action

class ActionViewModelImpl(private val actionRepo: ActionRepo) : ActionViewModel() {

    override suspend fun getActions(loadNext: Boolean) {
        when (val result = actionRepo.getActions(loadNext)) {
            is ActionResult.GetActions -> {
                // On success, the result reaches resultFlow before the action list is replaced.
                resultFlow.emit(result)
                actions.emit(result.actions)
            }
            else -> resultFlow.emit(result)
        }
    }

    override fun getActionDetails(psevd: String) {
        loading {
            resultFlow.emit(actionRepo.getActionDetails(psevd))
        }
    }
}
