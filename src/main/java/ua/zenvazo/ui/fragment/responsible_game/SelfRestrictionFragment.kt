/*
 * Fills a static self-restriction screen with a headline, a subheadline, six body paragraphs, a
 * second subheadline and one help-center entry, all looked up by key from LocalePackage. Only the
 * six body paragraphs go through fromHtml, so markup in those localized strings becomes styled
 * text while the other fields stay plain strings. Binding creation, text filling and the empty
 * view and toolbar hooks follow the same BaseFragment pattern as the other fragments in this
 * package. A Moxy presenter is held but never called.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentSelfRestrictionBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.responsible_game.SelfRestrictionPresenter
import ua.zenvazo.mvp.view.responsible_game.SelfRestrictionView
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.fromHtml

class SelfRestrictionFragment : BaseFragment<FragmentSelfRestrictionBinding>(),
    SelfRestrictionView {
    /**
     * Kept only so Moxy creates a SelfRestrictionPresenter for this view; nothing here reads it.
     */
    @Suppress("unused")
    private val presenter by moxyPresenter { SelfRestrictionPresenter() }

    companion object {
        /**
         * Takes no arguments; all content comes from locale keys, so every instance is identical.
         */
        fun newInstance(): SelfRestrictionFragment {
            return SelfRestrictionFragment()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSelfRestrictionBinding {
        // Returns the root unattached (false), leaving attachment to the fragment framework.
        return FragmentSelfRestrictionBinding.inflate(inflater, parent, false)
    }

    override fun initView() {

    }

    override fun initTexts() {
        super.initTexts()
        binding.apply {
            tvSelfRestrictionTitle.text =
                LocalePackage.getLocaleText("responsibility__selflimit__headline")
            tvSelfRestrictionDescription.text =
                LocalePackage.getLocaleText("responsibility__selflimit__subheadline")
            // fromHtml is applied to the looked-up string, so tags in these keys render as
            // formatting, whereas tags in the headline keys above would show as raw text.
            tvSelfRestrictionText1.text =
                LocalePackage.getLocaleText("responsibility__selflimit__text1").fromHtml()
            tvSelfRestrictionText2.text =
                LocalePackage.getLocaleText("responsibility__selflimit__text2").fromHtml()
            tvSelfRestrictionText3.text =
                LocalePackage.getLocaleText("responsibility__selflimit__text3").fromHtml()
            tvSelfRestrictionText4.text =
                LocalePackage.getLocaleText("responsibility__selflimit__text4").fromHtml()
            tvSelfRestrictionText5.text =
                LocalePackage.getLocaleText("responsibility__selflimit__text5").fromHtml()
            tvSelfRestrictionText6.text =
                LocalePackage.getLocaleText("responsibility__selflimit__text6").fromHtml()
            tvSelfRestrictionProgListTitle.text =
                LocalePackage.getLocaleText("responsibility__selflimit__subheadline2")

            // Label, city, organization and address each come from their own key, so exactly one
            // help center is shown; adding another needs new views and keys.
            tvSelfRestrictionHelpCenter.text =
                LocalePackage.getLocaleText("responsibility__help_center")
            tvSelfRestrictionHelpCenterCity.text = LocalePackage.getLocaleText("global__kyiv")
            tvSelfRestrictionHelpCenterOrg.text =
                LocalePackage.getLocaleText("responsibility__helpcenters__kyiv1")
            tvSelfRestrictionHelpCenterAddress.text =
                LocalePackage.getLocaleText("responsibility__helpcenters__kyiv1_adress")
        }
    }

    /**
     * Empty override: the toolbar entity is left unchanged.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}
}
