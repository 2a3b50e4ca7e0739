/*
 * Binds order tickets into rows, each with a game logo, a vertical nested list of its combinations
 * and booster texts. Each row also registers a delete-button click that goes through the base
 * adapter. The adapter starts empty and gets its data later through the base adapter. Booster
 * visibility and texts are read only from the first combination, and the game string decides the
 * logo, which booster views show and the system-value ranges.
 */
package ua.zenvazo.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.Combination
import ua.zenvazo.mvp.model.entity.api.response.OrderTicket

class OrderTicketsAdapter() : BaseQuickAdapter<OrderTicket, BaseViewHolder>(R.layout.item_order_ticket, listOf()) {

    override fun convert(helper: BaseViewHolder, item: OrderTicket?) {
        item ?: return

        setLotteryLogo(helper, item.game)
        initRecycler(helper, item.game, item.combinations)
        setupBoosters(helper, item)

        // Registering the child id lets the base adapter's child click listener receive taps on
        // the delete icon.
        helper.addOnClickListener(R.id.iv_order_ticket_delete)

    }

    private fun setupBoosters(helper: BaseViewHolder, item: OrderTicket?) {
        item ?: return

        // The flag sets visibility. The system text shows only for superloto and maxima, and the
        // increase text shows only for loto3 and keno.
        helper.setGone(R.id.tv_order_ticket_system_game, (item.game == "superloto") || (item.game == "maxima"))
        helper.setGone(R.id.tv_order_ticket_increase, (item.game == "loto3") || (item.game == "keno"))
        // Superloto hides the system text when the system value is outside 7..12, and maxima hides
        // it outside 6..12. For example, superloto with 5 is hidden and with 8 stays shown. Any
        // exception thrown in this block leaves the visibility set just above.
        try {
            if (item.game == "superloto" && (item.combinations.first().boosters.system.toInt() !in 7..12)) helper.setGone(R.id.tv_order_ticket_system_game, false)
            if (item.game == "maxima" && (item.combinations.first().boosters.system.toInt() !in 6..12)) helper.setGone(R.id.tv_order_ticket_system_game, false)
        } catch (e: Exception) {}

        // These lines sit outside the try, so first() throws on an empty combinations list.
        helper.setText(R.id.tv_order_ticket_in_row, App.context.getString(R.string.in_row, item.combinations.first().boosters.inrow))
        helper.setText(R.id.tv_order_ticket_system_game, App.context.getString(R.string.system_game, item.combinations.first().boosters.system))
        helper.setText(R.id.tv_order_ticket_increase, App.context.getString(R.string.increase, item.combinations.first().boosters.increase))

    }

    /**
     * Games that are not listed fall back to the generic ball icon.
     */
    private fun setLotteryLogo(helper: BaseViewHolder, game: String) {
        helper.setImageResource(R.id.iv_order_ticket_logo, when (game) {
            "loto636" -> R.drawable.ic_loto6_36
            "loto3" -> R.drawable.ic_loto3
            "keno" -> R.drawable.ic_keno
            "superloto" -> R.drawable.ic_superloto
            "maxima" -> R.drawable.ic_maxima
            else -> R.drawable.ic_logo_ball
        })
    }

    /**
     * A new nested adapter with a vertical linear layout is built on every bind.
     */
    private fun initRecycler(helper: BaseViewHolder, lottery: String, combinations: List<Combination>) {
        val combinationAdapter = OrderTicketCombinationAdapter(lottery, combinations)
        combinationAdapter.closeLoadAnimation()
        combinationAdapter.setPreLoadNumber(5)

        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view_order_ticket_combinations)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = combinationAdapter

    }

}
