/*
 * Binds payment-method rows: a logo fetched from a URL by Coil with SVG support, a title, a
 * description, and a selection highlight made by tinting the container's background.
 * convertPayloads lets a partial update carrying a PaySystemPayload only retint the background,
 * without reloading the image or texts; an update with no payloads falls back to the full convert.
 */
package ua.zenvazo.ui.adapter.list

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.PaySystem
import ua.zenvazo.ui.adapter.payload.PaySystemPayload
import ua.zenvazo.utils.getColor

class PaySystemAdapter : BaseQuickAdapter<PaySystem, BaseViewHolder>(R.layout.item_pay_system) {

    override fun convert(helper: BaseViewHolder, item: PaySystem?) {
        item ?: return

        loadImage(helper, item.imageUrl)
        helper.setText(R.id.tv_pay_system_title, item.title)
        helper.setText(R.id.tv_pay_system_description, item.description)
        setupBackground(helper, item.isSelected)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: PaySystem?, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            // Only the last payload counts, since it carries the latest selection; payloads of
            // other types are ignored, so the row keeps its current look.
            when (val lastItem = payloads.last()) {
                is PaySystemPayload -> setupBackground(helper, lastItem.isSelected)
            }
        }
    }

    private fun loadImage(helper: BaseViewHolder, imageUrl: String?) {
        val image = helper.getView<ImageView>(R.id.iv_pay_system_logo)
        // A new ImageLoader with the SVG decoder is built on every bind so SVG logos can be
        // decoded. enqueue loads asynchronously and sets the ImageView when the result arrives.
        val loader = ImageLoader.Builder(mContext)
                .components { add(SvgDecoder.Factory()) }
                .build()
        val request = ImageRequest.Builder(mContext)
                .data(imageUrl)
                .target(image)
                .build()

        loader.enqueue(request)
    }

    private fun setupBackground(helper: BaseViewHolder, isSelected: Boolean) {
        val color = if (isSelected) R.color.color_pay_system_selected else R.color.transparent
        val background = helper.getView<ConstraintLayout>(R.id.cl_pay_system_container)
        // color holds a resource id that getColor resolves to a color value. The tint applies over
        // the existing background drawable rather than replacing it, and the transparent tint
        // clears the highlight when an item is not selected.
        background.backgroundTintList = ColorStateList.valueOf(color.getColor())
    }

}
