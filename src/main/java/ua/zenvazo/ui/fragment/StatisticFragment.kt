/*
 * Shows lottery number statistics as a bar chart driven by a Moxy presenter. initView hands the
 * lottery argument and auth state to the presenter, styles the chart and wires the buy button. The
 * presenter then calls back through the StatisticView methods: either the single-series
 * setChartData or the three-series grouped variant, plus title and ball-detail setters. Taps on
 * bars go back to the presenter, which updates the ball number and count views, navigates to
 * packages or shows the not-authorized dialog.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragementStatisticBinding
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.StatisticPresenter
import ua.zenvazo.mvp.view.StatisticView
import ua.zenvazo.ui.dialog.NotAuthorizedDialog
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone
import ua.zenvazo.utils.setVisible

class StatisticFragment : BaseFragment<FragementStatisticBinding>(), StatisticView {
    companion object {
        /**
         * Uses the lottery list's navigation action, so the given view must belong to a graph
         * where that action is reachable.
         */
        fun start(view: View, lottery: String) {
            view.findNavController()
                .navigate(
                    LotteryListFragmentDirections.actionLotoListFragmentToStatisticFragment(
                        lottery
                    )
                )
        }
    }

    /**
     * moxyPresenter keeps the presenter tied to this fragment through Moxy's lifecycle handling.
     */
    private val presenter by moxyPresenter { StatisticPresenter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragementStatisticBinding.inflate(inflater, parent, false)

    override fun initView() {
        // Without arguments the presenter is never started, but the chart is still styled and the
        // button still wired.
        arguments?.let {
            presenter.onCreate(
                StatisticFragmentArgs.fromBundle(it).lottery,
                mainViewModel.homeAuthState
            )
        }

        // Installs the default single-series selection listener; the three-series setChartData
        // later replaces it.
        setupBarChart()

        binding.btnStatisticBuyTicket.setOnClickListener {
            presenter.onBuyTicketsClick()
        }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        mainViewModel.apply {
            toolbarEntity.value = toolbar.apply {
                isBackButtonEnabled = true
                iconResId = R.drawable.ic_menu_statistics
                // Falls back to an empty title when the locale key has no text.
                title = LocalePackage.getLocaleText("nav__statistics") ?: ""
            }
        }
    }

    override fun initTexts() {
        super.initTexts()
        binding.btnStatisticBuyTicket.text = LocalePackage.getLocaleText("global__buy_ticket")
    }

    override fun setTitle(lotoNameResId: Int) {
        // Joins the localized prefix and the lottery name resource with a space.
        binding.tvStatisticTitle.text = "${LocalePackage.getLocaleText("main__number_statistics")} ${getString(lotoNameResId)}"
    }

    override fun setChartData(chartData: ArrayList<BarEntry>) {
        val dataSet = BarDataSet(chartData, "")

        // Sets the minimum x-zoom to entries divided by eight, so about eight bars fill the view;
        // for example, 24 entries gives 3f.
        binding.barChartStatistic.setScaleMinima(chartData.size / 8f, 1f)

        setupDataSet(dataSet)
    }

    override fun setChartData(
        chartDataN1: ArrayList<BarEntry>,
        chartDataN2: ArrayList<BarEntry>,
        chartDataN3: ArrayList<BarEntry>,
    ) {
        // Returns without drawing if the fragment has no context.
        val context = this@StatisticFragment.context ?: return

        val dataSet1 = BarDataSet(chartDataN1, "")
        val dataSet2 = BarDataSet(chartDataN2, "")
        val dataSet3 = BarDataSet(chartDataN3, "")

        dataSet1.apply {
            setDrawValues(false)
            color = ContextCompat.getColor(context, R.color.superloto)
            isHighlightEnabled = true
        }

        dataSet2.apply {
            setDrawValues(false)
            color = ContextCompat.getColor(context, R.color.loto3)
            isHighlightEnabled = true
        }

        dataSet3.apply {
            setDrawValues(false)
            color = ContextCompat.getColor(context, R.color.keno)
            isHighlightEnabled = true
        }

        val data = BarData(dataSet1, dataSet2, dataSet3).apply {
            // With groupSpace 0.1 and barSpace 0.05 from groupBars below, group width is 3 × (0.25
            // + 0.05) + 0.1 = 1.0, so each group fills exactly one x unit, matching granularity 1.
            barWidth = 0.25f
            isHighlightEnabled = true
        }

        binding.barChartStatistic.apply {
            animateY(1000)
            this.data = data
            xAxis.apply {
                // Ten digit labels, one per group index; centered labels sit under the middle of
                // each group rather than at its left edge.
                valueFormatter = IndexAxisValueFormatter(
                    arrayListOf(
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9"
                    )
                )
                setCenterAxisLabels(true)
                isGranularityEnabled = true
                granularity = 1f
            }
            isDragEnabled = true

            // At most three x units, meaning three groups, are visible at once; dragging scrolls
            // through the rest.
            setVisibleXRangeMaximum(3f)

            xAxis.apply {
                axisMinimum = 0f
                // Uses the same spacing as groupBars, so the maximum is 1.0 × 10 = 10, covering
                // exactly ten groups from 0.
                axisMaximum = 0f + barData.getGroupWidth(0.1f, 0.05f) * 10
            }

            axisLeft.axisMinimum = 0f

            // Replaces the listener from setupBarChart so the presenter also receives the entry's
            // attached data and the data set index, which identifies which of the three series was
            // tapped.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    presenter.onChartItemSelected(
                        e?.data as Int?,
                        e?.y?.toInt(),
                        h?.dataSetIndex
                    )
                }

                override fun onNothingSelected() {
                    presenter.onChartItemUnselected()
                }
            })
        }

        binding.barChartStatistic.apply {
            // fromX, groupSpace, barSpace
            groupBars(0f, 0.1f, 0.05f)
            invalidate()
        }
    }

    override fun setTitleVisibility(isVisible: Boolean) {
        binding.tvStatisticTitle.setVisible(isVisible)
    }

    override fun setItemDetailsViewsVisibility(isVisible: Boolean) {
        binding.tvStatisticBallNumber.setGone(isVisible)
        binding.tvStatisticInCount.setGone(isVisible)
    }

    override fun setBallNumber(number: Int) {
        binding.tvStatisticBallNumber.text = number.toString()
    }

    override fun setBallColor(@ColorRes colorResId: Int) {
        // requireContext throws if the fragment is detached when the presenter calls this.
        binding.tvStatisticBallNumber.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), colorResId)
    }

    override fun setInCount(count: Int) {
        // The count is substituted into the string resource's format argument.
        binding.tvStatisticInCount.text = getString(R.string.statistic_in_, count)
    }

    override fun navigateToLotteryPackage(lottery: Lottery) {
        // Passes the lottery object as the navigation argument of this fragment's action.
        findNavController().navigate(
            StatisticFragmentDirections.actionStatisticFragmentToLotteryPackagesFragment(lottery)
        )
    }

    override fun showNotAuthorizedDialog() {
        // Shown through the child fragment manager, so the dialog is owned by this fragment.
        NotAuthorizedDialog.show(childFragmentManager)
    }

    /**
     * Pinch and double-tap zoom are disabled, so only dragging and tapping remain; the right axis
     * is hidden and only the left axis shows values.
     */
    private fun setupBarChart() = with(binding.barChartStatistic) {
        legend.isEnabled = false
        description.isEnabled = false

        isDoubleTapToZoomEnabled = false
        isTouchEnabled = true
        setScaleEnabled(false)

        axisRight.isEnabled = false

        axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(context, R.color.textColorBlack)
            textSize = 18f

            typeface = ResourcesCompat.getFont(context, R.font.roboto)
        }

        xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM

            textColor = ContextCompat.getColor(context, R.color.textColorBlack)
            textSize = 15f
        }

        setExtraOffsets(10f, 10f, 10f, 10f)

        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Single-series entries report their x position as the ball index and y as the
                // count, with no data set index.
                presenter.onChartItemSelected(e?.x?.toInt(), e?.y?.toInt())
            }

            override fun onNothingSelected() {
                presenter.onChartItemUnselected()
            }
        })
    }

    /**
     * Returns before any data is assigned if the fragment has no context.
     */
    private fun setupDataSet(dataSet: BarDataSet) {
        val context = this@StatisticFragment.context ?: return

        dataSet.apply {
            setDrawValues(false)
            color = ContextCompat.getColor(context, R.color.bar_chart_color)
            isHighlightEnabled = true
        }

        val data = BarData(dataSet)
        // Each bar spans half an x unit, leaving a gap of the same width between neighbours.
        data.barWidth = 0.5f

        binding.barChartStatistic.animateY(1000)
        binding.barChartStatistic.data = data
    }
}
