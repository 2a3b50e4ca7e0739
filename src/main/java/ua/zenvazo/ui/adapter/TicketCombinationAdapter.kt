/*
 * Binds a ticket's combinations into rows. Each row shows an optional id and a Flexbox list of
 * balls. convert copies the numbers and puts the loto636 bonus ball last, and
 * initCombinationBallsRecycler then orders the other lotteries and sizes the list. The third
 * argument passed to CombinationBallsAdapter is the mutable result list when showResult is true,
 * and the row's own numbers when it is false. defaultBallsWidth is cached on the first bind and
 * shared by later binds.
 */
package ua.zenvazo.ui.adapter

import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.utils.dp

private const val TAG = "TicketCombinationAdapter"

class TicketCombinationAdapter(
    val lottery: String,
    data: List<TicketEntity.Combination>,
    var result: List<Int>,
    val showResult: Boolean = true,
    val showIndex: Boolean = true
) : BaseQuickAdapter<TicketEntity.Combination, BaseViewHolder>(R.layout.item_ticket_combination, data) {
    // Width of the balls list as inflated from the layout, kept so recycled rows can get it back.
    private var defaultBallsWidth: Int? = null

    override fun convert(helper: BaseViewHolder, item: TicketEntity.Combination?) {
        item ?: return

        // The text shows the combination's own id, not its position. When showIndex is false the
        // view keeps whatever text the layout or a recycled row left in it.
        if (showIndex) {
        helper.setText(
            R.id.tv_item_ticket_combination_number,
            item.id.toString()
        )}


        // The copy lets the sort and the bonus append leave item.combinationList unchanged.
        val combinations = ArrayList<Int>()
        combinations.addAll(item.combinationList)

        Log.i(
            TAG,
            "TicketCombinationAdapter convert: $lottery $combinations ${item.getBonusBall()}"
        )

        // loto636 shows the bonus ball after the sorted main numbers
        if (lottery == "loto636") {
            // The main numbers are sorted only when a bonus exists, so [9, 2, 5] with bonus 4
            // gives [2, 5, 9, 4]. Without a bonus the list stays [9, 2, 5], because the next step
            // also leaves loto636 unsorted.
            if (item.getBonusBall() != null) {
                combinations.sort()
                combinations.add(item.getBonusBall()!!)
            }
        }

        val combinationsSorted = combinations

        initCombinationBallsRecycler(helper, combinationsSorted)
    }



    private fun initCombinationBallsRecycler(helper: BaseViewHolder, data: MutableList<Int>) {

        // Loto3 and loto636 keep the order built in convert, while other lotteries get a new
        // ascending copy and data itself is left as it was.
        val dataSorted = when {
            lottery == "loto3" -> { data }
            lottery == "loto636" -> { data }
            else -> data.sorted()
        }

        Log.i(
            "setOtherBallAlpha",
            " initCombinationBallsRecycler $lottery $dataSorted $result"
        )


        // With showResult false the unsorted data list is passed instead of result.
        val combinationBallsAdapter =
            CombinationBallsAdapter(lottery, dataSorted, if (showResult) result else data)
        combinationBallsAdapter.closeLoadAnimation()
        combinationBallsAdapter.setPreLoadNumber(5)

        val recyclerView =
            helper.getView<RecyclerView>(R.id.recycler_view_item_ticket_combination)

        // The cache works as in the order adapter, so recycled rows can get back the layout width
        // after being set to WRAP_CONTENT.
        val defaultWidth = defaultBallsWidth
            ?: recyclerView.layoutParams.width.also { defaultBallsWidth = it }
        // The threshold here is 6, so 5 balls wrap and 6 use the cached width. Keno's fixed 200 dp
        // and loto636's WRAP_CONTENT below override this choice.
        if (data.size < 6) {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            recyclerView.layoutParams.width = defaultWidth
        }

        if (lottery == "keno") {
            recyclerView.layoutParams.width = 200.dp
        }

        if (lottery == "loto636") {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }



        // Balls wrap onto centred lines once the row is full.
        val layoutManager = FlexboxLayoutManager(mContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
        }

        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = combinationBallsAdapter
    }


}
