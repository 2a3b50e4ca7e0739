/*
 * Binds one Maxima draw-result card per item. Each item is cast to ResultResponse, and the card
 * gets the draw title and number, the date and weekday from the timestamp, the five lowest balls,
 * a lototron and ball-set line, and three parallel multi-line columns for winner categories,
 * counts and prizes. The expand toggle only calls onMoreClick with the row's position; convert
 * never changes isExpanded itself and only reads it to expand or collapse the layout and set the
 * toggle's label and arrow. isMoreHideToggleVisible hides the toggle for all rows at once.
 */
package ua.zenvazo.ui.adapter.list

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.cachapa.expandablelayout.ExpandableLayout
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.ResultResponse
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.capitalize
import ua.zenvazo.utils.getStringRes
import ua.zenvazo.utils.setVisible
import java.text.SimpleDateFormat
import java.util.Locale

class MaximaHomeResultAdapter(
        data: List<BaseResultResponse>,
        val isMoreHideToggleVisible: Boolean = true,
        var onMoreClick: (position: Int) -> Unit = {}
)
    : BaseQuickAdapter<BaseResultResponse, BaseViewHolder>(R.layout.item_maxima_result_home, data) {

    override fun convert(helper: BaseViewHolder, item: BaseResultResponse?) {
        item ?: return

        // The unchecked cast throws ClassCastException if the list holds any other
        // BaseResultResponse subtype.
        val result = item as ResultResponse

        helper.setText(
                R.id.tv_item_maxima_result_home_draw_title,
                LocalePackage.getLocaleText("game__draw") + " №"
        )
        helper.setText(R.id.tv_item_maxima_result_home_draw_number, result.draw)

        // DateFormat reads a Number as milliseconds since the epoch, so timestamp must hold epoch
        // millis; the date uses the device locale.
        helper.setText(
                R.id.tv_item_maxima_result_home_date,
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                        .format(result.timestamp.toLong())
        )
        helper.setText(
                R.id.tv_item_maxima_result_home_day_of_week,
                SimpleDateFormat("EEEE", Locale.forLanguageTag(R.string.locale.getStringRes() ?: "uk"))
                        .format(result.timestamp.toLong())
                        .capitalize()
        )

        // Sorting is numeric, not by string: ["12","3","40"] becomes ["3","12","40"], whereas a
        // string sort would put "12" first. A ball that isn't a number throws
        // NumberFormatException.
        val balls = result.balls.sortedBy { it.toInt() }
        // With fewer than five balls the ball views are left unchanged; with more than five, only
        // the five lowest are shown.
        if (balls.size >= 5) {
            helper.setText(R.id.tv_item_maxima_result_home_ball_1, balls[0])
            helper.setText(R.id.tv_item_maxima_result_home_ball_2, balls[1])
            helper.setText(R.id.tv_item_maxima_result_home_ball_3, balls[2])
            helper.setText(R.id.tv_item_maxima_result_home_ball_4, balls[3])
            helper.setText(R.id.tv_item_maxima_result_home_ball_5, balls[4])
        }
        helper.setText(
                R.id.tv_item_maxima_result_home_lototron_and_balls,
                LocalePackage.getLocaleText("results__lototron") + " " + result.lototron + ", "
                        + LocalePackage.getLocaleText("results__balls_set") + " " + result.basllset
        )

        // Each column starts with its heading line, and each winner adds one line to all three, so
        // line i matches across columns. Two winners give three lines per column.
        var categoryText = App.context.getString(R.string.category) + "\n"
        var winnersText = LocalePackage.getLocaleText("company__wins") + "\n"
        var prizesText = LocalePackage.getLocaleText("results__numbers_sum") + "\n"

        result.winners.forEach {
            categoryText += it.showLine + "\n"
            winnersText += it.peopleWin + "\n"
            prizesText += it.prize + "\n"
        }

        helper.setText(R.id.tv_item_maxima_result_home_category, categoryText)
        helper.setText(R.id.tv_item_maxima_result_home_people_win, winnersText)
        helper.setText(R.id.tv_item_maxima_result_home_prize, prizesText)

        val tvExpandableToggle = helper.getView<TextView>(R.id.tv_item_maxima_result_home_expandable_toggle)
        tvExpandableToggle.setVisible(isMoreHideToggleVisible)
        // A new listener is set on each bind. It reads adapterPosition at click time, so it
        // reports the current position even after items move, or NO_POSITION (-1) while the row is
        // being removed.
        tvExpandableToggle.setOnClickListener {
            onMoreClick(helper.adapterPosition)
        }

        val expandableLayout = helper.getView<ExpandableLayout>(R.id.expandable_layout_item_superloto_result_home)
        // This runs on every bind, so a recycled row always follows the bound item's isExpanded
        // flag rather than its previous state.
        if (result.isExpanded) {
            expandableLayout.expand()
            tvExpandableToggle.text = App.context.getString(R.string.hide)
            // The arrow goes in the end (right) slot, and the zeros clear the other three drawable
            // slots.
            tvExpandableToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
        } else {
            expandableLayout.collapse()
            tvExpandableToggle.text = App.context.getString(R.string.more)
            tvExpandableToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }

}
