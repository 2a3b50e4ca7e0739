/*
 * Binds each combination of an order ticket into a row showing a 1-based position, a nested ball
 * list and, for loto3 only, a stake label. convert builds the ball order for the lottery and then
 * hands it to initCombinationBallsRecycler. That method creates a new CombinationBallsAdapter on
 * every bind and sizes the nested list. defaultBallsWidth is captured on the first bind and shared
 * by all later binds, because the sizing step overwrites the layout params of recycled views.
 */
package ua.zenvazo.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.Combination
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.dp

class OrderTicketCombinationAdapter(
    val lottery: String,
    data: List<Combination>
) : BaseQuickAdapter<Combination, BaseViewHolder>(R.layout.item_order_ticket_combination, data) {
    // Width of the balls list as inflated from the layout, kept so recycled rows can get it back.
    private var defaultBallsWidth: Int? = null

    override fun convert(helper: BaseViewHolder, item: Combination?) {
        item ?: return

        // The number comes from the row's adapter position, not from the combination, so the first
        // row shows "1".
        helper.setText(
            R.id.tv_item_order_ticket_combination_number,
            (helper.adapterPosition + 1).toString()
        )


        // The copy lets the loto636 branch append the bonus ball without changing
        // item.combination.
        val combinations = ArrayList<Int>()
        combinations.addAll(item.combination)
        // loto3 keeps the entered order, loto636 appends the bonus ball after the main numbers
        val combinationsSorted = when {
            // Any other lottery gets a new ascending list, so [12, 3, 7] becomes [3, 7, 12]. In
            // the loto636 branch the main numbers stay unsorted and the bonus ball is added only
            // when it is a Number, so [5, 1, 9] with bonus 3 gives [5, 1, 9, 3].
            lottery == "loto3" -> {
                combinations
            }
            lottery == "loto636" -> {
                (item.bonusBall as? Number)?.let { combinations.add(it.toInt()) }
                combinations
            }
            else -> combinations.sorted()
        }

        initCombinationBallsRecycler(helper, combinationsSorted)

        // For other lotteries the stake text view is not touched here.
        if (lottery == "loto3") {
            setupLoto3Items(helper, item)
        }

    }



    /**
     * Runs on every bind, so each recycled row gets a fresh nested adapter, and the same list is
     * passed as both the second and the third constructor argument.
     */
    private fun initCombinationBallsRecycler(helper: BaseViewHolder, data: List<Int>) {
        val combinationBallsAdapter =
            CombinationBallsAdapter(lottery, data, data)
        combinationBallsAdapter.closeLoadAnimation()
        combinationBallsAdapter.setPreLoadNumber(5)

        val recyclerView =
            helper.getView<RecyclerView>(R.id.recycler_view_item_order_ticket_combination)

        // The width is read from the layout params only on the first bind. Later binds reuse the
        // cached value, because a recycled view may already carry WRAP_CONTENT from an earlier
        // short row and would otherwise never get its layout width back.
        val defaultWidth = defaultBallsWidth
            ?: recyclerView.layoutParams.width.also { defaultBallsWidth = it }
        // With 6 balls the list wraps its content, and with 7 or more it uses the cached layout
        // width.
        if (data.size < 7) {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            recyclerView.layoutParams.width = defaultWidth
        }

        // Keno overrides whichever width was chosen above with a fixed 200 dp.
        if (lottery == "keno") {
            recyclerView.layoutParams.width = 200.dp
        }



        // Balls flow left to right and wrap onto new centred lines when they exceed the list
        // width.
        val layoutManager = FlexboxLayoutManager(mContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
        }

        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = combinationBallsAdapter
    }

    // Maps the loto3 stake type to its localized label
    private fun setupLoto3Items(helper: BaseViewHolder?, item: Combination) {
        // The stake goes through a string and a float before becoming an Int, so a value such as
        // 3.0 maps to 3. A non-numeric string throws here. Code 3 joins the exact and arbitrary
        // labels with "+". Codes that are not listed clear the text, so a recycled row never keeps
        // an old label.
        when (item.ballsStake.toString().toFloat().toInt()) {
            3 -> {
                helper?.setText(R.id.tv_item_order_ticket_balls_stake,
                    LocalePackage.getLocaleText("cart__ticket__exact") + "+" +
                            LocalePackage.getLocaleText("cart__ticket__arbitrary"))
            }
            1 -> {
                helper?.setText(
                    R.id.tv_item_order_ticket_balls_stake,
                    LocalePackage.getLocaleText("cart__ticket__exact")
                )
            }
            2 -> {
                helper?.setText(
                    R.id.tv_item_order_ticket_balls_stake,
                    LocalePackage.getLocaleText("cart__ticket__arbitrary")
                )
            }
            6 -> {
                helper?.setText(
                    R.id.tv_item_order_ticket_balls_stake,
                    LocalePackage.getLocaleText("cart__ticket__system")
                )
            }
            else -> {
                helper?.setText(R.id.tv_item_order_ticket_balls_stake, "")
            }
        }
    }

}
