/*
 * Shows the outcome of a lottery "check myself" request: the user's entered numbers in a wrapping,
 * centred ball row and the matching results in a vertical list that can grow page by page. The
 * presenter drives the screen through the view methods, which set, append or extend the two
 * adapters, add a "more" footer or remove it. `initView` first fetches the activity-scoped view
 * model and hands its result holder to the presenter, then builds both lists. Both adapters
 * receive the lottery name from the navigation arguments.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentCheckMyselfResultsBinding
import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem
import ua.zenvazo.mvp.model.viewmodel.CheckMyselfViewModel
import ua.zenvazo.mvp.presenter.CheckMyselfResultsPresenter
import ua.zenvazo.mvp.view.CheckMyselfResultsView
import ua.zenvazo.ui.adapter.list.BallCombinationListAdapter
import ua.zenvazo.ui.adapter.list.CheckMyselfResultListAdapter
import ua.zenvazo.utils.LocalePackage

class CheckMyselfResultsFragment : BaseFragment<FragmentCheckMyselfResultsBinding>(), CheckMyselfResultsView {


    /* Companion
    ------------------------------------------------------------------------------------------ */

    companion object {

        /**
         * Navigates with the generated action from the check screen, passing the lottery name as
         * the destination argument; the given view must belong to a navigation host whose current
         * destination owns that action, or Navigation rejects the call.
         */
        fun start(view: View, lottery: String) {
            val action = CheckMyselfFragmentDirections.actionCheckMyselfFragmentToCheckMyselfResultsFragment(lottery)
            view.findNavController().navigate(action)
        }
    }


    /* Mvp
    ------------------------------------------------------------------------------------------ */

    private val presenter by moxyPresenter { CheckMyselfResultsPresenter() }


    /* View fields
    ------------------------------------------------------------------------------------------ */

    private lateinit var checkMyselfModel: CheckMyselfViewModel
    /**
     * Shows the user's own numbers, while `resultsListAdapter` holds the result rows and the
     * optional footer.
     */
    private lateinit var myCombinationListAdapter: BallCombinationListAdapter
    /**
     * Holds the most recently inflated "more" footer; each call to `initResultListMoreBtn`
     * replaces it with a new view.
     */
    private var resultListFooter: View? = null
    private lateinit var resultsListAdapter: CheckMyselfResultListAdapter


    /* View binding
    ------------------------------------------------------------------------------------------ */

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCheckMyselfResultsBinding.inflate(inflater, container, false)


    /* View
    ------------------------------------------------------------------------------------------ */

    override fun initView() {
        initMyselfViewModel()
        initMyCombinationList()
        initResultList()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // The title comes from a string resource here, while the caption in `initTexts` comes from
        // `LocalePackage`.
        toolbar.title = getString(R.string.menu_check_myself)
        toolbar.iconResId = R.drawable.ic_menu_check_myself
        toolbar.isBackButtonEnabled = true
    }

    override fun initTexts() {
        super.initTexts()

        binding.tvCheckMyselfResultsEnteredCombination.text = LocalePackage.getLocaleText("game__check__your_combination")
    }


    /* Local
    ------------------------------------------------------------------------------------------ */

    override fun showMyCombination(numbers: List<BallCombinationItem>) {
        // Sorts ascending by ball number into a new list, so input 17, 3, 9 is shown as 3, 9, 17.
        myCombinationListAdapter.setNewData(numbers.sortedBy { it.number })
    }

    override fun setResultList(items: List<CheckMyselfResultListItem>) {
        resultsListAdapter.setNewData(items)
    }

    override fun addToResultList(items: List<CheckMyselfResultListItem>) {
        // Appends to the rows already shown, unlike `setResultList` which replaces them; this is
        // how further pages are added.
        resultsListAdapter.addData(items)
    }

    override fun initResultListMoreBtn() {
        // Inflated with no parent, so the layout root's own layout parameters are not applied;
        // each click asks the presenter for the next items.
        resultListFooter = layoutInflater.inflate(R.layout.part_combination_list_more_btn, null).apply {
            setOnClickListener {
                presenter.moreItemsClicked()
            }
        }
        // The field was assigned in the statement just above, so the non-null assertion holds at
        // this point.
        resultsListAdapter.addFooterView(resultListFooter!!)
    }

    override fun hideFooter() {
        // Removes every footer, including any added by repeated `initResultListMoreBtn` calls.
        resultsListAdapter.removeAllFooterView()
    }

    private fun initMyselfViewModel() {
        // Scoped to the activity rather than the fragment, so it is the same instance other
        // fragments of that activity obtain.
        checkMyselfModel = requireActivity().run {
            ViewModelProvider(this).get(CheckMyselfViewModel::class.java)
        }

        presenter.viewModelReady(checkMyselfModel.checkMyselfResult)
    }

    private fun initMyCombinationList() {
        // Falls back to an empty lottery name when the fragment has no arguments bundle;
        // `initResultListAdapter` repeats the same lookup.
        val lottery = arguments?.let { CheckMyselfResultsFragmentArgs.fromBundle(it) }?.lottery ?: ""
        myCombinationListAdapter = BallCombinationListAdapter(lottery)

        binding.rvCheckMyselfResultsMyCombination.apply {
            adapter = myCombinationListAdapter
            layoutManager = getMyCombinationLayoutManager()
            // The list does not handle nested scrolling itself, leaving scrolling to its parent;
            // the results list is set up the same way.
            isNestedScrollingEnabled = false
        }
    }

    private fun getMyCombinationLayoutManager(): RecyclerView.LayoutManager {
        val lm = FlexboxLayoutManager(requireContext())

        lm.apply {
            // Balls flow left to right, wrap onto new lines when the row is full, and each line is
            // centred.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
        }

        return lm
    }

    private fun initResultList() {
        initResultListAdapter()

        binding.rvCheckMyselfResultsResults.apply {
            adapter = resultsListAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }
    }

    private fun initResultListAdapter() {
        val lottery = arguments?.let { CheckMyselfResultsFragmentArgs.fromBundle(it) }?.lottery ?: ""
        resultsListAdapter = CheckMyselfResultListAdapter(lottery)
    }
}
