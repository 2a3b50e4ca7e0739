/*
 * Shows the user's tickets on the home screen. Each row gets the lottery logo, the ticket's last
 * draw number and date, a vertical list of its combinations, and a localized check button. Taps on
 * that button are routed to the adapter's child-click listener with the row position.
 */
package ua.zenvazo.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.utils.LocalePackage

class HomeUserTicketsAdapter(
    val items: List<TicketEntity>
) : BaseQuickAdapter<TicketEntity, BaseViewHolder>(
    R.layout.item_ticket_home,
    items
) {

    /**
     * Formats dates as day.month.four-digit year, using the device locale read when the adapter is
     * built.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: TicketEntity?) {
        item ?: return
        setLotteryLogo(item.game, helper)

        // Only the last entry of drawList and dateList is shown. Because last() throws on an empty
        // list, each ticket needs at least one draw and one date.
        helper.setText(
            R.id.tv_ticket_home_draw_number,
            LocalePackage.getLocaleText("map__draw_s") + " \u2116 " + item.drawList.last().toString()
        )
        helper.setText(
            R.id.tv_ticket_home_date,
            LocalePackage.getLocaleText("cart__ticket__game_date") + " " + dateFormatter.format(item.dateList.last())
        )

        initCombinationRecycler(helper, item.game, item.combinations, mutableListOf())

        helper.setText(
            R.id.btn_ticket_home_check,
            LocalePackage.getLocaleText("global__check_ticket")
        )
        helper.addOnClickListener(R.id.btn_ticket_home_check)
    }

    private fun setLotteryLogo(lottery: String?, helper: BaseViewHolder) {
        // Unlike FavouritesAdapter, loto636 has its own case here, and a null or unknown game gets
        // the generic app logo.
        val drawableRes = when (lottery) {
            "maxima" -> R.drawable.ic_maxima
            "superloto" -> R.drawable.ic_superloto
            "keno" -> R.drawable.ic_keno
            "loto3" -> R.drawable.ic_loto3
            "loto636" -> R.drawable.ic_loto6_36
            else -> R.drawable.ic_logo
        }
        helper.setImageResource(R.id.iv_ticket_home_lottery_logo, drawableRes)
    }

    private fun initCombinationRecycler(
        helper: BaseViewHolder,
        lottery: String,
        data: List<TicketEntity.Combination>,
        result: List<Int>
    ): TicketCombinationAdapter {
        // Each bind builds a new TicketCombinationAdapter with an empty result list and a new
        // vertical LinearLayoutManager, so nothing carries over from the ticket the row showed
        // before.
        val ticketCombinationAdapter: TicketCombinationAdapter =
            TicketCombinationAdapter(lottery, data, result)
        ticketCombinationAdapter.closeLoadAnimation()
        ticketCombinationAdapter.setPreLoadNumber(5)

        val combinationRecycler = helper.getView<RecyclerView>(R.id.recycler_view_ticket_home_combinations)
        combinationRecycler.layoutManager = LinearLayoutManager(combinationRecycler.context)
        combinationRecycler.adapter = ticketCombinationAdapter

        return ticketCombinationAdapter
    }

}
