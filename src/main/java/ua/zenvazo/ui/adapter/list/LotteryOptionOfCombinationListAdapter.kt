/*
 * Shows the numbered options of a lottery combination, one number per row, with selection shown by
 * a highlight view and a text color. Both visual states are rewritten on every bind, so selection
 * changes only need the item's isSelected flag updated and the row rebound. getItemId reports each
 * model's stableId so RecyclerView can match rows across data changes when stable ids are enabled.
 */
package ua.zenvazo.ui.adapter.list

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem

class LotteryOptionOfCombinationListAdapter : BaseQuickAdapter<LotteryOptionOfCombinationListItem, BaseViewHolder>(R.layout.list_item_lottery_option_of_combination_list) {

    override fun convert(helper: BaseViewHolder, item: LotteryOptionOfCombinationListItem?) {
        item ?: return

        initNumber(helper, item)
        initItemBg(helper, item)
        initItemTextColor(helper, item)
    }

    override fun getItemId(position: Int): Long {
        // The id is read straight from data by position, so only positions inside the data list
        // may be asked for.
        return data[position].stableId
    }

    private fun initNumber(helper: BaseViewHolder, item: LotteryOptionOfCombinationListItem) {
        helper.setText(R.id.tv_list_item_lottery_combination_option, item.number.toString())
    }

    private fun initItemBg(helper: BaseViewHolder, item: LotteryOptionOfCombinationListItem) {
        // The highlight view is shown only for selected items.
        helper.setVisible(R.id.view_list_item_lottery_combination_option, item.isSelected)
    }

    private fun initItemTextColor(helper: BaseViewHolder, item: LotteryOptionOfCombinationListItem) {
        // Both branches set a color, so a recycled row that was selected gets black text back when
        // it binds an unselected item.
        helper.setTextColor(
                R.id.tv_list_item_lottery_combination_option,
                if (item.isSelected) ContextCompat.getColor(mContext, R.color.lottery_combination_item_selected_text)
                else ContextCompat.getColor(mContext, R.color.black)
        )
    }

}
