/*
 * Shows fifteen numbered rules. The headline, the subheadline and each rule's text come from
 * LocalePackage by key, but the number beside each rule is a literal string set in code. The
 * binding is inflated in createViewBinding and all texts are written in initTexts. initView and
 * initToolbar are left empty, and the Moxy presenter is created only through its delegate. Each
 * rule row is an included layout with tvRuleNumber and tvRuleText, so adding a rule needs a new
 * layRuleN in the layout and a matching pair of assignments here.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentRulesBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.responsible_game.RulesPresenter
import ua.zenvazo.mvp.view.responsible_game.RulesView
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage

class RulesFragment : BaseFragment<FragmentRulesBinding>(), RulesView {
    /**
     * Never read in this class. Declaring the moxyPresenter delegate is what has Moxy build a
     * RulesPresenter for this view, and the suppression silences the unused warning.
     */
    @Suppress("unused")
    private val presenter by moxyPresenter { RulesPresenter() }

    companion object {
        /**
         * Takes no arguments, so no Bundle state is carried and every instance shows the same
         * content.
         */
        fun newInstance(): RulesFragment {
            return RulesFragment()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentRulesBinding {
        // attachToParent is false, so the inflated root is returned rather than added to parent,
        // and the fragment machinery attaches it later; parent may be null here.
        return FragmentRulesBinding.inflate(inflater, parent, false)
    }

    override fun initView() {

    }

    override fun initTexts() {
        // Runs the base implementation before writing this screen's texts, so whatever
        // BaseFragment sets up in initTexts is not skipped.
        super.initTexts()
        binding.apply {
            tvRulesTitle.text = LocalePackage.getLocaleText("responsibility__rules__headline")
            tvRuleDescription.text =
                LocalePackage.getLocaleText("responsibility__rules__subheadline")

            // The numbers are hard-coded, not localized, and must match the row's position; for
            // example, layRule10 shows "10" next to the text for key
            // responsibility__rules__text10.
            layRule1.tvRuleNumber.text = "1"
            layRule1.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text1")

            layRule2.tvRuleNumber.text = "2"
            layRule2.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text2")

            layRule3.tvRuleNumber.text = "3"
            layRule3.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text3")

            layRule4.tvRuleNumber.text = "4"
            layRule4.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text4")

            layRule5.tvRuleNumber.text = "5"
            layRule5.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text5")

            layRule6.tvRuleNumber.text = "6"
            layRule6.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text6")

            layRule7.tvRuleNumber.text = "7"
            layRule7.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text7")

            layRule8.tvRuleNumber.text = "8"
            layRule8.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text8")

            layRule9.tvRuleNumber.text = "9"
            layRule9.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text9")

            layRule10.tvRuleNumber.text = "10"
            layRule10.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text10")

            layRule11.tvRuleNumber.text = "11"
            layRule11.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text11")

            layRule12.tvRuleNumber.text = "12"
            layRule12.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text12")

            layRule13.tvRuleNumber.text = "13"
            layRule13.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text13")

            layRule14.tvRuleNumber.text = "14"
            layRule14.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text14")

            layRule15.tvRuleNumber.text = "15"
            layRule15.tvRuleText.text = LocalePackage.getLocaleText("responsibility__rules__text15")
        }
    }

    /**
     * Empty override: this screen makes no changes to the toolbar entity it receives.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}
}
