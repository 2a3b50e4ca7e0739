/*
 * Binds each BlitzDrawTimer as a tile with its game logo loaded by Glide and its timer text. The
 * selection background shows only when isSelected is true; otherwise it is invisible, so the tile
 * keeps its size.
 */
package ua.zenvazo.ui.adapter.list

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer

class BlitzDrawTimersAdapter : BaseQuickAdapter<BlitzDrawTimer, BaseViewHolder>(
    R.layout.item_blitz_draw_timer
) {

    override fun convert(helper: BaseViewHolder, item: BlitzDrawTimer?) {
        if (item == null) return

        val ivLogo = helper.getView<ImageView>(R.id.iv_blitz_item_timer_logo)
        Glide.with(ivLogo).load(item.gameLogo).into(ivLogo)

        helper.setVisible(R.id.iv_blitz_item_timer_selected_bg, item.isSelected)
        helper.setText(R.id.tv_blitz_item_timer, item.timer)
    }
}
