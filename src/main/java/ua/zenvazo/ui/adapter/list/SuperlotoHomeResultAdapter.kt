/*
 * Fills one list row per lottery draw result. Each item is cast to ResultResponse, then the row
 * gets its title, draw number, date and weekday, six sorted balls, lototron and ball-set line, and
 * three aligned winner columns. Expansion is read from item.isExpanded on every bind. The toggle
 * only reports the row's position through onMoreClick, so the caller must change isExpanded and
 * rebind the row before the layout changes.
 */
package ua.zenvazo.ui.adapter.list

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import net.cachapa.expandablelayout.ExpandableLayout
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.ResultResponse
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.capitalize
import ua.zenvazo.utils.getStringRes
import ua.zenvazo.utils.setVisible
import ua.zenvazo.utils.testLog

class SuperlotoHomeResultAdapter(
    data: List<BaseResultResponse>,
    val isMoreHideToggleVisible: Boolean = true,
    var onMoreClick: (Int) -> Unit = {}
) : BaseQuickAdapter<BaseResultResponse, BaseViewHolder>(R.layout.item_superloto_result_home, data) {

    // Returns early on a null item; any item that is not a ResultResponse makes the cast throw
    // ClassCastException.
    override fun convert(helper: BaseViewHolder, item: BaseResultResponse?) {
        item ?: return
        item as ResultResponse
        helper.setText(
            R.id.tv_item_suploto_result_home_draw_title,
            LocalePackage.getLocaleText("game__draw") + " №"
        )
        helper.setText(R.id.tv_item_suploto_result_home_draw_number, item.draw)
        item.run {
            testLog("SuperlotoHomeResultAdapter $timestamp")
            // The timestamp is read as epoch milliseconds and shown in fixed GMT+3, so the date
            // does not depend on the device time zone; for example "0" renders as 01.01.1970.
            val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+3:00")
            helper.setText(
                R.id.tv_item_suploto_result_home_date,
                simpleDateFormat.format(timestamp.toLong())
            )
            // The weekday name uses the locale from the string resource, or "uk" if that is null,
            // with the same GMT+3 zone so it matches the date line.
            val locale = R.string.locale.getStringRes()
            val dayOfWeekFormat = SimpleDateFormat(
                "EEEE",
                Locale.forLanguageTag(locale ?: "uk")
            )
            dayOfWeekFormat.timeZone = TimeZone.getTimeZone("GMT+3:00")
            helper.setText(
                R.id.tv_item_suploto_result_home_day_of_week,
                dayOfWeekFormat.format(timestamp.toLong()).capitalize()
            )
        }

        // Sorting compares the balls as integers, so "5" comes before "12", and toInt throws on a
        // non-numeric ball. Only the first six sorted balls are shown; with fewer than six, none
        // of the ball views is set.
        item.balls.sortedBy { it.toInt() }.let {
            if (it.size >= 6) {
                helper.setText(R.id.tv_item_suploto_result_home_ball_1, it[0])
                helper.setText(R.id.tv_item_suploto_result_home_ball_2, it[1])
                helper.setText(R.id.tv_item_suploto_result_home_ball_3, it[2])
                helper.setText(R.id.tv_item_suploto_result_home_ball_4, it[3])
                helper.setText(R.id.tv_item_suploto_result_home_ball_5, it[4])
                helper.setText(R.id.tv_item_suploto_result_home_ball_6, it[5])
            }
        }
        helper.setText(
            R.id.tv_item_suploto_result_home_lototron_and_balls,
            "${LocalePackage.getLocaleText("results__lototron")} ${item.lototron}, ${LocalePackage.getLocaleText(
                "results__balls_set"
            )} ${item.basllset}"
        )

        // Each column starts with a header line and gets one line per winner, so line i of every
        // column belongs to the same winner. With no winners, only the headers appear.
        var categoryString = App.context.getString(R.string.category) + "\n"
        var peopleWinString = LocalePackage.getLocaleText("company__wins") + "\n"
        var prizeString = LocalePackage.getLocaleText("results__numbers_sum") + "\n"
        item.winners.forEach {
            categoryString += "${it.showLine}\n"
            peopleWinString += "${it.peopleWin}\n"
            prizeString += "${it.prize}\n"
        }
        helper.setText(R.id.tv_item_suploto_result_home_category, categoryString)
        helper.setText(R.id.tv_item_suploto_result_home_people_win, peopleWinString)
        helper.setText(R.id.tv_item_suploto_result_home_prize, prizeString)

        val toggleTextView = helper.getView<TextView>(R.id.tv_item_suploto_result_home_expandable_toggle)
        toggleTextView.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves but can be NO_POSITION while the row is being removed.
            onMoreClick(helper.adapterPosition)
        }
        toggleTextView.setVisible(isMoreHideToggleVisible)
        val expandableLayout = helper.getView<ExpandableLayout>(R.id.expandable_layout_item_superloto_result_home)
        // Both branches set the text, the arrow and the layout state, because a recycled holder
        // keeps whatever the previous row left there.
        if (item.isExpanded) {
            expandableLayout.expand()
            toggleTextView.text = App.context.getString(R.string.hide)
            toggleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
        } else {
            expandableLayout.collapse()
            toggleTextView.text = App.context.getString(R.string.more)
            toggleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }
}
