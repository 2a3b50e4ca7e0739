/*
 * Lists draw timestamps as rows, each with a 1-based position and the date formatted as
 * day.month.year in the device's default locale.
 */
package ua.zenvazo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import ua.zenvazo.R

class TicketDateAdapter(data: List<Long>
) : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.item_ticket_date, data) {

    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: Long?) {


        helper.setText(R.id.tv_item_ticket_date_number, (helper.adapterPosition + 1).toString())
        // DateFormat.format takes a Number as milliseconds since the epoch, and a null item makes
        // it throw.
        helper.setText(R.id.tv_item_ticket_date_date, dateFormatter.format(item))

    }

}
