/*
 * Renders lottery balls, giving each one a colour drawable chosen by lottery and position or
 * value. Its transparency comes from comparing it against dataToCompare. Fully opaque marks a
 * match and 0.3 alpha marks a miss. The matching rule depends on the lottery: loto3 compares
 * position by position, loto636 checks its first six balls as a set and the rest by position, and
 * any other lottery uses membership.
 */
package ua.zenvazo.ui.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R

class CombinationBallsAdapter(
    val lottery: String,
    data: List<Int>,
    var dataToCompare: List<Int>
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_ball, data) {

    override fun convert(helper: BaseViewHolder, item: Int?) {

        helper.setText(R.id.tv_item_ball, item.toString())
        helper.setBackgroundRes(R.id.tv_item_ball, getBallBackground(helper.adapterPosition))
        setBallAlpha(helper, helper.adapterPosition, item,)
    }

    private fun setBallAlpha(
        helper: BaseViewHolder, position: Int, item: Int?,
    ) {
        when (lottery) {
            "loto3" -> setLoto3BallAlpha(helper, position)
            "loto636" -> setLoto6x36BallAlpha(helper, position)
            else -> setOtherBallAlpha(helper, item)
        }
    }


    private fun setLoto3BallAlpha(helper: BaseViewHolder, position: Int) {
        // Positions beyond either list leave the view's alpha unchanged.
        if (position < data.size && position < dataToCompare.size) {
            val firstValue = data[position]
            val secondValue = dataToCompare[position]
            if (firstValue != secondValue) {
                helper.setAlpha(R.id.tv_item_ball, 0.3f)
            } else {
                helper.setAlpha(R.id.tv_item_ball, 1f)
            }
        }
    }

    private fun setLoto6x36BallAlpha(helper: BaseViewHolder, position: Int) {
        if (position < data.size && position < dataToCompare.size) {
            if (position < 6) {
                // The first six balls match if their value is anywhere among the first six values
                // of dataToCompare, so their order is ignored.
                if (dataToCompare.subList(0, 6).contains(data[position])) {
                    helper.setAlpha(R.id.tv_item_ball, 1f)
                } else {
                    helper.setAlpha(R.id.tv_item_ball, 0.3f)
                }
            } else {
                val firstValue = data[position]
                val secondValue = dataToCompare[position]
                if (firstValue != secondValue) {
                    helper.setAlpha(R.id.tv_item_ball, 0.3f)
                } else {
                    helper.setAlpha(R.id.tv_item_ball, 1f)
                }
            }
        }
    }

    private fun setOtherBallAlpha(helper: BaseViewHolder, item: Int?) {
        Log.i("setOtherBallAlpha", "$lottery $item = $dataToCompare")
        // An empty comparison list makes every ball fully opaque.
        if (dataToCompare.isNotEmpty() && !dataToCompare.contains(item)) {
            helper.setAlpha(R.id.tv_item_ball, 0.3f)
        } else {
            helper.setAlpha(R.id.tv_item_ball, 1f)
        }
    }

    private fun getBallBackground(position: Int): Int {
        val red = R.drawable.red_ball_background
        val green = R.drawable.green_ball_background
        val yellow = R.drawable.yellow_ball_background
        val purple = R.drawable.purple_ball_background
        val blue = R.drawable.blue_ball_background

        when (lottery) {
            "keno" -> {
                // Keno colours by value in decades, folding 41 to 80 onto 1 to 40 and moving
                // multiples of ten into the decade below. For example, 30 becomes 29 (green), 45
                // becomes 5 (purple), and 80 becomes 79, then 39 (blue).
                var num = data[position]!!
                num = if (num % 10 != 0) num else num - 1
                num = if (num < 41) num else num - 40
                return when (num / 10) {
                    0 -> purple
                    1 -> yellow
                    2 -> green
                    else -> blue
                }
            }

            "loto3" -> return if (position % 3 == 0) red else if (position % 3 == 1) blue else yellow
            "loto636" -> return if (position < 6) red else yellow
            "maxima" -> return green
            "superloto" -> return yellow
        }
        // Lotteries not listed above fall back to blue.
        return blue
    }
}
