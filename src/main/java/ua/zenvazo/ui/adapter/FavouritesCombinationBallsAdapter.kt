/*
 * Renders one ball per number of a combination, with the number as its text and a background
 * chosen from the lottery id and the ball's adapter position.
 */
package ua.zenvazo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ua.zenvazo.R

class FavouritesCombinationBallsAdapter(val lottery: String, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ball, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_item_ball, item.toString())
        helper.setBackgroundRes(R.id.tv_item_ball, getBallBackground(helper.adapterPosition))
    }

    /**
     * Colours by game: maxima is green, superloto yellow and unknown ids blue. Keno changes colour
     * every five balls (0–4 purple, 5–9 yellow, 10–14 green, 15 and later blue). Loto3 cycles red,
     * blue, yellow by position mod 3, so position 3 is red again. Loto636 draws positions 0–5 red
     * and any later ball, such as the bonus, yellow.
     */
    private fun getBallBackground(position: Int): Int {
        return when (lottery) {
            "maxima" -> R.drawable.green_ball_background
            "superloto" -> R.drawable.yellow_ball_background
            "keno" -> {
                when (position / 5) {
                    0 -> R.drawable.purple_ball_background
                    1 -> R.drawable.yellow_ball_background
                    2 -> R.drawable.green_ball_background
                    else -> R.drawable.blue_ball_background
                }
            }
            "loto3" -> {
                when (position % 3) {
                    0 -> R.drawable.red_ball_background
                    1 -> R.drawable.blue_ball_background
                    else -> R.drawable.yellow_ball_background
                }
            }
            "loto636" -> {
                when (position) {
                    in 0..5 -> R.drawable.red_ball_background
                    else -> R.drawable.yellow_ball_background
                }
            }
            else -> R.drawable.blue_ball_background
        }
    }

}
