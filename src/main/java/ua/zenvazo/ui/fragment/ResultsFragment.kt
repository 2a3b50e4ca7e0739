/*
 * Shows lottery draw results as a horizontally paged, snapping list with a collapsible filter by
 * game number and date, all driven by a Moxy presenter. User input goes to the presenter: typed
 * game number, dialog picks for year, month and day, the show button, the first fully visible item
 * and load-more requests. The presenter answers through the view interface to choose a per-lottery
 * adapter, push data, fill the filter fields and scroll. One of the init*ResultList callbacks must
 * run before showResults, since only they assign the lateinit adapter.
 */
package ua.zenvazo.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentResultsBinding
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.ResultsPresenter
import ua.zenvazo.mvp.view.ResultsView
import ua.zenvazo.ui.adapter.list.KenoHomeResultAdapter
import ua.zenvazo.ui.adapter.list.Loto3HomeResultAdapter
import ua.zenvazo.ui.adapter.list.Loto6x36HomeResultAdapter
import ua.zenvazo.ui.adapter.list.MaximaHomeResultAdapter
import ua.zenvazo.ui.adapter.list.SuperlotoHomeResultAdapter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.hideSoftKeyboard

class ResultsFragment: BaseFragment<FragmentResultsBinding>(), ResultsView,
        BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * Navigates with the generated directions, passing the lottery name as an argument; the
         * view must sit inside a NavHost for findNavController to succeed.
         */
        fun start(view: View, lottery: String) {
            val action = LotteryListFragmentDirections.actionLotoListFragmentToResultsFragment(lottery)
            view.findNavController().navigate(action)
        }
    }

    /**
     * Only the init*ResultList methods assign this, so calling showResults before one of them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<BaseResultResponse, BaseViewHolder>

    internal val presenter by moxyPresenter { ResultsPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentResultsBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lottery name comes from the safe-args bundle; when the fragment has no arguments,
        // presenter.onCreate is never called.
        arguments?.let { presenter.onCreate(ResultsFragmentArgs.fromBundle(it).lottery) }
    }

    override fun initView() {
        initExpandableFilter()
        binding.etResultsGameNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This fires on every edit, including the programmatic setText in setGameNumber,
                // so the presenter also hears about values it set itself.
                presenter.onGameNumberChanged(s.toString())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.btnFilterShow.setOnClickListener { presenter.onFilterShowClick() }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = true
        toolbar.iconResId = R.drawable.ic_menu_results
        // Falls back to an empty title when the locale key is missing.
        toolbar.title = LocalePackage.getLocaleText("nav__results") ?: ""
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun initTexts() {
        super.initTexts()
        with(binding) {
            tvResultsGameSelect.text = LocalePackage.getLocaleText("results__game_select")
            tvResultsGameNumber.text = LocalePackage.getLocaleText("results__game_number")
            tvResultsGameDate.text = LocalePackage.getLocaleText("results__game_date")
            btnFilterShow.text = LocalePackage.getLocaleText("results__show")
        }
    }

    override fun onLoadMoreRequested() {
        presenter.onLoadMoreRequested()
    }

    override fun showResults(list: List<BaseResultResponse>) {
        // setNewData replaces the whole list rather than appending, and loadMoreComplete clears
        // the loading state so the next load-more request can fire.
        adapter.setNewData(list)
        adapter.loadMoreComplete()
    }

    override fun initSuperlotoResultList() {
        // Each lottery variant installs its own adapter, starting from an empty list, and wires it
        // through initRecycler; each call adds one more scroll listener to the same RecyclerView.
        adapter = SuperlotoHomeResultAdapter(ArrayList(), false)
        initRecycler(adapter)
    }

    override fun initMaximaResultList() {
        adapter = MaximaHomeResultAdapter(ArrayList(), false)
        initRecycler(adapter)
    }

    override fun initLoto3ResultList() {
        adapter = Loto3HomeResultAdapter(ArrayList(), false)
        initRecycler(adapter)
    }

    override fun initKenoResultList() {
        adapter = KenoHomeResultAdapter(ArrayList(), false)
        initRecycler(adapter)
    }

    override fun initLoto6x36ResultList() {
        adapter = Loto6x36HomeResultAdapter(ArrayList(), false)
        initRecycler(adapter)
    }

    override fun setGameNumber(gameNumber: String) {
        binding.etResultsGameNumber.setText(gameNumber)
    }

    override fun setGameYear(year: String) {
        binding.tvResultsGameDateYear.text = year
    }

    override fun setGameMonth(gameMonth: String) {
        binding.tvResultsGameDateMonth.text = gameMonth
    }

    override fun setGameDay(gameDay: String) {
        binding.tvResultsGameDateDay.text = gameDay
    }

    override fun setupYearSpinner(years: List<String>) {
        binding.tvResultsGameDateYear.setOnClickListener {
            setupAndShowSpinner(years) {
                // The label is updated before the presenter is told; the year goes to the
                // presenter as text, the month as its list index and the day as a parsed Int.
                binding.tvResultsGameDateYear.text = years[it]
                presenter.onYearSelected(years[it])
            }
        }
    }

    override fun setupMonthSpinner(month: List<String>) {
        binding.tvResultsGameDateMonth.setOnClickListener {
            setupAndShowSpinner(month) {
                binding.tvResultsGameDateMonth.text = month[it]
                presenter.onMonthSelected(it)
            }
        }
    }

    override fun setupDaysSpinner(days: List<String>) {
        binding.tvResultsGameDateDay.setOnClickListener {
            setupAndShowSpinner(days) {
                binding.tvResultsGameDateDay.text = days[it]
                // toInt throws NumberFormatException if a day entry is not purely numeric.
                presenter.onDaySelected(days[it].toInt())
            }
        }
    }

    override fun scrollTo(position: Int) {
        // Jumping to the neighbour first keeps the smooth scroll short. For position 40 the list
        // snaps to 41 and then animates one item back to 40, instead of animating across the whole
        // list.
        binding.recyclerViewResults.scrollToPosition(position + 1)
        binding.recyclerViewResults.smoothScrollToPosition(position)
    }

    override fun hideKeyboard() {
        requireActivity().hideSoftKeyboard()
    }

    private fun initRecycler(adapter: BaseQuickAdapter<BaseResultResponse, BaseViewHolder>) {
        adapter.setOnLoadMoreListener(this, binding.recyclerViewResults)
        adapter.closeLoadAnimation()
        // Load-more is requested once the user is within five items of the end of the adapter's
        // data.
        adapter.setPreLoadNumber(5)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        with(binding.recyclerViewResults) {
            layoutManager = linearLayoutManager
            setAdapter(adapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // While a swipe is between pages, no item may be fully visible, and this
                    // returns -1, so the check below skips such frames.
                    val pos: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                    if (pos > -1) {
                        presenter.onVisibleItemChanged(pos)
                    }
                }
            })
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set, so any existing one is cleared first.
            onFlingListener = null
        }
        PagerSnapHelper().attachToRecyclerView(binding.recyclerViewResults)
    }

    private fun initExpandableFilter() {
        binding.tvResultsGameSelect.setOnClickListener {
            // The arrow is animated after the toggle, so it reads the new expanded state.
            binding.elResultsFilter.setExpanded(!binding.elResultsFilter.isExpanded)
            animateArrow(binding.ivResultsFilterArrow, binding.elResultsFilter.isExpanded)
        }
    }

    private fun animateArrow(ivArrow: android.widget.ImageView, isExpanded: Boolean) {
        val rotation = if (isExpanded) 180f else 0f
        // Starting from the current rotation lets a tap during a running animation continue from
        // the arrow's present angle toward 0 or 180 degrees.
        val animator = ValueAnimator.ofFloat(ivArrow.rotation, rotation)
        animator.duration = 200 // Animation duration in milliseconds
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue
            ivArrow.rotation = animatedValue as Float
        }
        animator.start()
    }

    private fun setupAndShowSpinner(data: List<String>, onSelected: (position: Int) -> Unit) {
        // The dialog lists the given strings with the sales-points item layout and text view; the
        // tapped position goes to onSelected, and the dialog is dismissed afterwards.
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner_sales_points, R.id.tv_item_spinner_sales_points, data)
        AlertDialog.Builder(requireContext())
            .setAdapter(adapter) { di, position ->
                onSelected(position)
                di.dismiss()
            }
            .create()
            .show()
    }
}
