/*
 * Shows news items as swipeable pages in a ViewPager, with each page being a NewsFragment.
 * Navigation arguments are copied into fields in onCreate and handed to the presenter. The
 * presenter adds pages through addNewsFragment, jumps between them with scrollViewPagerTo and
 * fills the custom toolbar through setToolbar. Swipes flow back to it through onPageSelected.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentNewsPagerBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.NewsPagerPresenter
import ua.zenvazo.mvp.view.NewsPagerView
import ua.zenvazo.ui.adapter.NewsPagerAdapter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.setGone

class NewsPagerFragment : BaseFragment<FragmentNewsPagerBinding>(), NewsPagerView {

    // Presenter --------------------------------------------------------------------------

    private val presenter by moxyPresenter {
        NewsPagerPresenter()
    }

    // Initialization ---------------------------------------------------------------------

    private val args: NewsPagerFragmentArgs by navArgs()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentNewsPagerBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The defaults of the fields declared below are overwritten here before the presenter sees
        // them.
        page = args.page
        newsPerPage = args.newsPerPage
        newsId = args.newsId
        psevd = args.psevd
        presenter.onCreate(page, newsPerPage, newsId, psevd)
    }

    override fun initView() {
        initViewPager()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // The back and profile buttons are this screen's own layout views; the shared toolbar
        // entity is left untouched.
        binding.ivNewsPagerToolbarBack.setOnClickListener { findNavController().popBackStack() }
        binding.ivNewsPagerToolbarProfile.setOnClickListener {
            findNavController().navigate(R.id.actionToProfileFragment)
        }
    }

    // Interface --------------------------------------------------------------------------

    private var page: Int = 0
    private var newsPerPage: Int = 50
    private var newsId: Int = 0
    private var psevd: String? = null

    override fun setToolbar(title: String, iconResId: Int, date: String) {
        // The title "UNL" is replaced by the app name resource, and any other title is shown as
        // given.
        binding.tvNewsPagerToolbarLotteryTitle.text = if (title == "UNL") getString(R.string.app_name) else title
        binding.tvNewsPagerToolbarDate.text = date
        binding.ivNewsPagerToolbarLottery.setImageResource(iconResId)

        // The heading comes from LocalePackage, and a missing key leaves it empty.
        binding.tvNewsPagerToolbarTitle.text = LocalePackage.getLocaleText("nav__news")
    }

    private lateinit var newsPagerAdapter: NewsPagerAdapter

    override fun scrollViewPagerTo(position: Int) {
        // Moving to a different page also fires onPageSelected, which reports the position back to
        // the presenter.
        binding.viewPagerNewsPagerContainer.currentItem = position
    }

    override fun addNewsFragment(newsFragment: NewsFragment) {
        // Pages are appended in call order, and notifyDataSetChanged lets the ViewPager pick up
        // the new page count.
        newsPagerAdapter.addFragment(newsFragment)
        newsPagerAdapter.notifyDataSetChanged()
    }

    override fun setProgressVisibility(isVisible: Boolean) = binding.progressBarNewsPager.setGone(isVisible)

    // Other ------------------------------------------------------------------------------

    private fun initViewPager() {
        // Using childFragmentManager ties the page fragments to this fragment's lifecycle.
        newsPagerAdapter = NewsPagerAdapter(childFragmentManager)
        binding.viewPagerNewsPagerContainer.adapter = newsPagerAdapter

        binding.viewPagerNewsPagerContainer.apply {
            pageMargin = 16.dp
            // The 56dp end inset is wider than the 16dp start inset, so each page is narrower than
            // the pager and sits toward its start.
            setPaddingRelative(16.dp, 16.dp, 56.dp, 16.dp)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) = presenter.onPageSelected(position)
            })
        }
    }
}
