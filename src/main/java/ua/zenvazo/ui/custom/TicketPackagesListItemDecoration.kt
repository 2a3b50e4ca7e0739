package ua.zenvazo.ui.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.zenvazo.utils.dp

/**
 * Gaps of the two-column package grid: 8 dp between the columns and under each row.
 */
class TicketPackagesListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLeftColumn = parent.getChildAdapterPosition(view) % 2 == 0
        outRect.set(if (isLeftColumn) 0 else 4.dp, 0, if (isLeftColumn) 4.dp else 0, 8.dp)
    }
}
