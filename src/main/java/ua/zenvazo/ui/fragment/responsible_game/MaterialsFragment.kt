/*
 * Shows two underlined labels that each open a fixed PDF address in whatever app handles web
 * links. The screen is set up through hooks the base fragment calls. createViewBinding inflates
 * the layout, initView attaches the tap handlers and initTexts fills the labels with localized
 * strings. Unlike the parent-control screen, both addresses are absolute, so they do not follow
 * Session.baseUrl.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentMaterialsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.responsible_game.MaterialsPresenter
import ua.zenvazo.mvp.view.responsible_game.MaterialsView
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage

class MaterialsFragment : BaseFragment<FragmentMaterialsBinding>(), MaterialsView {
    companion object {
        fun newInstance() = MaterialsFragment()
    }

    /**
     * Created lazily by Moxy, which keeps the same presenter instance across configuration changes
     * instead of building a new one per view.
     */
    private val presenter: MaterialsPresenter by moxyPresenter {
        MaterialsPresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMaterialsBinding {
        return FragmentMaterialsBinding.inflate(inflater, parent, false)
    }

    /**
     * Leaves the supplied toolbar entity unapplied.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}

    /**
     * Handlers capture only constant strings, so reattaching them on a recreated view is harmless.
     */
    override fun initView() {
        binding.tvMaterialsDoc1.setOnClickListener { openBrowser("https://lottery.example/upload/respgame/Nakaz_shodo_politiky_v_galuzi_vidpovidalnosty.PDF") }
        binding.tvMaterialsDoc2.setOnClickListener { openBrowser("https://lottery.example/upload/respgame/19.MarketingCodex.PDF") }
    }

    override fun initTexts() {
        super.initTexts()
        with(binding) {
            tvMaterialsTitle.text = LocalePackage.getLocaleText("responsibility__materials__docs")
            SpannableString(LocalePackage.getLocaleText("responsibility__materials__resppolicy")).apply {
                // The span runs from 0 to the full length, so the whole localized text is
                // underlined; a 12-character string gets one span over 0–12, and an empty string
                // gets a zero-width span.
                setSpan(UnderlineSpan(), 0, length, 0)
            }.also { tvMaterialsDoc1.text = it }
            SpannableString(LocalePackage.getLocaleText("responsibility__materials__adv_code")).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }.also { tvMaterialsDoc2.text = it }
        }
    }

    private fun openBrowser(url: String) {
        // ACTION_VIEW with a URI lets the system pick the viewer; startActivity throws
        // ActivityNotFoundException if no installed app accepts it.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
