/*
 * Binds each ticket of a purchase form into a row holding a nested list of its combinations and
 * labels for its boosters. convert rebuilds every combination as a display Combination, passes the
 * list to a new OrderTicketCombinationAdapter, and then fills the booster labels from the ticket's
 * first combination. The lottery name is taken from the first combination and decides which
 * booster labels are shown. All label text is formatted through App.context string resources.
 */
package ua.zenvazo.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.response.Booster
import ua.zenvazo.mvp.model.entity.api.response.Combination

class BuyWithoutCartTicketsAdapter :
    BaseQuickAdapter<AddTicketsForm.Ticket, BaseViewHolder>(
        R.layout.item_buy_without_cart_ticket,
        emptyList()
    ) {

    override fun convert(helper: BaseViewHolder, item: AddTicketsForm.Ticket?) {

        // Null items are skipped, and the row keeps whatever it showed before.
        item ?: return

        // An empty combination list gives an empty lottery name here.
        val game = item.combination.firstOrNull()?.game ?: ""

        val combinations = mutableListOf<Combination>()

        item.combination.forEach { combination ->
            val boosters = Booster(
                combination.boosters.inRow,
                combination.boosters.increase,
                "${combination.boosters.system}",
                combination.boosters.ballCount
            )
            val comb = Combination(
                combination.combination ?: arrayListOf(),
                boosters,
                combination.ballStake,
                combination.bonusBall,
                game,
                combination.amount,
                helper.adapterPosition
            )
            combinations.add(comb)
        }

        initRecycler(helper, game, combinations)
        // Booster labels reflect only the first combination, and this call throws when the list is
        // empty.
        val boosters = item.combination.first().boosters
        setupBoosters(
            helper,
            game,
            boosters.inRow,
            boosters.system.toString(),
            boosters.increase
        )
    }

    private fun setupBoosters(
        helper: BaseViewHolder,
        lottery: String, inrow: Int, system: String, increase: Int
    ) {
        // The system label gets a flag of true only for superloto and maxima, and the increase
        // label gets true only for loto3 and keno.
        helper.setGone(
            R.id.tv_order_ticket_system_game,
            lottery == "superloto" || lottery == "maxima"
        )
        helper.setGone(
            R.id.tv_order_ticket_increase,
            lottery == "loto3" || lottery == "keno"
        )
        // Out-of-range system values pass false for the system label. For superloto, 8 keeps true
        // and 5 or 13 passes false, and for maxima the lower bound is 6. Text that is not a number
        // throws NumberFormatException, which is swallowed, so the earlier flag is kept.
        try {
            if (lottery == "superloto" && (system.toInt() < 7 || system.toInt() > 12)) {
                helper.setGone(R.id.tv_order_ticket_system_game, false)
            }

            if (lottery == "maxima" && (system.toInt() < 6 || system.toInt() > 12)) {
                helper.setGone(R.id.tv_order_ticket_system_game, false)
            }
        } catch (_: Exception) {
        }

        helper.setText(
            R.id.tv_order_ticket_in_row,
            App.context.getString(R.string.in_row, inrow)
        )
        helper.setText(
            R.id.tv_order_ticket_system_game,
            App.context.getString(R.string.system_game, system)
        )
        helper.setText(
            R.id.tv_order_ticket_increase,
            App.context.getString(R.string.increase, increase)
        )
    }

    private fun initRecycler(
        helper: BaseViewHolder,
        lottery: String,
        combinations: List<Combination>
    ) {
        // A new nested adapter is made on every bind, with the load animation turned off and
        // preloading set to 5.
        val adapter = OrderTicketCombinationAdapter(lottery, combinations).apply {
            closeLoadAnimation()
            setPreLoadNumber(5)
        }

        helper.getView<RecyclerView>(R.id.recycler_view_order_ticket_combinations).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
