/*
 * Binds news items into rows showing the name, the date and the HTML-rendered title. The row
 * background is chosen from the item's category so it matches the lottery's colour scheme.
 */
package ua.zenvazo.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity
import ua.zenvazo.utils.displayHtml

class NewsListAdapter(
    data: List<NewsEntity>,
    layoutId: Int
) : BaseQuickAdapter<NewsEntity, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: NewsEntity?) {
        if (item == null) return
        // A null name is bound as empty text so a recycled row does not keep the previous item's
        // name.
        holder.setText(R.id.tv_item_news_home_name, item.name ?: "")
        holder.setText(R.id.tv_item_news_home_date, item.createDate)
        holder.getView<TextView>(R.id.tv_item_news_home_title).displayHtml(item.title)
        // Lowercasing with Locale.ROOT makes the match case-insensitive without depending on the
        // device locale. For example, "SuperLoto" becomes "superloto".
        val category = item.category.lowercase(Locale.ROOT)
        holder.setBackgroundRes(R.id.costr_lay_item_news_home_container, this.getBackground(category))
    }

    private fun getBackground(tags: String): Int {
        return when (tags) {
            "keno" -> {
                R.drawable.keno_background
            }
            "superloto" -> {
                R.drawable.superloto_background
            }
            "loto3" -> {
                R.drawable.loto3_background
            }
            "maxima" -> {
                R.drawable.maxima_background
            }
            else -> {
                // Any category not listed above gets the common yellow background.
                R.drawable.common_button_bg_yellow
            }
        }
    }

}
