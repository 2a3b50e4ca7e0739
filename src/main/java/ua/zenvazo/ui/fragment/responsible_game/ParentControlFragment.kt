/*
 * Shows parent-control guidance as localized headings, a description and two program names, plus a
 * button that opens a PDF guide. Texts are looked up when initTexts runs and the button's handler
 * is attached in initView. The PDF address is built at tap time from Session.baseUrl, so it
 * follows whatever base the session holds then. Nothing here calls the presenter.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentParentControlBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.presenter.responsible_game.ParentControlPresenter
import ua.zenvazo.mvp.view.responsible_game.ParentControlView
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage

class ParentControlFragment : BaseFragment<FragmentParentControlBinding>(), ParentControlView {
    /**
     * Moxy keeps this presenter alive across view recreation.
     */
    private val presenter: ParentControlPresenter by moxyPresenter {
        ParentControlPresenter()
    }

    companion object {
        fun newInstance() = ParentControlFragment()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentParentControlBinding {
        return FragmentParentControlBinding.inflate(inflater, parent, false);
    }

    /**
     * No toolbar setup happens here.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}

    override fun initView() {
        binding.btnParContLoadPdf.setOnClickListener {
            // Plain string concatenation adds no separator, so baseUrl must end with a slash. For
            // example, a base ending in "/" yields
            // base/media/public/files/old/batkivsky_control.pdf, while a base without the slash
            // merges its last segment with "media".
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Session.baseUrl + "media/public/files/old/batkivsky_control.pdf")))
        }
    }

    override fun initTexts() {
        super.initTexts()
        // Each value is copied into its view once, so a later locale change shows only after
        // initTexts runs again.
        with(binding){
            tvParContTitle.text = LocalePackage.getLocaleText("responsibility__parent__headline")
            tvParContDescription.text = LocalePackage.getLocaleText("responsibility__parent__text")
            tvParContProgramList.text = LocalePackage.getLocaleText("responsibility__parent__subheadline")
            tvParContProg1.text = LocalePackage.getLocaleText("responsibility__parent__netnanny")
            tvParContProg2.text = LocalePackage.getLocaleText("responsibility__parent__cybersitter")
            tvParContInstructionTitle.text = LocalePackage.getLocaleText("responsibility__parent__instrtext")
            btnParContLoadPdf.text = LocalePackage.getLocaleText("responsibility__parent__download")
        }
    }
}
