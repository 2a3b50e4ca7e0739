/*
 * Binds each TicketEntity into the item_user_ticket_new row of a BaseQuickAdapter list. convert
 * first sets the button labels and game logo, then writes the last draw number and date. For
 * "on_registration" tickets it overwrites those with the first date and a purchase-date label.
 * After that, the status string decides which groups and buttons show, shifts views for
 * registration tickets and fills prize amounts for win and paid. The prize and check buttons are
 * registered by view id, so their clicks reach the adapter's item-child click listener.
 */
package ua.zenvazo.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.LocalePackage.Companion.getLocaleText

class TicketListAdapterNew(
    private val context: Context,
    val items: List<TicketEntity>
) :
    BaseQuickAdapter<TicketEntity, BaseViewHolder>(R.layout.item_user_ticket_new, items) {

    /**
     * One formatter shared by all rows, using the device's default locale and giving
     * day.month.year, e.g. 05.03.2021.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: TicketEntity?) {
        if (item == null) return

        initTexts(helper)

        setupLotteryLogo(item.game, helper)

        // The draw label uses the last entry of drawList, and the date uses the last entry of
        // dateList.
        if (item.drawList.isNotEmpty()) {
            helper.setText(R.id.tv_item_ticket_draw_number, getLocaleText("cabinet__tickets__draw") + " №" + item.drawList.last())
            helper.setText(R.id.tv_item_ticket_date, dateFormatter.format(item.dateList.last()))
        }

        // This runs after the draw block, so for registration tickets it replaces both texts: the
        // date becomes the first dateList entry and the draw label becomes the purchase-date
        // string.
        if (item.status == "on_registration" && item.dateList.isNotEmpty()) {
            helper.setText(R.id.tv_item_ticket_date, dateFormatter.format(item.dateList.first()))
            helper.setText(R.id.tv_item_ticket_draw_number, R.string.date_of_buy)
        }

        // setVisible switches between VISIBLE and INVISIBLE, so the hidden title still keeps its
        // space in the layout.
        helper.setVisible(R.id.tv_item_ticket_number_title, item.status != "on_registration")
        helper.setText(R.id.tv_item_ticket_number_title, getLocaleText("cabinet__tickets__ticket_num"))
        // An empty number gets a placeholder, but the next call makes the view invisible in that
        // case.
        helper.setText(R.id.tv_item_ticket_number, item.ticketNumber.ifEmpty { "000-00000000-0000000" })
        helper.setVisible(R.id.tv_item_ticket_number, item.ticketNumber.isNotEmpty())

        helper.setVisible(R.id.btn_item_ticket_get_prize, item.status == "win")
        // The enabled state comes only from the entity flag, whatever the status is.
        helper.setEnabled(R.id.btn_item_ticket_get_prize, item.isButtonGetPrizeEnabled)

        helper.setVisible(R.id.tv_item_ticket_date, item.status != "win")

        helper.setText(R.id.tv_item_ticket_win_title, getLocaleText("cabinet__order__win"))
        helper.setText(R.id.tv_item_ticket_lose_title, R.string.ticket_lose)

        // setGone switches between VISIBLE and GONE. Each view shows only for its own status, and
        // a status outside these six shows none of them.
        helper.setGone(R.id.group_ticket_win, item.status == "win")
        helper.setGone(R.id.group_ticket_win_paid, item.status == "paid")
        helper.setGone(R.id.group_ticket_lose, item.status == "lose")
        helper.setGone(R.id.btn_item_ticket_check, item.status == "unchecked")
        helper.setGone(R.id.tv_item_ticket_waiting, item.status == "waiting")
        helper.setGone(R.id.tv_item_ticket_on_registration,item.status == "on_registration")

        // Registration tickets are shifted down, and every other row is reset to 0, because
        // recycled holders keep the translation set for an earlier row.
        helper.getView<ImageView>(R.id.iv_item_ticket_lottery_logo).translationY = if(item.status == "on_registration") 20.dp.toFloat() else 0f
        helper.getView<TextView>(R.id.tv_item_ticket_date).translationY = if(item.status == "on_registration") 15.dp.toFloat() else 0f
        helper.getView<TextView>(R.id.tv_item_ticket_draw_number).translationY = if(item.status == "on_registration") 15.dp.toFloat() else 0f

        // For win and paid, the amount is shown with a fixed "грн." suffix. The other statuses set
        // nothing here.
        when (item.status) {
            "win" -> helper.setText(R.id.tv_item_ticket_win_prize_amount, "${item.amount} грн.")
            "paid" -> {
                helper.setText(R.id.tv_item_ticket_win_paid_prize_amount, "${item.amount} грн.")
                helper.setText(
                    R.id.tv_item_ticket_win_paid_title,
                    getLocaleText("cabinet__userticket__win_received")
                )
            }
            "on_registration" -> {

            }
            "waiting" -> {

            }
        }

        helper.addOnClickListener(BTN_GET_PRIZE, BTN_CHECK_TICKET)

    }

    /**
     * These labels are looked up through getLocaleText keys on every bind.
     */
    private fun initTexts(helper: BaseViewHolder) {
        helper.setText(R.id.btn_item_ticket_get_prize, getLocaleText("getwin_way__get"))
        helper.setText(R.id.btn_item_ticket_check, getLocaleText("cabinet__instant__check"))
    }

    /**
     * The game code picks a drawable, and null or an unknown code falls back to the generic logo.
     */
    private fun setupLotteryLogo(lottery: String?, helper: BaseViewHolder) {
        when (lottery) {
            "maxima" -> helper.setImageResource(R.id.iv_item_ticket_lottery_logo, R.drawable.ic_maxima_big)
            "superloto" -> helper.setImageResource(R.id.iv_item_ticket_lottery_logo, R.drawable.ic_superloto_big)
            "keno" -> helper.setImageResource(R.id.iv_item_ticket_lottery_logo, R.drawable.ic_keno_big)
            "loto3" -> helper.setImageResource(R.id.iv_item_ticket_lottery_logo, R.drawable.ic_loto3_big)
            "loto636" -> helper.setImageResource(R.id.iv_item_ticket_lottery_logo, R.drawable.ic_loto6_36_big)
            else -> helper.setImageResource(R.id.iv_item_ticket_lottery_logo, R.drawable.ic_logo)
        }
    }

}
