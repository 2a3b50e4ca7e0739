/*
 * Shows the numbers a player can pick as square cells in a six-column grid and marks the selected
 * ones. On each bind, the cell size is computed once from the RecyclerView width and applied to
 * the cell. The number text, a ball background coloured by lottery type (visible only when
 * selected) and a text colour that depends on selection are then set. Items report a stableId,
 * which the adapter returns as its item id so RecyclerView can keep cells matched across data
 * changes.
 */
package ua.zenvazo.ui.adapter.list

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.utils.getColor
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.setVisible

/**
 * recyclerViewWidthPx is read only on the first bind, and loto3BallListNumber chooses the ball
 * colour only for LOTO3.
 */
class LotteryCombinationListAdapter(
        val lottery: Lottery,
        private val recyclerViewWidthPx: Int,
        val loto3BallListNumber: Int? = null
) : BaseQuickAdapter<LotteryCombinationListItem, BaseViewHolder>(R.layout.list_item_lottery_combination_list) {

    /**
     * Computed once and cached for the adapter's life, so a later width change does not resize the
     * cells.
     */
    private var cellSize: Int? = null

    init {
        // Called in init, before any observer is registered, since RecyclerView rejects this
        // change once the adapter has observers.
        setHasStableIds(true)
    }

    override fun convert(helper: BaseViewHolder, item: LotteryCombinationListItem?) {
        if (item == null) return

        // initCellSize must run before makeCellSize, which reads cellSize with !!.
        initCellSize()
        makeCellSize(helper)
        initNumber(helper, item)
        initItemBg(helper, item)
        initItemTextColor(helper, item)
    }

    override fun getItemId(position: Int): Long {
        // Each item's stableId should be unique in data, or RecyclerView would treat two cells as
        // the same item.
        val item = data[position]
        return item.stableId
    }

    private fun initNumber(helper: BaseViewHolder, item: LotteryCombinationListItem) {
        helper.getView<TextView>(R.id.tv_list_item_lottery_combination)?.apply {
            text = item.number.toString()
        }
    }

    private fun initItemBg(helper: BaseViewHolder, item: LotteryCombinationListItem) {
        helper.getView<View>(R.id.view_list_item_lottery_combination).apply {
            setBackgroundResource(getBgResId(item.number))
            // The background is always set, but shown only for selected numbers.
            setVisible(item.isSelected)
        }
    }

    private fun getBgResId(number: Int): Int {

        val purple = R.drawable.purple_ball_background
        val yellow = R.drawable.yellow_ball_background
        val green = R.drawable.green_ball_background
        val blue = R.drawable.blue_ball_background
        val red = R.drawable.red_ball_background

        when (lottery) {
            Lottery.KENO -> {
                // Colour by ten: numbers ending in 0 join the previous ten, 41-80 repeat the 1-40 colours
                var number = number

                if (number % 10 == 0) {
                    number--
                }

                if (number >= 41) {
                    number -= 40
                }

                // For example, 50 becomes 49 and then 9, which is purple; 80 becomes 79 and then
                // 39, which is blue; 20 becomes 19, which is yellow.
                return when (number / 10) {
                    0 -> purple
                    1 -> yellow
                    2 -> green
                    else -> blue
                }
            }

            Lottery.LOTO3 -> {
                // List 1 is red and list 2 is blue; any other value, including null, is yellow.
                return when (loto3BallListNumber) {
                    1 -> red
                    2 -> blue
                    else -> yellow
                }
            }

            // MAXIMA always uses green, and every other lottery uses red.
            Lottery.MAXIMA -> return green
            else -> return red
        }
    }

    private fun initItemTextColor(helper: BaseViewHolder, item: LotteryCombinationListItem) {
        val colorID = if (item.isSelected) {
            R.color.lottery_combination_item_selected_text.getColor()
        } else {
            R.color.black.getColor()
        }

        helper.getView<TextView>(R.id.tv_list_item_lottery_combination)?.apply {
            setTextColor(colorID)
        }
    }

    private fun makeCellSize(helper: BaseViewHolder) {
       val params = (helper.getView<View>(R.id.cl_list_item_lottery_comb_list_main_layout) ?: return)
                .layoutParams

        // The cell is forced square at cellSize, and each dimension is written only when it
        // differs.
        cellSize!!.apply {
            if (params.width != this) params.width = this
            if (params.height != this) params.height = this
        }
    }

    private fun initCellSize() {
        if (cellSize == null) {
            val spans = 6
            val marginToCut = 16.dp * 2
            // Six fixed spans with integer division: if 16.dp * 2 came to 96 on a 1080-px
            // RecyclerView, each cell is (1080 − 96) / 6 = 164 px, and any remainder is dropped.
            cellSize = (recyclerViewWidthPx - marginToCut) / spans
        }
    }
}
