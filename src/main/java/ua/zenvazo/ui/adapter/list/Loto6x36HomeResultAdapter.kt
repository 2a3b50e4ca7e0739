/*
 * Binds one 6x36 draw result into each home-screen list row, in the same way as the Loto3 home
 * adapter. It adds a day/night label taken from the draw number, sorts the six balls into numeric
 * order, and shows an optional bonus ball. convert casts each item to ResultResponse, fills the
 * header fields and balls, builds the three-column winners table and sets the expand state from
 * isExpanded. The toggle only reports its adapter position through onMoreClick; the adapter itself
 * never changes isExpanded.
 */
package ua.zenvazo.ui.adapter.list

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import net.cachapa.expandablelayout.ExpandableLayout

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.ResultResponse
import ua.zenvazo.utils.capitalize
import ua.zenvazo.utils.getStringRes
import ua.zenvazo.utils.setVisible
import ua.zenvazo.utils.LocalePackage

class Loto6x36HomeResultAdapter(
    data: List<BaseResultResponse>,
    val isMoreHideToggleVisible: Boolean = true,
    var onMoreClick: (Int) -> Unit = {}
) : BaseQuickAdapter<BaseResultResponse, BaseViewHolder>(R.layout.item_loto6x36_result_home, data) {

    override fun convert(helper: BaseViewHolder, item: BaseResultResponse?) {
        if (item == null) return

        // Any BaseResultResponse that is not a ResultResponse makes this cast throw
        // ClassCastException.
        val result = item as ResultResponse

        helper.apply {

            setText(
                R.id.tv_item_loto6x36_result_home_draw_title,
                "${LocalePackage.getLocaleText("game__draw")} №",
            )

            // Even draw numbers are the night draws, odd ones the day draws
            val drawType = if ((result.draw.toIntOrNull() ?: 0) % 2 == 0) {
                R.string.loto6x36_draw_type_night
            } else {
                R.string.loto6x36_draw_type_day
            }
            // For example, draw "1234" is even and gets the night string appended after a space; a
            // draw that is not an integer counts as 0 and is also labelled night.
            setText(
                R.id.tv_item_loto6x36_result_home_draw_number,
                "${result.draw} ${drawType.getStringRes()}",
            )
            // The date uses the device default locale, while the weekday uses the app's locale
            // resource with "uk" as the fallback when it is null.
            setText(
                R.id.tv_item_loto6x36_result_home_date,
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(result.timestamp.toLong())
            )
            setText(
                R.id.tv_item_loto6x36_result_home_day_of_week,
                SimpleDateFormat("EEEE", Locale.forLanguageTag(R.string.locale.getStringRes() ?: "uk")).format(
                    result.timestamp.toLong()
                ).capitalize()
            )

            // The balls are sorted as integers, not as strings, so ["5","12","3"] becomes 3, 5,
            // 12; a ball that is not numeric makes toInt throw NumberFormatException.
            val balls = result.balls.sortedBy { it.toInt() }

            // Only the first six sorted balls are shown; with fewer than six, none of the ball
            // views is written.
            if (balls.size >= 6) {
                setText(R.id.tv_item_loto6x36_result_home_ball_1, balls[0])
                setText(R.id.tv_item_loto6x36_result_home_ball_2, balls[1])
                setText(R.id.tv_item_loto6x36_result_home_ball_3, balls[2])
                setText(R.id.tv_item_loto6x36_result_home_ball_4, balls[3])
                setText(R.id.tv_item_loto6x36_result_home_ball_5, balls[4])
                setText(R.id.tv_item_loto6x36_result_home_ball_6, balls[5])
            }

            // The bonus text is written only when present. setGone receives true for a non-empty
            // value, so the view is shown then and set to GONE for null or empty, leaving no blank
            // slot.
            result.bonusBall.let {
                if (!it.isNullOrEmpty()) {
                    setText(R.id.tv_item_loto6x36_result_home_ball_bonus, result.bonusBall)
                }
                setGone(R.id.tv_item_loto6x36_result_home_ball_bonus, !it.isNullOrEmpty())
            }

            // A header line starts each column, and each winner then adds one line to each column
            // so rows align across the three TextViews.
            var categories = "${App.context.getString(R.string.category)}\n"
            var peopleWin = "${LocalePackage.getLocaleText("company__wins")}\n"
            var prize = "${LocalePackage.getLocaleText("results__numbers_sum")}\n"

            result.winners.forEach {
                categories += "${it.showLine}\n"
                peopleWin += "${it.peopleWin}\n"
                prize += "${it.prize}\n"
            }

            setText(R.id.tv_item_loto6x36_result_home_category, categories)
            setText(R.id.tv_item_loto6x36_result_home_people_win, peopleWin)
            setText(R.id.tv_item_loto6x36_result_home_prize, prize)

            val hideToggle = getView<TextView>(R.id.tv_item_loto6x36_result_home_expandable_toggle)

            hideToggle.setVisible(isMoreHideToggleVisible)
            // adapterPosition is read when the tap happens, so it tracks moves since binding and
            // is -1 if the holder is detached.
            hideToggle.setOnClickListener {
                val position = adapterPosition
                onMoreClick.invoke(position)
            }

            val expandableLt = getView<ExpandableLayout>(R.id.expandable_layout_item_superloto_result_home)


            // State, label and arrow are reset on every bind because recycled holders may carry
            // another row's expanded look.
            if (result.isExpanded) {
                expandableLt.expand()
                hideToggle.text = App.context.getString(R.string.hide)
                hideToggle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            } else {
                expandableLt.collapse()
                hideToggle.text = App.context.getString(R.string.more)
                hideToggle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            }
        }
    }
}
