package ua.zenvazo.ui.adapter.diff_util

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import ua.zenvazo.mvp.model.entity.screen.PaySystem

/**
 * Rows are matched by pay-system id and redrawn when any field, the selection included, differs.
 */
class PaySystemDiffUtilItemCallback(newData: List<PaySystem>) : BaseQuickDiffCallback<PaySystem>(newData) {
    override fun areItemsTheSame(oldItem: PaySystem, newItem: PaySystem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PaySystem, newItem: PaySystem) = oldItem == newItem
}
