/*
 * Binds a user's tickets into rows showing the lottery logo, draw number and date, ticket number
 * and status. The status string alone decides which buttons, prize amounts and status texts are
 * visible, what they say and whether the row is dimmed. Clicks on the prize and check buttons are
 * registered through id constants, so the screen handles them through the base adapter.
 */
package ua.zenvazo.ui.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.getColor

class TicketListAdapter(
    private val context: Context,
    val items: MutableList<TicketEntity>
) : BaseQuickAdapter<TicketEntity, BaseViewHolder>(R.layout.item_user_ticket, items) {

    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())


    override fun convert(helper: BaseViewHolder, item: TicketEntity?) {
        item ?: return
        // The button labels are set again from LocalePackage on every bind.
        initTexts(helper)
        setupLotteryLogo(item.game, helper)

        // Only drawList is checked, but dateList.last() also needs dateList to be non-empty.
        if (item.drawList.isNotEmpty()) {
            helper.setText(R.id.tv_item_ticket_draw_number,
                LocalePackage.getLocaleText("cabinet__tickets__draw") + " №" + item.drawList.last().toString())
            helper.setText(R.id.tv_item_ticket_date, dateFormatter.format(item.dateList.last()))
        }
        // This runs after the draw block, so for tickets on registration the first date and a
        // fixed label replace the draw label.
        if (item.status == "on_registration" && item.dateList.isNotEmpty() ) {
            helper.setText(R.id.tv_item_ticket_date, dateFormatter.format(item.dateList.first()))
            helper.setText(R.id.tv_item_ticket_draw_number, "Дата покупки")
        }

        // An empty number gets a placeholder, but the next line hides the view in that case
        // anyway.
        val ticketNumber = if (item.ticketNumber == "")  "000-00000000-0000000" else item.ticketNumber
        helper.setText(R.id.tv_item_ticket_number, ticketNumber)
        helper.setVisible(R.id.tv_item_ticket_number, if (item.ticketNumber.isNotEmpty()) true else false)

        // For win, the prize button and centre amount show, while the end amount, status and date
        // are hidden. For unchecked, only the check button shows. A paid ticket shows the end
        // amount, the status and the date.
        helper.setVisible(R.id.btn_item_ticket_get_prize, item.status == "win")
        helper.setVisible(R.id.btn_item_ticket_check, item.status == "unchecked")
        helper.setVisible(R.id.tv_item_ticket_prize_amount_end,
            (item.status == "win" || item.status == "unchecked" || item.status == "waiting").not())
        helper.setVisible(R.id.tv_item_ticket_status,
            (item.status == "win" || item.status == "unchecked").not())
        helper.setVisible(R.id.tv_item_ticket_prize_amount_center, item.status == "win")
        helper.setVisible(R.id.tv_item_ticket_date, item.status != "win")

        // The alpha is reset for every other status because a recycled row may still carry 0.3.
        if (item.status == "lose") {
            helper.setAlpha(R.id.iv_item_ticket_lottery_logo, 0.3f)
            helper.setAlpha(R.id.tv_item_ticket_date, 0.3f)
        } else {
            helper.setAlpha(R.id.iv_item_ticket_lottery_logo, 1f)
            helper.setAlpha(R.id.tv_item_ticket_date, 1f)
        }

        // Lose and every unlisted status, unchecked included, get a red "-" and the lose text. For
        // unchecked both views are hidden above, so this has no visible effect.
        when (item.status) {
            "win" -> {
                helper.setText(R.id.tv_item_ticket_prize_amount_center, "${item.amount} грн.")
            }
            "paid" -> {
                helper.setText(R.id.tv_item_ticket_prize_amount_end, "${item.amount} грн.")
                helper.setTextColor(R.id.tv_item_ticket_prize_amount_end, R.color.color_prize_amount.getColor())
                helper.setText(R.id.tv_item_ticket_status,
                    LocalePackage.getLocaleText("cabinet__userticket__win_received"))
            }
            "on_registration" -> {
                helper.setText(R.id.tv_item_ticket_status, R.string.on_registration)
            }
            "waiting" -> {
                helper.setText(R.id.tv_item_ticket_status, R.string.ticket_waiting)
            }
            else -> {
                helper.setText(R.id.tv_item_ticket_prize_amount_end, "-")
                helper.setTextColor(R.id.tv_item_ticket_prize_amount_end, R.color.red.getColor())
                helper.setText(R.id.tv_item_ticket_status, R.string.ticket_lose)
            }
        }

            // Both buttons are registered on every row, whether they are visible or not.
            helper.addOnClickListener(BTN_GET_PRIZE_OLD, BTN_CHECK_TICKET_OLD)

    }

    private fun initTexts(helper: BaseViewHolder) {
        helper.setText(R.id.btn_item_ticket_get_prize, LocalePackage.getLocaleText("getwin_way__get"))
        helper.setText(R.id.btn_item_ticket_check, LocalePackage.getLocaleText("cabinet__instant__check"))
    }

    /**
     * Loto636, null and unknown games all get the generic logo.
     */
    private fun setupLotteryLogo(lottery: String?, helper: BaseViewHolder) {
        helper.setImageResource(R.id.iv_item_ticket_lottery_logo, when (lottery) {
            "loto3" -> R.drawable.ic_loto3_big
            "keno" -> R.drawable.ic_keno_big
            "superloto" -> R.drawable.ic_superloto_big
            "maxima" -> R.drawable.ic_maxima_big
            else -> R.drawable.ic_logo
        })
    }

}
