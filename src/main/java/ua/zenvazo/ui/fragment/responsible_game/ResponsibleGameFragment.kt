/*
 * Shows a static responsible-gaming information page. initView wires eleven document labels so
 * that a tap opens a fixed PDF address in an outside app. initTexts fills every heading and body
 * label from LocalePackage keys, then writes each document label's localized title with an
 * underline. Body paragraphs pass through fromHtml, while headings are set as plain strings. The
 * layout comes from createViewBinding, which BaseFragment calls to build the binding these two
 * hooks work on.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import moxy.ktx.moxyPresenter

import ua.zenvazo.databinding.FragmentResponsibleGameBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.responsible_game.ResponsibleGamePresenter
import ua.zenvazo.mvp.view.responsible_game.ResposibleGameView
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.fromHtml
import ua.zenvazo.utils.LocalePackage

/**
 * Фрагмент программы ответственной игры.
 */
class ResponsibleGameFragment : BaseFragment<FragmentResponsibleGameBinding>(),
    ResposibleGameView {

    /**
     * The factory takes no arguments, so every instance is created without a bundle and shows the
     * same content.
     */
    companion object {

        /**
         * Получить экземпляр [ResponsibleGameFragment].
         *
         * @return возвращает экземпляр [ResponsibleGameFragment].
         */
        fun newInstance() = ResponsibleGameFragment()
    }

    /**
     * moxyPresenter builds the presenter on first access, and Moxy's delegate keeps it across
     * configuration changes, bound to this fragment as a ResposibleGameView.
     */
    private val presenter by moxyPresenter { ResponsibleGamePresenter() }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResponsibleGameBinding {
        // attachToParent is false because the fragment machinery adds the returned root view to
        // the container itself.
        return FragmentResponsibleGameBinding.inflate(inflater, container, false)
    }

    /**
     * Labels and addresses are paired one to one, and the same labels get underlined titles in
     * initTexts. Adding a document therefore needs a label in the layout, a listener here and an
     * addUnderline call there.
     */
    override fun initView() = with(binding) {
        tvRespGameUnderstandDoc1.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/20.SociologicalResearch.pdf")
        }

        tvRespGameUnderstandDoc2.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/21.PosybnykIgromaniya.pdf")
        }

        tvRespGameExplainDoc1.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/2.TreningSpivrobitnyiki.pdf")
        }

        tvRespGameExplainDoc2.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/4.Trening18.pdf")
        }

        tvRespGameExplainDoc3.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/3.TreningRozpovsyudjuvachi.pdf")
        }

        tvRespGameExplainDoc4.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/5.TreningVLT.pdf")
        }

        tvRespGameBindDoc1.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/19.MarketingCodex.PDF")
        }

        tvRespGameInformDoc1.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/22.Zvit_responsible_game_2018.pdf")

        }

        tvRespGameSpreadDoc1.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/7.BukletDopomagayGrati.pdf")
        }

        tvRespGameSpreadDoc2.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/8.Poster.pdf")
        }

        tvRespGameRealizeDoc1.setOnClickListener {
            openBrowser("https://lottery.example/upload/respgame/6.BukletGraiVipdopidalno.pdf")
        }
    }

    /**
     * super.initTexts runs first so that base-class texts are set before this screen's labels.
     * Section headings are assigned as plain strings, and their paired body texts go through
     * fromHtml so that markup in the localized strings is rendered.
     */
    override fun initTexts() {
        super.initTexts()
        with(binding) {

            tvRespGameEuAssociation.text =
                LocalePackage.getLocaleText("responsibility__euro_lot")
            tvRespGameWlaAssociation.text =
                LocalePackage.getLocaleText("responsibility__wla")
            tvRespGameProgram.text =
                LocalePackage.getLocaleText("responsibility__resp_game_program")
            tvRespGameUnderstand.text =
                LocalePackage.getLocaleText("responsibility__to_understand")
            tvRespGameUnderstandText.text =
                LocalePackage.getLocaleText("responsibility__to_understand_text").fromHtml()
            tvRespGameExplain.text =
                LocalePackage.getLocaleText("responsibility__to_explain")
            tvRespGameExplainText.text =
                LocalePackage.getLocaleText("responsibility__to_explain_text").fromHtml()
            tvRespGameIntroduce.text =
                LocalePackage.getLocaleText("responsibility__to_introduce")
            tvRespGameIntroduceText.text =
                LocalePackage.getLocaleText("responsibility__to_introduce_text").fromHtml()
            tvRespGameBind.text =
                LocalePackage.getLocaleText("responsibility__to_bind")
            tvRespGameBindText.text =
                LocalePackage.getLocaleText("responsibility__to_bind_text").fromHtml()
            tvRespGameInform.text =
                LocalePackage.getLocaleText("responsibility__to_inform")
            tvRespGameInformText.text =
                LocalePackage.getLocaleText("responsibility__to_inform_text").fromHtml()
            tvRespGameDirect.text =
                LocalePackage.getLocaleText("responsibility__to_direct")
            tvRespGameDirectText.text =
                LocalePackage.getLocaleText("responsibility__to_direct_text").fromHtml()
            tvRespGameRate.text =
                LocalePackage.getLocaleText("responsibility__to_rate")
            tvRespGameRateText.text =
                LocalePackage.getLocaleText("responsibility__to_rate_text").fromHtml()
            tvRespGameSpread.text =
                LocalePackage.getLocaleText("responsibility__to_spread")
            tvRespGameSpreadText.text =
                LocalePackage.getLocaleText("responsibility__to_spread_text").fromHtml()
            tvRespGameRealize.text =
                LocalePackage.getLocaleText("responsibility__realize")
            tvRespGameRealizeText.text =
                LocalePackage.getLocaleText("responsibility__realize_text").fromHtml()
            tvRespGameHelp.text =
                LocalePackage.getLocaleText("responsibility__to_help")
            tvRespGameHelpText.text =
                LocalePackage.getLocaleText("responsibility__to_help_text").fromHtml()

            // Document labels get their titles through addUnderline rather than direct assignment,
            // so they look like links that match the click listeners set in initView.
            addUnderline(
                tvRespGameUnderstandDoc1,
                LocalePackage.getLocaleText("responsibility__doc_soc_research")
            )
            addUnderline(
                tvRespGameUnderstandDoc2,
                LocalePackage.getLocaleText("responsibility__doc_overcome_gambling")
            )
            addUnderline(
                tvRespGameExplainDoc1,
                LocalePackage.getLocaleText("responsibility__doc_employee_training")
            )
            addUnderline(
                tvRespGameExplainDoc2,
                LocalePackage.getLocaleText("responsibility__doc_distributors_training18")
            )
            addUnderline(
                tvRespGameExplainDoc3,
                LocalePackage.getLocaleText("responsibility__doc_distributors_training")
            )
            addUnderline(
                tvRespGameExplainDoc4,
                LocalePackage.getLocaleText("responsibility__doc_distributors_trainingVLT")
            )
            addUnderline(
                tvRespGameBindDoc1,
                LocalePackage.getLocaleText("responsibility__doc_advertising_code")
            )
            addUnderline(
                tvRespGameInformDoc1,
                LocalePackage.getLocaleText("responsibility__doc_achievments2018")
            )
            addUnderline(
                tvRespGameSpreadDoc1,
                LocalePackage.getLocaleText("responsibility__doc_help_to_play_resp")
            )
            addUnderline(
                tvRespGameSpreadDoc2,
                LocalePackage.getLocaleText("responsibility__doc_club_info")
            )
            addUnderline(
                tvRespGameRealizeDoc1,
                LocalePackage.getLocaleText("responsibility__doc_play_resp")
            )
        }

    }

    /**
     * Fires an ACTION_VIEW intent with the parsed URI and lets the system pick the app that
     * handles it. Fragment.startActivity needs the fragment to be attached to its host.
     */
    private fun openBrowser(link: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(link)
        startActivity(i)
    }

    /**
     * Wraps the text in a SpannableString and spans one UnderlineSpan from index 0 to its length
     * with no flags, so the whole string is underlined. For a ten-character title, the span covers
     * 0 to 10. Assigning textView.text replaces whatever text and spans the view held before.
     */
    private fun addUnderline(textView: TextView, text: String?){
        val content = SpannableString(text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        textView.text = content
    }

    /**
     * The body is empty, so this page makes no change to the toolbar entity it receives and
     * publishes nothing to the shared model.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {

    }
}
