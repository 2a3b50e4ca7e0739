package ua.zenvazo.ui.adapter.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.EnterCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.EnterCombinationsData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.presenter.EnterCombinationPresenter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.dp

/**
 * Ticket pages of a superloto, maxima or keno entry, one combination each: its number, the number
 * grid, bin and favourite, and on the last page the add-ticket button. A new page takes the
 * config's start values; every tapped number reaches the presenter with all pages' combinations.
 */
class EnterCombinationCommonLotteryListAdapter(
    val lottery: Lottery,
    private val screenWidthPx: Int,
    private val lotteryConfig: LotteryCommonConfig,
    private val presenter: EnterCombinationPresenter
) : BaseQuickAdapter<EnterCombinationListItem, BaseViewHolder>(R.layout.list_item_enter_comb_list) {

    val combinationsData: EnterCombinationsData
        get() = EnterCombinationsData(data.map { it.combinationData })

    override fun getItemId(position: Int): Long = data[position].stableId

    fun addEmptyPage() {
        val options = lotteryConfig.lotteryOptions
        val combinationData = LotteryCombinationData(
            lottery, arrayListOf(), options.countOfDrawsStartValue, options.rateIncreasingStartValue,
            options.countOfNumbersStartValue, options.systemGameStartValue, bonusBall = options.bonusBallStartValue
        )
        val maxSelected = combinationData.countOfNumbers ?: combinationData.systemGame
            ?: lotteryConfig.combinationNumberMaxSelectedCount
        addData(listOf(EnterCombinationListItem(lottery, combinationData, maxSelected)))
    }

    fun onPause() = presenter.onAdapterDataChanged(combinationsData)

    override fun convert(helper: BaseViewHolder, item: EnterCombinationListItem) {
        helper.itemView.layoutParams.width = screenWidthPx
        helper.setText(R.id.tv_common_combination_header_combination, "${helper.adapterPosition + 1}")
            .setText(R.id.btn_list_item_enter_comb_list_add_ticket_btn, LocalePackage.getLocaleText("game__more_combinations") ?: "+")
            .setGone(R.id.btn_list_item_enter_comb_list_add_ticket_btn, item.showAddTicketBtn)
            .setAlpha(R.id.iv_common_combination_header_favourite, if (item.isFavourite) 1f else 0.4f)
            .addOnClickListener(
                R.id.btn_list_item_enter_comb_list_add_ticket_btn,
                R.id.iv_common_combination_header_bin,
                R.id.iv_common_combination_header_favourite
            )
        val combination = item.combinationData.combination
        val numbersAdapter = LotteryCombinationListAdapter(lottery, screenWidthPx - 32.dp)
        numbersAdapter.setNewData(
            (lotteryConfig.combinationMinNumber..lotteryConfig.combinationMaxNumber)
                .map { LotteryCombinationListItem(it, it in combination) }
        )
        // A number is taken while the page has room for it and given back on a second tap.
        numbersAdapter.setOnItemClickListener { _, _, position ->
            val number = numbersAdapter.data[position]
            when {
                number.isSelected -> combination.remove(number.number)
                combination.size < item.combinationMaxNumber -> combination.add(number.number)
                else -> return@setOnItemClickListener
            }
            number.isSelected = !number.isSelected
            numbersAdapter.notifyItemChanged(position)
            presenter.onAdapterDataChanged(combinationsData)
        }
        helper.getView<RecyclerView>(R.id.rv_list_item_enter_comb_list_numbers).apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = numbersAdapter
        }
    }
}
