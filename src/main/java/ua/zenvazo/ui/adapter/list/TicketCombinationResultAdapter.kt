/*
 * Binds each CombinationResultEntity row of a ticket list. The draw results in the entity's result
 * map become a list of TicketEntity.Combination, which is then drawn one of two ways. A flat
 * combinationsNumbers list goes to a CombinationBallsAdapter in a wrapping flexbox grid. A list of
 * combinations goes to a TicketCombinationAdapter in a vertical list. In both cases the drawn
 * numbers are handed over for comparison only when exactly one result combination exists. A
 * collapsible results block, built by initResultBlock and initResultRecycler, shows the draw
 * results under a toggle whose arrow follows its state, and convert finally sets the visibility
 * flags for the system-game label, the toggle and the row delimiter.
 */
package ua.zenvazo.ui.adapter.list

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import net.cachapa.expandablelayout.ExpandableLayout

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.screen.CombinationResultEntity
import ua.zenvazo.ui.adapter.CombinationBallsAdapter
import ua.zenvazo.ui.adapter.TicketCombinationAdapter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.dp

/**
 * The lottery code selects the sorting, width and bonus-ball handling below; items is the same
 * list given to the base adapter and is read here only to find the last position.
 */
class TicketCombinationResultAdapter(val lottery: String,
                                     val items: List<CombinationResultEntity>) :
        BaseQuickAdapter<CombinationResultEntity, BaseViewHolder>(R.layout.el_ticket_combination_result, items) {

    /**
     * A null item binds nothing. When both combinationsNumbers and combinations are set, only the
     * first branch of the when below runs.
     */
    override fun convert(helper: BaseViewHolder, item: CombinationResultEntity?) {
        if (item != null) {
            val resultList = arrayListOf<TicketEntity.Combination>()
            // The id follows the position of the entry in the result map, empty entries included
            var id = 1
            // Entries with an empty combination are skipped but still advance id, so a map holding
            // an empty entry followed by [1,2,3] yields one Combination with id 2.
            item.result.forEach {
                if (it.value.combination.isNotEmpty())
                resultList.add(TicketEntity.Combination(
                        id = id,
                        combinationList = it.value.combination,
                        bonusBall = it.value.bonusBall))
                id++
            }
            when {
                // Flat ticket: the result goes to the balls adapter only if resultList holds
                // exactly one combination, otherwise an empty list, so with two or more draw
                // results nothing is compared.
                item.combinationsNumbers != null -> {
                    val chooseCombinationAdapter =
                            initCombinationRecycler(
                                    helper,
                                    data = item.combinationsNumbers,
                                    result = if (resultList.size == 1) resultList[0].combinationList else listOf()
                            )
                    initResultBlock(helper, resultList, item.combinationsNumbers,chooseCombinationAdapter)
                    // The comparison data is set again here and stays empty while the status is
                    // "unchecked", whatever the result count.
                    showCombination(chooseCombinationAdapter,
                            if (item.status != "unchecked") if (resultList.size == 1) resultList[0].combinationList else listOf() else listOf())
                }
                item.combinations != null -> {
                    // Copies the first result's numbers; for loto636 they are sorted and the bonus
                    // ball, when present, is appended last, e.g. [30,4,12] with bonus 7 becomes
                    // [4,12,30,7]. Other lotteries keep the result order and get no bonus ball.
                    val resultListTrost = arrayListOf<Int>()
                    if (resultList.isNotEmpty()) {
                        resultListTrost.addAll(resultList[0].combinationList)
                        if (lottery == "loto636") {
                            resultListTrost.sort()
                            if (resultList[0].getBonusBall()!=null)
                            resultListTrost.add(resultList[0].getBonusBall()!!)
                        }
                    }

                    // As in the flat branch, resultListTrost is passed only when exactly one
                    // result combination exists.
                    val chooseCombinationAdapter = initCombinationRecycler_2(
                            helper,
                            data = item.combinations,
                            result = if (resultList.size == 1) resultListTrost else listOf())
                    initResultBlock(helper,  item.ticket,  resultList, item.combinations,chooseCombinationAdapter)
                    // An "unchecked" status clears the comparison list here as well.
                    showCombination(chooseCombinationAdapter,
                            item.combinations,
                            if (item.status != "unchecked") if (resultList.size == 1) resultListTrost else listOf() else listOf())
                }
            }

            // The system value of the first combination fills the system-game label; for a flat
            // ticket combinations is null, so null is the format argument.
            helper.setText(
                    R.id.tv_ticket_system_game,
                    App.context.getString(R.string.system_game, item.combinations?.first()?.boosters?.system))
            // The flag passed to setGone starts true only for superloto and maxima; the try block
            // below can change it.
            helper.setGone(
                    R.id.tv_ticket_system_game,
                    lottery == "superloto" || lottery == "maxima")

            // For superloto (threshold 7) and maxima (threshold 6), a system below the threshold
            // or above 12 sets the flag false, and a missing system counts as 0. The setGone after
            // them then overwrites the flag whenever no toInt throws: it is true when the system
            // is non-empty and not "0". For example, superloto with "8" or "13" ends true, and
            // with "0" ends false. A non-numeric system makes toInt throw, the empty catch
            // swallows it, and the flag set before stands.
            try {
                if (lottery == "superloto")
                    if ((item.combinations?.first()?.boosters?.system?.toInt() ?: 0) >= 7) {
                        if ((item.combinations?.first()?.boosters?.system?.toInt() ?: 15) > 12) helper.setGone(R.id.tv_ticket_system_game, false)
                    } else helper.setGone(R.id.tv_ticket_system_game, false)
                if (lottery == "maxima")
                    if ((item.combinations?.first()?.boosters?.system?.toInt() ?: 0) >= 6){
                        if ((item.combinations?.first()?.boosters?.system?.toInt() ?: 15) > 12) helper.setGone(R.id.tv_ticket_system_game, false)
                    } else helper.setGone(R.id.tv_ticket_system_game, false)

                helper.setGone(R.id.tv_ticket_system_game,
                        !item.combinations?.first()?.boosters?.system.isNullOrEmpty()
                                && item.combinations?.first()?.boosters?.system != "0")
            } catch (e: Exception) {
            }

            // The draw-results toggle flag is false for the statuses draft, on_registration,
            // waiting and unchecked, and true for any other.
            helper.setGone(
                    R.id.tv_ticket_result_expandable_toggle,
                    item.status != "draft" && item.status != "on_registration"
                            && item.status != "waiting" && item.status != "unchecked"
            )
            helper.setText(R.id.tv_ticket_result_expandable_toggle,
                    LocalePackage.getLocaleText("global__draw_results"))

            // The delimiter flag is true for every row except the last index of items.
            helper.setGone(
                    R.id.view_combination_bottom_delimiter,
                    helper.adapterPosition != items.lastIndex)
        }
    }

    /**
     * Builds the balls adapter for a flat ticket. Numbers are sorted ascending for every lottery
     * except loto3, whose order is kept: [9,2,5] shows as 2,5,9 elsewhere but as 9,2,5 for loto3.
     * The same expression is evaluated twice, once for the log.
     */
    private fun initCombinationRecycler(helper: BaseViewHolder,
                                        data: List<Int>,
                                        result: List<Int>): CombinationBallsAdapter {
        Log.i("initCombinationRecycler", "$lottery ${when(lottery) {
            "loto3" -> data
            else -> data.sorted()
        }}")
        val chooseCombinationAdapter = CombinationBallsAdapter(
                lottery,
                when (lottery) {
                    "loto3" -> data
                    else -> data.sorted()
                },
                result)
        // Turns off the base adapter's item load animation; the same two setup calls repeat for
        // each nested adapter.
        chooseCombinationAdapter.closeLoadAnimation()
        chooseCombinationAdapter.setPreLoadNumber(5)

        val combinationRecyclerView: RecyclerView = helper.getView(R.id.recycler_view_ticket_combinations)
        // Fewer than 6 balls shrink the width to the content; keno then fixes it at 200dp, which
        // wins because it is set afterwards. Six or more balls outside keno leave the width as it
        // already is.
        if (data.size < 6) combinationRecyclerView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        if (lottery == "keno") combinationRecyclerView.layoutParams.width = 200.dp
        // Balls flow in rows, wrap onto new lines and are centred on each line.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.CENTER

        combinationRecyclerView.layoutManager = layoutManager
        combinationRecyclerView.adapter = chooseCombinationAdapter

        return chooseCombinationAdapter
    }

    /**
     * Sets the numbers the balls adapter compares against and redraws every item.
     */
    private fun showCombination(combinationAdapter: CombinationBallsAdapter, result: List<Int>) {
        combinationAdapter.dataToCompare = result
        combinationAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the adapter for a ticket made of several combinations, stacked by a vertical
     * LinearLayoutManager in the same recycler view the flat branch uses.
     */
    private fun initCombinationRecycler_2(helper: BaseViewHolder,
                                          data: List<TicketEntity.Combination>,
                                          result: List<Int>): TicketCombinationAdapter {
        val chooseCombinationAdapter = TicketCombinationAdapter(
                lottery,
                data,
                result)
        chooseCombinationAdapter.closeLoadAnimation()
        chooseCombinationAdapter.setPreLoadNumber(5)

        val combinationRecyclerView: RecyclerView = helper.getView(R.id.recycler_view_ticket_combinations)

        combinationRecyclerView.layoutManager = LinearLayoutManager(combinationRecyclerView.context)
        combinationRecyclerView.adapter = chooseCombinationAdapter

        return chooseCombinationAdapter
    }

    /**
     * Replaces the result list the adapter compares against and redraws every item.
     */
    private fun showCombination(combinationAdapter: TicketCombinationAdapter,
                                data: List<TicketEntity.Combination>,
                                result: List<Int>) {
        combinationAdapter.result = result
        combinationAdapter.notifyDataSetChanged()
    }

    /**
     * Sets up the results block for a flat ticket. The expandable layout is collapsed on every
     * bind, so a recycled view does not keep an earlier row's state, and the arrow is matched to
     * it before the click listener is replaced.
     */
    private fun initResultBlock(
            helper: BaseViewHolder,
            resultList: ArrayList<TicketEntity.Combination>,
            combinations: List<Int>,
            combinationAdapter: CombinationBallsAdapter) {
        val resultToggle: TextView = helper.getView(R.id.tv_ticket_result_expandable_toggle)
        val resultExpandableLayout: ExpandableLayout = helper.getView(R.id.expandable_layout_ticket_result)
        resultExpandableLayout.isExpanded = false
        setResultToggleState(resultExpandableLayout.isExpanded, resultToggle, resultList,combinationAdapter)

        // Each click flips the layout first and then reads isExpanded back, so the arrow follows
        // the new state.
        resultToggle.setOnClickListener {
            resultExpandableLayout.toggle()
            setResultToggleState(resultExpandableLayout.isExpanded, resultToggle, resultList, combinationAdapter)
        }

        // The ticket's own numbers are passed along with the draw results.
        initResultRecycler(helper, lottery, resultList, combinations)
    }

    /**
     * Shows the up arrow at the right end of the toggle while expanded and the down arrow
     * otherwise.
     */
    private fun setResultToggleState(
            isExpanded: Boolean,
            resultToggle: TextView,
            resultList: ArrayList<TicketEntity.Combination>,
            combinationAdapter: CombinationBallsAdapter) {
        when {
            isExpanded -> resultToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            else -> resultToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }

    /**
     * Index and result labels are switched on only when there are two or more draw results; with
     * one or none both stay off.
     */
    private fun initResultRecycler(helper: BaseViewHolder, lottery: String, data: List<TicketEntity.Combination>, combination: List<Int>) {
        val ticketCombinationAdapter: TicketCombinationAdapter
        ticketCombinationAdapter = TicketCombinationAdapter(
                lottery,
                data,
                combination,
                showResult = data.size > 1,
                showIndex = data.size > 1)

        ticketCombinationAdapter.closeLoadAnimation()
        ticketCombinationAdapter.setPreLoadNumber(5)

        val resultRecyclerView: RecyclerView = helper.getView(R.id.recycler_view_ticket_result)
        // Same width rule as the ball grid, but here it counts result combinations rather than
        // numbers.
        if (data.size < 6) resultRecyclerView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.CENTER

        resultRecyclerView.layoutManager = layoutManager
        resultRecyclerView.adapter = ticketCombinationAdapter
    }

    /**
     * Multi-combination variant: it collapses and wires the toggle like the flat version, but
     * takes the lottery from ticket.game.
     */
    private fun initResultBlock(
            helper: BaseViewHolder,
            ticket: TicketEntity,
            resultList: ArrayList<TicketEntity.Combination>,
            combinations: List<TicketEntity.Combination>,
            combinationAdapter: TicketCombinationAdapter) {
        val resultToggle: TextView = helper.getView(R.id.tv_ticket_result_expandable_toggle)
        val resultExpandableLayout: ExpandableLayout = helper.getView(R.id.expandable_layout_ticket_result)
        resultExpandableLayout.isExpanded = false
        setResultToggleState(resultExpandableLayout.isExpanded, resultToggle, resultList, combinations, combinationAdapter)

        resultToggle.setOnClickListener {
            resultExpandableLayout.toggle()
            setResultToggleState(resultExpandableLayout.isExpanded, resultToggle, resultList, combinations, combinationAdapter)
        }

        // An empty list is passed as the numbers to compare, so the result recycler gets no ticket
        // numbers here.
        initResultRecycler(helper, ticket.game, resultList, listOf())
    }

    /**
     * Picks the same arrows as the flat variant, up while expanded and down otherwise.
     */
    private fun setResultToggleState(
            isExpanded: Boolean,
            resultToggle: TextView,
            resultList: ArrayList<TicketEntity.Combination>,
            combinations: List<TicketEntity.Combination>,
            combinationAdapter: TicketCombinationAdapter) {
        when {
            isExpanded -> resultToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            else -> resultToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }

}
