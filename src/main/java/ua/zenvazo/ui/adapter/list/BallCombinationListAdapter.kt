/*
 * Shows each BallCombinationItem as a coloured ball with its number. convert writes the number
 * first, then styles the ball. The ball's drawable depends on the lottery string: for most
 * lotteries it uses the adapter position, and for keno it uses the ball number. Items that are
 * neither MY_COMBINATION nor SAME_AS_ENTERED_NUMBER are dimmed to 0.3 alpha. The lottery value is
 * fixed when the adapter is built.
 */
package ua.zenvazo.ui.adapter.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItemType

class BallCombinationListAdapter(
    val lottery: String,
    items: List<BallCombinationItem> = listOf()
) : BaseQuickAdapter<BallCombinationItem, BaseViewHolder>(
    R.layout.list_item_ball_combination,
    items
) {
    override fun convert(helper: BaseViewHolder, item: BallCombinationItem?) {
        if (item == null) return

        initNumber(helper, item)
        initBgColor(helper, item)
    }

    private fun initNumber(helper: BaseViewHolder, item: BallCombinationItem) {
        helper.setText(R.id.tv_list_item_ball_combination_number, item.number.toString())
    }

    private fun initBgColor(helper: BaseViewHolder, item: BallCombinationItem) {
        helper.setBackgroundRes(
            R.id.tv_list_item_ball_combination_number,
            getBallBackground(helper.adapterPosition)
        )
        val alpha = when (item.itemType) {
            BallCombinationItemType.MY_COMBINATION,
            BallCombinationItemType.SAME_AS_ENTERED_NUMBER -> 1f
            else -> 0.3f
        }
        helper.setAlpha(R.id.tv_list_item_ball_combination_number, alpha)
    }

    private fun getBallBackground(position: Int): Int {
        when (lottery) {
            "loto3" -> {
                // The colours cycle red, blue, yellow by list position, so position 4 gives 4 % 3
                // = 1 and a blue ball.
                return when (position % 3) {
                    0 -> R.drawable.red_ball_background
                    1 -> R.drawable.blue_ball_background
                    else -> R.drawable.yellow_ball_background
                }
            }
            "superloto" -> {
                return R.drawable.yellow_ball_background
            }
            "keno" -> {
                // Keno balls are coloured by tens, the pattern repeating after 40
                var ball = data[position].number
                // Multiples of ten drop by one so that 10, 20, 30 and 40 stay in the decade below
                // them. For example, 20 becomes 19, which gives decade 1 and a yellow ball.
                if (ball % 10 == 0) ball--
                ball = if (ball < 41) ball else (ball - 40)
                // After the shift, 41..80 fall onto 1..40. So 50 becomes 49, then 9, and is
                // purple; 40 becomes 39 and is blue. The ball's number comes from data, not from
                // the position.
                return when (ball / 10) {
                    0 -> R.drawable.purple_ball_background
                    1 -> R.drawable.yellow_ball_background
                    2 -> R.drawable.green_ball_background
                    else -> R.drawable.blue_ball_background
                }
            }
            "maxima" -> {
                return R.drawable.green_ball_background
            }
            else -> return R.drawable.blue_ball_background
        }
    }
}
