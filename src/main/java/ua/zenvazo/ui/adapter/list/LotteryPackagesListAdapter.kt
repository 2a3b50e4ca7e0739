/*
 * Fills each lottery package row with two formatted strings: the sum inside a currency label and
 * the variant count inside a variants label, each passed as a format argument to getStringRes.
 */
package ua.zenvazo.ui.adapter.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesListItem
import ua.zenvazo.utils.getStringRes

class LotteryPackagesListAdapter : BaseQuickAdapter<LotteryPackagesListItem, BaseViewHolder>(R.layout.list_item_lottery_packages_list) {

    override fun convert(helper: BaseViewHolder, item: LotteryPackagesListItem?) {
        item ?: return

        // setText returns the holder, which lets the two calls chain.
        helper
                .setText(R.id.tv_list_item_lottery_packages_sum, R.string.label_grn.getStringRes(item.sum))
                .setText(
                        R.id.tv_list_item_lottery_packages_variants,
                        R.string.lottery_packages_label_varians.getStringRes(item.variantCount)
                )

    }

}
