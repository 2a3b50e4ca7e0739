/*
 * Shows keno result numbers as clickable balls, colouring each ball by its decade so that the same
 * colour pattern repeats for 1–40 and 41–80.
 */
package ua.zenvazo.ui.adapter.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R

class KenoBallsHomeResultAdapter(
	data: List<String>,
	layoutId: Int,
) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

	override fun convert(helper: BaseViewHolder, item: String?) {
		item ?: return
		helper.setText(R.id.tv_item_ball, item)
		helper.setBackgroundRes(R.id.tv_item_ball, getBackgroundRes(helper.adapterPosition))
		helper.addOnClickListener(R.id.tv_item_ball)
	}

	private fun getBackgroundRes(position: Int): Int {
		// Traced examples: 20 becomes 19, giving yellow; 45 becomes 5, giving purple; 80 becomes
		// 79 and then 39, giving blue. So the ranges are 1–10 purple, 11–20 yellow, 21–30 green
		// and 31–40 blue, repeated from 41. A non-numeric item throws NumberFormatException.
		var number = data[position].toInt()
		if (number % 10 == 0) number--
		if (number >= 41) number -= 40
		return when (number / 10) {
			0 -> R.drawable.purple_ball_background
			1 -> R.drawable.yellow_ball_background
			2 -> R.drawable.green_ball_background
			else -> R.drawable.blue_ball_background
		}
	}
}
