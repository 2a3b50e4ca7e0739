/*
 * Binds keno draw results on the home screen, and every item must be a KenoResultResponse. The
 * draw, date, weekday, lototron and ball set come from the item. The winners are flattened into
 * three newline-joined columns, and isExpanded selects the expanded or collapsed layout with its
 * toggle label. The toggle reports its row position through onMoreClick. The balls go into a
 * nested five-column grid, and a click on any ball is forwarded to homeAdapter.onItemClick with
 * this adapter's data and the row position.
 */
package ua.zenvazo.ui.adapter.list

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import net.cachapa.expandablelayout.ExpandableLayout
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.KenoResultResponse
import ua.zenvazo.utils.LocalePackage.Companion.getLocaleText
import ua.zenvazo.utils.capitalize
import ua.zenvazo.utils.getStringRes
import ua.zenvazo.utils.setVisible

class KenoHomeResultAdapter(
	data: List<BaseResultResponse>,
	val isMoreHideToggleVisible: Boolean = true,
	val homeAdapter: HomeAdapter? = null,
	var onMoreClick: (Int) -> Unit = {}
) : BaseQuickAdapter<BaseResultResponse, BaseViewHolder>(
	R.layout.item_keno_result_home,
	data
) {

	override fun convert(helper: BaseViewHolder, item: BaseResultResponse?) {
		item ?: return
		// The cast throws ClassCastException if the list holds any other BaseResultResponse
		// subtype.
		item as KenoResultResponse
		helper.setText(
			R.id.tv_item_keno_result_home_draw_title,
			getLocaleText("game__draw") + " №"
		)
		helper.setText(R.id.tv_item_keno_result_home_draw_number, item.draw)
		helper.setText(
			R.id.tv_item_keno_result_home_date,
			SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.timestamp.toLong())
		)
		val day =
			SimpleDateFormat("EEEE", Locale.forLanguageTag(R.string.locale.getStringRes() ?: "uk")).format(
				item.timestamp.toLong()
			)
		helper.setText(R.id.tv_item_keno_result_home_day_of_week, day.capitalize())
		helper.setText(
			R.id.tv_item_keno_result_home_lototron_and_balls,
			getLocaleText("results__lototron") + " " + item.lototron + ", " +
					getLocaleText("results__balls_set") + " " + item.basllset
		)
		var categoryText = App.context.getString(R.string.category) + "\n"
		var peopleWinText = getLocaleText("company__wins") + "\n"
		var prizeText = getLocaleText("results__numbers_sum") + "\n"
		// The nested groups are flattened in order into three parallel columns, so line n of each
		// column belongs to the same category. For example, two categories give each text a header
		// line plus two lines, each ending with a newline.
		item.winners.forEach {
			it.forEach {
				categoryText += it.showLine + "\n"
				peopleWinText += it.peopleWin + "\n"
				prizeText += it.prize + "\n"
			}
		}
		helper.setText(R.id.tv_item_keno_result_home_category, categoryText)
		helper.setText(R.id.tv_item_keno_result_home_people_win, peopleWinText)
		helper.setText(R.id.tv_item_keno_result_home_prize, prizeText)
		val tvMoreHide =
			helper.getView<TextView>(R.id.tv_item_keno_result_home_expandable_toggle)
		val expandLayout =
			helper.getView<ExpandableLayout>(R.id.expandable_layout_item_superloto_result_home)
		tvMoreHide.setVisible(isMoreHideToggleVisible)
		// The position is read when the click happens, not at bind time, so it stays correct after
		// items move.
		tvMoreHide.setOnClickListener { onMoreClick.invoke(helper.adapterPosition) }
		if (item.isExpanded) {
			expandLayout.expand()
			tvMoreHide.text = App.context.getString(R.string.hide)
			tvMoreHide.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				R.drawable.ic_arrow_up,
				0
			)
		} else {
			expandLayout.collapse()
			tvMoreHide.text = App.context.getString(R.string.more)
			tvMoreHide.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				R.drawable.ic_arrow_down,
				0
			)
		}
		// The balls are sorted numerically, so "5" comes before "12", unlike a plain string sort.
		val list = item.balls.sortedBy { it.toInt() }
		val kenoBallAdapter = KenoBallsHomeResultAdapter(list, R.layout.item_ball)
		// A click on any ball selects the whole draw, so the ball's own view and position are
		// ignored.
		kenoBallAdapter.setOnItemChildClickListener { _, _, _ ->
			homeAdapter?.onItemClick(
				"keno",
				recyclerView,
				data,
				helper.adapterPosition,
				this
			)
		}
		val recyclerViewBalls =
			helper.getView<RecyclerView>(R.id.recycler_view_item_keno_result_home_ball_container)
		recyclerViewBalls.adapter = kenoBallAdapter
		// A new adapter and grid are set on every bind, so a recycled row shows only this draw's
		// balls, five per line.
		recyclerViewBalls.layoutManager = GridLayoutManager(mContext, 5)
	}
}
