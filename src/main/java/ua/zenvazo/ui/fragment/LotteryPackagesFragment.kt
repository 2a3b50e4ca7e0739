/*
 * Shows the ticket packages of one lottery in a two-column grid under an info block, and hands
 * every user action to a Moxy presenter, which answers through this fragment's view methods.
 * onCreate gives the presenter the base ticket prices and the lottery config. initView then builds
 * the list and calls modelReady with the lottery from the navigation arguments, its info and price
 * from the activity-scoped view models, and six package variant counts. The presenter drives
 * display through the show and set methods, and navigation through openEnterCombination and
 * openBuyWithoutCartFragment. Chosen tickets are stored in mainViewModel before the
 * buy-without-cart screen opens.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentLotteryPackagesBinding
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesListItem
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.viewmodel.LotteryPackagesViewModel
import ua.zenvazo.mvp.presenter.LotteryPackagesPresenter
import ua.zenvazo.mvp.view.LotteryPackagesView
import ua.zenvazo.ui.adapter.list.LotteryPackagesListAdapter
import ua.zenvazo.ui.custom.TicketPackagesListItemDecoration
import ua.zenvazo.utils.getDrawable
import ua.zenvazo.utils.getStringRes
import ua.zenvazo.utils.setGone

class LotteryPackagesFragment : BaseFragment<FragmentLotteryPackagesBinding>(), LotteryPackagesView {

    private val presenter by moxyPresenter { LotteryPackagesPresenter() }
    /**
     * Assigned only in initLotteryPackagesModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lotteryPackagesModel: LotteryPackagesViewModel
    /**
     * Assigned in initPackagesList, so showTicketPackages must not be called before initView has
     * run.
     */
    private lateinit var packagesAdapter: LotteryPackagesListAdapter

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentLotteryPackagesBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prices go in a fixed order (superloto, keno, maxima, loto3, loto6x36) and reach the
        // presenter before modelReady is called from initView.
        presenter.initBaseLotteryPrice(
            mainViewModel.superlotoTicketPrice,
            mainViewModel.kenoTicketPrice,
            mainViewModel.maximaTicketPrice,
            mainViewModel.loto3TicketPrice,
            mainViewModel.loto6x36TicketPrice
        )
        // Must run before the next line so lotteryConfigModel is set; if it is still null, the
        // safe call passes null to the presenter.
        initLotteryConfigViewModel()
        presenter.initLotteryConfig(lotteryConfigModel?.lotteryConfig)
    }

    /**
     * The list is built before the model is loaded, so packagesAdapter exists if the presenter
     * calls showTicketPackages in response to modelReady.
     */
    override fun initView() {
        initListeners()
        initPackagesList()
        initLotteryPackagesModel()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = true
        toolbar.isIconEnabled = true
        toolbar.iconResId = R.drawable.ic_logo
        // The title is left blank because the toolbar shows the logo icon instead.
        toolbar.title = ""
        toolbar.isNavigationToHomeEnabled = true
        // Assigning the configured entity to mainViewModel.toolbarEntity publishes it to whatever
        // reads that value.
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun openEnterCombination(lottery: Lottery) {
        // Navigate only while this fragment is still the current destination
        if (findNavController().currentDestination?.id == R.id.lotteryPackagesFragment) {
            // view?.let skips navigation when the fragment's view is already gone.
            view?.let { EnterCombinationFragment.start(it, lottery) }
        }
    }

    override fun showTicketPackages(packages: List<LotteryPackagesListItem>) {
        packagesAdapter.setNewData(packages)
    }

    /**
     * The circulation string is passed as the argument of the label resource rather than shown
     * raw.
     */
    override fun showCirculation(circulation: String) {
        binding.includeLotteryPackagesLotteryBlock.tvLotteryBlockLotteryPackagesCirculation.text =
            R.string.lottery_packages_label_circulation.getStringRes(circulation)
    }

    override fun circulationSetVisible(visible: Boolean) {
        binding.includeLotteryPackagesLotteryBlock.tvLotteryBlockLotteryPackagesCirculation.setGone(visible)
    }

    override fun showCirculationDate(date: String) {
        binding.includeLotteryPackagesLotteryBlock.tvLotteryBlockLotteryPackagesDate.text = date
    }

    override fun circulationDateSetVisible(visible: Boolean) {
        binding.includeLotteryPackagesLotteryBlock.tvLotteryBlockLotteryPackagesDate.setGone(visible)
    }

    override fun setJackpotAmount(jackpot: String) {
        // The jackpot string is formatted into the label_grn resource.
        binding.includeLotteryPackagesLotteryBlock.tvLotteryBlockLotteryPackagesSum.text =
            getString(R.string.label_grn, jackpot)
    }

    override fun setLotteryBlockBg(bgRes: Int) {
        binding.includeLotteryPackagesLotteryBlock.root.background = bgRes.getDrawable()
    }

    override fun setLotteryBlockIcon(iconRes: Int) {
        binding.includeLotteryPackagesLotteryBlock.ivLotteryBlockLotteryPackagesLogo.setImageResource(iconRes)
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarLotteryPackages.setGone(isVisible)
    }

    override fun storeTicketsToViewModel(tickets: List<AddTicketsForm.Ticket>) {
        // Clearing first replaces the whole shared list, so tickets from an earlier selection are
        // not sent along with the new ones.
        mainViewModel.ticketToBuyWithoutCart.clear()
        mainViewModel.ticketToBuyWithoutCart.addAll(tickets)
    }

    override fun openBuyWithoutCartFragment(lottery: String) {
        // Same guard as openEnterCombination: if the nav controller has already left this
        // destination, for example after a second quick call, no navigation happens.
        if (findNavController().currentDestination?.id == R.id.lotteryPackagesFragment) {
            view?.let {
                BuyWithoutCartFragment.startFromLotteryPackageFragment(
                    it,
                    lottery
                )
            }
        }
    }

    override fun openNumberPickerDialog() {
        // Returns without showing a dialog when the fragment is not attached to a context.
        val context = context ?: return

        val builder = AlertDialog.Builder(
            context,
            R.style.RoundedDialogStyleWrapper
        )
        // Inflated with a null root because the dialog supplies the parent once setView is called.
        val view = layoutInflater.inflate(R.layout.el_dialog_number_picker, null)
        builder.setView(view)
        val dialog = builder.create()

        // The !! throws if the dialog layout lacks these ids.
        val numberPicker = view.findViewById<NumberPicker>(R.id.number_picker_dialog)!!
        val continueBtn = view.findViewById<Button>(R.id.btn_dialog_number_picker_continue)!!
        // Choices run from 1 to 100, and with wrapSelectorWheel off, scrolling past 100 does not
        // jump back to 1.
        numberPicker.maxValue = 100
        numberPicker.minValue = 1
        numberPicker.wrapSelectorWheel = false

        // The picked count goes to the presenter, for example 7 gives
        // onAnotherPackageItemSelected(7), and then the dialog closes.
        continueBtn.setOnClickListener {
            presenter.onAnotherPackageItemSelected(numberPicker.value)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun initListeners() {
        // Tapping the lottery block and tapping the enter-combination button both make the same
        // presenter call.
        binding.includeLotteryPackagesLotteryBlock.root.setOnClickListener {
            presenter.enterCombClicked()
        }
        binding.btnLotteryPackagesEnterCombination.setOnClickListener {
            presenter.enterCombClicked()
        }
        binding.btnLotteryPackagesAnotherPackages.setOnClickListener {
            presenter.anotherPackagesClicked()
        }
    }

    private fun initPackagesList() {
        packagesAdapter = LotteryPackagesListAdapter()
        // The third lambda argument is the clicked position, passed to the presenter as the
        // package index.
        packagesAdapter.setOnItemClickListener { _, _, i ->
            presenter.onPackageItemClicked(i)
        }
        binding.rvLotteryPackagesList.also {
            it.adapter = packagesAdapter
            // Two columns fill row by row, so six packages take three rows.
            it.layoutManager =
                GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false)
            it.addItemDecoration(TicketPackagesListItemDecoration())
            it.isNestedScrollingEnabled = false
        }
    }

    private fun initLotteryPackagesModel() {
        // Scoped to the activity, so this fragment gets the same LotteryPackagesViewModel instance
        // as other fragments of that activity.
        lotteryPackagesModel = ViewModelProvider(requireActivity())[LotteryPackagesViewModel::class.java]
        // With no arguments, modelReady is never called and the presenter gets no lottery to show.
        arguments?.let { args ->
            val lottery = LotteryPackagesFragmentArgs.fromBundle(args).lottery
            val lotteryPackagesLotteryInfo: LotteryPackagesLotteryInfo?
            val lotteryTicketPrice: Double?
            when (lottery) {
                Lottery.SUPERLOTO -> {
                    lotteryPackagesLotteryInfo = lotteryPackagesModel.superlotoInfo
                    lotteryTicketPrice = mainViewModel.superlotoTicketPrice
                }
                Lottery.KENO -> {
                    lotteryPackagesLotteryInfo = lotteryPackagesModel.kenoInfo
                    lotteryTicketPrice = mainViewModel.kenoTicketPrice
                }
                Lottery.MAXIMA -> {
                    lotteryPackagesLotteryInfo = lotteryPackagesModel.maximaInfo
                    lotteryTicketPrice = mainViewModel.maximaTicketPrice
                }
                Lottery.LOTO3 -> {
                    lotteryPackagesLotteryInfo = lotteryPackagesModel.loto3Info
                    lotteryTicketPrice = mainViewModel.loto3TicketPrice
                }
                Lottery.LOTO6x36 -> {
                    lotteryPackagesLotteryInfo = lotteryPackagesModel.loto6x36Info
                    lotteryTicketPrice = mainViewModel.loto6x36TicketPrice
                }
            }
            // List order matches variant counts 1 to 6, and the presenter receives it in that
            // order.
            val ticketPackageVariantCounts = listOf(
                mainViewModel.ticketPackageVariantCount1,
                mainViewModel.ticketPackageVariantCount2,
                mainViewModel.ticketPackageVariantCount3,
                mainViewModel.ticketPackageVariantCount4,
                mainViewModel.ticketPackageVariantCount5,
                mainViewModel.ticketPackageVariantCount6
            )
            presenter.modelReady(
                lottery,
                lotteryPackagesLotteryInfo,
                lotteryTicketPrice,
                ticketPackageVariantCounts
            )
        }
    }

    companion object {
        fun start(view: View, lottery: Lottery) {
            // The action comes from HomeFragmentDirections, so start only works while the home
            // fragment is the current destination.
            val action = HomeFragmentDirections.actionHomeFragmentToLotteryPackagesFragment(lottery)
            view.findNavController().navigate(action)
        }
    }
}
