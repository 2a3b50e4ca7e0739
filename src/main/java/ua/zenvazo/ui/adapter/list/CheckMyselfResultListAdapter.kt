/*
 * Binds one row per checked result: a nested ball list, the draw number, the date, the sum and a
 * separator line. Each bind gives the nested list a flexbox layout manager once, then a fresh
 * BallCombinationListAdapter for the lottery passed in, with that row's numbers in ascending
 * order. The separator is hidden on the last data row.
 */
package ua.zenvazo.ui.adapter.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem

class CheckMyselfResultListAdapter(
	val lottery: String
) : BaseQuickAdapter<CheckMyselfResultListItem, BaseViewHolder>(
	R.layout.list_item_check_myself_result_list
) {

	override fun convert(helper: BaseViewHolder, item: CheckMyselfResultListItem?) {
		if (item == null) return
		initNumberListLayoutManager(helper)
		initNumberListAdapter(helper, item)
		initDrawDateSum(helper, item)
		initSeparator(helper)
	}

	private fun initNumberListLayoutManager(helper: BaseViewHolder) {
		val rvCheckMyselfResultNumbers = helper.getView<RecyclerView>(
			R.id.rv_list_item_check_myself_result_numbers_list
		)
		// Rows are recycled, so the layout manager is created only on the first bind of this view
		// and kept after that.
		if (rvCheckMyselfResultNumbers.layoutManager == null) {
			rvCheckMyselfResultNumbers.layoutManager = getLayoutManager()
		}
	}

	private fun getLayoutManager(): RecyclerView.LayoutManager {
		// Balls flow left to right and wrap onto new lines, with each line centred, so
		// combinations of any length fit the row width.
		val layoutManager = FlexboxLayoutManager(mContext)
		layoutManager.flexDirection = FlexDirection.ROW
		layoutManager.flexWrap = FlexWrap.WRAP
		layoutManager.justifyContent = JustifyContent.CENTER
		return layoutManager
	}

	private fun initNumberListAdapter(helper: BaseViewHolder, item: CheckMyselfResultListItem) {
		val rvCheckMyselfResultNumbers = helper.getView<RecyclerView>(
			R.id.rv_list_item_check_myself_result_numbers_list
		)
		// Sorting here makes the balls appear in ascending order whatever order the item holds
		// them in.
		val numberList = item.numbers.sortedBy { it.number }
		// A new adapter is set on every bind, so a recycled row never shows the previous row's
		// numbers.
		rvCheckMyselfResultNumbers.adapter = BallCombinationListAdapter(lottery, numberList)

	}

	private fun initDrawDateSum(helper: BaseViewHolder, item: CheckMyselfResultListItem) {
		helper
			.setText(R.id.tv_list_item_check_myself_result_draw, item.drawNumber)
			.setText(R.id.tv_list_item_check_myself_result_date, item.date)
			.setText(
				R.id.tv_list_item_check_myself_result_sum,
				mContext.getString(R.string.label_grn, item.sum)
			)
	}

	private fun initSeparator(helper: BaseViewHolder) {
		// the last item before the footers has no separator
		if (helper.layoutPosition == itemCount - 1 - footerLayoutCount) {
			helper.setGone(R.id.view_list_item_check_myself_result_list_separator, false)
		} else {
			helper.setGone(R.id.view_list_item_check_myself_result_list_separator, true)
		}
	}
}
