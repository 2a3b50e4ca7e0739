/*
 * Shows a lottery ticket-entry screen as horizontally swiped pages, one combination per page. It
 * acts as a Moxy view: it forwards user actions to EnterCombinationPresenter and applies the
 * presenter's callbacks to the list adapter. initView hands the presenter the navigation-argument
 * lottery, the shared lottery config and base ticket prices from mainViewModel.
 * initCombinationsList builds the adapter, seeds five empty pages and reports their data back.
 * Add-to-cart, pay and back all send the adapter's combinationsData to the presenter. The adapter
 * field stays null until initCombinationsList runs, so most callbacks use safe calls.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentEnterCombinationBinding
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.EnterCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.EnterCombinationPresenter
import ua.zenvazo.mvp.view.EnterCombinationView
import ua.zenvazo.ui.adapter.list.EnterCombinationCommonLotteryListAdapter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.Utils
import ua.zenvazo.utils.setGone

class EnterCombinationFragment : BaseFragment<FragmentEnterCombinationBinding>(), EnterCombinationView {
    
    companion object{
        /**
         * The navigate call uses an action defined on LotteryPackagesFragment, so the view must
         * belong to a NavController whose current destination owns that action.
         */
        fun start(view:View, lottery: Lottery){
            val directions =
                LotteryPackagesFragmentDirections.actionLotteryPackagesFragmentToEnterCombinationFragment(lottery)
            view.findNavController().navigate(directions)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////

    private val presenter: EnterCombinationPresenter by moxyPresenter { EnterCombinationPresenter() }
    private val args: EnterCombinationFragmentArgs by navArgs()
    /**
     * Stays null until initCombinationsList runs, and also when the fragment has no arguments.
     */
    private var combinationListAdapter:EnterCombinationCommonLotteryListAdapter? = null
    /**
     * navArgs throws when arguments are missing, so the getter checks for null first and returns
     * null instead of crashing.
     */
    private val lotteryParam:Lottery?
        get() = if(arguments == null) null else args.lottery

    ///////////////////////////////////////////////////////////////////////////
    // BaseFragment
    ///////////////////////////////////////////////////////////////////////////
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentEnterCombinationBinding.inflate(inflater, parent, false)

    override fun onPause() {
        // Called before super.onPause, and skipped when the list was never built.
        combinationListAdapter?.onPause()
        super.onPause()
    }

    /**
     * The five prices come from mainViewModel and are passed in a fixed order, so they must match
     * the parameter order of initLotteryBasePrices.
     */
    override fun initView() {
        initLottery()
        initLotteryConfig()
        initListeners()
        initBackPressedListener()
        presenter.initLotteryBasePrices(
            mainViewModel.superlotoTicketPrice,
            mainViewModel.maximaTicketPrice,
            mainViewModel.kenoTicketPrice,
            mainViewModel.loto3TicketPrice,
            mainViewModel.loto6x36TicketPrice
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // EnterCombinationView
    ///////////////////////////////////////////////////////////////////////////
    override fun initToolbar(toolbar: ToolbarEntity) {
        // Whatever toolbar the presenter supplies is overridden here: its title is cleared and
        // home navigation is enabled before it is stored in mainViewModel.
        toolbar.title = ""
        toolbar.isNavigationToHomeEnabled = true
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun initTexts() {
        super.initTexts()
        binding.apply {
            btnEnterCombAddToCart.text = LocalePackage.getLocaleText("game__check__add_to_cart")
            btnEnterCombPay.text = LocalePackage.getLocaleText("modal__oneclick__pay")
        }
    }

    override fun initCombinationsList(lotteryConfig:LotteryCommonConfig) {
        // Without a lottery argument no adapter is created, so every later adapter callback does
        // nothing.
        if(lotteryParam == null) return
        combinationListAdapter = EnterCombinationCommonLotteryListAdapter(
            lotteryParam!!,
            Utils.getScreenWidthPx(requireActivity()),
            lotteryConfig,
            presenter
        ).apply { setHasStableIds(true) }
        binding.apply {
            //setting adapter for recycler view
            rvEnterCombPager.apply {
                adapter = combinationListAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                improveRecyclerViewPerformance()
            }
        }
        //пять пустых страниц, кнопка добавления билета видна только на последней
        for (n in 0..3) {
            combinationListAdapter!!.addEmptyPage()
            combinationListAdapter!!.data.last().showAddTicketBtn = false
        }
        combinationListAdapter!!.addEmptyPage()

        combinationListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_list_item_enter_comb_list_add_ticket_btn -> {
                    // Only the last item is passed, because the add button sits on the last page.
                    val data: MutableList<EnterCombinationListItem> = adapter.data as MutableList<EnterCombinationListItem>
                    //добавляем билет
                    presenter.addTicketClicked(data.last())
                }
                R.id.iv_common_combination_header_bin -> {
                    // The fragment only removes the page when the presenter calls
                    // removeCombinationPage. Here it passes the tapped position and the current
                    // page count.
                    presenter.combinationRemoveClicked(position, adapter.data.size)
                }
                R.id.iv_common_combination_header_favourite -> {
                    presenter.combinationFavouriteClicked(position, adapter.data[position] as EnterCombinationListItem)
                }
            }
        }
        //чтобы при скролле страницы менялись центрировались
        PagerSnapHelper().attachToRecyclerView(binding.rvEnterCombPager)

        // Sends the seeded pages to the presenter. removeCombinationPage repeats this after each
        // removal.
        presenter.onAdapterDataChanged(combinationListAdapter?.combinationsData)
    }

    override fun setFavouriteStatus(position: Int, isFavourite: Boolean) {
        // Returns early when there is no adapter. position must be within data, or indexing
        // throws.
        val item :EnterCombinationListItem = (combinationListAdapter?:return).data[position]
        item.isFavourite = isFavourite
        combinationListAdapter?.notifyItemChanged(position)
    }

    override fun notifyLastCombinationChanged() {
        // Redraws only the last index, itemCount - 1; with five pages that is index 4.
        combinationListAdapter?.notifyItemChanged(combinationListAdapter?.itemCount!!.minus(1))
    }

    override fun notifyCombinationsChanged() {
        combinationListAdapter?.notifyDataSetChanged()
    }

    override fun addEmptyTicket() {
        combinationListAdapter?.addEmptyPage()
    }

    /**
     * With no adapter the fallback count of 1 scrolls to position 0. An offset of 0 aligns the
     * page with the list's start edge.
     */
    override fun scrollToLastCombination() {
        (binding.rvEnterCombPager.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(
                (combinationListAdapter?.itemCount ?:1)-1, 0)
    }

    override fun removeCombinationPage(position: Int) {
        combinationListAdapter?.remove(position)
        // Sending the data again keeps the presenter's view of the combinations in step with the
        // shorter list.
        presenter.onAdapterDataChanged(combinationListAdapter?.combinationsData)
    }

    override fun showAddButtonInLastCombinationPage() {
        // Sets the flag on whatever item is now last, then redraws only that index.
        combinationListAdapter?.data?.last()?.showAddTicketBtn = true
        combinationListAdapter?.notifyItemChanged(combinationListAdapter?.itemCount!!-1)
    }

    override fun addDraftTickets(items: ArrayList<EnterCombinationListItem>) {
        // setNewData replaces every page, including the five seeded empty ones.
        combinationListAdapter?.setNewData(items)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progressBarEnterCombination.setGone(isVisible)
    }

    override fun storeTicketToViewModel(ticketList: ArrayList<AddTicketsForm.Ticket>) {
        // Clearing first ensures the list holds only this purchase's tickets, not those from an
        // earlier one.
        mainViewModel.ticketToBuyWithoutCart.clear()
        mainViewModel.ticketToBuyWithoutCart.addAll(ticketList)
    }

    override fun openBuyWithoutCartFragment(lottery:String) {
        // After the view is destroyed, view is null and no navigation happens.
        view?.let {
            BuyWithoutCartFragment.startFromEnterCombinationFragment(it,lottery)
        }
    }

    override fun setCombinationPriceAndCount(price: Int, count: Int) {
        // count selects the plural form, then price and count fill the format arguments in that
        // order; for example, price 60 and count 3 format the locale's form for 3 with 60 and 3.
        // Any exception is swallowed, leaving the old text.
        try {
            binding.tvEnterCombPriseAndCount.text =  context?.resources?.getQuantityString(
                R.plurals.enter_ticket_price_and_count,
                count,
                price,
                count
            )

        }catch (e:Exception){ }
    }

    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        // Nothing is stored when lotteryConfigModel is null.
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    override fun showAlertSelectTypeOfCombination(combinationNumber: Int) {
        // combinationNumber is substituted into the resource's format string.
        showAlertDialog(getString(R.string.alert_loto3_select_type_of_combination, combinationNumber))
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }


    ///////////////////////////////////////////////////////////////////////////
    // Empty methods
    ///////////////////////////////////////////////////////////////////////////
    override fun setCombinationPage(position: Int) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // Logic
    ///////////////////////////////////////////////////////////////////////////

    private fun initLottery() {
        presenter.initLottery(lotteryParam)
    }

    private fun initLotteryConfig(){
        initLotteryConfigViewModel()
        // initLotteryConfigViewModel runs first so lotteryConfigModel is in place before its
        // config is read. A null config is passed on unchanged.
        presenter.initLotteryConfig(lotteryConfigModel?.lotteryConfig)
    }

    private fun initListeners() {
        binding.apply {
            btnEnterCombAddToCart.setOnClickListener {
                // Passes null if the list was never built.
                presenter.addToCartClicked(combinationListAdapter?.combinationsData)
            }
            btnEnterCombPay.setOnClickListener {
                // Sends the same combinationsData as add-to-cart, so the presenter sees identical
                // input for both buttons.
                presenter.payClicked(combinationListAdapter?.combinationsData)
            }
        }

    }

    private fun initBackPressedListener(){
        //переопределяем поведение при нажатии "назад"
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.backPressed(combinationListAdapter?.combinationsData)
            }
        })
    }

    //в данном случае кэшируем вьюшки
    private fun improveRecyclerViewPerformance(){
        binding.apply {
            // Keeps up to 20 off-screen pages as cached views, so swiping back to them needs no
            // rebinding.
            rvEnterCombPager.setItemViewCacheSize(20)
        }
    }

}
