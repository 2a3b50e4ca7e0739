/*
 * Diff rules used to refresh a blitz game list. Rows are matched by id, and a row counts as
 * changed only when its timer or its play visibility differs. For a changed row, the payload
 * carries only the field that changed, which allows a partial rebind. When both fields change, no
 * payload is returned and the row is rebound in full.
 */
package ua.zenvazo.ui.adapter.diff_util

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.ui.adapter.payload.BlitzDrawGamePayload

class BlitzDrawGameDiffUtilItemCallback(newData: List<BlitzGameResponse>) : BaseQuickDiffCallback<BlitzGameResponse>(newData) {

    override fun areItemsTheSame(
        oldItem: BlitzGameResponse,
        newItem: BlitzGameResponse
    ): Boolean {
        //to update items instead of recreating them
        return oldItem.id == newItem.id
    }

    /**
     * All other fields are ignored, so a change only in them does not trigger a rebind.
     */
    override fun areContentsTheSame(
        oldItem: BlitzGameResponse,
        newItem: BlitzGameResponse
    ): Boolean {
        return oldItem.timer == newItem.timer && oldItem.isPlayVisible == newItem.isPlayVisible
    }

    /**
     * This is reached only for rows whose contents differ, so at least one field changed. Equal
     * visibility gives a timer payload, with a null timer turned into an empty string. Equal timer
     * gives a visibility payload, and if both differ the result is null.
     */
    override fun getChangePayload(
        oldItem: BlitzGameResponse,
        newItem: BlitzGameResponse
    ): Any? {
        return if (oldItem.isPlayVisible == newItem.isPlayVisible) {
            BlitzDrawGamePayload.BlitzDrawGameTimerPayload(newItem.timer ?: "")
        } else if (oldItem.timer == newItem.timer) {
            BlitzDrawGamePayload.BlitzDrawGamePlayPayload(newItem.isPlayVisible)
        } else null
    }
}
