/*
 * Binds each blitz game into a card with two states driven by isPlayVisible. In the play state the
 * blur fades in over 300 ms, the photo zooms to 1.1 over 2 s, and the name and play and demo
 * buttons show while the prize and minimum bet are gone; the other state reverses this, with the
 * zoom taking 300 ms. Clicks on both buttons go through the adapter's child click listener.
 */
package ua.zenvazo.ui.adapter.list

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.utils.LocalePackage.Companion.getLocaleText
import ua.zenvazo.utils.setVisible

class BlitzInstantGameAdapter(
	data: List<BlitzGameResponse>,
	layout: Int = R.layout.item_blitz_instant_game_home
) : BaseQuickAdapter<BlitzGameResponse, BaseViewHolder>(layout, data) {
	override fun convert(helper: BaseViewHolder, item: BlitzGameResponse?) {
		item ?: return
		val ivBlitzGamePhoto = helper.getView<ImageView>(R.id.iv_blitz_game_photo)
		// Only the scheme is added to the stored image path, so the path has to start with // to
		// form a full URL.
		Glide.with(ivBlitzGamePhoto).load("https:${item.image}").into(ivBlitzGamePhoto)
		val vBlitzGameBlur = helper.getView<View>(R.id.v_blitz_game_blur)
		if (item.isPlayVisible) {
			// Alpha is zeroed before the blur becomes visible, so it fades in from transparent
			// instead of first appearing fully opaque.
			vBlitzGameBlur.alpha = 0f
			vBlitzGameBlur.setVisible(true)
			animateBlurView(vBlitzGameBlur, 0f, 1f)
			animateBlitzPhoto(ivBlitzGamePhoto, 1f, 1.1f, 2000L)
		} else {
			animateBlurView(vBlitzGameBlur, 1f, 0f)
			animateBlitzPhoto(ivBlitzGamePhoto, 1.1f, 1f, 300L)
		}
		if (item.maxWinnerSum != null) {
			val prize = String.format(item.maxWinnerSum, "%,d", 1024).replace(',', ' ')
			// The currency formatter is used only for grouping. Its symbol is blanked, fractions
			// are dropped and commas become spaces before the hryvnia sign is added, so 150000
			// shows as "150 000 ₴" in a locale that groups with commas; a non-numeric sum shows as
			// 0.
			val format = NumberFormat.getCurrencyInstance() as DecimalFormat
			val symbols = format.decimalFormatSymbols
			symbols.currencySymbol = ""
			format.decimalFormatSymbols = symbols
			format.maximumFractionDigits = 0
			val prizeSum = item.maxWinnerSum.toIntOrNull() ?: 0
			helper.setText(R.id.tv_blitz_game_prize, format.format(prizeSum).replace(',', ' ') + " ₴")
		}
		helper.setText(
			R.id.tv_blitz_game_min_bet,
			getLocaleText("blitz__betsize") + " " + item.betFrom + " ₴"
		)
		// Names of sterlingInst games are shown as they are, and every other name is used as a
		// localization key.
		if (item.initType == "sterlingInst") {
			helper.setText(R.id.tv_blitz_game_name, "«" + item.name + "»")
		} else {
			helper.setText(R.id.tv_blitz_game_name, "«" + getLocaleText(item.name) + "»")
		}
		helper.setText(R.id.btn_blitz_play, getLocaleText("main__blitz__play"))
		helper.setText(R.id.btn_blitz_demo, getLocaleText("blitz__mode_demo"))
		helper.setGone(R.id.tv_blitz_game_name, item.isPlayVisible)
		helper.setGone(R.id.btn_blitz_play, item.isPlayVisible)
		helper.setGone(R.id.btn_blitz_demo, item.isPlayVisible)
		helper.setGone(R.id.tv_blitz_game_prize, !item.isPlayVisible)
		helper.setGone(R.id.tv_blitz_game_min_bet, !item.isPlayVisible)
		helper.addOnClickListener(R.id.btn_blitz_play, R.id.btn_blitz_demo)
	}

	private fun animateBlitzPhoto(
		ivGameLogo: ImageView,
		scaleFrom: Float,
		scaleTo: Float,
		durationTime: Long,
	) {
		(ivGameLogo.getTag(R.id.iv_blitz_game_photo) as? ValueAnimator)?.cancel()
		val fullUpAnimator = ValueAnimator.ofFloat(scaleFrom, scaleTo)
		// Keeping the animator in the view's tag lets the next bind of this recycled view cancel
		// it first, so two animators don't drive the same scale at once.
		ivGameLogo.setTag(R.id.iv_blitz_game_photo, fullUpAnimator)
		fullUpAnimator.duration = durationTime
		fullUpAnimator.addUpdateListener { animator ->
			val currentScaleValue = animator.animatedValue as Float
			ivGameLogo.scaleX = currentScaleValue
			ivGameLogo.scaleY = currentScaleValue
		}
		fullUpAnimator.start()
	}

	private fun animateBlurView(view: View, alphaFrom: Float, alphaTo: Float) {
		(view.getTag(R.id.v_blitz_game_blur) as? ValueAnimator)?.cancel()
		val fadeInAnimator = ValueAnimator.ofFloat(alphaFrom, alphaTo).setDuration(300)
		view.setTag(R.id.v_blitz_game_blur, fadeInAnimator)
		fadeInAnimator.addUpdateListener { animator: ValueAnimator ->
			val alpha = animator.animatedValue as Float
			view.apply { this.alpha = alpha }.alpha = alpha
			// The blur is hidden only when a fade-out reaches its end, so a cancelled fade-out
			// leaves it visible for the next animation to take over.
			if (alphaTo == 0f && animator.animatedFraction == 1f) view.setVisible(false)
		}
		fadeInAnimator.start()
	}
}
