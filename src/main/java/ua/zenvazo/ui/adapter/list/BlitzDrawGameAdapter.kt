/*
 * Binds blitz game cards: logo, maximum win, localized button texts and countdown. convertPayloads
 * lets later updates change only the timer or the play state. While isPlayVisible is true, a blur
 * overlay fades in, the logo zooms to 1.1 and the play and demo buttons show. When it turns false,
 * both effects reverse. Each running animator is kept in a view tag keyed by that view's id, so a
 * rebind cancels the old animation before it starts a new one. The layout passed in decides
 * whether an empty timer collapses or keeps its space.
 */
package ua.zenvazo.ui.adapter.list

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.ui.adapter.payload.BlitzDrawGamePayload
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.fromHtml
import ua.zenvazo.utils.setVisible

class BlitzDrawGameAdapter(
    private val layout: Int = R.layout.item_blitz_draw_game_home
) : BaseQuickAdapter<BlitzGameResponse, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: BlitzGameResponse?) {
        if (item == null) return


        val ivGameLogo = helper.getView<ImageView>(R.id.iv_blitz_game_photo)
        // The image field gets "https:" put in front of it, so the field must hold a
        // scheme-relative address.
        Glide.with(ivGameLogo).load("https:${item.image}").into(ivGameLogo)

        val vBlur = helper.getView<View>(R.id.v_blitz_game_blur)
        if (item.isPlayVisible) {
            // Alpha is reset to 0 before the overlay is shown, so the fade starts from transparent
            // and does not flash at its old opacity.
            vBlur.alpha = 0f
            vBlur.setVisible(true)
            animateBlurView(vBlur, 0f, 1f)
            animateBlitzPhoto(ivGameLogo, 1f, 1.1f, 2000L)
        } else {
            animateBlurView(vBlur, 1f, 0f)
            animateBlitzPhoto(ivGameLogo, 1.1f, 1f, 300L)
        }

        setupMxWinSumText(helper, item)

        // setGone with false hides the filter label and its background on every bind.
        helper.setGone(R.id.tv_blitz_draw_filter, false)
        helper.setGone(R.id.iv_filter_bg, false)
        helper.setText(R.id.btn_blitz_play, LocalePackage.getLocaleText("main__blitz__play"))
        helper.setText(R.id.btn_blitz_demo, LocalePackage.getLocaleText("blitz__mode_demo"))
        helper.setText(R.id.tv_blitz_max_prize_title, LocalePackage.getLocaleText("main__blitz__max_win"))
        helper.setText(R.id.tv_blitz_next_game, LocalePackage.getLocaleText("blitz__next_game"))
        helper.setGone(R.id.btn_blitz_play, item.isPlayVisible)
        helper.setGone(R.id.btn_blitz_demo, item.isPlayVisible)
        helper.setText(R.id.tv_blitz_timer, item.timer)
        // In the grid layout an empty timer and its "next game" label become GONE and free their
        // space. Other layouts make them INVISIBLE, so the card height stays the same.
        when (layout) {
            R.layout.item_blitz_draw_game_grid -> {
                helper.setGone(R.id.tv_blitz_timer, !item.timer.isNullOrEmpty())
                helper.setGone(R.id.tv_blitz_next_game, !item.timer.isNullOrEmpty())
            }
            else -> {
                helper.setVisible(R.id.tv_blitz_timer, !item.timer.isNullOrEmpty())
                helper.setVisible(R.id.tv_blitz_next_game, !item.timer.isNullOrEmpty())
            }
        }

        // Taps on play and demo go to the adapter's item-child click listener; this class does not
        // handle them.
        helper.addOnClickListener(
            R.id.btn_blitz_play,
            R.id.btn_blitz_demo
        )
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: BlitzGameResponse?,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind through convert.
        if (payloads.isEmpty()) {
            convert(helper, item)
            return
        }

        // Only the last payload in the batch is applied. If a timer payload and a play payload
        // arrive together, the earlier one is dropped.
        val payload = payloads.last()
        if (payload is BlitzDrawGamePayload.BlitzDrawGameTimerPayload) {
            helper.setText(R.id.tv_blitz_timer, payload.timer)
            when (layout) {
                R.layout.item_blitz_draw_game_grid -> {
                    helper.setGone(R.id.tv_blitz_timer, !payload.timer.isNullOrEmpty())
                    helper.setGone(R.id.tv_blitz_next_game, !payload.timer.isNullOrEmpty())
                }
                else -> {
                    helper.setVisible(R.id.tv_blitz_timer, !payload.timer.isNullOrEmpty())
                    helper.setVisible(R.id.tv_blitz_next_game, !payload.timer.isNullOrEmpty())
                }
            }
        } else if (payload is BlitzDrawGamePayload.BlitzDrawGamePlayPayload) {
            val ivGameLogo = helper.getView<ImageView>(R.id.iv_blitz_game_photo)
            val vBlur = helper.getView<View>(R.id.v_blitz_game_blur)
            if (payload.isPlayVisible) {
                vBlur.alpha = 0f
                vBlur.setVisible(true)
                animateBlurView(vBlur, 0f, 1f)
                animateBlitzPhoto(ivGameLogo, 1f, 1.1f, 2000L)
            } else {
                animateBlurView(vBlur, 1f, 0f)
                animateBlitzPhoto(ivGameLogo, 1.1f, 1f, 300L)
            }
            // Only the buttons are toggled here; the image, texts and max win keep their values
            // from the last full bind.
            helper.setGone(R.id.btn_blitz_play, payload.isPlayVisible)
            helper.setGone(R.id.btn_blitz_demo, payload.isPlayVisible)
        }
    }

    /**
     * The sum text is stripped of HTML and parsed as a Double. It is formatted with French
     * grouping, no currency symbol and no fraction digits, then " грн" is added, so "125000" shows
     * as "125 000 грн" with a locale space. Text that is not a number leaves the field empty but
     * visible. A null sum makes it invisible.
     */
    private fun setupMxWinSumText(helper: BaseViewHolder, item: BlitzGameResponse) {
        item.maxWinnerSum?.let {
            val sum = it.fromHtml().toString().toDoubleOrNull()
            val formatter = NumberFormat.getCurrencyInstance(Locale.FRENCH) as DecimalFormat
            val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
            symbols.currencySymbol = ""
            formatter.decimalFormatSymbols = symbols
            formatter.maximumFractionDigits = 0

            if (sum != null) {
                val sumText = "${formatter.format(sum)} грн"
                helper.setText(R.id.tv_blitz_max_prize, sumText)
            } else {
                helper.setText(R.id.tv_blitz_max_prize, "")
            }
        }
        helper.setVisible(R.id.tv_blitz_max_prize, item.maxWinnerSum != null)
    }

    private fun animateBlitzPhoto(
        ivGameLogo: ImageView,
        scaleFrom: Float,
        scaleTo: Float,
        durationTime: Long
    ) {
        (ivGameLogo.getTag(R.id.iv_blitz_game_photo) as? ValueAnimator)?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(scaleFrom, scaleTo)
        ivGameLogo.setTag(R.id.iv_blitz_game_photo, valueAnimator)
        valueAnimator.duration = durationTime
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            ivGameLogo.scaleX = value
            ivGameLogo.scaleY = value
        }
        valueAnimator.start()
    }

    private fun animateBlurView(vBlur: View, alphaForm: Float, alphaTo: Float) {
        (vBlur.getTag(R.id.v_blitz_game_blur) as? ValueAnimator)?.cancel()
        val alphaAnimator = ValueAnimator.ofFloat(alphaForm, alphaTo)
        vBlur.setTag(R.id.v_blitz_game_blur, alphaAnimator)
        alphaAnimator.duration = 300L
        alphaAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            vBlur.alpha = animatedValue
            vBlur.alpha = animatedValue
            // The overlay is hidden only when a fade-out reaches its end. A cancelled fade-out
            // never reaches fraction 1, so the overlay stays visible.
            if (alphaTo == 0f && it.animatedFraction == 1f) vBlur.setVisible(false)
        }
        alphaAnimator.start()
    }
}
