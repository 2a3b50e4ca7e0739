/*
 * Hosts one lottery's combination-entry child fragment inside a page and exposes that child's data
 * to the pager adapter that owns the page. newInstance puts the lottery name and an optional draft
 * combination in the arguments. initView passes the name to EnterCombinationPagePresenter, which
 * calls back one of the show* methods; that method builds the matching child and gives it the
 * draft. The child is kept in lotteryCombFragment, which initCombinationPosition and
 * getLotteryCombinationData both cast to LotteryCombinationBaseFragment. The addTicketClicked flag
 * controls the add-ticket button: a click sets it and hides the button, and the adapter clears it
 * to show the button again.
 */
package ua.zenvazo.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentEnterCombinationPageBinding
import ua.zenvazo.features.lottery.loto6x36.Loto6x36LotteryCombinationFragment
import ua.zenvazo.features.lottery.maxima.MaximaLotteryCombinationFragment
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.presenter.EnterCombinationPagePresenter
import ua.zenvazo.mvp.view.EnterCombinationPageView
import ua.zenvazo.ui.fragment.lottery_combination.KenoLotteryCombinationFragment
import ua.zenvazo.ui.fragment.lottery_combination.Loto3LotteryCombinationFragment
import ua.zenvazo.ui.fragment.lottery_combination.LotteryCombinationBaseFragment
import ua.zenvazo.ui.fragment.lottery_combination.SuperlotoLotteryCombinationFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.Utils
import ua.zenvazo.utils.log
import ua.zenvazo.utils.setGone

class EnterCombinationPageFragment : BaseFragment<FragmentEnterCombinationPageBinding>(),
    EnterCombinationPageView {

    companion object {
        private const val TAG = "EnterCombinationPageFragment"

        private const val PARAM_LOTTERY = "paramLottery"
        private const val PARAM_COMBINATION_DRAFT = "paramCombinationDraft"

        /**
         * Stores the lottery's name string, not the object, and the draft as a Parcelable that
         * getDraftCombinationData reads back. A null draft is stored as a null entry.
         */
        fun newInstance(
            lottery: Lottery,
            draftCombData: LotteryCombinationData? = null
        ) = EnterCombinationPageFragment().apply {
            arguments = bundleOf(
                PARAM_LOTTERY to lottery.name,
                PARAM_COMBINATION_DRAFT to draftCombData
            )
        }
    }

    private val presenter by moxyPresenter { EnterCombinationPagePresenter() }

    /**
     * Page identifier, taken once for each instance when it is constructed.
     */
    val mId: Int = Utils.getPageId()

    /**
     * Holds the last child created by a show* method. It is null until the presenter picks a
     * lottery, and until then initCombinationPosition does nothing and getLotteryCombinationData
     * returns null.
     */
    private var lotteryCombFragment: Fragment? = null
    /**
     * Once true, the add-ticket button stays hidden and further clicks are ignored until
     * showAddTicketBtnFromViewPagerAdapter resets it.
     */
    private var addTicketClicked: Boolean = false

    // base

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentEnterCombinationPageBinding
        .inflate(inflater, parent, false)

    /**
     * initLottery triggers the presenter, whose show* callback adds the child. hideAddTicketBtn
     * then acts only if addTicketClicked is already true, so a fresh page keeps the button's
     * layout default.
     */
    override fun initView() {
        initListeners()
        initLottery()
        hideAddTicketBtn()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            // The emptied title is written into the shared mainViewModel rather than into a
            // toolbar held here.
            title = ""
        }.also { mainViewModel.toolbarEntity.value = it }
    }

    override fun initTexts() {
        super.initTexts()

        binding.btnEnterCombPageAddTicketBtn.text = LocalePackage.getLocaleText("game__more_combinations")
    }

    // presenter interface

    override fun showKenoLottery() {
        // Each show* method follows the same steps: build the child with false as the first
        // argument and the draft, keep the reference, then replace the container's contents. A
        // repeated call swaps out the previous child.
        KenoLotteryCombinationFragment.newInstance(false, getDraftCombinationData()).also {
            lotteryCombFragment = it
            showLotteryFragment(it, KenoLotteryCombinationFragment.TAG)
        }
    }

    override fun showMaximaLottery() {
        MaximaLotteryCombinationFragment.newInstance(false, getDraftCombinationData()).also {
            lotteryCombFragment = it
            showLotteryFragment(it, MaximaLotteryCombinationFragment.TAG)
        }
    }

    override fun showSuperlotoLottery() {
        SuperlotoLotteryCombinationFragment.newInstance(false, getDraftCombinationData()).also {
            lotteryCombFragment = it
            showLotteryFragment(it, SuperlotoLotteryCombinationFragment.TAG)
        }
    }

    override fun showLoto3Lottery() {
        Loto3LotteryCombinationFragment.newInstance(false, getDraftCombinationData()).also {
            lotteryCombFragment = it
            showLotteryFragment(it, Loto3LotteryCombinationFragment.TAG)
        }
    }

    override fun showLoto6x36Lottery() {
        Loto6x36LotteryCombinationFragment.newInstance(false, getDraftCombinationData()).also {
            lotteryCombFragment = it
            showLotteryFragment(it, Loto6x36LotteryCombinationFragment.TAG)
        }
    }

    override fun initCombinationPosition(number: Int) {
        // The nullable cast skips the call while no child exists. A child that is not a
        // LotteryCombinationBaseFragment, or any exception from the child's setter, is logged
        // instead of propagating.
        try {
            (lotteryCombFragment as LotteryCombinationBaseFragment<*, *>?)?.setCombinationNumberFromEnterCombPage(number)
        } catch (e: Exception) {
            log(TAG, "setCombinationNumber failed", e)
        }
    }

    // private

    private fun initListeners() {
        binding.btnEnterCombPageAddTicketBtn.setOnClickListener {
            // Only the first click has an effect: it sets the flag and hides the button.
            if (!addTicketClicked) {
                addTicketClicked = true
                hideAddTicketBtn()
            }
        }
    }

    private fun initLottery() {
        // Without arguments nothing is requested, and a missing lottery name reaches the presenter
        // as an empty string.
        arguments?.let { args ->
            presenter.initLottery(args.getString(PARAM_LOTTERY) ?: "")
        }
    }

    private fun showAddTicketBtn() {
        // showAddTicketBtn passes true to setGone and hideAddTicketBtn passes false, and each is
        // guarded by the flag.
        if (!addTicketClicked) binding.btnEnterCombPageAddTicketBtn.setGone(true)
    }

    private fun hideAddTicketBtn() {
        if (addTicketClicked) binding.btnEnterCombPageAddTicketBtn.setGone(false)
    }

    private fun showLotteryFragment(instance: Fragment, tag: String) {
        // commit is asynchronous, so the child is attached on a later main-thread pass. Because
        // replace is used, the container holds one child at a time.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_enter_comb_page_fragment_container, instance, tag)
            .commit()
    }

    // adapter

    fun setCombinationNumberFromViewPagerAdapter(number: Int) {
        // Posting to the main looper defers the presenter call until the current main-thread work
        // has finished.
        Handler(Looper.getMainLooper()).post {
            presenter.setCombinationPositionFromViewPagerAdapter(number)
        }
    }

    fun showAddTicketBtnFromViewPagerAdapter() {
        // The flag is cleared first because showAddTicketBtn does nothing while it is set.
        addTicketClicked = false
        showAddTicketBtn()
    }

    /**
     * Returns null before any child exists. Otherwise the child is cast without a safe call, so it
     * must be a LotteryCombinationBaseFragment.
     */
    fun getLotteryCombinationData(): LotteryCombinationData? =
        if (lotteryCombFragment != null) {
            (lotteryCombFragment as LotteryCombinationBaseFragment<*, *>).lotteryCombinationData
        } else {
            null
        }

    /**
     * Null when there are no arguments or when newInstance received no draft.
     */
    fun getDraftCombinationData(): LotteryCombinationData? = arguments?.getParcelable(PARAM_COMBINATION_DRAFT)

}
