/*
 * Binds each lottery ticket into one recycled list row. convert sets the localized labels, the
 * game logo, the status-driven button states, the nested lists for draw dates and combination
 * results, and for non-draft tickets a collapsible details block. Because a row view is reused,
 * several steps reset what the previous ticket left behind, such as clearing the date list and
 * collapsing the details block. Button taps are not handled here; they are registered as child
 * clicks for the adapter's listener. setStatus runs before the final enabled update of the
 * get-prize button, so that later call decides its state.
 */
package ua.zenvazo.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import net.cachapa.expandablelayout.ExpandableLayout
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.screen.CombinationResultEntity
import ua.zenvazo.ui.adapter.list.TicketCombinationResultAdapter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class MyTicketsAdapter(
    layoutId: Int,
    val items: List<TicketEntity>
) : BaseQuickAdapter<TicketEntity, BaseViewHolder>(layoutId, items) {

    /**
     * Formats sale dates as day.month.year and 24-hour time, using the default locale captured
     * when the adapter is built.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TicketEntity?) {

        // A null item returns before any view is touched, so the row keeps whatever it last
        // showed.
        if (item == null) return

        initTexts(helper)


        if (item.dateList.isEmpty()) helper.setText(R.id.tv_ticket_main_title, R.string.date_and_time_access)
        // In BaseViewHolder, a true flag keeps the view visible and false removes it, so the
        // "more" toggle exists only for non-draft tickets.
        helper.setGone(R.id.tv_ticket_more_expandable_toggle, item.status != "draft")
        setLotteryLogo(item.game, helper)
        setStatus(item.status, helper)

        // Only the text is set here; setStatus decides whether the prize view is visible.
        if (item.amount.isNotEmpty()) {
            helper.setText(
                R.id.tv_ticket_prize,
                App.context.getString(R.string.label_grn, item.amount)
            )
        }

        // One date per result entry, in the map's iteration order; result entries without dates
        // still contribute one value each.
        val dateList = item.result.map { it.value.date }
        if (dateList.isNotEmpty()) {
            initDateRecycler(helper, dateList)
        } else {
            // Clearing the adapter stops a recycled row from showing the dates of the ticket it
            // held before.
            helper.getView<RecyclerView>(R.id.recycler_view_ticket_date_list).adapter = null
        }

        val checkedCombinations = mutableListOf<TicketEntity.Combination>()
        var id = 1

        item.result.forEach { map ->
            if (map.value.combination.isNotEmpty()) {
                checkedCombinations.add(TicketEntity.Combination(id, map.value.combination))
            }
            id++
        }

        // With more than one result entry, each combination becomes its own row carrying only its
        // numbers. For example, 3 combinations and 2 results give 3 rows. Otherwise a single row
        // carries the whole combination list.
        initCombinationResultRecycler(
            helper,
            item.game,
            if (item.result.size > 1) {
                item.combinations.map { combination ->
                    CombinationResultEntity(
                        combinationsNumbers = combination.combinationList,
                        combinations = null,
                        result = item.result,
                        status = item.status,
                        ticket = item
                    )
                }
            } else {
                arrayListOf(
                    CombinationResultEntity(
                        combinationsNumbers = null,
                        combinations = item.combinations,
                        result = item.result,
                        status = item.status,
                        ticket = item
                    )
                )
            }
            )

        // Drafts skip filling the details block; it is collapsed and its hide toggle removed so a
        // recycled row shows nothing it last bound.
        if (item.status != "draft") {
            initMoreDataBlock(helper, item)
        } else {
            helper.getView<ExpandableLayout>(R.id.expandable_layout_ticket_more).setExpanded(false)
            helper.setGone(R.id.tv_ticket_hide_expandable_toggle, false)
        }

        // These views report taps through the adapter's item-child click listener rather than
        // through handlers set in this class.
        helper.addOnClickListener(
            R.id.btn_ticket_check,
            R.id.btn_ticket_get_prize,
            R.id.btn_ticket_delete,
            R.id.tv_ticket_send_to_email,
            R.id.tv_ticket_ticket_number
        )

        // This runs after setStatus and overrides the enabled state it set. The button is enabled
        // only for a "win" ticket whose flag allows it, so "paid" stays disabled.
        helper.setEnabled(
            R.id.btn_ticket_get_prize,
            item.status == "win" && item.isButtonGetPrizeEnabled
        )
    }

    private fun initCombinationResultRecycler(
        holder: BaseViewHolder,
        game: String,
        combinations: List<CombinationResultEntity>
    ) {
        // A fresh adapter and layout manager are attached on every bind, so the nested list never
        // keeps the previous ticket's rows.
        val adapter = TicketCombinationResultAdapter(game, combinations)
        adapter.run {
            closeLoadAnimation()
            setPreLoadNumber(5)
        }
        holder.getView<RecyclerView>(R.id.recycler_view_combination_result).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    /**
     * Labels are fetched from LocalePackage on every bind, so a language change shows on the next
     * rebind.
     */
    private fun initTexts(holder: BaseViewHolder) {
        holder.setText(R.id.tv_ticket_combination_title, LocalePackage.getLocaleText("cabinet__userticket__combinations"))
        holder.setText(R.id.btn_ticket_delete, LocalePackage.getLocaleText("cabinet__tickets__delete"))
        holder.setText(R.id.btn_ticket_check, LocalePackage.getLocaleText("global__check_ticket"))
        holder.setText(R.id.btn_ticket_get_prize, LocalePackage.getLocaleText("global__get_winning"))
    }

    /**
     * An unmatched or null game sets neither the logo nor its background, leaving the recycled
     * row's previous images in place.
     */
    private fun setLotteryLogo(game: String?, holder: BaseViewHolder) {

        var resLogo: Int? = null

        var resLogoColor: Int? = null

        when (game) {
            "superloto" -> {
                resLogo = R.drawable.ic_superloto
                resLogoColor = R.drawable.superloto_background
            }
            "loto636" -> {
                resLogo = R.drawable.ic_loto6_36
                resLogoColor = R.drawable.loto_6x36_background
            }
            "maxima" -> {
                resLogo = R.drawable.ic_maxima
                resLogoColor = R.drawable.maxima_background
            }
            "keno" -> {
                resLogo = R.drawable.ic_keno
                resLogoColor = R.drawable.keno_background
            }
            "loto3" -> {
                resLogo = R.drawable.ic_loto3
                resLogoColor = R.drawable.loto3_background
            }
        }

        resLogo?.let { holder.setImageResource(R.id.iv_ticket_lottery, it) }
        resLogoColor?.let { holder.setBackgroundRes(R.id.iv_ticket_lottery_color, it) }
    }

    /**
     * Maps the status to a title, an icon and the states of the check, delete and get-prize
     * buttons and the prize text. A status that matches no branch changes none of these views.
     */
    private fun setStatus(status: String?, holder: BaseViewHolder) {
        var resTitle: Int? = null

        var resIcon: Int? = null

        when (status) {

            "on_registration" -> {
                resTitle = R.string.on_registration
                resIcon = R.drawable.ic_on_registration

                holder.run {
                    setEnabled(R.id.btn_ticket_check, true)
                    setEnabled(R.id.btn_ticket_delete, false)

                    setVisible(R.id.btn_ticket_check, true)
                    setText(
                        R.id.btn_ticket_check,
                        LocalePackage.getLocaleText("global__check_ticket")
                    )
                    setVisible(R.id.btn_ticket_get_prize, false)

                    setGone(R.id.tv_ticket_prize, false)
                }
            }

            "draft" -> {
                resTitle = R.string.draft
                resIcon = R.drawable.ic_draft

                holder.run {
                    setEnabled(R.id.btn_ticket_check, false)
                    setEnabled(R.id.btn_ticket_delete, true)

                    setVisible(R.id.btn_ticket_check, false)
                    // The check button is hidden for drafts, yet its text is still replaced, so
                    // the view holds that text if it is shown again.
                    setText(R.id.btn_ticket_check, R.string.ticket_checked)
                    setVisible(R.id.btn_ticket_get_prize, false)

                    setGone(R.id.tv_ticket_prize, false)
                }
            }

            "unchecked" -> {

                resTitle = R.string.ticket
                resIcon = R.drawable.ic_ticket

                holder.run {
                    setGone(R.id.tv_ticket_prize, false)

                    setEnabled(R.id.btn_ticket_check, true)
                    setVisible(R.id.btn_ticket_check, true)

                    setText(
                        R.id.btn_ticket_check,
                        LocalePackage.getLocaleText("global__check_ticket")
                    )
                    setEnabled(R.id.btn_ticket_delete, false)
                    setVisible(R.id.btn_ticket_get_prize, false)
                }
            }

            "paid" -> {

                resTitle = R.string.paid
                resIcon = R.drawable.ic_ticket

                holder.run {
                    // For a paid ticket, the prize amount stays visible and the get-prize button
                    // shows the already-received label while disabled.
                    setGone(R.id.tv_ticket_prize, true)

                    setEnabled(R.id.btn_ticket_get_prize, false)
                    setText(
                        R.id.btn_ticket_get_prize,
                        LocalePackage.getLocaleText("cabinet__userticket__win_received")
                    )
                    setEnabled(R.id.btn_ticket_delete, true)

                    setVisible(R.id.btn_ticket_check, false)
                    setVisible(R.id.btn_ticket_get_prize, true)
                }
            }

            "waiting" -> {

                resTitle = R.string.ticket
                resIcon = R.drawable.ic_ticket


                holder.run {
                    setGone(R.id.tv_ticket_prize, false)

                    setVisible(R.id.btn_ticket_check, true)
                    setEnabled(R.id.btn_ticket_check, true)
                    setText(
                        R.id.btn_ticket_check,
                        LocalePackage.getLocaleText("global__check_ticket")
                    )
                    setEnabled(R.id.btn_ticket_delete, false)
                    setVisible(R.id.btn_ticket_get_prize, false)
                }
            }

            "win" -> {

                resTitle = R.string.win
                resIcon = R.drawable.ic_ticket_status_win

                holder.run {
                    setVisible(R.id.btn_ticket_check, false)

                    setVisible(R.id.btn_ticket_get_prize, true)
                    setEnabled(R.id.btn_ticket_get_prize, true)
                    setText(
                        R.id.btn_ticket_get_prize,
                        LocalePackage.getLocaleText("global__get_winning")
                    )
                    setEnabled(R.id.btn_ticket_delete, false)

                    setGone(R.id.tv_ticket_prize, true)
                }
            }

            "lose" -> {

                resTitle = R.string.loosing
                resIcon = R.drawable.ic_ticket_status_losing

                holder.run {

                    setGone(R.id.tv_ticket_prize, false)

                    setEnabled(R.id.btn_ticket_delete, true)

                    setVisible(R.id.btn_ticket_check, true)
                    setEnabled(R.id.btn_ticket_check, false)
                    // A lost ticket keeps the check button visible but disabled, with the checked
                    // label.
                    setText(R.id.btn_ticket_check, R.string.ticket_checked)

                    setVisible(R.id.btn_ticket_get_prize, false)
                }
            }

            "lose_yet" -> {

                // "lose_yet" shares the losing title and icon but leaves the check button enabled
                // and does not reset its text.
                resTitle = R.string.loosing
                resIcon = R.drawable.ic_ticket_status_losing

                holder.run {

                    setGone(R.id.tv_ticket_prize, false)

                    setEnabled(R.id.btn_ticket_check, true)
                    setEnabled(R.id.btn_ticket_delete, false)

                    setVisible(R.id.btn_ticket_check, true)
                    setVisible(R.id.btn_ticket_get_prize, false)
                }
            }
        }

        resTitle?.let { holder.setText(R.id.tv_ticket_status, it) }
        resIcon?.let { holder.setImageResource(R.id.iv_ticket_status, it) }
    }

    private fun initDateRecycler(holder: BaseViewHolder, dateList: List<Long>) {
        val adapter = TicketDateAdapter(dateList)
        adapter.run {
            closeLoadAnimation()
            setPreLoadNumber(5)
        }
        holder.getView<RecyclerView>(R.id.recycler_view_ticket_date_list).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun initMoreDataBlock(holder: BaseViewHolder, ticket: TicketEntity) {
        val expandableLayout = holder.getView<ExpandableLayout>(R.id.expandable_layout_ticket_more)
        val expandableToggleMore = holder.getView<TextView>(R.id.tv_ticket_more_expandable_toggle)
        val expandableToggleHide = holder.getView<TextView>(R.id.tv_ticket_hide_expandable_toggle)
        // Each bind starts collapsed. The two toggles always receive opposite flags, so exactly
        // one of them matches the current expansion state.
        expandableLayout.setExpanded(false)
        expandableToggleMore.setGone(!expandableLayout.isExpanded)
        expandableToggleHide.setGone(expandableLayout.isExpanded)

        // Listeners are replaced on every bind. Each one toggles the layout and then recomputes
        // both toggles from the new expansion state.
        expandableToggleMore.setOnClickListener {
            expandableLayout.toggle()
            expandableToggleMore.setGone(!expandableLayout.isExpanded)
            expandableToggleHide.setGone(expandableLayout.isExpanded)
        }

        expandableToggleHide.setOnClickListener {
            expandableLayout.toggle()
            expandableToggleMore.setGone(!expandableLayout.isExpanded)
            expandableToggleHide.setGone(expandableLayout.isExpanded)
        }

        // Several draws are shown as a range, first to last. For example, draws [120, 121, 122]
        // give the formatted first draw followed by " - 122".
        if (ticket.drawList.isNotEmpty()) {
            val drawNumber =
                App.context.getString(R.string.draw_number, ticket.drawList.first())
            holder.setText(
                R.id.tv_ticket_draw_number, if (ticket.drawList.size > 1) {
                    "$drawNumber - ${ticket.drawList.last()}"
                } else drawNumber
            )
        }
        if (ticket.saleDate != null) {
            holder.setText(
                R.id.tv_ticket_sell_date,
                App.context.getString(R.string.bought, dateFormatter.format(ticket.saleDate))
            )
        }
        // These price, prize, tax and payout labels are hardcoded Ukrainian literals rather than
        // string resources. Each text is set first, and its visibility follows from whether the
        // value is non-empty.
        holder.setText(R.id.tv_ticket_price, "Вартість: ${ticket.price} ₴")

        holder.setGone(R.id.tv_ticket_price, ticket.price.isNotEmpty())

        holder.setText(R.id.tv_ticket_win_prize, "Виграш: ${ticket.amount} ₴")
        holder.setGone(R.id.tv_ticket_win_prize, ticket.amount.isNotEmpty())

        holder.setText(R.id.tv_ticket_tax, "Податки: ${ticket.tax} ₴")
        // Tax is shown only when it is non-null, non-empty and not the literal "0".
        holder.setGone(
            R.id.tv_ticket_tax,
            !ticket.tax.isNullOrEmpty() && ticket.tax != "0"
        )

        holder.setText(R.id.tv_ticket_pay_prize, "Сума до виплати: ${ticket.payPrize} ₴")
        holder.setGone(R.id.tv_ticket_pay_prize, !ticket.payPrize.isNullOrEmpty())

        holder.setText(
            R.id.tv_ticket_ticket_number,
            App.context.getString(R.string.ticket_number, ticket.ticketNumber)
        )

        holder.setGone(R.id.tv_ticket_ticket_number, ticket.ticketNumber.isNotEmpty())

        holder.setText(R.id.tv_ticket_txn_id, App.context.getString(R.string.txn_id, ticket.txnId))
        holder.setGone(R.id.tv_ticket_txn_id, ticket.txnId != null && ticket.txnId.isNotEmpty())

        holder.setText(
            R.id.tv_ticket_order_id,
            App.context.getString(R.string.order_id, ticket.orderId)
        )
        // The order id is shown whenever it is non-null, even if it is empty.
        holder.setGone(R.id.tv_ticket_order_id, ticket.orderId != null)

        // An original ticket that was exchanged takes precedence over the exchange-ticket message.
        // With neither flag set, the message is empty and the view is removed.
        val exchangeMsg = when {
            ticket.isExchangeOriginal -> App.context.getString(
                R.string.prize_received_has_renewed_ticket,
                ticket.exchangeNum
            )
            ticket.isExchangeTicket -> App.context.getString(
                R.string.renewed_ticket_instead,
                ticket.exchangeNum
            )
            else -> ""
        }

        holder.setText(R.id.tv_ticket_exchange_number, exchangeMsg)
        holder.setGone(R.id.tv_ticket_exchange_number, exchangeMsg.isNotEmpty())
    }
}
