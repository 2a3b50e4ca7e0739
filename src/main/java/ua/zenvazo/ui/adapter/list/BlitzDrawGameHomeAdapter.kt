/*
 * Binds blitz cards on the home screen. Instead of blur and zoom effects, each card gets a
 * left-to-right gradient read from the game's gradient string. It also shows the localized name in
 * guillemets, the formatted maximum win and the countdown. Partial rebinds change only the timer.
 * If the gradient can't be read, the code logs it to Crashlytics and falls back to two default
 * dark colours.
 */
package ua.zenvazo.ui.adapter.list

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.ui.adapter.payload.BlitzDrawGamePayload
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.fromHtml
import ua.zenvazo.utils.testLog

class BlitzDrawGameHomeAdapter(
    val layout: Int = R.layout.item_blitz_draw_game_linear_home
) : BaseQuickAdapter<BlitzGameResponse, BaseViewHolder>(layout) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BlitzGameResponse?) {
        if (item == null) return


        val ivGameLogo = helper.getView<ImageView>(R.id.iv_blitz_game_photo)
        Glide.with(ivGameLogo).load("https:${item.image}").into(ivGameLogo)

        setupGradient(helper, item)
        setupMxWinSumText(helper, item)

        // item.name is used as a localization key; a missing translation shows as «».
        helper.setText(R.id.tv_blitz_name, "«${LocalePackage.getLocaleText(item.name) ?: ""}»")
        helper.setText(R.id.btn_blitz_play, LocalePackage.getLocaleText("main__blitz__play"))
        helper.setText(R.id.btn_blitz_demo, LocalePackage.getLocaleText("blitz__mode_demo"))
        helper.setText(R.id.tv_blitz_max_prize_title, LocalePackage.getLocaleText("main__maximal_winning"))
        helper.setText(R.id.tv_blitz_timer, item.timer)
        // An empty timer becomes INVISIBLE and keeps its space; it is never GONE.
        helper.setVisible(R.id.tv_blitz_timer, !item.timer.isNullOrEmpty())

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
        if (payloads.isEmpty()) {
            convert(helper, item)
            return
        }

        val payload = payloads.last()
        // Payloads of any other type are ignored, and they do not fall back to a full rebind.
        if (payload is BlitzDrawGamePayload.BlitzDrawGameTimerPayload) {
            helper.setText(R.id.tv_blitz_timer, payload.timer)
            helper.setVisible(R.id.tv_blitz_timer, !payload.timer.isNullOrEmpty())
        }
    }

    /**
     * The formatting matches BlitzDrawGameAdapter: text that is not a number gives an empty but
     * visible field, and null hides it.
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

    // Reads the two rgb/rgba colours of the gradient string and applies them
    private fun setupGradient(helper: BaseViewHolder, item: BlitzGameResponse) {
        try {
            testLog("${item.name} ${item.gradient}")

            // Spaces are removed first so that the split pieces start with digits, because
            // parseInt fails on " 12".
            val replace = item.gradient?.replace(" ", "")
            testLog("gradient $replace")
            if (replace == null) {
                setGradient(helper)
                testLog("gradient null")
            } else {
                // For example, "linear-gradient(90deg,rgba(255,0,0,1)0%,rgba(0,0,255,1)100%)"
                // splits into three pieces: the prefix and then one piece per colour. Fewer than
                // three pieces means there were not two rgba colours, so the string is split again
                // on "rgb(".
                val gradients = replace.split("rgba(")
                val mArr = if (gradients.size < 3) {
                    replace.split("rgb(")
                } else {
                    gradients
                }

                // The string must hold exactly two colours; with none or more than two, the
                // default gradient is used.
                if (mArr.size == 3) {
                    // Red and green are parsed as they are. Blue goes through parseCode because in
                    // the rgb form it carries the tail, for example "255)100%)". The rgba alpha is
                    // ignored.
                    val asd = mArr[1].split(",")
                    val ddd = mArr[2].split(",")
                    if (asd.size >= 3 && ddd.size >= 3) {
                        val color1 = Color.rgb(
                            Integer.parseInt(asd[0]),
                            Integer.parseInt(asd[1]),
                            Integer.parseInt(parseCode(asd[2]))
                        )

                        val color2 = Color.rgb(
                            Integer.parseInt(ddd[0]),
                            Integer.parseInt(ddd[1]),
                            Integer.parseInt(parseCode(ddd[2]))
                        )
                        testLog("start setGradient")
                        setGradient(helper, color1, color2)

                    } else {
                        testLog("gradient ${asd.size >= 3} ${ddd.size >= 3}")
                        setGradient(helper)
                    }
                } else {
                    setGradient(helper)
                }
            }
        } catch (e: Exception) {
            // Any parse failure ends here, such as a non-numeric red or green, or parseCode
            // returning "" for blue. The game id and gradient text are attached as custom keys
            // before the exception is recorded.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("BlitzDrawGameHomeAdapter", "setupGradient ${item.id}")
            crashlytics.setCustomKey("gradient", "setupGradient ${item.gradient}")
            crashlytics.recordException(e)

            setGradient(helper)
        }
    }

    /**
     * The default colours are the fallback used whenever the string is null or can't be read.
     */
    private fun setGradient(
        helper: BaseViewHolder,
        color1: Int = Color.parseColor("#4f535e"),
        color2: Int = Color.parseColor("#292f43")
    ) {
        val layout: GradientDrawable =
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(color1, color2)
            )

        val ivGradient = helper.getView<ImageView>(R.id.iv_bg_blitz_gradient)
        ivGradient.setImageDrawable(layout)
    }

    /**
     * Returns the first run of one to three digits, or "" when there is none. So "255)100%)" gives
     * "255", and "1000" gives "100".
     */
    private fun parseCode(sms: String): String {
        val pattern = Pattern.compile("(\\d{1,3})")
        val matcher = pattern.matcher(sms)
        var code = ""
        if (matcher.find()) {
            code = matcher.group(0) ?: ""
        }
        return code
    }
}
