/*
 * Binds each lottery list row from its Lottery value: three private helpers map the same enum to a
 * background drawable, a logo drawable and a localized name, then push each into the row's views
 * through the view holder. Each mapping is a `when` used as an expression with no else branch, so
 * adding a Lottery constant stops compilation until all three get a branch.
 */
package ua.zenvazo.ui.adapter.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.LotoListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.utils.LocalePackage

class LotteryListAdapter : BaseQuickAdapter<LotoListItem, BaseViewHolder>(R.layout.list_item_loto_list) {

    override fun convert(helper: BaseViewHolder, item: LotoListItem?) {
        // A null item returns early, so the recycled row keeps whatever its previous binding set.
        item ?: return

        initBgColor(helper, item)
        initLogo(helper, item)
        initText(helper, item)
    }

    private fun initBgColor(helper: BaseViewHolder, item: LotoListItem) {
        val bgRes = when (item.lottery) {
            Lottery.MAXIMA -> R.drawable.maxima_background
            Lottery.SUPERLOTO -> R.drawable.superloto_background
            Lottery.KENO -> R.drawable.keno_background
            Lottery.LOTO3 -> R.drawable.loto3_background
            Lottery.LOTO6x36 -> R.drawable.loto_6x36_background
        }
        // The background goes on the row's root layout, so the whole card takes the lottery's
        // look.
        helper.setBackgroundRes(R.id.cl_loto_list_item_main_layout, bgRes)
    }

    private fun initLogo(helper: BaseViewHolder, item: LotoListItem) {
        val resLogo = when (item.lottery) {
            Lottery.MAXIMA -> R.drawable.ic_maxima
            Lottery.SUPERLOTO -> R.drawable.ic_superloto
            Lottery.KENO -> R.drawable.ic_keno
            Lottery.LOTO3 -> R.drawable.ic_loto3
            Lottery.LOTO6x36 -> R.drawable.ic_loto6_36
        }
        helper.setImageResource(R.id.iv_loto_list_item_logo, resLogo)
    }

    private fun initText(helper: BaseViewHolder, item: LotoListItem) {
        val text = when (item.lottery) {
            // The keys follow a "global__" plus lottery-name pattern, so a new lottery needs a
            // matching entry in the locale text source.
            Lottery.MAXIMA -> LocalePackage.getLocaleText("global__maxima")
            Lottery.SUPERLOTO -> LocalePackage.getLocaleText("global__superloto")
            Lottery.KENO -> LocalePackage.getLocaleText("global__keno")
            Lottery.LOTO3 -> LocalePackage.getLocaleText("global__loto3")
            Lottery.LOTO6x36 -> LocalePackage.getLocaleText("global__loto6x36")
        } ?: ""
        helper.setText(R.id.tv_loto_list_item_name, text)
    }

}
