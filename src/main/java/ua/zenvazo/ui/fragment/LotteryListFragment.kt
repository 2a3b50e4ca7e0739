/*
 * Shows a vertical list of lotteries and opens a per-lottery screen for the navigation argument
 * `direction`. `initView` passes the direction to the presenter and builds the list. The presenter
 * fills the list through `showLotos`. A tapped item goes back to the presenter with the direction,
 * and the presenter calls one of the `open*` methods. Each `open*` method navigates only while
 * this fragment is the current destination. The toolbar title and icon are picked from the same
 * direction.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentLotoListBinding
import ua.zenvazo.mvp.model.entity.screen.LotoListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection
import ua.zenvazo.mvp.presenter.LotteryListPresenter
import ua.zenvazo.mvp.view.LotoListView
import ua.zenvazo.ui.adapter.list.LotteryListAdapter
import ua.zenvazo.utils.LocalePackage

class LotteryListFragment : BaseFragment<FragmentLotoListBinding>(), LotoListView {
    private val presenter by moxyPresenter { LotteryListPresenter() }
    private val args: LotteryListFragmentArgs by navArgs()

    /**
     * Created in `initAdapter`, so `showLotos` relies on `initRecyclerView` having run.
     */
    private lateinit var lotteryAdapter: LotteryListAdapter

    companion object {
        /**
         * Uses the menu-to-list action, so `view` must belong to a nav controller whose current
         * destination is the menu.
         */
        fun start(view: View, direction: LotteryListDirection) = view.findNavController().navigate(
            MenuFragmentDirections.actionMenuFragmentToLotoListFragment(direction)
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentLotoListBinding.inflate(inflater, parent, false)

    override fun initView() {
        presenter.onCreate(args.direction)
        initRecyclerView()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // With no arguments, `navArgs` cannot supply `direction`, so the toolbar is left untouched
        // and not published.
        arguments ?: return
        // Any direction not listed, such as statistics, falls to the last branch; a missing locale
        // text gives an empty title.
        val (title, icon) = when (args.direction) {
            LotteryListDirection.CHECK_MYSELF -> Pair(
                getString(R.string.menu_check_myself),
                R.drawable.ic_menu_check_myself
            )
            LotteryListDirection.FAVOURITE_COMBINATIONS -> Pair(
                LocalePackage.getLocaleText("cabinet__combinations__headline") ?: "",
                R.drawable.ic_menu_favourite_combinations
            )
            LotteryListDirection.RESULTS -> Pair(
                LocalePackage.getLocaleText("nav__results") ?: "",
                R.drawable.ic_menu_results
            )
            else -> Pair(
                LocalePackage.getLocaleText("nav__statistics") ?: "",
                R.drawable.ic_menu_statistics
            )
        }

        toolbar.title = title
        toolbar.iconResId = icon
        toolbar.isBackButtonEnabled = true

        // Publishing the filled entity through the shared view model is what applies it to the
        // toolbar.
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun showLotos(lotos: List<LotoListItem>) = lotteryAdapter.setNewData(lotos)

    override fun openCheckMyself(lottery: Lottery) {
        // Skips navigation when another screen is already current, for example after a second
        // quick tap.
        checkIfInMenuDestination {
            view?.let { view -> CheckMyselfFragment.start(view, lottery) }
        }
    }

    override fun openFavouriteCombinations(lottery: Lottery) {
        checkIfInMenuDestination {
            view?.let { view -> AddFavouriteFragment.start(view, lottery) }
        }
    }

    override fun openStatistics(lottery: Lottery) {
        checkIfInMenuDestination {
            // Statistics and results receive only `apiName`, while the other two screens get the
            // whole `Lottery`.
            view?.let { view -> StatisticFragment.start(view, lottery.apiName) }
        }
    }

    override fun openResults(lottery: Lottery) {
        checkIfInMenuDestination {
            view?.let { view -> ResultsFragment.start(view, lottery.apiName) }
        }
    }

    private fun initRecyclerView() {
        initAdapter()
        binding.rvLotoList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = lotteryAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun initAdapter() {
        lotteryAdapter = LotteryListAdapter()
        // The tapped row is cast to `LotoListItem` and sent together with the current direction,
        // which may be null.
        lotteryAdapter.setOnItemClickListener { adapter, _, position ->
            presenter.lotteryClicked(adapter.getItem(position) as LotoListItem, getDirection())
        }
    }

    // Runs the action only while the lottery list is the current destination
    private fun checkIfInMenuDestination(doOnTrue: () -> Unit) {
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.lotoListFragment) {
            doOnTrue()
        }
    }

    /**
     * Checks `arguments` first so that a missing bundle yields null instead of failing inside
     * `navArgs`.
     */
    private fun getDirection(): LotteryListDirection? {
        arguments ?: return null
        return args.direction
    }

}
