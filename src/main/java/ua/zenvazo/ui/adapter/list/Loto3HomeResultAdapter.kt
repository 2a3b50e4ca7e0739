/*
 * Binds one Loto3 draw result into each home-screen list row. BaseQuickAdapter calls convert for
 * each row it shows. The item is cast to ResultResponse, and the row gets the title, draw number,
 * date, weekday, three balls, lototron and ball set. A winners table follows, built as three
 * parallel newline-separated columns. The expanded look follows each item's isExpanded flag, which
 * this adapter never changes; the toggle only reports its row position through onMoreClick.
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

/**
 * isMoreHideToggleVisible hides the more/hide toggle for every row when false, and onMoreClick
 * defaults to a no-op, so taps do nothing unless a handler is assigned.
 */
class Loto3HomeResultAdapter(
    data: List<BaseResultResponse>,
    val isMoreHideToggleVisible: Boolean = true,
    var onMoreClick: (Int) -> Unit = {}
) : BaseQuickAdapter<BaseResultResponse, BaseViewHolder>(R.layout.item_loto3_result_home, data)
{

    override fun convert(helper: BaseViewHolder, item: BaseResultResponse?)
    {
        if (item == null) return

        // Any other BaseResultResponse subtype in data makes this cast throw ClassCastException.
        val result = item as ResultResponse

        helper.apply {

            setText(
                R.id.tv_item_loto3_result_home_draw_title,
                "${LocalePackage.getLocaleText("game__draw")} №"
            )
            setText(R.id.tv_item_loto3_result_home_draw_number, result.draw)
            // The date uses the device default locale. The weekday below uses the locale tag from
            // the app's string resource, or "uk" when getStringRes returns null, and then passes
            // through capitalize.
            setText(
                R.id.tv_item_loto3_result_home_date,
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(result.timestamp.toLong())
            )
            setText(
                R.id.tv_item_loto3_result_home_day_of_week,
                SimpleDateFormat("EEEE", Locale.forLanguageTag(R.string.locale.getStringRes()
                    ?: "uk")).format(
                    result.timestamp.toLong()
                ).capitalize()
            )

            // Only the first three balls are shown; with fewer than three, none of the ball views
            // is written.
            if (result.balls.size >= 3)
            {
                setText(R.id.tv_item_loto3_result_home_ball_1, result.balls[0])
                setText(R.id.tv_item_loto3_result_home_ball_2, result.balls[1])
                setText(R.id.tv_item_loto3_result_home_ball_3, result.balls[2])
            }

            setText(R.id.tv_item_loto3_result_home_lototron_and_balls,
                "${LocalePackage.getLocaleText("results__lototron")} ${result.lototron}, ${LocalePackage.getLocaleText("results__balls_set")} ${result.basllset}")

            // Each column starts with a header line, and each winner appends one line to all three
            // strings, so line i lines up across the three TextViews. For example, two winners
            // give each string three lines plus a trailing newline.
            var categories = "${App.context.getString(R.string.category)}\n"
            var peopleWin = "${LocalePackage.getLocaleText("company__wins")}\n"
            var prize = "${LocalePackage.getLocaleText("results__numbers_sum")}\n"

            result.winners.forEach {
                categories += "${it.showLine}\n"
                peopleWin += "${it.peopleWin}\n"
                prize += "${it.prize}\n"
            }

            setText(R.id.tv_item_loto3_result_home_category, categories)
            setText(R.id.tv_item_loto3_result_home_people_win, peopleWin)
            setText(R.id.tv_item_loto3_result_home_prize, prize)

            val hideToggle = getView<TextView>(R.id.tv_item_loto3_result_home_expandable_toggle)
            val expandableLt =
                getView<ExpandableLayout>(R.id.expandable_layout_item_superloto_result_home)

            hideToggle.setVisible(isMoreHideToggleVisible)
            // adapterPosition is read at click time, not bind time, so it reflects moves since
            // binding; it is RecyclerView.NO_POSITION (-1) if the holder is no longer attached to
            // a position.
            hideToggle.setOnClickListener {
                val position = adapterPosition
                onMoreClick.invoke(position)
            }

            // Both branches set the layout state, label and arrow on every bind, because a
            // recycled holder may still show another row's expanded state.
            if (result.isExpanded)
            {
                expandableLt.expand()
                hideToggle.text = App.context.getString(R.string.hide)
                hideToggle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            }
            else
            {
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
