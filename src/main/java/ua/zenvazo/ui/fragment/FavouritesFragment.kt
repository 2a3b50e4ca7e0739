/*
 * Lists the user's favourite combinations and lets them add one to the cart, pay for it directly,
 * remove it, or create a new one. FavouritesPresenter holds the list and the logic. This fragment
 * forwards clicks by adapter position and applies the presenter's callbacks to the recycler, the
 * progress bar and the activity-scoped mainViewModel. Paying directly is a two-step handoff:
 * storeTicketToViewModel fills mainViewModel.ticketToBuyWithoutCart, and then
 * openBuyWithoutCartFragment navigates to BuyWithoutCartFragment for the given lottery.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentFavouritesBinding
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Favourite
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection
import ua.zenvazo.mvp.presenter.FavouritesPresenter
import ua.zenvazo.mvp.view.FavouritesView
import ua.zenvazo.ui.adapter.FavouritesAdapter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class FavouritesFragment : BaseFragment<FragmentFavouritesBinding>(), FavouritesView {

    companion object {
        fun start(view: View) {
            // Uses the menu-to-favourites action, so it must be called while the menu is the
            // current destination. Navigation throws for an action that the current destination
            // does not know.
            view.findNavController().navigate(
                MenuFragmentDirections.actionMenuToFavouritesFragment()
            )
        }
    }

    private val presenter by moxyPresenter { FavouritesPresenter() }

    /**
     * Assigned in initRecycler during initView, and showFavourites and notifyItemChanged depend on
     * it being set.
     */
    private lateinit var favouriteAdapter: FavouritesAdapter

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentFavouritesBinding.inflate(inflater, parent, false)

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun initView() {
        initRecycler()
        binding.btnFavouritesAddNew.setOnClickListener {
            presenter.onAddNewFavouriteCombinationClick()
        }
        // Hands the presenter the base ticket prices of all five lotteries, read from the shared
        // view model.
        presenter.initLotteryBasePrices(
            mainViewModel.superlotoTicketPrice,
            mainViewModel.maximaTicketPrice,
            mainViewModel.kenoTicketPrice,
            mainViewModel.loto3TicketPrice,
            mainViewModel.loto6x36TicketPrice
        )
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            isBackButtonEnabled = true
            iconResId = R.drawable.ic_menu_favourite_combinations
            title = LocalePackage.getLocaleText("cabinet__combinations__headline") ?: ""
        }.also { mainViewModel.toolbarEntity.value = it }
    }

    // presenter interface

    override fun navigateToCreateFavouriteCombination() {
        // Opens the lottery list in FAVOURITE_COMBINATIONS mode.
        val action = FavouritesFragmentDirections
            .actionFavouritesFragmentToLotoListFragment(LotteryListDirection.FAVOURITE_COMBINATIONS)
        findNavController().navigate(action)
    }

    override fun showFavourites(data: MutableList<Favourite>) = favouriteAdapter.setNewData(data)

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progressBarFavourites.setGone(isVisible)
    }

    override fun storeTicketToViewModel(ticketList: ArrayList<AddTicketsForm.Ticket>) {
        // Replaces rather than appends, so the list holds only the tickets of this purchase. It is
        // expected to run before openBuyWithoutCartFragment.
        mainViewModel.ticketToBuyWithoutCart.apply {
            clear()
            addAll(ticketList)
        }
    }

    override fun openBuyWithoutCartFragment(lottery: String) {
        // Does nothing once the fragment's view is gone.
        view?.let { BuyWithoutCartFragment.startFromFavouriteFragment(it, lottery) }
    }

    override fun notifyItemChanged(position: Int) {
        favouriteAdapter.notifyItemChanged(position)
    }

    override fun incrementCartItemsCount(incrementValue: Int) {
        mainViewModel.cartItemsCount.apply {
            // A missing count is treated as 0, so null plus 2 gives 2 and 3 plus 1 gives 4.
            value = (value ?: 0) + incrementValue
        }
    }

    // private

    private fun initRecycler() {
        favouriteAdapter = FavouritesAdapter().apply {
            closeLoadAnimation()
            setPreLoadNumber(5)
            // Child clicks are routed by view id, and each passes the adapter position to the
            // matching presenter action. Other ids are ignored.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_favourites_add_to_cart -> presenter.onAddToCartClick(position)
                    R.id.btn_favourites_pay -> presenter.onPayClick(position)
                    R.id.iv_favourite_remove -> presenter.onRemoveClick(position)
                }
            }
        }

        binding.recyclerViewFavourites.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = favouriteAdapter
        }
    }

}
