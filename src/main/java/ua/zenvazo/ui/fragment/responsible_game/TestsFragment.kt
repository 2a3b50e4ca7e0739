/*
 * Presents two self-assessment tests, each with a start button that opens the test in
 * BrowserFragment. initTexts fills the headings from LocalePackage and joins three keys into one
 * description. initView wires each button to build a URL from Session.baseUrl plus a fixed path
 * and anchor. The URL is built at click time, so it uses whatever Session.baseUrl holds then, not
 * when the view was created. The Moxy presenter is held but not called.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentTestsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.presenter.responsible_game.TestsPresenter
import ua.zenvazo.mvp.view.responsible_game.TestsView
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.ui.fragment.BrowserFragment
import ua.zenvazo.utils.LocalePackage

class TestsFragment : BaseFragment<FragmentTestsBinding>(), TestsView {
    /**
     * Present only so Moxy creates a TestsPresenter for this view.
     */
    @Suppress("unused")
    private val presenter by moxyPresenter { TestsPresenter() }

    companion object {
        fun newInstance(): TestsFragment {
            return TestsFragment()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentTestsBinding {
        // Inflated without attaching to parent; the fragment framework adds the returned root.
        return FragmentTestsBinding.inflate(inflater, parent, false)
    }

    override fun initTexts() {
        super.initTexts()
        binding.apply {
            tvTestsTitle1.text =
                LocalePackage.getLocaleText("responsibility__test_problema_azartnymy_ihramy")
            tvTestsTitle2.text =
                LocalePackage.getLocaleText("responsibility__test_proydit_testuvannya_na_zalezhnist")
            // Three separate keys are joined with "\n\n", so the description shows as three
            // paragraphs separated by one blank line each.
            tvTestsDescription.text = LocalePackage.getLocaleText("responsibility__test_diznaytesya_naskilky_bezpechna_vasha_povedinka") + "\n\n" +
                    LocalePackage.getLocaleText("responsibility__test_otrymayte_rekomendatsiyi_samokontrolyu") + "\n\n" +
                    LocalePackage.getLocaleText("responsibility__test_pochuyte_dumku_porady_konsultantiv")
            tvTestsTest1Title.text =
                LocalePackage.getLocaleText("responsibility__test__gpgi__heading")
            tvTestsTest1Description.text =
                LocalePackage.getLocaleText("responsibility__test__gpgi__description")
            // Both start buttons read the same key, so they always share one label.
            btnTestsTest1Start.text =
                LocalePackage.getLocaleText("responsibility__test_proyty_testuvannya")
            // Only a description is set for the second test; this block assigns it no title.
            tvTestsTest2Description.text =
                LocalePackage.getLocaleText("responsibility__test__gamblers__anonymous__description")
            btnTestsTest2Start.text =
                LocalePackage.getLocaleText("responsibility__test_proyty_testuvannya")
        }
    }

    override fun initView() {
        binding.apply {
            btnTestsTest1Start.setOnClickListener {
                // The fragment's root view is null once the view is destroyed; the let then skips
                // navigation instead of throwing.
                view?.let { view ->
                    BrowserFragment.start(view, "${Session.baseUrl}/uk/responsibility#CPGI")
                }
            }
            btnTestsTest2Start.setOnClickListener {
                // Targets the responsibility page like the first button but with the GA20 fragment
                // identifier; the string is appended to Session.baseUrl exactly as written.
                view?.let { view ->
                    BrowserFragment.start(view, "${Session.baseUrl}uk/responsibility#GA20")
                }
            }
        }
    }

    /**
     * Empty override: the toolbar entity is left unchanged.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}
}
