/*
 * Shows one news item: the title is rendered as HTML in a text view and the body is loaded as an
 * HTML document into a WebView. The title and body travel in the fragment arguments from
 * newInstance to initView, which hands them to the Moxy presenter. The presenter then fills the
 * screen through setTitle and setText.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentNewsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.presenter.NewsPresenter
import ua.zenvazo.mvp.view.NewsView
import ua.zenvazo.utils.displayHtml

class NewsFragment : BaseFragment<FragmentNewsBinding>(), NewsView {

    companion object {
        private const val KEY_TITLE = "newsTitle"
        private const val KEY_PSEVD = "newsPsevd"

        /**
         * The body text is stored under KEY_PSEVD, and both values are read back in initView.
         */
        fun newInstance(title: String, text: String) = NewsFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_PSEVD to text)
        }
    }

    // Presenter --------------------------------------------------------------------------

    private val presenter by moxyPresenter {
        NewsPresenter()
    }

    // Initialization ---------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentNewsBinding.inflate(inflater, parent, false)

    override fun initView() {
        arguments?.let {
            // getString yields null for a missing key, so the presenter can receive a null title
            // or text.
            presenter.onCreate(it.getString(KEY_TITLE), it.getString(KEY_PSEVD))
        }
        binding.webViewNews.settings.javaScriptEnabled = true
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // This screen does not configure the toolbar
    }

    // Interface --------------------------------------------------------------------------

    override fun setTitle(title: String) = binding.tvNewsTitle.displayHtml(title)

    override fun setText(text: String) =
            binding.webViewNews.loadDataWithBaseURL(Session.baseUrl, text, "text/html", "UTF-8", "")
}
