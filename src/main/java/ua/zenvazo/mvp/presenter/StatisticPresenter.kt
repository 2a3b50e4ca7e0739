/*
 * Loads draw statistics for one lottery and drives StatisticView from them. onCreate must run
 * first, since it stores the lottery code and authorization flag that the chart, selection and
 * buy-ticket handlers all read. Network results arrive through api subscriptions kept in
 * compositeDisposable, and become bar chart entries. A load error only shows an alert dialog.
 */
package ua.zenvazo.mvp.presenter

import com.github.mikephil.charting.data.BarEntry
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.view.StatisticView

class StatisticPresenter : BasePresenter<StatisticView>() {

    /**
     * Null until onCreate runs, and then any null or unmatched code makes onBuyTicketsClick do
     * nothing.
     */
    private var lottery: String? = null
    /**
     * Defaults to true, so the not-authorized dialog appears only after onCreate passes false.
     */
    private var isAuthorized: Boolean = true

    fun onCreate(lottery: String, isAuthorized: Boolean) {
        this.lottery = lottery
        this.isAuthorized = isAuthorized

        // loto3 uses its own endpoint returning three digit positions, and every other code goes
        // to the generic one.
        when (lottery) {
            "loto3" -> loadLoto3Statistic()
            else -> loadStatistic(lottery)
        }

        // An unknown code still loads its own data but gets the superloto title.
        viewState.setTitle(
            when (lottery) {
                "superloto" -> R.string.superloto
                "maxima" -> R.string.maxima
                "keno" -> R.string.keno
                "loto3" -> R.string.loto3
                else -> R.string.superloto
            }
        )
    }

    /**
     * indexInSet matters only for loto3, where it says which of the three data sets holds the
     * tapped bar.
     */
    fun onChartItemSelected(position: Int?, value: Int?, indexInSet: Int? = null) {
        // A missing position or value leaves the view untouched.
        if(position == null || value == null) return

        viewState.run {
            setTitleVisibility(false)
            setBallNumber(position)
            setInCount(value)
            setItemDetailsViewsVisibility(true)
            // For loto3, set 0, set 1 and any other index each get their own color, and all other
            // lotteries use the accent color.
            setBallColor(
                when (lottery) {
                    "loto3" -> when (indexInSet) {
                        0 -> R.color.superloto
                        1 -> R.color.loto3
                        else -> R.color.keno
                    }
                    else -> R.color.colorAccent
                }
            )
        }
    }

    /**
     * Undoes onChartItemSelected in reverse order: details hidden, title shown again.
     */
    fun onChartItemUnselected() {
        viewState.run {
            setItemDetailsViewsVisibility(false)
            setTitleVisibility(true)
        }
    }

    fun onBuyTicketsClick() {
        if(!isAuthorized) {
            viewState.showNotAuthorizedDialog()
            return
        }

        // Codes outside these four give neither navigation nor feedback.
        when(lottery) {
            "maxima" -> viewState.navigateToLotteryPackage(Lottery.MAXIMA)
            "superloto" -> viewState.navigateToLotteryPackage(Lottery.SUPERLOTO)
            "keno" -> viewState.navigateToLotteryPackage(Lottery.KENO)
            "loto3" -> viewState.navigateToLotteryPackage(Lottery.LOTO3)
        }
    }

    // Each digit position gets its own data set, ordered by ball number
    private fun loadLoto3Statistic() =
        compositeDisposable.add(
            api.getLoto3Statisitc().subscribe({ loto3StatisticResponse ->
                viewState.setChartData(
                    loto3StatisticResponse.n1.map { BarEntry(it.key.toFloat(), it.value.toInt().toFloat()).apply { data = it.key.toInt() } }.sortedBy { it.x }.toCollection(ArrayList()),
                    loto3StatisticResponse.n2.map { BarEntry(it.key.toFloat(), it.value.toInt().toFloat()).apply { data = it.key.toInt() } }.sortedBy { it.x }.toCollection(ArrayList()),
                    loto3StatisticResponse.n3.map { BarEntry(it.key.toFloat(), it.value.toInt().toFloat()).apply { data = it.key.toInt() } }.sortedBy { it.x }.toCollection(ArrayList())
                )
            }, { _ ->
                viewState.showAlertDialog(R.string.error_loading_data)
            })
        )

    /**
     * Unlike loto3, the entries are not sorted, so bar order follows the response map's iteration
     * order.
     */
    private fun loadStatistic(lottery: String) =
        compositeDisposable.add(
            api.getStatistic(lottery).subscribe({ statisticResponse ->
                viewState.run {
                    setChartData(
                        statisticResponse.map {
                            // Key "7" with inCount 12 becomes a bar at x=7 with height 12.
                            BarEntry(it.key.toFloat(), it.value.inCount.toFloat())
                        }.toCollection(ArrayList())
                    )
                }
            }, { _ ->
                viewState.showAlertDialog(R.string.error_loading_data)
            })
        )
}
