/*
 * Binds transaction records into a row layout chosen by the caller. It joins the ID and name,
 * formats the date as day.month.year and shows the amount and balance strings unchanged. The
 * amount string also picks its text color, which is resolved through the adapter's mContext.
 */
package ua.zenvazo.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse.TransactionEntity

class TransactionHistoryListAdapter(data: List<TransactionEntity>, layoutId: Int) :
    BaseQuickAdapter<TransactionEntity, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TransactionEntity?) {
        if (item == null) return

        val data = item.timeStamp
        // A new formatter is made per row, with Locale.ROOT so the output does not depend on the
        // device locale. For example, 3 March 2021 becomes 03.03.2021.
        val strDate = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(data).toString()

        helper.setText(R.id.tv_item_history_name, "ID:" + item.transactionId + " " + item.name)
        helper.setText(R.id.tv_item_history_date, strDate)
        helper.setText(R.id.tv_item_history_amount, item.amount)
        helper.setTextColor(R.id.tv_item_history_amount, ContextCompat.getColor(mContext, getColor(item.amount)))
        helper.setText(R.id.tv_item_history_balance, item.balance)
    }

    /**
     * A minus sign anywhere in the string counts as negative: "-150.00" gives red and "200" gives
     * greenText. It returns a color resource id, which the caller resolves with
     * ContextCompat.getColor.
     */
    private fun getColor(amount: String): Int {
        return if (amount.contains("-")) {
            R.color.red
        } else {
            R.color.greenText
        }
    }
}
