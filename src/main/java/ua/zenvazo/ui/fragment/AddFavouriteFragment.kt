/*
 * Hosts a screen for adding a favourite lottery combination, picking the combination editor by the
 * lottery in the navigation arguments. On view creation the lottery is handed to the presenter.
 * Each show callback of the view interface swaps the matching combination fragment into one
 * container under that fragment's TAG. When the add button is tapped, the same TAG is rebuilt from
 * the arguments and the child is found by it. Its combination data goes to the presenter, or null
 * if any step on that path fails.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentAddFavouriteBinding
import ua.zenvazo.features.lottery.loto6x36.Loto6x36LotteryCombinationFragment
import ua.zenvazo.features.lottery.maxima.MaximaLotteryCombinationFragment
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.presenter.AddFavouritePresenter
import ua.zenvazo.mvp.view.AddFavouritefView
import ua.zenvazo.ui.fragment.lottery_combination.KenoLotteryCombinationFragment
import ua.zenvazo.ui.fragment.lottery_combination.Loto3LotteryCombinationFragment
import ua.zenvazo.ui.fragment.lottery_combination.LotteryCombinationBaseFragment
import ua.zenvazo.ui.fragment.lottery_combination.SuperlotoLotteryCombinationFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.log

class AddFavouriteFragment : BaseFragment<FragmentAddFavouriteBinding>(), AddFavouritefView {

    /**
     * Created and retained by Moxy, so the same presenter survives configuration changes while the
     * fragment itself is recreated.
     */
    private val presenter by moxyPresenter { AddFavouritePresenter() }

    /**
     * Typed navigation arguments; read only after checking that arguments is not null, since
     * navArgs throws when the bundle is missing.
     */
    val args: AddFavouriteFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentAddFavouriteBinding = FragmentAddFavouriteBinding.inflate(inflater, parent, false)

    override fun initView() {
        initLottery()
        initListeners()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        with(toolbar) {
            title = getString(R.string.add_new_favourites_combination)
            iconResId = R.drawable.ic_menu_favourite_combinations
            isBackButtonEnabled = true
        }
    }

    override fun initTexts() {
        super.initTexts()
        binding.btnAddFavourite.text = LocalePackage.getLocaleText("game__add_combination")
    }

    override fun showKenoLottery() {
        showLotteryFragment(KenoLotteryCombinationFragment.newInstance(true), KenoLotteryCombinationFragment.TAG)
    }

    override fun showMaximaLottery() {
        showLotteryFragment(MaximaLotteryCombinationFragment.newInstance(true), MaximaLotteryCombinationFragment.TAG)
    }

    override fun showSuperlotoLottery() {
        showLotteryFragment(SuperlotoLotteryCombinationFragment.newInstance(true), SuperlotoLotteryCombinationFragment.TAG)
    }

    override fun showLoto3Lottery() {
        showLotteryFragment(Loto3LotteryCombinationFragment.newInstance(true), Loto3LotteryCombinationFragment.TAG)
    }

    override fun showLoto6x36Lottery() {
        showLotteryFragment(Loto6x36LotteryCombinationFragment.newInstance(true), Loto6x36LotteryCombinationFragment.TAG)
    }

    private fun initLottery() {
        arguments?.let {
            // Reads the lottery from the same arguments bundle through CheckMyselfFragmentArgs;
            // when the fragment has no arguments the presenter is never told a lottery.
            val lottery = CheckMyselfFragmentArgs.fromBundle(it).lottery
            presenter.initLottery(lottery)
        }
    }

    private fun showLotteryFragment(instance: Fragment, tag: String) {
        // replace removes any combination fragment already in the container, so only one child is
        // present and its tag is the last shown lottery's; commit is asynchronous, so the child
        // cannot be found by tag until the transaction has run.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_add_favourite_fragment_container, instance, tag)
            .commit()
    }

    private fun initListeners() = with(binding) {
        btnAddFavourite.setOnClickListener {
            presenter.addFavouriteClicked(getLotteryFragmentData())
        }
    }

    /**
     * Returns the current child's combination data. It returns null when the tag is null, no child
     * carries that tag, or the child is not a LotteryCombinationBaseFragment; each of these shows
     * up as an exception from the cast and is logged.
     */
    private fun getLotteryFragmentData(): LotteryCombinationData? {
        return try {
            val fragmentTag = getLotteryFragmentTag()
            val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
            val data = (fragment as LotteryCombinationBaseFragment<*, *>).lotteryCombinationData
            data
        } catch (ex: Exception) {
            log(TAG, "getLotteryFragmentData failed", ex)
            null
        }
    }

    /**
     * Maps the lottery argument to the same TAG the show callbacks used; for example MAXIMA yields
     * MaximaLotteryCombinationFragment.TAG, the tag under which showMaximaLottery placed its
     * child.
     */
    private fun getLotteryFragmentTag(): String? {
        if (arguments == null) {
            return null
        }
        // Used as an expression, the when must cover every Lottery value, so adding an enum value
        // forces a new branch here.
        return when (args.lottery) {
            Lottery.KENO -> KenoLotteryCombinationFragment.TAG
            Lottery.MAXIMA -> MaximaLotteryCombinationFragment.TAG
            Lottery.SUPERLOTO -> SuperlotoLotteryCombinationFragment.TAG
            Lottery.LOTO3 -> Loto3LotteryCombinationFragment.TAG
            Lottery.LOTO6x36 -> Loto6x36LotteryCombinationFragment.TAG
        }
    }

    companion object {
        private const val TAG = "AddFavouriteFragment"

        /**
         * The action starts at the lottery list destination, so the view's NavController must
         * currently be there or navigate throws; the lottery becomes the argument this fragment
         * reads back.
         */
        fun start(view: View, lottery: Lottery) {
            val action = LotteryListFragmentDirections.actionLotoListFragmentToAddFavouriteFragment(lottery)
            view.findNavController().navigate(action)
        }
    }
}
