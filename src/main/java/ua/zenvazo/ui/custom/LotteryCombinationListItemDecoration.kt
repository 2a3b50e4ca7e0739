/*
 * Draws grid lines around the attached children of a RecyclerView, assuming six items per row.
 * Every child gets a strip along its end and bottom edges. Children at an index that is a multiple
 * of 6 also get a start strip. The first six children also get a top strip. Adjacent cells
 * therefore share one line instead of drawing two. Indices count the children currently attached,
 * not adapter positions. Each strip is drawn inside the child's own bounds by resizing one shared
 * drawable before each draw.
 */
package ua.zenvazo.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.zenvazo.R
import ua.zenvazo.utils.getDimen
import ua.zenvazo.utils.getDrawable

class LotteryCombinationListItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {
    /**
     * The !! makes construction fail if either resource lookup yields null.
     */
    private val divider: Drawable = R.drawable.lottery_combination_list_item_decoration.getDrawable()!!
    private val dividerWidth = R.dimen.lottery_combination_divider_width.getDimen()!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        // Example: index 7 gives 7 % 6 = 1 and is not below 6, so it gets only end and bottom
        // lines. Index 12 also gets a start line.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)!!
            drawEndDivider(view, c)
            drawBottomDivider(view,c)
            drawStartDividerIfNeed(i, view,  c)
            drawTopDividerIfNeed(i, view, c)
        }
    }

    private fun drawStartDividerIfNeed(index: Int, view: View, c: Canvas) {
        if (index == 0 || index % 6 == 0) {
            drawStartDivider(view,  c)
        }
    }

    private fun drawTopDividerIfNeed(index: Int, view: View, c: Canvas) {
        // Only the first attached row receives a top line. Lower rows rely on the bottom line of
        // the row above.
        if (index < 6) {
            drawTopDivider(view, c)
        }
    }

    private fun drawStartDivider(view: View, c: Canvas) {
        val left = view.left
        val top = view.top
        val right = left + dividerWidth
        val bottom = view.bottom

        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawBottomDivider(view: View, c: Canvas) {
        val left = view.left
        val top = view.bottom - dividerWidth
        val right = view.right
        val bottom = view.bottom

        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawEndDivider(view: View, c: Canvas) {
        // The strip spans from right minus dividerWidth to right, so it sits inside the child
        // rather than in any gap between items.
        val left = view.right - dividerWidth
        val top = view.top
        val right = view.right
        val bottom = view.bottom

        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawTopDivider(view: View, c: Canvas) {
        val left = view.left
        val top = view.top
        val right = view.right
        val bottom = view.top + dividerWidth

        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }
}
